/*
 * Builds the settings menu as a list of small items, each pairing an integer id with a title
 * resource and an icon. A tap on an item is routed to the matching navigation action. The id
 * constants are the only link between the list built in onConfigureMenu and the branches in
 * onMenuItemClicked. Any item added or changed must therefore use the same id in both places, or
 * its tap will do nothing.
 */
package com.dalrarel.sbs.ui.features.main.settings.menu

import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment
import com.dalrarel.sbs.R

class SettingsMenuFragment : SupportMenuFragment() {

    /**
     * Ids run from 1 to 8 with one per item and no repeats. Two items sharing an id would both
     * route to the same branch of onMenuItemClicked.
     */
    companion object {
        const val UNITS_ITEM_ID = 1
        const val HEART_RATE_ID = 2
        const val INTEGRATIONS_OPTIONS_ITEM_ID = 3
        const val ALERT_NOTIFICATION_ITEM_ID = 4
        const val SECURITY_AND_PRIVACY_ID = 5
        const val LANGUAGE_ITEM_ID = 6
        const val BATTERY_SAVING_ID = 7
        const val NEED_HELP_ITEM_ID = 8
    }

    /**
     * List order, not id order, sets each item's position. For example, battery saving (id 7)
     * comes fourth, after integrations (3) and before alerts (4).
     */
    override fun onConfigureMenu(): MenuConfig {
        return MenuConfig(
            menuItemSize = MenuItemSizeEnum.SMALL,
            menuItems = mutableListOf(
                MenuItem(
                    UNITS_ITEM_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_units_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_units
                ),
                MenuItem(
                    HEART_RATE_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_heart_rate_options_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_heart_rate
                ),
                MenuItem(
                    INTEGRATIONS_OPTIONS_ITEM_ID,
                    titleRes = com.dalrarel.sbs.R.id.you_button_integrations_options_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_activity_options
                ),
                MenuItem(
                    BATTERY_SAVING_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_screen_options_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_battery
                ),
                MenuItem(
                    ALERT_NOTIFICATION_ITEM_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_alert_notification_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_notifications
                ),
                MenuItem(
                    SECURITY_AND_PRIVACY_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_security_and_privacy_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_security_and_privacy
                ),
                MenuItem(
                    LANGUAGE_ITEM_ID,
                    titleRes = com.dalrarel.common.ui.R.id.settings_button_language_text,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_settings_language
                ),
                MenuItem(
                    NEED_HELP_ITEM_ID,
                    titleRes = com.dalrarel.common.ui.R.id.help_screen_listing,
                    iconRes = com.dalrarel.common.ui.R.drawable.ic_help
                )
            )
        )
    }

    /**
     * Each id maps to one action id from R that starts at the settings menu, except the help item,
     * which uses a global action. An id with no branch, such as 0, is ignored because this when
     * has no else branch.
     */
    override fun onMenuItemClicked(itemId: Int) {
        when (itemId) {
            UNITS_ITEM_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_unitsSettingsFragment)
            }
            HEART_RATE_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_heartRateOptionsSettingsFragment)
            }
            INTEGRATIONS_OPTIONS_ITEM_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_integrationsFragment)
            }
            LANGUAGE_ITEM_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_languagesSettingsFragment)
            }
            ALERT_NOTIFICATION_ITEM_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_alertsSettingsFragment)
            }
            BATTERY_SAVING_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_batterySavingFragment)
            }
            SECURITY_AND_PRIVACY_ID -> {
                navigate(R.id.action_settingsMenuFragment_to_securityAndPrivacySettingsFragment)
            }
            // A global action can be taken from any destination in the graph, so it does not
            // depend on this menu having its own action.
            NEED_HELP_ITEM_ID -> {
                navigate(R.id.action_global_to_helpFragment)
            }
        }
    }
}
