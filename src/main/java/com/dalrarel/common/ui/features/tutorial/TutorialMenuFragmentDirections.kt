/*
 * Builds the navigation action from the tutorial menu to the detail screen. The content and title
 * go into the argument bundle under the keys "content" and "title".
 */
package com.dalrarel.common.ui.features.tutorial

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dalrarel.common.ui.R

class TutorialMenuFragmentDirections private constructor() {
    private data class ActionTutorialMenuToTutorialDetailFragment(
        val content: String, val title: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_tutorial_menu_to_tutorialDetailFragment
        /**
         * A fresh Bundle is built on every read. A null title is stored as a null string, not left
         * out.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("content", this.content)
            result.putString("title", this.title)
            return result
        }
    }

    companion object {
        fun actionTutorialMenuToTutorialDetailFragment(
            content: String, title: String? = ""
        ): NavDirections = ActionTutorialMenuToTutorialDetailFragment(content, title)
    }
}
