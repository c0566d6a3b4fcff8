/*
 * Shows the X20 engine map levels read from the bike, lets the user switch between preset modes or
 * custom levels, and writes the chosen levels back. On view creation the maps in
 * Ebike.engineMapsConf are copied and normalized against the view model's factory map; if that
 * fails, an error dialog replaces the screen. Mode clicks set selectedMode and call updateUI,
 * which swaps enginePoints and pushes it into the modeLevels view. Saving reads the levels back
 * from that view, converts them to bike values, and writes them through MotorMapsHandler. The
 * outcome shows in reused dialogs, and connection LiveData toggles the save button.
 */
package com.dalrarel.sbs.ui.features.main.enginemap.x20

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextBoldBeforeDoublePoints
import com.dalrarel.common.domain.motormaps.MotorMapsHandler
import com.dalrarel.common.models.exception.diagnosis.ForbiddenBySecurityException
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.ebike.PresetMotorMode
import com.dalrarel.common.models.objects.ebike.UIMotorMapX20
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.motormap.MotorMapSelectorView
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.databinding.EngineMapX20FragmentBinding
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EngineMapX20Fragment : SupportFragment<EngineMapX20FragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapX20FragmentBinding
        get() = EngineMapX20FragmentBinding::inflate

    /**
     * Scoped to this fragment, so it is not shared with other screens, unlike the connection view
     * model below, which is scoped to the activity.
     */
    private val ebikeDataViewModel: EbikeDataViewModel by lazy { ViewModelProvider(this)[EbikeDataViewModel::class.java] }

    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy { ViewModelProvider(this.requireActivity())[EbikeConnectionViewModel::class.java] }

    private val motorMapsHandler by lazy { MotorMapsHandler.getInstance() }

    /**
     * Holds the factory, eco, urban and sport maps and the object presets that decide which mode
     * buttons work.
     */
    private val vmEngineMapX20: EngineMapX20ViewModel by viewModels()

    /**
     * Each dialog is kept after its first creation so later calls re-show that one instance
     * instead of stacking new ones.
     */
    private var errorIncorrecMapDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var resultDialog: AlertDialog? = null
    private var lockDialog: AlertDialog? = null

    /**
     * Copies of the bike's maps, taken so that normalization works on separate objects.
     */
    private var mapsFromBike: List<EngineMapX20>? = null
    /**
     * Normalized bike maps; this is the list shown and edited for the CUSTOM mode.
     */
    private var engineMapConfDataNormalized: List<EngineMapX20>? = null
    /**
     * The map list currently shown; it is replaced on every mode change in updatePresetSelected.
     */
    private var enginePoints: List<EngineMapX20>? = null
    /**
     * Set only once, on the first updateUI, to whether the bike's initial mode was CUSTOM; it
     * stays fixed after that.
     */
    private var isEbikePresetsOnLabMode: Boolean? = null

    private var modeSelector: MotorMapSelectorView? = null
    /**
     * Null until the first updateUI, which derives it from enginePoints; it is set again on each
     * selector click.
     */
    private var selectedMode: Preset.PresetMode? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This back handler is replaced in onResume by one that first closes the info panel.
        binding.appToolbar.setDefaultWithTitle(
            onBack = { popBackStack() },
            this.requireContext().getTranslation(R.id.motor_maps_textview_title_text)
        )

        // Both preset calls run before the factory map is read below, because the branch needs
        // engineMapX20Factory to be non-empty.
        vmEngineMapX20.initObjectPresets()
        vmEngineMapX20.populateEngineMapModesFromObjectPresets()

        // The list is cast only when every element is an EngineMapX20. An empty list also passes
        // all() and gives an empty fromBike, which then falls into the error branch. distinct()
        // drops entries that are equal to an earlier one.
        val conf = (Ebike.engineMapsConf).engineMapConfData
        val fromBike =
            if (conf.dataMaps.all { it is EngineMapX20 }) (conf.dataMaps as MutableList<EngineMapX20>).distinct()
            else null

        if (!fromBike.isNullOrEmpty() && !vmEngineMapX20.engineMapX20Factory.isNullOrEmpty()) {
            mapsFromBike = fromBike.map { it.copy() }.toMutableList() // Copy maps read on ebike in order to not modify them
            engineMapConfDataNormalized = vmEngineMapX20.setMapValuesNormalizedFromBike(mapsFromBike, vmEngineMapX20.engineMapX20Factory)
            // Keeps an existing value when the view is recreated while the fragment instance is
            // kept, so the last shown mode is restored instead of the bike's maps.
            enginePoints = enginePoints ?: engineMapConfDataNormalized
            // Observers are registered before the layout is built; the connection observer then
            // sets the save button's visibility.
            observeLiveData()
            setLayout()
        } else {
            Log.d("EngineMapX20Fragment", "@@@@@@@@@@   NO MAP CONFIG   @@@@@@@@@@@@@@@@@@@")
            // With no usable maps or no factory map, nothing is laid out and the dialog's button
            // leaves the screen.
            showErrorIncorrectMapDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar and back-press handlers are reinstalled on each resume, after the view
        // exists.
        initializedOnResume()
    }

    private fun setLayout() {
        modeSelector = binding.modeSelector
        updatePresetButtons()
        setInfoStrings()
        // The info panel replaces the motor panel; both back handlers in initializedOnResume
        // restore the motor panel before leaving.
        binding.infoBtn.setOnClickListener {
            binding.motorCL.visibility = View.GONE
            binding.motorInfoCL.visibility = View.VISIBLE
        }
        with(binding.buttonSave) {
            setBackgroundColor(requireContext().getPrimaryColor())
            setTextColor(requireContext().getPrimaryColorText())
            setIconTint(ColorStateList.valueOf(requireContext().getPrimaryColorText()))
            setOnClickListener { saveMapsAndUpdateUI() }
            text = this.context.getTranslation(R.id.motor_maps_textview_save_text)
        }
    }

    private fun setInfoStrings() {
        binding.apply {
            motorMapsInfoTitleText.text =
                requireContext().getTranslation(R.id.motor_maps_x20_title_info_text)
            peakPowerText.showTextBoldBeforeDoublePoints(
                string = requireContext().getTranslation(R.id.motor_maps_x20_peak_power_info_text),
                unitStyle = R.style.TextAppearance_App_Body1_Bold
            )
            accelerationText.showTextBoldBeforeDoublePoints(
                string = requireContext().getTranslation(R.id.motor_maps_x20_acceleration_info_text),
                unitStyle = R.style.TextAppearance_App_Body1_Bold
            )
            reactivenessText .showTextBoldBeforeDoublePoints(
                string = requireContext().getTranslation(R.id.motor_maps_x20_reactiveness_info_text),
                unitStyle = R.style.TextAppearance_App_Body1_Bold
            )
        }
    }

    private fun initializedOnResume() {
        with(binding) {
            // Back first closes the info panel when it is open; only when the motor panel is
            // already visible does it leave the screen.
            appToolbar.setDefaultWithTitle(onBack = {
                if (motorCL.visibility != View.VISIBLE) {
                    motorCL.visibility = View.VISIBLE
                    motorInfoCL.visibility = View.GONE
                } else {
                    popBackStack()
                }

            }, this@EngineMapX20Fragment.requireContext().getTranslation(R.id.motor_maps_textview_title_text))

            // backPress dispatcher
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (motorCL.visibility != View.VISIBLE) {
                    motorCL.visibility = View.VISIBLE
                    motorInfoCL.visibility = View.GONE
                } else {
                    popBackStack()
                }
            }
        }
    }


    private fun updatePresetButtons() {
        // A click stores the mode before updateUI, so updateUI uses it instead of deriving a mode
        // from enginePoints.
        modeSelector?.setOnModeClickAction { newPresetModeSelected ->
            selectedMode = newPresetModeSelected
            updateUI()
        }
        // The first call runs with selectedMode still null, which makes updateUI pick the mode
        // matching the bike's current maps.
        updateUI()

        // Reset, eco, urban and sport need the object presets; custom stays enabled because it
        // uses the bike's own maps.
        val mappedPresets = vmEngineMapX20.objectPresets != null
        modeSelector?.apply {
            resetMode.root.isEnabled = mappedPresets
            ecoMode.root.isEnabled = mappedPresets
            urbanMode.root.isEnabled = mappedPresets
            sportMode.root.isEnabled = mappedPresets
            customMode.root.isEnabled = true
        }
    }

    private fun updateUI() {
        // Derives the mode from the shown maps only while none is chosen; after a click the
        // clicked mode wins.
        selectedMode = selectedMode ?: vmEngineMapX20.getSelectedMode(enginePoints)

        // Runs once. For example, if the bike starts in CUSTOM this stays true for the fragment's
        // life, even after the user picks ECO.
        if (isEbikePresetsOnLabMode == null) {
            isEbikePresetsOnLabMode = selectedMode == Preset.PresetMode.CUSTOM
        }

        // Without object presets the shown levels are not refreshed at all, including for CUSTOM.
        if (vmEngineMapX20.objectPresets != null) {
            updatePresetSelected(selectedMode!!)
        }
    }

    private fun updatePresetSelected(selectedMode: Preset.PresetMode) {
        Log.d("EngineMapX20Fragment", "updatePresetSelected - selectedMode: $selectedMode")
        val objectPresets = vmEngineMapX20.objectPresets

        // The branch's list becomes enginePoints; a null result leaves enginePoints null and skips
        // the modeLevels update below.
        this.enginePoints = when (selectedMode) {
            Preset.PresetMode.ECO -> {
                modeSelector?.setSelectedMode(selectedMode)
                vmEngineMapX20.engineMapX20Eco
            }

            Preset.PresetMode.URBAN -> {
                modeSelector?.setSelectedMode(selectedMode)
                vmEngineMapX20.engineMapX20Urban
            }

            Preset.PresetMode.SPORT -> {
                modeSelector?.setSelectedMode(selectedMode)
                vmEngineMapX20.engineMapX20Sport
            }

            Preset.PresetMode.CUSTOM -> {
                modeSelector?.setSelectedMode(selectedMode)
                // A null config makes every comparison below false, so nothing counts as critical
                // and the normalized maps are shown unchanged.
                val conf = objectPresets?.config?.editable
                val isCriticalValueSelected =
                    (conf?.peakPower == false) || (conf?.acceleration == false) || (conf?.reactiveness == false)
                // If any of the three values is not editable and the bike did not start in CUSTOM,
                // all three values are zeroed. For example, editable.acceleration = false with a
                // starting mode of ECO sets peakPowerMotor, acceleration and responsiveness to 0
                // on every map. The zeroing is in place, so engineMapConfDataNormalized keeps the
                // zeros when CUSTOM is picked again.
                if (isCriticalValueSelected) {
                    if (isEbikePresetsOnLabMode != null) {
                        if (isEbikePresetsOnLabMode == false) {
                            engineMapConfDataNormalized?.also {
                                it.forEach { label -> label.peakPowerMotor.value = 0 }
                                it.forEach { label -> label.acceleration.value = 0 }
                                it.forEach { label -> label.responsiveness.value = 0 }
                            }
                        } else {
                           engineMapConfDataNormalized
                        }
                    } else {
                        engineMapConfDataNormalized
                    }
                } else {
                    engineMapConfDataNormalized
                }
            }
            Preset.PresetMode.FACTORY -> {
                modeSelector?.setSelectedMode(selectedMode)
                vmEngineMapX20.engineMapX20Factory
            }
        }?.also {
            // Each engine map becomes one UI level, and the enum's name labels the mode.
            binding.modeLevels.setPresetMotorMode(
                PresetMotorMode(
                    selectedMode,
                    name = selectedMode.name,
                    it.map { UIMotorMapX20.mapFromEngineMap(it) }
                )
            )
        }
    }

    private fun observeLiveData() {
        try {
            // On any result other than OK an error dialog is shown. In both cases showEdit then
            // clears the saving state and re-enables the save button.
            ebikeDataViewModel.getEngineMapsWriteResult().observe(viewLifecycleOwner) {
                Log.d("EngineMapX20Fragment", "observeLiveData - observerEngineMapsWriteResult: $it")
                when (it) {
                    EngineMapsConf.WriteResult.OK -> {
                        showResultDialog()
                    }

                    else -> {
                        activity?.runOnUiThread {
                            showErrorDialog()
                        }
                    }
                }
                showEdit()
            }

            // OBSERVE CONNECTION TO ENABLE USER ACTION
            ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
                // Only a validated connection allows editing; any other state hides the save
                // button and the progress indicators.
                if (it.connectionState == ConnectionState.CONNECTED_VALIDATED) showEdit() else showDisconnected()
            }

            // OBSERVE ERRORS
            ebikeDataViewModel.error.observe(viewLifecycleOwner) { error: Exception? ->
                if (error is ForbiddenBySecurityException) {
                    activity?.runOnUiThread {
                        requireView().snackError(
                            requireContext().getTranslation(
                                R.id.generic_error_operation_not_completed_lvl_0
                            )
                        )
                    }
                    hideSaving()
                }
            }
        } catch (e: Exception) {
            // Registration failures are only printed, so the screen stays without those observers.
            e.printStackTrace()
        }

    }

    /**
     * A successful write leaves the screen when the dialog is confirmed.
     */
    private fun showResultDialog() {
        resultDialog?.let {
            if (!it.isShowing) it.show()
        } ?: kotlin.run {
            resultDialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = requireContext().getTranslation(R.id.motor_maps_popup_modeactive_body),
                positiveText = requireContext().getTranslation(R.id.motor_maps_popup_ok_button),
                onPositive = { popBackStack() }
            )
        }
    }

    /**
     * Shown instead of the layout when the bike's maps cannot be used.
     */
    private fun showErrorIncorrectMapDialog() {
        errorIncorrecMapDialog?.let {
            if (!it.isShowing) it.show()
        } ?: kotlin.run {
            errorIncorrecMapDialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = requireContext().getTranslation(R.id.alert_incorrect_map_reading_message_text),
                positiveText = requireContext().getTranslation(R.id.alert_incorrect_map_reading_button_text),
                onPositive = { popBackStack() }
            )
        }
    }

    /**
     * The button text is shared with the incorrect-map dialog, and confirming also leaves the
     * screen.
     */
    private fun showErrorDialog() {
        errorDialog?.let {
            if (!it.isShowing) it.show()
        } ?: kotlin.run {
            errorDialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = requireContext().getTranslation(R.id.motor_maps_textview_error_saving_text),
                positiveText =  requireContext().getTranslation(R.id.alert_incorrect_map_reading_button_text),
                onPositive = { popBackStack() }
            )
        }
    }

    /**
     * Restores the idle state after a write, or when the connection is validated, and removes any
     * lock dialog.
     */
    private fun showEdit() {
        binding.apply {
            loadingBars.visibility = View.INVISIBLE
            progressSaving.visibility = View.INVISIBLE
            buttonSave.visibility = View.VISIBLE
            buttonSave.isEnabled = true
        }
        hideLock()
    }

    /**
     * The save button stays disabled until showEdit or hideSaving re-enables it.
     */
    private fun showSaving() {
        binding.buttonSave.isEnabled = false
        binding.progressSaving.visibility = View.VISIBLE
        showLock()
    }

    private fun hideSaving() {
        binding.buttonSave.isEnabled = true
        binding.progressSaving.visibility = View.GONE
        hideLock()
    }

    private fun showDisconnected() {
        binding.buttonSave.visibility = View.INVISIBLE
        binding.progressSaving.visibility = View.INVISIBLE
        binding.loadingBars.visibility = View.INVISIBLE
        hideLock()
    }

    /**
     * Any earlier lock is dismissed first, so at most one lock dialog is open.
     */
    private fun showLock() {
        lockDialog?.dismiss()
        lockDialog = Dialogs.showDialogLoading(requireContext(), false)
    }

    private fun hideLock() {
        lockDialog?.dismiss()
        lockDialog = null
    }

    /**
     * Reads the levels currently shown, including any edits, converts them to engine maps, and
     * maps them back to bike values against the factory map before writing.
     */
    private fun saveMapsAndUpdateUI() {
        try {
            val levels: PresetMotorMode = binding.modeLevels.getPresetMotorModeData()
            showSaving()
            val calculatedEngineMapConfData = levels.levels.map { it.mapToEngineMap() }
            val map = vmEngineMapX20.setMapValuesNormalizedToBike(calculatedEngineMapConfData, vmEngineMapX20.engineMapX20Factory)
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.Main) {
                val result = motorMapsHandler.writeEngineMapsDef(map)
                if (!isAdded) return@launch
                // The same reused dialogs are shown here as in the getEngineMapsWriteResult()
                // observer, so a result reported on both paths still shows once.
                if (result.isSuccess) showResultDialog() else showErrorDialog()
            }
        } catch (e: Exception) {
            // Only failures before the write starts reach here, such as reading or converting the
            // levels; the UI then leaves the saving state.
            Log.d("EngineMapX20Fragment", "saveMapsAndUpdateUI - Exception: $e")
            hideSaving()
            requireView().snackError(
                requireContext().getTranslation(R.id.generic_error_operation_not_completed_lvl_0)
            )
        }
    }
}
