/*
 * Exposes the splash screen's global navigation actions by forwarding each call to the
 * container-level directions class. The legal-content action repeats the defaults (DEFAULT mode,
 * no acceptance needed, null content list), so callers may omit any argument. The maintenance
 * action takes none.
 */
package com.dalrarel.common.ui.features.splash

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SplashNavHostContainerDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null
        ): NavDirections = SplashNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)
        fun actionGlobalMaintenanceModeFragment(): NavDirections = SplashNavHostContainerDirections.actionGlobalMaintenanceModeFragment()
    }
}
