/*
 * Shows one editable level view per X20 engine map from the shared Ebike configuration and writes
 * the edited maps back through EbikeDataViewModel. onViewCreated wires the toolbar and save
 * button, registers the observers, builds the level views and then sets the preset buttons. Saving
 * reads the maps back from the contentLevels views, disables the save button and opens a blocking
 * dialog kept in lockDialog. The write-result, error and connection observers then put the screen
 * back into its edit, saving or disconnected state.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.EngineMapX20FragmentBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.exception.diagnosis.ForbiddenBySecurityException
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.Presets
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.MotorMapX20LevelView
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R

class EngineMapX20Fragment : SupportFragment<EngineMapX20FragmentBinding>() {

    /**
     * Scoped to this fragment, so write results and errors belong to this screen only; the
     * connection model below is scoped to the activity and shared with its other fragments.
     */
    private val ebikeDataViewModel: EbikeDataViewModel
            by lazy { ViewModelProvider(this)[EbikeDataViewModel::class.java] }

    private val ebikeConnViewModel: EbikeConnectionViewModel
            by lazy { ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java] }

    /**
     * Read only by updatePresetButtons, where null means no presets are available.
     */
    private var objectPresets: Presets? = null //Temporal Object Presets

    /**
     * At most one loading dialog is kept here so that showLock and hideLock can dismiss it before
     * replacing or clearing it.
     */
    private var lockDialog: AlertDialog? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapX20FragmentBinding =
        EngineMapX20FragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.appToolbar).setDefault {
            popBackStack()
        }

        observeLiveData()

        requireView().findViewById<Button>(R.id.buttonSave).setOnClickListener {
            saveMapsAndUpdateUI()
        }

        // Level views must exist in contentLevels before a save, because saveMapsAndUpdateUI
        // rebuilds the map list from them rather than from Ebike.
        updateUI()

        updatePresetButtons()
    }

        private fun updatePresetButtons() {
            // Preset buttons are enabled only when presets are available
            val isCustom = (objectPresets != null)
            requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleButton)
                .children.forEach { view ->
                    view.isEnabled = isCustom
                }

            if (!isCustom) {
                // Without presets only the last button stays enabled and "custom" is checked
                requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleButton)
                    .children.last().isEnabled = true
                // children.last() above throws NoSuchElementException if the toggle group has no
                // children.
                requireView().findViewById<MaterialButtonToggleGroup>(R.id.toggleButton)
                    .check(R.id.btnCustom)
            }
        }

        private fun updateUI() {
            // Create and add a level view for each engine Map
            @Suppress("UNCHECKED_CAST")
            val maps : List<EngineMapX20>? = Ebike.engineMapsConf.engineMapConfData.dataMaps.takeIf {
                // all() is true for an empty list, so an empty configuration gives an empty list
                // and no views. A single map of another type turns the whole result into null, and
                // then no views are added at all.
                it.all { map -> map is EngineMapX20 }
            } as? List<EngineMapX20>

            // Add each map view to the content view
            maps?.forEach { map ->
                MotorMapX20LevelView(requireContext()).apply {
                    label = "Level ${map.mapNumber}"
                    // For example, mapNumber 2 gives light orange, and any number outside 1 to 3,
                    // such as 5, falls back to yellow.
                    color = when(map.mapNumber) {
                        1 -> R.color.colorAppLightGreen
                        2 -> R.color.colorAppLightOrange
                        3 -> R.color.colorAppPink
                        else -> R.color.colorAppYellow
                    }
                    this.map = map
                    // Views are appended in list order, and saving reads them back in that same
                    // order.
                    requireView().findViewById<LinearLayoutCompat>(R.id.contentLevels).addView(this)
                }
            }
        }

        private fun observeLiveData() {
            // The try block covers only the registration of the observers. The lambda bodies run
            // later, so exceptions thrown inside them are not caught here.
            try {
                ebikeDataViewModel.getEngineMapsWriteResult().observe(viewLifecycleOwner) { writeResult ->
                    if (writeResult == EngineMapsConf.WriteResult.OK) {
                        // The dialog's positive button pops the screen. showEdit runs right away
                        // without waiting for the dialog, so the lock is already dismissed while
                        // the dialog is shown.
                        Dialogs.showDialogButtonPositive(
                            context = requireContext(),
                            message = getTranslation(requireContext(), R.id.motor_maps_popup_modeactive_body),
                            positiveText = getTranslation(requireContext(), R.id.motor_maps_popup_ok_button)
                        ) { popBackStack() }
                        showEdit()
                    } else {
                        // If the fragment is not attached to an activity, no snackbar is shown,
                        // but showEdit still re-enables editing.
                        activity?.runOnUiThread {
                            requireView().snackError(
                                getTranslation(
                                    requireContext(),
                                    R.id.motor_maps_textview_error_saving_text
                                )
                            )
                        }
                        showEdit()
                    }
                }

                ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
                    // Every state other than CONNECTED_VALIDATED counts as disconnected. Because
                    // showEdit re-enables the save button and dismisses the lock, a connection
                    // update that arrives during a save ends the saving state early.
                    it.takeIf { cd -> cd.connectionState == ConnectionState.CONNECTED_VALIDATED }
                        ?.also { showEdit() } ?: showDisconnected()
                }

                ebikeDataViewModel.error.observe(viewLifecycleOwner) {
                    // Other error types are ignored here and leave the saving state in place until
                    // a write result arrives.
                    if (it is ForbiddenBySecurityException) {
                        activity?.runOnUiThread {
                            requireView().snackError(getTranslation(requireContext(), R.id.generic_error_operation_not_completed_lvl_0))
                        }
                        hideSaving()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        private fun showEdit() {
            requireView().findViewById<CircularProgressIndicator>(R.id.loadingBars).visibility =
                View.INVISIBLE
            requireView().findViewById<CircularProgressIndicator>(R.id.progressSaving).visibility =
                View.INVISIBLE
            requireView().findViewById<Button>(R.id.buttonSave).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = true
            hideLock()
        }

        /**
         * The save button stays visible but disabled, so repeated taps cannot start a second
         * write.
         */
        private fun showSaving() {
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = false
            requireView().findViewById<CircularProgressIndicator>(R.id.progressSaving).visibility =
                View.VISIBLE
            showLock()
        }

        private fun hideSaving() {
            requireView().findViewById<Button>(R.id.buttonSave).isEnabled = true
            // GONE also gives up the indicator's layout space, whereas showEdit and
            // showDisconnected use INVISIBLE, which keeps that space.
            requireView().findViewById<CircularProgressIndicator>(R.id.progressSaving).visibility =
                View.GONE
            hideLock()
        }

        private fun showDisconnected() {
            // Only visibility changes here, so the button's enabled flag is left as it was.
            requireView().findViewById<Button>(R.id.buttonSave).visibility =
                View.INVISIBLE
            requireView().findViewById<CircularProgressIndicator>(R.id.progressSaving).visibility =
                View.INVISIBLE
            requireView().findViewById<CircularProgressIndicator>(R.id.loadingBars).visibility =
                View.INVISIBLE
            hideLock()
        }

        private fun showLock() {
            // Dismissing first prevents a second dialog from stacking on an earlier one.
            lockDialog?.dismiss()
            lockDialog = Dialogs.showDialogLoading(requireContext(), showProgress = false)
        }

        private fun hideLock() {
            lockDialog?.dismiss()
            lockDialog = null
        }


    private fun saveMapsAndUpdateUI() {
        // With no level views the method does nothing, so the UI is never put into the saving
        // state.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.contentLevels).childCount > 0) {
            val newEngMap =
                requireView().findViewById<LinearLayoutCompat>(R.id.contentLevels).children.mapNotNull { view ->
                    val levelView = view as? MotorMapX20LevelView
                    // mapNotNull drops children that are not MotorMapX20LevelView and level views
                    // whose map is null.
                    levelView?.map
                }.toList()
            // showSaving must come before the write so the save button is already disabled when
            // observeLiveData delivers the result.
            showSaving()
            ebikeDataViewModel.writeEngineMaps(newEngMap)
        }
    }
}
