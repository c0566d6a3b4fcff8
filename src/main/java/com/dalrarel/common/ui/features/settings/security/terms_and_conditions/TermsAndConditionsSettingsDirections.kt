/*
 * Builds the navigation actions that leave the terms settings screen, each carrying a viewer mode,
 * an accept flag and an optional array of legal contents. A private data class holds the arguments
 * of the screen's own action and packs them into a Bundle. The companion factories are the public
 * entry points: one builds that local action, and the other two pass their arguments on to
 * SecurityAndPrivacyGraphDirections.
 */
package com.dalrarel.common.ui.features.settings.security.terms_and_conditions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import java.io.Serializable

public class TermsAndConditionsSettingsDirections private constructor() {
  private data class ActionTermsAndConditionsSettingsToLegalContentViewerFragment(
    val mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.USER,
    val requireAccept: Boolean = false,
    val legalContentList: Array<ParcelableLegalContent>? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_termsAndConditionsSettings_to_legalContentViewerFragment

    /**
     * A new Bundle is built on each read, under the keys "mode", "require_accept" and
     * "legal_content_list", which the receiving screen must read with the same names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first at runtime; otherwise the Serializable branch applies, which
        // holds for any Kotlin enum because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        result.putBoolean("require_accept", this.requireAccept)
        // A null list is still stored under its key, as a null value.
        result.putParcelableArray("legal_content_list", this.legalContentList)
        return result
      }
  }

  public companion object {
    public
        /**
         * With no arguments this gives USER mode, no required acceptance and a null content array.
         */
        fun actionTermsAndConditionsSettingsToLegalContentViewerFragment(mode: LegalContentViewerModeEnum
        = LegalContentViewerModeEnum.USER,
        requireAccept: Boolean = false, legalContentList: Array<ParcelableLegalContent>? = null):
        NavDirections = ActionTermsAndConditionsSettingsToLegalContentViewerFragment(mode,
        requireAccept, legalContentList)

    public
        fun actionGlobalCommonSuccessfullyDialog(title: String, subtitle: String, inboxAction:
        String): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle,
        inboxAction)

    public
        /**
         * The default mode here is DEFAULT, not the USER default of the local action, so callers
         * that leave out mode get different screens depending on which factory they use.
         */
        fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum =
        LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList:
        Array<ParcelableLegalContent>? = null): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode,
        requireAccept, legalContentList)
  }
}
