/*
 * Builds the navigation actions for the security-and-privacy graph. Callers get them only through
 * the companion factories, since the direction classes and the outer constructor are private.
 * Navigation reads each returned object's actionId and arguments bundle. The bundle keys must
 * match the destination's argument names: for example, inboxAction travels as "inbox_action".
 */
package com.dalrarel.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import java.io.Serializable

class SecurityAndPrivacyGraphDirections private constructor() {
  /**
   * Holds the three strings for the success dialog. As a data class, two directions with equal
   * strings compare equal.
   */
  private data class ActionGlobalCommonSuccessfullyDialog(
    val title: String,
    val subtitle: String,
    val inboxAction: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_commonSuccessfullyDialog

    /**
     * A new Bundle is built on every read, so edits to one returned bundle do not show up in later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putString("inbox_action", this.inboxAction)
        return result
      }
  }

  /**
   * With no arguments, the target opens in DEFAULT mode, does not require acceptance and gets a
   * null content list.
   */
  private data class ActionGlobalLegalContentViewerFragment(
    val mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
    val requireAccept: Boolean = false,
    val legalContentList: Array<ParcelableLegalContent>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_legalContentViewerFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Bundle method is chosen by checking the mode type's class at run time, trying
        // Parcelable before Serializable. If the type is neither, no "mode" key is written.
        if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        result.putBoolean("require_accept", this.requireAccept)
        // A null list is still stored under the key, as a null value.
        result.putParcelableArray("legal_content_list", this.legalContentList)
        return result
      }
  }

  companion object {
    public fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String
    ): NavDirections = ActionGlobalCommonSuccessfullyDialog(title, subtitle, inboxAction)

    public fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null
    ): NavDirections = ActionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)
  }
}
