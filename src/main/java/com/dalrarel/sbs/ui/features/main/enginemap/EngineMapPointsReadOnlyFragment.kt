/*
 * Shows one of three engine points maps as a read-only chart, chosen with a button toggle group,
 * and keeps the toggle buttons disabled until a connection and map configuration are usable.
 * onViewCreated sets up the toolbar, starts observing the connection LiveData, then wires the
 * toggle group. Checking the first button draws map 0 through onClickButtonMap and updateUI.
 * showEnabled and showDisabled share the pointsView and dialog fields. Confirming the read-error
 * dialog leaves the screen.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.enginemap.points.EngineMapPointsView
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.EngineMapPointsOnlyReadFragmentBinding

class EngineMapPointsReadOnlyFragment : SupportFragment<EngineMapPointsOnlyReadFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapPointsOnlyReadFragmentBinding =
        EngineMapPointsOnlyReadFragmentBinding::inflate

    /**
     * The ViewModel is scoped to the activity, so this fragment shares connection data with other
     * screens of that activity; lazy creation defers requireActivity until observeLiveData first
     * reads it.
     */
    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }

    /**
     * Stays null until updateUI runs, so showEnabled and showDisabled skip the chart before a map
     * is drawn.
     */
    private var pointsView: EngineMapPointsView? = null

    /**
     * Holds the open error dialog so that repeated failures open at most one and showEnabled can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appToolbar.root.setDefaultWithTitle(
            onBack = { popBackStack() },
            appbarTitle = requireContext().getTranslation(com.dalrarel.common.ui.R.id.motor_maps_textview_title_text)
        )
        observeLiveData()
        initializeOnViewCreated()
    }

    private fun observeLiveData() {
        // Any state other than CONNECTED_VALIDATED, or a map count other than three, disables the
        // controls and raises the read error. Otherwise they are re-enabled and the dialog closed
        // through showEnabled.
        ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) { connectionData ->
            if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED &&
                Ebike.engineMapsConf.engineMapConfData.dataMaps.size == 3
            ) {
                showEnabled()
            } else {
                showDisabled()
                showDialogErrorRead()
            }
        }
    }

    private fun initializeOnViewCreated() {
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) onClickButtonMap(checkedId)
        }
        // Checking after the listener is attached lets this first check reach onClickButtonMap and
        // draw map 0.
        binding.toggleButton.check(R.id.btnMap1)

        // Only the map count is tested here, not the connection state, and the observer may switch
        // the state again when connection data arrives.
        if (Ebike.engineMapsConf.engineMapConfData.dataMaps.size == 3) {
            showEnabled()
        } else {
            showDisabled()
            showDialogErrorRead()
        }
    }

    private fun onClickButtonMap(id: Int) {
        // Unknown ids fall back to the first map; btnMap3 gives index 2.
        val index = when (id) {
            R.id.btnMap1 -> 0
            R.id.btnMap2 -> 1
            R.id.btnMap3 -> 2
            else -> 0
        }
        val engineMapConfData = Ebike.engineMapsConf.engineMapConfData
        // Maps are only shown when every configured map is a points map
        if (engineMapConfData.dataMaps.all { it is EngineMapPoints }) {
            (engineMapConfData.dataMaps as MutableList<EngineMapPoints>)
        } else {
            null
        }?.let { maps ->
            if (maps.size <= 3 && index < maps.size) {
                updateUI(engineMap = maps[index])
            }
        }
    }

    /**
     * Enabling also closes any open read-error dialog, so a recovered connection clears the error.
     */
    private fun showEnabled() {
        binding.toggleButton.children.forEach {
            it.isEnabled = true
        }
        pointsView?.visible()
        binding.loadingBars.visibility = View.INVISIBLE
        hideDialogErrorRead()
    }

    private fun showDisabled() {
        binding.toggleButton.children.forEach {
            it.isEnabled = false
        }
        pointsView?.invisible()
        binding.loadingBars.visibility = View.VISIBLE
    }

    private fun showDialogErrorRead() {
        // The test is true both when no dialog exists and when the last one was dismissed.
        if (dialog?.isShowing != true) {
            dialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = requireContext().getTranslation(com.dalrarel.common.ui.R.id.alert_incorrect_map_reading_message_text),
                positiveText = requireContext().getTranslation(com.dalrarel.common.ui.R.id.alert_incorrect_map_reading_button_text),
            ) {
                // The reference is cleared before leaving, so a later showEnabled does not dismiss
                // the same dialog again.
                hideDialogErrorRead()
                popBackStack()
            }
        }
    }

    private fun hideDialogErrorRead() {
        dialog?.dismiss()
        dialog = null
    }

    private fun updateUI(engineMap: EngineMapPoints) {
        // Each button press builds a new non-editable view over the same chart layout, with an
        // x-axis range of 5 to 25, then showEnabled makes it visible.
        pointsView = EngineMapPointsView(
            notifyManualChange = {},
            chartLayout = binding.pointsChart,
            rangeXAxis = 5f to 25f,
            engineMap = engineMap,
            appContext = requireContext(),
            isEditable = false
        )
        showEnabled()
    }
}
