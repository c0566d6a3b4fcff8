/*
 * Shows the e-bike's motor power levels and lets the user edit them, reading them from the bike
 * through a view model and writing edits back through a handler. onViewCreated registers the
 * observers, builds the preset selector and asks for the maps. The engine-maps observer stores
 * each valid readout as the saved baseline and calls updateUI, which works out the preset mode and
 * installs a three- or four-value view. That view reports each edit through notifyManualChange,
 * which enables Save only while the view's values differ from the baseline. Saving writes in a
 * coroutine behind a lock dialog and ends in a result or error dialog whose button leaves the
 * screen; leaving with unsaved edits asks first.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.motormaps.MotorMapsHandler
import com.dalrarel.common.models.exception.diagnosis.ForbiddenBySecurityException
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.presets.PresetModesLevel
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.utils.IOnBackPressed
import com.dalrarel.common.ui.features.main.enginemap.values.EngineMap3ValuesView
import com.dalrarel.common.ui.features.main.enginemap.values.EngineMap4ValuesView
import com.dalrarel.common.ui.features.main.enginemap.values.EngineMapValuesView
import com.dalrarel.common.ui.features.main.enginemap.values.ModesForValuesView
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.databinding.EngineMapValuesFragmentBinding
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements IOnBackPressed so the back key goes through the pending-change check instead of
 * leaving at once.
 */
class EngineMapValuesFragment : SupportFragment<EngineMapValuesFragmentBinding>(), IOnBackPressed {

    companion object {
        /**
         * Lowest power percentage saved without a warning. A level of 25 is below it and brings up
         * a confirm dialog in onClickSaveButton; a level of exactly 30 passes.
         */
        const val MIN_POWER_VALUE_PERCENTAGE_RECOMMENDED = 30
    }

    /**
     * The base class calls this lambda to inflate the view binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapValuesFragmentBinding
        get() = { inflater, parent, attachToParent ->
            EngineMapValuesFragmentBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * The pattern groups thousands and shows no decimals, so 1234.6 formats as "1,235".
     */
    val format = DecimalFormat("###,##0")
    /**
     * The view installed by createView. It is null until the first readout, and
     * areCurrentAndLastSavedEquals treats null as having no changes.
     */
    private var valuesView: EngineMapValuesView? = null
    /**
     * Built once in initializeOnViewCreated. Its callback sends the user's preset choice back into
     * updateUI together with the chosen mode.
     */
    private var modesView: ModesForValuesView? = null
    /**
     * Baseline for detecting changes. It is set from each readout of three or more distinct values
     * and replaced by the view's values after an OK write result.
     */
    private var lastEngineMapsSaved: List<EngineMapValue>? = null

    /**
     * Buffer that is cleared and refilled on each save, then passed to the write call.
     */
    private val engineMapsListToSave: MutableList<EngineMapValue> = mutableListOf()

    /**
     * Presets of the connected bike's model, read once on view creation. When this is null,
     * getSelectedMode returns CUSTOM and the preset selector is disabled.
     */
    private var objectPresets: Presets? = null
    /**
     * Preset levels for each mode, rebuilt by updateEngineMaps. A list is empty when the presets
     * lack that mode.
     */
    private var engineMapLevelsEco: List<PresetModesLevel> = listOf()
    private var engineMapLevelsUrban: List<PresetModesLevel> = listOf()
    private var engineMapLevelsSport: List<PresetModesLevel> = listOf()
    private var engineMapLevelsCustom: List<PresetModesLevel> = listOf()

