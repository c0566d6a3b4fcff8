/*
 * Screen for reading, editing and writing the ebike's motor power map, stored as a list of speed
 * points each carrying a power percentage. onViewCreated registers observers before asking the
 * data view model for the maps, so the reply lands in the engine-maps observer. That observer
 * draws the fourth map in an EngineMapPointsView, infers the matching preset mode, and snapshots
 * the points as the saved baseline. Edits call notifyManualChange, which compares the chart's
 * points with that baseline to enable saving and to guard back navigation. Saving writes to the
 * first editable map, and the write-result observer updates the baseline.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.exception.diagnosis.ForbiddenBySecurityException
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.Preset.PresetMode
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapPoint
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.EngineMapsConf.WriteResult
import com.dalrarel.common.models.objects.presets.PresetModesLevel
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.R.id
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed
import com.dalrarel.common.ui.features.main.enginemap.points.EngineMapPointsView
import com.dalrarel.common.ui.features.main.enginemap.points.ModesForPointsView
import com.dalrarel.common.ui.features.main.enginemap.points.getPairByModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.databinding.EngineMapPointsFragmentBinding
import java.text.DecimalFormat

/**
 * Manual edition of engine maps.
 */
class EngineMapPointsFragment : SupportFragment<EngineMapPointsFragmentBinding>(), IOnBackPressed {

	/**
	 * Hands SupportFragment the inflate function of the generated binding class for this layout.
	 */
	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapPointsFragmentBinding
		get() = EngineMapPointsFragmentBinding::inflate

	/**
	 * Chart of the map being shown; null until the first updateUI. Its getFakeEngineMapPoints is
	 * the only source of edited points, both for the pending-change check and for saving.
	 */
	private var pointsView: EngineMapPointsView? = null
	/**
	 * Mode selector built with updateUI as its callback, so picking a mode there redraws the chart
	 * for that mode.
	 */
	private var modesView: ModesForPointsView? = null

	val format = DecimalFormat("###,##0")
	/**
	 * Loading dialog shown while a write is in progress; showLock dismisses any previous one
	 * first, so at most one is kept.
	 */
	private var lockDialog: AlertDialog? = null
	/**
	 * Created once and re-shown on later write failures instead of stacking new dialogs.
	 */
	private var errorDialog: AlertDialog? = null

	/**
	 * Preset snapshot read from the Ebike model; null when the model has none, which leaves every
	 * level list below empty.
	 */
	private var objectPresets: Presets? = null
	private var engineMapLevelsEco: List<PresetModesLevel> = listOf()
	private var engineMapLevelsUrban: List<PresetModesLevel> = listOf()
	private var engineMapLevelsSport: List<PresetModesLevel> = listOf()
	/**
	 * Filled from the FACTORY mode's levels; getSelectedMode does not read it.
	 */
	private var engineMapLevelsCustom: List<PresetModesLevel> = listOf()

	/**
	 * Set on every updateUI. It picks the save-dialog title and decides whether the chart is
	 * editable (CUSTOM only).
	 */
	private var selectedMode: PresetMode? = null

	/**
	 * Points as last read or written. While null, areCurrentAndLastSavedEquals reports no pending
	 * changes.
	 */
	private var lastEngineMapSaved: List<EngineMapPoint>? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.appToolbar.root.setDefaultWithTitle({
			popBackStack()
		}, requireContext().getTranslation(R.id.motor_maps_textview_title_text))

		// Needed for onCreateOptionsMenu to be called for this fragment.
		setHasOptionsMenu(true)

		//Observe the data this screen depends on.
		observeLiveData()

		//Initial setup of the screen.
		initializeOnViewCreated()

