/*
 * Supplies a NavDirections object for each navigation action that leaves the settings menu, and
 * each one wraps a single action id from R with no arguments. The private constructor leaves the
 * companion functions as the only entry points. Each call returns a new ActionOnlyNavDirections
 * for a NavController to navigate with. Navigation fails at runtime if the current destination has
 * no action with that id.
 */
package com.dalrarel.sbs.ui.features.main.settings.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R

class SettingsFragmentDirections private constructor() {
  /**
   * None of these actions pass arguments, so ActionOnlyNavDirections is enough and its argument
   * bundle stays empty.
   */
  companion object {
    fun actionSettingsMenuFragmentToIntegrationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_integrationsFragment)

    fun actionSettingsMenuFragmentToHeartRateOptionsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_heartRateOptionsSettingsFragment)

    fun actionSettingsMenuFragmentToAlertsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_alertsSettingsFragment)

    fun actionSettingsMenuFragmentToLanguagesSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_languagesSettingsFragment)

    fun actionSettingsMenuFragmentToUnitsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_unitsSettingsFragment)

    fun actionSettingsMenuFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_profileFragment)

    fun actionSettingsMenuFragmentToSecurityAndPrivacySettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_securityAndPrivacySettingsFragment)

    fun actionSettingsMenuFragmentToTutorialSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_tutorialSettingsFragment)

    fun actionSettingsMenuFragmentToBatterySavingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsMenuFragment_to_batterySavingFragment)
  }
}