    /**
     * Scoped to this fragment, so the read and write LiveData belong to this screen only.
     */
    private val ebikeDataViewModel by lazy {
        ViewModelProvider(this)[EbikeDataViewModel::class.java]
    }
    /**
     * Scoped to the activity, so the connection state is shared with other fragments of the same
     * activity.
     */
    private val ebikeConnViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }
    /**
     * Singleton that performs the write. It is resolved on the first save.
     */
    private val motorMapsHandler by lazy { MotorMapsHandler.getInstance() }

    //region Base
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar arrow pops the screen directly, without the unsaved-change check that the
        // back key runs.
        binding.appToolbar.root.setDefaultWithTitle(
            onBack = { popBackStack() },
            appbarTitle = getTranslation(requireContext(), R.id.motor_maps_textview_title_text)
        )

        // Lets onCreateOptionsMenu add the engine maps menu.
        setHasOptionsMenu(true)

        observeLiveData()

        // Sets the presets, the preset level lists and modesView. updateUI reads all of these once
        // the readout arrives.
        initializeOnViewCreated()

        // Starts the readout, whose result reaches the engine-maps observer registered above.
        askForEngineMaps()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.engine_maps_menu, menu)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the level lists from objectPresets, which itself is read only in
        // initializeOnViewCreated.
        initializedOnResume()
    }
    //endregion

    //region Handlers
    override fun onBackPressed(): Boolean {
        // Always reports back as handled. The screen is popped only by the check, either directly
        // or after the user agrees to discard.
        checkIfThereAreChangesPendingToSave()
        return true
    }
    //endregion

    //region Utilities
    private fun updateEngineMaps() {
        engineMapLevelsEco = engineMaps(Preset.PresetMode.ECO)
        engineMapLevelsUrban = engineMaps(Preset.PresetMode.URBAN)
        engineMapLevelsSport = engineMaps(Preset.PresetMode.SPORT)
        // Each list holds the levels of the mode with the matching enum value; the custom list is
        // taken from FACTORY.
        engineMapLevelsCustom = engineMaps(Preset.PresetMode.FACTORY)
    }

    private fun engineMaps(presetMode: Preset.PresetMode): List<PresetModesLevel> {
        // Gives the levels of the first mode entry equal to presetMode. It gives an empty list
        // when the presets are null, have no modes, or lack that mode.
        return objectPresets?.modes?.find { it.mode == presetMode }?.levels
            ?: emptyList()
    }

    private fun checkIfThereAreChangesPendingToSave() {
        // The positive button discards the edits and leaves. The negative button only closes the
        // dialog, so the user stays with the edits intact.
        if (!areCurrentAndLastSavedEquals()) {
            Dialogs.showDialogTwoOptions(
                context = requireContext(),
                message = getTranslation(
                    requireContext(),
                    R.id.settings_dialog_pending_changes_message_text
                ),
                positiveText = getTranslation(
                    requireContext(),
                    R.id.settings_dialog_pending_changes_discard_button_text
                ),
                negativeText = getTranslation(
                    requireContext(),
                    R.id.settings_dialog_pending_changes_cancel_button_text
                ),
                onPositive = { popBackStack() },
                onNegative = { }
            )
        } else {
            popBackStack()
        }
    }

    private fun areCurrentAndLastSavedEquals(): Boolean {
        // Compares power percentages index by index and returns true when the view or the baseline
        // is missing. For example, [40,60,80] against [40,65,80] gives differences [0,-5,0], so
        // the result is false. zip stops at the shorter list.
        val engineMaps = valuesView?.getEngineMaps() ?: return true
        val lastSaved = lastEngineMapsSaved ?: return true

        return engineMaps.zip(lastSaved) { a, b ->
            a.powerPercentage - b.powerPercentage
        }.all { it == 0 }
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Casuistry of manual changes
     *
     * ******************************************************************************************* */

    /**
     * This method is Restricted to be used by the installed values views.
     */
    internal fun notifyManualChange() {
        // Called by the values views after each edit. Moving a level back to its saved value
        // disables Save again.
        binding.buttonSave.isEnabled = !areCurrentAndLastSavedEquals()
    }

    private fun initializedOnResume() {
        updateEngineMaps()
    }

    private fun initializeOnViewCreated() {
        binding.buttonSave.apply {
            this.setBackgroundColor(requireContext().getPrimaryColor())
            this.setTextColor(requireContext().getPrimaryColorText())
            this.iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
            this.setOnClickListener {
                // Taps do nothing unless the bike is CONNECTED_VALIDATED, even when the button is
                // enabled.
                if (Ebike.connection.connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED) {
                    onClickSaveButton()
                }
            }
            this.text = getTranslation(context, R.id.motor_maps_textview_save_text)
        }

        // Null when the model or its object model is absent; every preset level list then stays
        // empty.
        this.objectPresets = Ebike.objectModel.model?.objectModel?.presets
        this.updateEngineMaps()

        // Choosing a preset here calls updateUI with that preset's values and mode, which can
        // replace the values view.
        this.modesView = ModesForValuesView(
            modesLayoutBinding = binding.modesLayout,
            context = this.requireContext(),
            objectPresets = this.objectPresets,
            updateUI = { l: List<EngineMapValue>?, mode: Preset.PresetMode ->
                this.updateUI(l, mode)
            }
        )
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Ui States
     *
     * ******************************************************************************************* */

    private fun showEdit() {
        binding.loadingBars.visibility = View.INVISIBLE
        valuesView?.visible()
        binding.progressSaving.visibility = View.INVISIBLE
        // Save is enabled only when there are changes, so a view built from a fresh readout starts
        // with Save disabled.
        binding.buttonSave.isEnabled = !areCurrentAndLastSavedEquals()
        hideLock()
    }

    private fun showSaving() {
        // Disabling Save and covering the screen with the lock dialog stops a second save from
        // starting while one is running.
        binding.buttonSave.isEnabled = false
        binding.progressSaving.visibility = View.VISIBLE
        showLock()
    }

    private fun hideSaving() {
        // Unlike showEdit, this re-enables Save without checking for changes.
        binding.buttonSave.isEnabled = true
        binding.progressSaving.visibility = View.GONE
        hideLock()
    }

    private fun showDisconnected() {
        // The values view stays as it is; only Save and the progress indicators are turned off.
        binding.buttonSave.isEnabled = false
        binding.progressSaving.visibility = View.INVISIBLE
        binding.loadingBars.visibility = View.INVISIBLE
        hideLock()
    }

    /**
     * Only one lock dialog exists at a time. showLock dismisses the previous one before opening a
     * new one, and hideLock clears the reference.
     */
    private var lockDialog: AlertDialog? = null
    private fun showLock() {
        lockDialog?.dismiss()
        lockDialog = Dialogs.showDialogLoading(context = requireContext(), showProgress = false)
    }

    private fun hideLock() {
        lockDialog?.dismiss()
        lockDialog = null
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Live Data
     *
     * ******************************************************************************************* */

    private fun askForEngineMaps() {
        ebikeDataViewModel.askForEngineMaps()
    }

    private fun observeLiveData() {
        // A single try wraps every registration. An exception prints its trace and skips the
        // observers after the point where it was thrown.
        try {
            ebikeDataViewModel.getEngineMapsData().observe(
                viewLifecycleOwner,
                Observer {
                    // The emitted value is ignored; the maps are read from the shared
                    // Ebike.engineMapsConf.
                    Ebike.engineMapsConf.engineMapConfData.let {
                        // The list is cast only when every entry is an EngineMapValue. An empty
                        // list passes this check and is then rejected by the size check.
                        val list = if (it.dataMaps.all { map -> map is EngineMapValue }) {
                            it.dataMaps as MutableList<EngineMapValue>
                        } else {
                            null
                        }

                        // distinct removes equal entries. A readout of [a, b, a, c] becomes three
                        // values, and fewer than three distinct values brings up the
                        // incorrect-reading dialog, whose button leaves the screen.
                        list?.distinct()?.let { l ->
                            if (l.size >= 3) {
                                // The baseline is set before updateUI, so the new view starts with
                                // no pending changes.
                                lastEngineMapsSaved = l
                                updateUI(l)
                            } else {
                                Dialogs.showDialogButtonPositive(
                                    context = requireContext(),
                                    message = getTranslation(
                                        requireContext(),
                                        R.id.alert_incorrect_map_reading_message_text
                                    ),
                                    positiveText = getTranslation(
                                        requireContext(),
                                        R.id.alert_incorrect_map_reading_button_text
                                    )
                                ) { popBackStack() }
                            }
                        } ?: Dialogs.showDialogButtonPositive(
                            context = requireContext(),
                            message = getTranslation(
                                requireContext(),
                                R.id.alert_incorrect_map_reading_message_text
                            ),
                            positiveText = getTranslation(
                                requireContext(),
                                R.id.alert_incorrect_map_reading_button_text
                            )
                        ) { popBackStack() }
                    }
                }
            )

            ebikeDataViewModel.getEngineMapsWriteResult().observe(
                viewLifecycleOwner
            ) {
                when(it) {
                    EngineMapsConf.WriteResult.OK -> {
                        // On OK, the baseline becomes a copy of the view's values, so later
                        // comparisons find no change. Any other result pops the screen on the UI
                        // thread.
                        lastEngineMapsSaved = valuesView?.getEngineMaps()?.toList()
                    }
                    else -> {
                        activity?.runOnUiThread {
                            popBackStack()
                        }
                    }
                }

                // Runs for every result and clears the progress and the lock dialog.
                showEdit()
            }

            ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
                // Each connection change switches between the editable and disconnected states.
                if (it.connectionState == ConnectionState.CONNECTED_VALIDATED) {
                    showEdit()
                } else {
                    showDisconnected()
                }
            }

            ebikeDataViewModel.error.observe(viewLifecycleOwner) {
                // Only ForbiddenBySecurityException is handled here. It shows an error snackbar
                // and leaves the saving state; other errors are not acted on in this observer.
                if (it is ForbiddenBySecurityException) {
                    activity?.runOnUiThread {
                        requireView().snackError(
                            getTranslation(
                                requireContext(),
                                R.id.generic_error_operation_not_completed_lvl_0
                            )
                        )
                    }

                    hideSaving()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Dialogs
     *
     * ******************************************************************************************* */

    private var errorDialog: AlertDialog? = null
    private fun showErrorDialog() {
        // Created once and shown again if hidden. Its button leaves the screen.
        errorDialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.show()
            }
        } ?: run {
            errorDialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = getTranslation(requireContext(), R.id.motor_maps_textview_error_saving_text),
                positiveText = getTranslation(requireContext(), R.id.alert_incorrect_map_reading_button_text)
            ) { popBackStack() }
        }
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Operation Saving Engine Maps.
     *
     * ******************************************************************************************* */

    private fun onClickSaveButton() {
        // Saving happens only when a values view exists and is visible.
        valuesView?.takeIf { it.isVisible() }?.let {
            val engineMaps = it.getEngineMaps()
            // With values [40, 25, 80], the 25 is below 30, so the user must confirm. Accepting
            // saves the same list unchanged.
            if(engineMaps.areAllValuesAboveMinRecommended()) {
                saveMapsAndUpdateUI(engineMaps)
            } else {
                Dialogs.showDialogTwoOptions(
                    context = requireContext(),
                    message = getTranslation(
                        context = requireContext(),
                        id = R.id.alert_motor_maps_warning_min_recommended_message
                    ),
                    positiveText = getTranslation(
                        context = requireContext(),
                        id = R.id.alert_motor_maps_warning_min_recommended_accept_button_text
                    ),
                    negativeText = getTranslation(
                        context = requireContext(),
                        id = R.id.alert_motor_maps_warning_min_recommended_cancel_button_text
                    ),
                    onPositive ={
                        saveMapsAndUpdateUI(engineMaps)
                    },
                    onNegative = {
                        // Do nothing
                    }
                )
            }
        }
    }

    private fun List<EngineMapValue>.areAllValuesAboveMinRecommended(): Boolean {
        // Returns false at the first level below the minimum; an empty list returns true.
        for(map in this) {
            if(map.powerPercentage < MIN_POWER_VALUE_PERCENTAGE_RECOMMENDED) {
                return false
            }
        }

        return true
    }

    private fun saveMapsAndUpdateUI(engineMaps: List<EngineMapValue>?) {
        // A null list does nothing at all.
        engineMaps?.let {

            // The lock appears before the coroutine starts, so the user can't change values during
            // the write.
            showSaving()

            engineMapsListToSave.clear()
            engineMapsListToSave.addAll(it)

            // The job runs in GlobalScope, so it outlives the fragment. The isAdded check after
            // the write keeps the dialog helpers, which call requireContext, from running on a
            // detached fragment.
            GlobalScope.launch(Dispatchers.Main) {
                val result = motorMapsHandler.writeEngineMapsDef(engineMapsListToSave)
                if (!isAdded) return@launch

                if (result.isSuccess) {
                    showResultDialog()
                } else {
                    showErrorDialog()
                }
            }
        }
    }

    private var resultDialog: AlertDialog? = null
    private fun showResultDialog() {
        // Created once and shown again if hidden. The title names the mode getSelectedMode finds
        // for lastEngineMapsSaved, and the button leaves the screen.
        resultDialog?.let { dialog ->
            if (!dialog.isShowing) {
                dialog.show()
            }
        } ?: run {
            resultDialog = Dialogs.showDialogButtonPositive(
                requireContext(),
                getTitleDialogSave(
                    getSelectedMode(lastEngineMapsSaved, objectPresets)
                ),
                getTranslation(
                    requireContext(),
                    R.id.motor_maps_popup_modeactive_body
                ),
                getTranslation(requireContext(), R.id.motor_maps_popup_ok_button),
                { popBackStack() }
            )
        }
    }
    //endregion

    /* *********************************************************************************************
     *
     *  region Creation of Values Views.
     *
     * ******************************************************************************************* */

    internal fun updateUI(
        engineMapsConst: List<EngineMapValue>?,
        selectedMode: Preset.PresetMode? = null
    ) {
        // A mode passed in from the preset selector wins; otherwise the mode is inferred from the
        // values.
        val mode = selectedMode ?: getSelectedMode(engineMapsConst, objectPresets)

        // Without presets the selector is disabled; otherwise it highlights the mode.
        modesView?.let {
            if (objectPresets == null) {
                it.disabledPreset()
            } else {
                it.updatePresetSelected(mode)
            }
        }

        // The manual-configuration area is shown only for CUSTOM, and each values view receives
        // whether the mode is CUSTOM.
        binding.configureManually.visibility = if (mode == Preset.PresetMode.CUSTOM) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        engineMapsConst?.let {
            // Only lists of size 3 or 4 install a view, and the other size's layout is hidden. Any
            // other size leaves the current view as it is.
            when (it.size) {
                3 -> {

                    // Set Visibility
                    binding.values4View.root.visibility = View.INVISIBLE
                    createView(
                        EngineMap3ValuesView(
                            notifyManualChange = ::notifyManualChange,
                            binding.values3View,
                            it,
                            mode == Preset.PresetMode.CUSTOM
                        )
                    )
                }
                4 -> {

                    // Set Visibility
                    binding.values3View.root.visibility = View.INVISIBLE
                    createView(
                        EngineMap4ValuesView(
                            notifyManualChange = ::notifyManualChange,
                            binding.values4View,
                            it,
                            mode == Preset.PresetMode.CUSTOM
                        )
                    )
                }
            }
        }
    }

    private fun createView(view: EngineMapValuesView) {
        // The first view is always installed. Later views replace it only while the current one is
        // visible, and showEdit then makes the installed view visible.
        when (this.valuesView) {
            null -> {
                this.valuesView = view
            }
            else -> {
                if (this.valuesView?.isVisible() == true) {
                    this.valuesView = view
                }
            }
        }

        showEdit()
    }

    private fun getSelectedMode(
        engineMaps: List<EngineMapValue>?,
        objectPresets: Presets?
    ): Preset.PresetMode {
        // Without presets or maps, no preset can match.
        if (objectPresets == null || engineMaps == null) {
            return Preset.PresetMode.CUSTOM
        }

        // Matching goes in order ECO, URBAN, SPORT, comparing each level's powerPercentage with
        // peakPower.toInt() at the same index. For example, three values [30, 60, 90] against ECO
        // peaks that convert to 30, 60, 90 give ECO. Anything unmatched is CUSTOM.
        return when {
            // Three levels matching the ECO preset
            engineMaps.size == 3 &&
                    engineMapLevelsEco.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsEco[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsEco[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsEco[2].peakPower.toInt()
            -> Preset.PresetMode.ECO

            // Three levels matching the URBAN preset
            engineMaps.size == 3 &&
                    engineMapLevelsUrban.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsUrban[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsUrban[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsUrban[2].peakPower.toInt()
            -> Preset.PresetMode.URBAN

            // Three levels matching the SPORT preset
            engineMaps.size == 3 &&
                    engineMapLevelsSport.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsSport[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsSport[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsSport[2].peakPower.toInt()
            -> Preset.PresetMode.SPORT

            // Four levels matching the ECO preset
            engineMaps.size == 4 &&
                    engineMapLevelsEco.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsEco[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsEco[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsEco[2].peakPower.toInt()
                    && engineMaps[3].powerPercentage == engineMapLevelsEco[3].peakPower.toInt()
            -> Preset.PresetMode.ECO
            // Four levels matching the URBAN preset
            engineMaps.size == 4 &&
                    engineMapLevelsUrban.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsUrban[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsUrban[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsUrban[2].peakPower.toInt()
                    && engineMaps[3].powerPercentage == engineMapLevelsUrban[3].peakPower.toInt()
            -> Preset.PresetMode.URBAN
            // Four levels matching the SPORT preset
            engineMaps.size == 4 &&
                    engineMapLevelsSport.isNotEmpty() &&
                    engineMaps[0].powerPercentage == engineMapLevelsSport[0].peakPower.toInt()
                    && engineMaps[1].powerPercentage == engineMapLevelsSport[1].peakPower.toInt()
                    && engineMaps[2].powerPercentage == engineMapLevelsSport[2].peakPower.toInt()
                    && engineMaps[3].powerPercentage == engineMapLevelsSport[3].peakPower.toInt()
            -> Preset.PresetMode.SPORT

            else -> Preset.PresetMode.CUSTOM
        }
    }

    private fun getTitleDialogSave(preset: Preset.PresetMode): String {
        // Maps each preset mode to its popup title text.
        return when (preset) {
            Preset.PresetMode.URBAN -> getTranslation(
                requireContext(),
                R.id.motor_maps_popup_urban_title
            )
            Preset.PresetMode.SPORT -> getTranslation(
                requireContext(),
                R.id.motor_maps_popup_sport_title
            )
            Preset.PresetMode.ECO -> getTranslation(
                requireContext(),
                R.id.motor_maps_popup_eco_title
            )
            Preset.PresetMode.CUSTOM -> getTranslation(
                requireContext(),
                R.id.motor_maps_popup_custom_title
            )
            // FACTORY gets an empty title.
            Preset.PresetMode.FACTORY -> ""
        }
    }
    //endregion

}
