/*
 * Builds the navigation action from the tutorial menu to the tutorial detail screen, packing
 * content and title into the argument Bundle under the keys content and title.
 */
package com.dalrarel.sbs.ui.features.main.settings.tutorial

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dalrarel.sbs.R

@Suppress("DEPRECATION", "IfThenToSafeAccess", "NAME_SHADOWING", "RedundantNullableReturnType", "SpellCheckingInspection", "UNCHECKED_CAST", "UnnecessaryVariable")
class TutorialMenuFragmentDirections private constructor() {
  private data class ActionTutorialMenuToTutorialDetailFragment(
    public val content: String,
    public val title: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorial_menu_to_tutorialDetailFragment

    /**
     * A new Bundle is built on every read, and a null title is stored as a null string entry.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("content", this.content)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    fun actionTutorialMenuToTutorialDetailFragment(
      content: String,
      title: String? = ""
    ): NavDirections = ActionTutorialMenuToTutorialDetailFragment(content, title)
  }
}
