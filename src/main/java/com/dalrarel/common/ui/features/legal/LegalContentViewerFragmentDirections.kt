/*
 * Exposes the navigation actions available from the legal content viewer by delegating to the
 * global actions in SplashNavHostContainerDirections. The private constructor leaves only the
 * companion functions usable.
 */
package com.dalrarel.common.ui.features.legal

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SplashNavHostContainerDirections

class LegalContentViewerFragmentDirections private constructor() {
    companion object {
        fun actionGlobalMaintenanceModeFragment(): NavDirections =
            SplashNavHostContainerDirections.actionGlobalMaintenanceModeFragment()

        /**
         * The mode default here is DEFAULT, whereas LegalContentViewerFragmentArgs falls back to
         * USER when the key is absent.
         */
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null
        ): NavDirections =
            SplashNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode,
                    requireAccept, legalContentList)
    }
}