		//Ask the ebike for its engine maps
		askForEngineMaps()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.engine_maps_menu, menu)
	}

	/**
	 * When the screen is visible for the user, this function is executed. It reloads the presets of
	 * the screen.
	 */
	override fun onResume() {
		super.onResume()
		// Re-reads presets and level lists so mode matching uses the model's current values after
		// returning to the screen.
		initializedOnResume()
	}

	/**
	 * Override the onBackPressed event.
	 * Asks to discard pending changes before going back.
	 */
	override fun onBackPressed(): Boolean {
		// Always consumes the event; leaving the screen happens only through popBackStack inside
		// the check.
		checkIfThereAreChangesPendingToSave()
		return true
	}

	/**
	 * Must run after objectPresets is assigned, because getSelectedMode compares map points
	 * against these lists.
	 */
	private fun updateEngineMaps() {
		engineMapLevelsEco = engineMaps(PresetMode.ECO)
		engineMapLevelsUrban = engineMaps(PresetMode.URBAN)
		engineMapLevelsSport = engineMaps(PresetMode.SPORT)
		engineMapLevelsCustom = engineMaps(PresetMode.FACTORY)
	}

	/**
	 * A mode missing from the presets, or null presets, yields an empty list, so that mode can
	 * never match in getSelectedMode.
	 */
	private fun engineMaps(presetMode: PresetMode): List<PresetModesLevel> {
		return objectPresets?.modes?.firstOrNull { it.mode == presetMode }?.levels
			?: listOf()
	}

	private fun checkIfThereAreChangesPendingToSave() {
		// With unsaved edits, discard pops the screen; cancel does nothing and stays.
		if (!areCurrentAndLastSavedEquals()) {
			Dialogs.showDialogTwoOptions(
				context = requireContext(),
				message = requireContext().getTranslation(R.id.settings_dialog_pending_changes_message_text),
				positiveText = requireContext().getTranslation(R.id.settings_dialog_pending_changes_discard_button_text),
				negativeText = requireContext().getTranslation(R.id.settings_dialog_pending_changes_cancel_button_text),
				onPositive = {
					popBackStack()
				},
				onNegative = {

				}
			)
		} else {
			popBackStack()
		}
	}

	/**
	 * Subtracts each edited power from the saved one and requires every difference to be zero. zip
	 * stops at the shorter list, so extra points are not compared. Example: edits [30,50,70] vs
	 * saved [30,55,70] give [0,-5,0], so false.
	 */
	private fun areCurrentAndLastSavedEquals(): Boolean {
		val lastSavedPoints = lastEngineMapSaved ?: return true
		val newEdits = pointsView?.getFakeEngineMapPoints() ?: return true
		return (newEdits.zip(lastSavedPoints) { newEdit, last ->
			newEdit.powerPercent - last.powerPercent
		}.all { it == 0 })
	}

	/**
	 * Passed to EngineMapPointsView as its change callback, so every manual edit re-evaluates the
	 * save button.
	 */
	internal fun notifyManualChange() {
		//If there's pending changes enable save button
		binding.buttonSave.isEnabled = !areCurrentAndLastSavedEquals()
	}

	private fun initializedOnResume() {
		objectPresets = Ebike.objectModel.model?.objectModel?.presets
		updateEngineMaps()
	}

	private fun initializeOnViewCreated() {
		// The click is ignored unless the connection is CONNECTED_VALIDATED, even if the button is
		// enabled.
		binding.buttonSave.apply {
			setBackgroundColor(requireContext().getPrimaryColor())
			setTextColor(requireContext().getPrimaryColorText())
			iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
			setOnClickListener {
				if (Ebike.connection.connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) return@setOnClickListener
				onClickSaveButton()
			}
			text = context.getTranslation(R.id.motor_maps_textview_save_text)
		}

		// Loaded before modesView is built because its constructor receives the presets.
		objectPresets = Ebike.objectModel.model?.objectModel?.presets
		updateEngineMaps()

		//listeners to change the mode selected
		modesView = ModesForPointsView(
			binding.modesLayout,
			requireContext(),
			objectPresets,
			::updateUI
		)
	}

	@Suppress("EXPERIMENTAL_API_USAGE")
	private fun showEdit() {
		// Shared end state after loading, connecting or a write result: chart visible, progress
		// hidden, save enabled only if edits differ from the baseline.
		binding.loadingBars.visibility = View.INVISIBLE
		pointsView?.visible()
		binding.progressSaving.visibility = View.INVISIBLE
		binding.buttonSave.isEnabled = !areCurrentAndLastSavedEquals()
		hideLock()
	}

	/**
	 * Disables save so a second write cannot start while one is pending.
	 */
	private fun showSaving() {
		binding.apply {
			buttonSave.isEnabled = false

			progressSaving.visibility = View.VISIBLE
			showLock()
		}
	}

	/**
	 * Used after a ForbiddenBySecurityException, when no write result is handled.
	 */
	private fun hideSaving() {
		binding.apply {
			buttonSave.isEnabled = true
			progressSaving.visibility = View.GONE
			hideLock()
		}
	}

	private fun showDisconnected() {
		binding.apply {
			buttonSave.isEnabled = false
			progressSaving.visibility = View.INVISIBLE
			loadingBars.visibility = View.INVISIBLE
			hideLock()
		}
	}

	private fun showLock() {
		lockDialog?.dismiss()
		lockDialog = Dialogs.showDialogLoading(requireContext(), false)
	}

	private fun hideLock() {
		lockDialog?.dismiss()
		lockDialog = null
	}

	/**
	 * The reply is not returned here; it arrives through the getEngineMapsData observer.
	 */
	private fun askForEngineMaps() {
		ebikeDataViewModel.askForEngineMaps()
	}

	private fun observeLiveData() {
		try {
			// The emitted value is ignored; the maps are read from Ebike.engineMapsConf.
			ebikeDataViewModel.getEngineMapsData().observe(viewLifecycleOwner) {
				val dataMaps = Ebike.engineMapsConf.engineMapConfData.dataMaps
				//Only usable when every map is a points map
				@Suppress("UNCHECKED_CAST")
				val engineMaps = if (dataMaps.all { map -> map is EngineMapPoints }) dataMaps as MutableList<EngineMapPoints> else null
				if (engineMaps != null) {
					if (engineMaps.size == 4) {//If there aren't exactly 4 maps, the reading is wrong
						// Shows the fourth map with no mode argument, so the mode is inferred from
						// its points.
						updateUI(engineMaps[3])
						// Baseline taken from the chart just built, so it matches what is
						// displayed; toList makes a separate list from the view's.
						lastEngineMapSaved = pointsView?.getFakeEngineMapPoints()?.toList()
					} else {
						// A wrong count shows the reading-error dialog, and confirming leaves the
						// screen.
						Dialogs.showDialogButtonPositive(
							context = requireContext(),
							message = requireContext().getTranslation(R.id.alert_incorrect_map_reading_message_text),
							positiveText = requireContext().getTranslation(R.id.alert_incorrect_map_reading_button_text)
						) {
							popBackStack()
						}
					}
				} else {
					Dialogs.showDialogButtonPositive(
						context = requireContext(),
						message = requireContext().getTranslation(R.id.alert_incorrect_map_reading_message_text),
						positiveText = requireContext().getTranslation(R.id.alert_incorrect_map_reading_button_text)
					) {
						popBackStack()
					}
				}
			}

			//Result of writing the engine map to the ebike.
			ebikeDataViewModel.getEngineMapsWriteResult().observe(viewLifecycleOwner) { mapsWroteResult ->
				when (mapsWroteResult) {
					WriteResult.OK -> {//Show the correct message taking into account the mode.
						// Moves the baseline to the written points, so going back afterwards does
						// not ask to discard.
						lastEngineMapSaved = pointsView?.getFakeEngineMapPoints()?.toList()
						Dialogs.showDialogButtonPositive(
							requireContext(),
							selectedMode?.let { getTitleDialogSave(it) } ?: "",
							requireContext().getTranslation(R.id.motor_maps_popup_modeactive_body),
							requireContext().getTranslation(R.id.motor_maps_popup_ok_button)
						) {
							popBackStack()
						}
					}
					else -> activity?.runOnUiThread {
						showErrorDialog()
					}
				}
				// Runs after both success and failure, closing the lock dialog and progress.
				showEdit()
			}

			//Observe the ebike connection state and change UI Behaviour
			ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
				// Any state other than CONNECTED_VALIDATED disables saving and hides loading
				// indicators.
				if (it.connectionState == ConnectionState.CONNECTED_VALIDATED) {
					showEdit()
				} else {
					showDisconnected()
				}
			}

			ebikeDataViewModel.error.observe(viewLifecycleOwner) {
				when (it) {
					is ForbiddenBySecurityException -> activity?.runOnUiThread {
						requireView().snackError(requireContext().getTranslation(R.id.generic_error_operation_not_completed_lvl_0))
					}.also {
						hideSaving()
					}
					else -> {
					}
				}
			}
		} catch (ex: Exception) {
			// An exception while registering observers is printed and not rethrown.
			ex.printStackTrace()
		}
	}

	/**
	 * Scoped to this fragment and created on first use, which is inside observeLiveData.
	 */
	private val ebikeDataViewModel: EbikeDataViewModel by lazy {
		ViewModelProvider(this).get(EbikeDataViewModel::class.java)
	}

	private val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
		// Activity scope, so this instance is shared with other fragments of the same activity.
		ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
	}

	private fun showErrorDialog() {
		if (errorDialog != null) {
			if (!errorDialog!!.isShowing) errorDialog!!.show()
		} else {
			errorDialog = Dialogs.showDialogButtonPositive(
				context = requireContext(),
				message = requireContext().getTranslation(R.id.motor_maps_textview_error_saving_text),
				positiveText = requireContext().getTranslation(R.id.alert_incorrect_map_reading_button_text)
			) {
				popBackStack()
			}
		}
	}

	/**
	 * Acts only when the chart reports visible. If any point is below the recommended minimum, the
	 * user must confirm first. A null map from createEngineMapPointsFromUI means nothing is
	 * written.
	 */
	private fun onClickSaveButton() {
		pointsView?.apply {
			if (isVisible) {
				val pointsFromUI = getFakeEngineMapPoints()
				val engineMapPoints = createEngineMapPointsFromUI(pointsFromUI)
				if (areAllPointsAboveMinRecommended(pointsFromUI)) {
					if (engineMapPoints != null){
						saveMapsAndUpdateUI(engineMapPoints)
					}

				} else {
					Dialogs.showDialogTwoOptions(
						context = requireContext(),
						message = requireContext().getTranslation(R.id.alert_motor_maps_warning_min_recommended_message),
						positiveText = requireContext().getTranslation(R.id.alert_motor_maps_warning_min_recommended_accept_button_text),
						negativeText = requireContext().getTranslation(R.id.alert_motor_maps_warning_min_recommended_cancel_button_text),
						onPositive = {
							if (engineMapPoints != null){
								saveMapsAndUpdateUI(engineMapPoints)
							}
						},
						onNegative = {
						}
					)
				}

			}
		}
	}

	/**
	 * Builds the map to write from the UI points plus the editable map's number and flag. Returns
	 * null when not all entries are points maps, the count is not 4, or none is editable.
	 */
	private fun createEngineMapPointsFromUI(pointsFromUI: List<EngineMapPoint>): EngineMapPoints? {
		val engineMaps = Ebike.engineMapsConf.engineMapConfData.dataMaps
		@Suppress("UNCHECKED_CAST")
		val engineMapsChecked = if (engineMaps.all { it is EngineMapPoints }) engineMaps as MutableList<EngineMapPoints> else null
		if (engineMapsChecked?.size == 4) {
			val activeMaps = getEditableMap()
			//Build the map from the edited points
			if (activeMaps != null) {
				return EngineMapPoints(
					activeMaps.mapNumber,
					activeMaps.editable,
					pointsFromUI.toMutableList()
				)
			}
		}
		return null
	}

	/**
	 * Sets mapNumber to its 1-based position on every editable map, mutating the shared data, and
	 * returns the first one. Example: if only index 3 is editable, it gets mapNumber 4.
	 */
	private fun getEditableMap(): EngineMapPoints? {
		val listNotNull = arrayListOf<EngineMapPoints>()
		val dataMaps = Ebike.engineMapsConf.engineMapConfData.dataMaps
		@Suppress("UNCHECKED_CAST")
		val engineMaps = if (dataMaps.all { it is EngineMapPoints }) dataMaps as MutableList<EngineMapPoints> else null
		engineMaps?.forEachIndexed { index, engMap ->
			if (engMap.editable) {
				engMap.mapNumber = index + 1
				listNotNull.add(engMap)
			}
		}
		return if (listNotNull.isNotEmpty()) listNotNull[0] else null
	}

	/**
	 * Example: [30,45,29] fails because 29 < 30; exactly 30 passes.
	 */
	private fun areAllPointsAboveMinRecommended(points: List<EngineMapPoint>): Boolean {
		return points.all { it.powerPercent >= MIN_POWER_VALUE_PERCENTAGE_RECOMMENDED }
	}

	/**
	 * The outcome is handled by the getEngineMapsWriteResult observer, which closes the lock.
	 */
	internal fun saveMapsAndUpdateUI(engineMap: EngineMapPoints){
		showSaving()
		ebikeDataViewModel.writeEngineMapPoints(engineMap)
	}

	/**
	 * Function that allow us to update the component depending the mode selected, if we want to show the line
	 * chart and if we have to choose some mode.
	 */
	internal fun updateUI(engineMap: EngineMapPoints, mode: PresetMode? = null) {
		// The manual hint shows only when CUSTOM is passed explicitly; an inferred CUSTOM leaves
		// it invisible.
		binding.configureManually.visibility =
			if (mode == PresetMode.CUSTOM) View.VISIBLE else View.INVISIBLE

		selectedMode = mode ?: getSelectedMode(engineMap, objectPresets)

		objectPresets.apply {
			if (this != null && modesView != null) {
				// The !! holds because selectedMode was assigned just above.
				modesView!!.updatePresetSelected(selectedMode!!)
			} else {
				modesView?.disabledPreset()
			}
		}

		// An existing visible chart is rebuilt with the new map. An existing hidden one is kept
		// unchanged. run creates one only when pointsView is null, because apply returns its
		// non-null receiver.
		pointsView?.apply {
			if (isVisible) {
				pointsView = EngineMapPointsView(
					::notifyManualChange,
					binding.pointsChart,
					getPairByModel(engineMap),
					engineMap,
					requireContext(),
					selectedMode == PresetMode.CUSTOM
				)
			}
		} ?: run {
			pointsView = EngineMapPointsView(
				::notifyManualChange,
				binding.pointsChart,
				getPairByModel(engineMap),
				engineMap,
				requireContext(),
				selectedMode == PresetMode.CUSTOM
			)
		}
		showEdit()
	}

	/**
	 * Picks the preset mode whose peak powers match the map points exactly; custom when none matches.
	 */
	private fun getSelectedMode(engineMap: EngineMapPoints?, objectPresets: Presets?): PresetMode {
		// Checks Eco, Urban, Sport with 3 levels, then the same with 4; the first match wins.
		// peakPower is truncated by toInt. Example: levels 40.7, 60, 80 match points 40, 60, 80
		// and give ECO, and any later points are not compared.
		return if (objectPresets == null
			|| engineMap == null
		) {
			PresetMode.CUSTOM
		} else {
			when {
				/** 3 Points */
				engineMapLevelsEco.size == 3
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsEco[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsEco[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsEco[2].peakPower.toInt() -> {
					PresetMode.ECO
				}
				engineMapLevelsUrban.size == 3
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsUrban[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsUrban[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsUrban[2].peakPower.toInt() -> {
					PresetMode.URBAN
				}
				engineMapLevelsSport.size == 3
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsSport[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsSport[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsSport[2].peakPower.toInt() -> {
					PresetMode.SPORT
				}
				/** 4 Points */
				engineMapLevelsEco.size == 4
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsEco[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsEco[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsEco[2].peakPower.toInt()
						&& engineMap.speedPoints[3].powerPercent == engineMapLevelsEco[3].peakPower.toInt() -> {
					PresetMode.ECO
				}
				engineMapLevelsUrban.size == 4
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsUrban[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsUrban[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsUrban[2].peakPower.toInt()
						&& engineMap.speedPoints[3].powerPercent == engineMapLevelsUrban[3].peakPower.toInt() -> {
					PresetMode.URBAN
				}
				engineMapLevelsSport.size == 4
						&& engineMap.speedPoints[0].powerPercent == engineMapLevelsSport[0].peakPower.toInt()
						&& engineMap.speedPoints[1].powerPercent == engineMapLevelsSport[1].peakPower.toInt()
						&& engineMap.speedPoints[2].powerPercent == engineMapLevelsSport[2].peakPower.toInt()
						&& engineMap.speedPoints[3].powerPercent == engineMapLevelsSport[3].peakPower.toInt() -> {
					PresetMode.SPORT
				}
				else -> {
					PresetMode.CUSTOM
				}
			}

		}
	}

	/**
	 * Returns the title of the save dialog for the given mode; empty for factory.
	 */
	private fun getTitleDialogSave(preset: PresetMode): String {
		return when (preset) {
			PresetMode.CUSTOM -> requireContext().getTranslation(R.id.motor_maps_popup_custom_title)
			PresetMode.URBAN -> requireContext().getTranslation(R.id.motor_maps_popup_urban_title)
			PresetMode.ECO -> requireContext().getTranslation(R.id.motor_maps_popup_eco_title)
			PresetMode.SPORT -> requireContext().getTranslation(R.id.motor_maps_popup_sport_title)
			PresetMode.FACTORY -> ""
		}
	}

	companion object {
		/**
		 * Inclusive lower bound in percent for every point before saving without a warning.
		 */
		const val MIN_POWER_VALUE_PERCENTAGE_RECOMMENDED = 30
	}

}
