/*
 * Builds the NavDirections for two global navigation actions: a legal-content viewer and a success
 * dialog. Callers go through the companion factories, which hide the private data classes. Each
 * class pairs a fixed action id with a Bundle that is built on every read of arguments and keyed
 * by snake_case argument names.
 */
package com.dalrarel.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import java.io.Serializable

public class IntroNavHostContainerDirections private constructor() {
    private data class ActionGlobalCommonSuccessfullyDialog(
        public val title: String,
        public val subtitle: String,
        public val inboxAction: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_commonSuccessfullyDialog

        public override val arguments: Bundle
            get() {
                // A fresh Bundle is made on each access, so changes to a returned Bundle do not
                // affect later reads.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("subtitle", this.subtitle)
                result.putString("inbox_action", this.inboxAction)
                return result
            }
    }

    private data class ActionGlobalLegalContentViewerFragment(
        public val mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
        public val requireAccept: Boolean = false,
        public val legalContentList: Array<ParcelableLegalContent>? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_legalContentViewerFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The mode is stored as a Parcelable if its class implements Parcelable, otherwise
                // as a Serializable; if it implements neither, no mode key is written.
                if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                }
                result.putBoolean("require_accept", this.requireAccept)
                // A null list is stored under the key as null rather than left out.
                result.putParcelableArray("legal_content_list", this.legalContentList)
                return result
            }
    }

    public companion object {
        /**
         * The defaults match the data class defaults, so calling this with no arguments opens the
         * viewer in DEFAULT mode, without requiring acceptance and with no list.
         */
        public fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null
        ): NavDirections =
            ActionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)

        public fun actionGlobalCommonSuccessfullyDialog(
            title: String,
            subtitle: String,
            inboxAction: String
        ): NavDirections =
            ActionGlobalCommonSuccessfullyDialog(title, subtitle, inboxAction)
    }
}
