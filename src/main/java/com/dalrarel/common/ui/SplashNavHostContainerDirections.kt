/*
 * Builds the two global navigation actions for the splash container. One opens the legal content
 * viewer with a mode, an acceptance flag and an optional content list packed into a Bundle. The
 * other opens the maintenance screen and carries no arguments.
 */
package com.dalrarel.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import java.io.Serializable

class SplashNavHostContainerDirections private constructor() {
  /**
   * Defaults give DEFAULT mode, no required acceptance and a null content list when the caller
   * passes nothing.
   */
  private data class ActionGlobalLegalContentViewerFragment(
    val mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
    val requireAccept: Boolean = false,
    val legalContentList: Array<ParcelableLegalContent>? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_legalContentViewerFragment

    /**
     * The bundle is rebuilt on every read from the current field values.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable wins if the mode type implements both interfaces. If it implements neither,
        // the bundle has no "mode" entry at all.
        if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        // These keys must match the destination's argument names, or the values are not found
        // there.
        result.putBoolean("require_accept", this.requireAccept)
        result.putParcelableArray("legal_content_list", this.legalContentList)
        return result
      }
  }

  companion object {
    public fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null
    ): NavDirections = ActionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)

    /**
     * Only the action id is needed here, so the library's argument-free directions type is enough.
     */
    public fun actionGlobalMaintenanceModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_maintenanceModeFragment)
  }
}
