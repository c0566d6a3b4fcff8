/*
 * Builds the "You" menu as small, unseparated entries and turns taps into navigation actions. The
 * base menu fragment gets its layout from onConfigureMenu and reports each tap by item id to
 * onMenuItemClicked, so every id in the config must have a matching branch in the when to lead
 * anywhere.
 */
package com.dalrarel.sbs.ui.features.main.you.menu

import android.os.Bundle
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment
import com.dalrarel.sbs.R

class YouMenuFragment : SupportMenuFragment() {

    /**
     * These ids tie each MenuItem to its branch in onMenuItemClicked and must stay distinct within
     * this menu.
     */
    companion object {
        const val INTEGRATION_YOU_ITEM_ID = 0
        const val HEART_RATE_YOU_ITEM_ID = 1
    }

    override fun onConfigureMenu(): MenuConfig = MenuConfig(
        menuItemSize = MenuItemSizeEnum.SMALL,
        hasItemSeparation = false,
        menuItems = mutableListOf(
            MenuItem(
                id = INTEGRATION_YOU_ITEM_ID,
                titleRes = R.id.you_button_integrations_options_text,
                iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_activity_options
            ),
            MenuItem(
                id = HEART_RATE_YOU_ITEM_ID,
                titleRes = com.dalrarel.common.ui.R.id.settings_button_heart_rate_options_text,
                iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_heart_rate
            )
        ))

    /**
     * An id with no branch falls through the when and does nothing.
     */
    override fun onMenuItemClicked(itemId: Int) {
        when (itemId) {
            INTEGRATION_YOU_ITEM_ID -> navigate(R.id.action_youFragment_to_integrationsFragment)
            // Only the heart rate screen gets arguments: a "hasAppBar" flag set to true, while the
            // integrations action passes none.
            HEART_RATE_YOU_ITEM_ID -> navigate(
                R.id.action_youFragment_to_hrConnectFragment,
                Bundle().apply { putBoolean("hasAppBar", true) }
            )
        }
    }
}
