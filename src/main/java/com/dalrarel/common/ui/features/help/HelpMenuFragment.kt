/*
 * Presents a small-icon menu of seven help topics and routes each tap either to a navigation
 * action or to a help-content request on an activity-scoped HomeAddBikeViewModel. Content requests
 * read a content id from the IApplicationAware object held in ServiceLocator and pass it to
 * getHelpContent. The result comes back through helpContents, which is observed from onResume.
 * Success navigates to the tutorial detail screen with the content's description and title, while
 * an empty or failed result shows an error snackbar.
 */
package com.dalrarel.common.ui.features.help

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment
import com.dalrarel.common.ui.viewmodels.ebike.HomeAddBikeViewModel
import com.dalrarel.common.utils.ServiceLocator

class HelpMenuFragment : SupportMenuFragment() {

	/**
	 * Shared ViewModel
	 */
	private val addBikeViewModel: HomeAddBikeViewModel by lazy {
		// Scoped to the activity, so other fragments that fetch it from the same activity get the
		// same instance and the same helpContents.
		ViewModelProvider(requireActivity()).get(HomeAddBikeViewModel::class.java)
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so the observer is registered again each time the fragment returns
		// to the foreground, bound to viewLifecycleOwner.
		observeLiveData()
	}

	override fun onConfigureMenu(): MenuConfig {
		return MenuConfig(menuItemSize = MenuItemSizeEnum.SMALL, menuItems = mutableListOf<MenuItem>().apply {
			add(MenuItem(CONNECTING_MY_EBIKE_ID, R.id.help_screen_connecting_my_ebike, iconRes = R.drawable.ic_help_connecting_my_ebike))
			add(MenuItem(EBIKE_CUSTOMIZATION_ID, R.id.help_screen_ebike_customization, iconRes = R.drawable.ic_help_ebike_customization))
			add(MenuItem(HEART_RATE_SENSOR_ID, R.id.help_screen_heart_rate_sensor, iconRes = R.drawable.ic_help_heart_rate))
			add(MenuItem(MANUALS_ID, R.id.help_screen_manuals, iconRes = R.drawable.ic_help_manuals))
			add(MenuItem(TUTORIALS_ID, R.id.help_screen_tutorials, iconRes = R.drawable.ic_help_tutorials))
			add(MenuItem(FIRMWARE_UPDATE_ID, R.id.help_screen_firmware_update, iconRes = R.drawable.ic_help_firmware_update))
			add(MenuItem(FIRMWARE_RECOVERY_ID, R.id.help_screen_firmware_recovery, iconRes = R.drawable.ic_help_firmware_recovery))
		})
	}

	/**
	 * Ids 1, 2, 3 and 6 start a content request whose outcome is handled in observeLiveData; 4, 5
	 * and 7 navigate directly; any other id does nothing.
	 */
	override fun onMenuItemClicked(id: Int) {
		when(id) {
			CONNECTING_MY_EBIKE_ID -> showConnectionHelpContent()
			EBIKE_CUSTOMIZATION_ID -> showAssistanceHelpContent()
			HEART_RATE_SENSOR_ID -> showHeartRateHelpContent()
			TUTORIALS_ID -> navigate(R.id.action_to_tutorialMenuFragment)
			MANUALS_ID -> navigate(R.id.action_to_manualMenuFragment)
			FIRMWARE_UPDATE_ID -> showFirmwareUpdateHelpContent()
			FIRMWARE_RECOVERY_ID -> navigate(R.id.action_to_recoveryModeFragment)
		}
	}

	/**
	 * Observe the LiveData
	 */
	private fun observeLiveData() {
		// Help Contents Live Data
		addBikeViewModel.helpContents.observeOnce(viewLifecycleOwner, { getHelpResponse ->
			when(getHelpResponse) {
				is HomeAddBikeViewModel.HelpContentStatus.HelpContentEmpty -> {
					// An empty result shows the generic unknown-error message instead of opening
					// an empty detail screen.
					requireView().snackError(
						requireContext().getTranslation(R.id.generic_error_textview_unknown)
					)
				}

				is HomeAddBikeViewModel.HelpContentStatus.HelpContentSuccess -> {
					// A null description or title becomes an empty string, because the direction
					// takes non-null Strings.
					navigate(HelpFragmentDirections.actionTutorialDetailFragment(
						content = getHelpResponse.tutorialContents.description ?: "",
						title = getHelpResponse.tutorialContents.title ?: ""
					))
				}

				is HomeAddBikeViewModel.HelpContentStatus.HelpContentFail -> {
					// The exception carried by the failure is turned into the snackbar text.
					val msg = getHelpResponse.ex.mapToMessage(requireContext())
					requireView().snackError(msg)
				}
			}
		})
	}

	/**
	 * Display the firmware update help content
	 */
	private fun showFirmwareUpdateHelpContent() {
		// The cast throws if no IApplicationAware was registered under its class-name key.
		val context = ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware
		// The three helpers below follow the same lookup pattern; only the content id property
		// read differs.
		addBikeViewModel.getHelpContent(context.ebikeFirmwareUpdateHelpContentId.toInt())
	}

	/**
	 * Display the ebike Connection content
	 */
	private fun showConnectionHelpContent() {
		val context = ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware
		addBikeViewModel.getHelpContent(context.ebikeConnectionContentId.toInt())
	}

	/**
	 * Display the ebike Assistance content
	 */
	private fun showAssistanceHelpContent() {
		val context = ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware
		addBikeViewModel.getHelpContent(context.assistanceHelpContentId.toInt())
	}

	/**
	 * Display the Heart Rate content
	 */
	private fun showHeartRateHelpContent() {
		val context = ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware
		addBikeViewModel.getHelpContent(context.heartRateHelpContentId.toInt())
	}

	/**
	 * These ids link the entries in onConfigureMenu to the branches in onMenuItemClicked, so each
	 * must stay unique and both places must change together.
	 */
	companion object {
		//region Constants
		const val CONNECTING_MY_EBIKE_ID = 1
		const val EBIKE_CUSTOMIZATION_ID = 2
		const val HEART_RATE_SENSOR_ID = 3
		const val TUTORIALS_ID = 4
		const val MANUALS_ID = 5
		const val FIRMWARE_UPDATE_ID = 6
		const val FIRMWARE_RECOVERY_ID = 7
		//endregion
	}
}
