/*
 * Builds NavDirections for the help feature's navigation actions behind a private constructor,
 * exposing only factory functions in the companion object. The tutorial-detail action carries
 * content and title as Bundle string arguments, while the other three actions carry none.
 */
package com.dalrarel.common.ui.features.help

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.R

class HelpFragmentDirections private constructor() {
  private data class ActionTutorialDetailFragment(
    val content: String,
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorialDetailFragment

    /**
     * A new Bundle is built on every read; title defaults to an empty string, so the "title" key
     * is always present.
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
    fun actionTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        ActionTutorialDetailFragment(
      content,
      title
    )

    fun actionToTutorialMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_tutorialMenuFragment)

    fun actionToManualMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_manualMenuFragment)

    fun actionToRecoveryModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_recoveryModeFragment)
  }
}
