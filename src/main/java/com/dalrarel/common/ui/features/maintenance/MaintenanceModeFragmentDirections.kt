/*
 * Gives the navigation actions reachable from the maintenance screen by forwarding each call to
 * SplashNavHostContainerDirections, so both actions are shared with that container. The private
 * constructor leaves only the companion functions usable.
 */
package com.dalrarel.common.ui.features.maintenance

import androidx.navigation.NavDirections

import com.dalrarel.common.ui.SplashNavHostContainerDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class MaintenanceModeFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults are passed through unchanged, so a call with no arguments asks for DEFAULT
     * mode, no acceptance and a null content list.
     */
    fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum =
        LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList:
        Array<ParcelableLegalContent>? = null): NavDirections =
        SplashNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode,
            requireAccept, legalContentList)

    fun actionGlobalMaintenanceModeFragment(): NavDirections =
        SplashNavHostContainerDirections.actionGlobalMaintenanceModeFragment()
  }
}
