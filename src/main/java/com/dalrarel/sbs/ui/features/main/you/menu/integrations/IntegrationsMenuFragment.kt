/*
 * Lists integrations as a small, unseparated menu and navigates to the matching screen on tap; the
 * config holds a single Strava entry whose title is a literal string.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations

import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment
import com.dalrarel.sbs.R

class IntegrationsMenuFragment : SupportMenuFragment(){

    companion object{
        const val STRAVA_INTEGRATION_ITEM_ID = 0
        const val KOMOOT_INTEGRATION_ITEM_ID = 1
        const val GARMING_INTEGRATION_ITEM_ID = 2
    }

    override fun onConfigureMenu(): MenuConfig = MenuConfig(
        menuItemSize =  MenuItemSizeEnum.SMALL,
        hasItemSeparation = false,
        menuItems = mutableListOf(
            MenuItem(id = STRAVA_INTEGRATION_ITEM_ID, title = "Strava", iconRes = R.drawable.ic_strava_icon))
    )

    /**
     * Taps are matched against the companion ids, and an id without a branch is ignored.
     */
    override fun onMenuItemClicked(itemId: Int) {
        when(itemId){
            STRAVA_INTEGRATION_ITEM_ID -> navigate(R.id.action_integrationsFragment_to_stravaIntegrationsFragment)
        }
    }
}
