/*
 * Builds the navigation action from the manual menu to the detail screen, packing content and
 * title into a Bundle under the same keys that ManualDetailFragmentArgs reads back.
 */
package com.dalrarel.common.ui.features.manual

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.R

class ManualMenuFragmentDirections private constructor() {
    companion object {
        fun actionManualMenuToManualDetailFragment(
            content: String,
            title: String? = ""
        ): NavDirections = ActionManualMenuToManualDetailFragment(content, title)
    }

    private data class ActionManualMenuToManualDetailFragment(
        val content: String,
        val title: String? = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_manual_menu_to_manualDetailFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each read, so callers never share one instance.
                val result = Bundle()
                result.putString("content", this.content)
                result.putString("title", this.title)
                return result
            }
    }
}
