/*
 * Shows the engine-map screen for the connected e-bike: it requests map data from the
 * activity-scoped EbikeDataViewModel and, once data arrives, puts the child fragment that matches
 * the map type into contentMotorMaps. onViewCreated resets the request counter, sends the first
 * request and subscribes to two map LiveData streams and to the connection state. The first
 * request starts a six-second countdown and a loading dialog. Each map update goes through
 * processEngineMaps, which cancels the countdown and then either swaps in X35, X20 or point-based
 * content, or asks for the maps again while under the retry limit. A countdown expiry or a
 * connection that is not validated shows an error dialog whose button pops the back stack.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapConfData
import com.dalrarel.common.models.objects.ebike.TypeMaps
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.EngineMapsFragmentBinding
import com.dalrarel.sbs.ui.features.main.enginemap.x20.EngineMapX20Fragment

class EngineMapFragment : SupportFragment<EngineMapsFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineMapsFragmentBinding =
        EngineMapsFragmentBinding::inflate

    /**
     * Set once the X20-not-enabled dialog has been shown, so later X20 updates on other protocols
     * do not reopen it.
     */
    private var isX20MotorMapsDisabled:Boolean = false

    /**
     * Counts only the requests that askForEngineMaps accepted; processEngineMaps compares it with
     * MAX_CALL_MOTOR_MAPS before asking again.
     */
    private var numberAskMaps = 0
    private var errorDialog: AlertDialog? = null
    private var progress: AlertDialog? = null
    private var x20Dialog: AlertDialog? = null

    /**
     * Obtained from the activity's ViewModelProvider, so this fragment gets the same instance as
     * other fragments of the activity.
     */
    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }
    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private var isTimeout = false

    // Shows the error dialog when no engine maps arrive within 6 seconds
    private val timer = object : CountDownTimer(6000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        // Closes the loading dialog first so it and the error dialog are not on screen together.
        override fun onFinish() {
            isTimeout = true
            closeProgressDialog()
            Log.i("LOG153","Dialog from EngineMapFragment")
            showErrorDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses any loading dialog still referenced from an earlier view of this fragment
        // instance before a new request opens one.
        progress?.dismiss()

        // Reset so each new view gets the full MAX_CALL_MOTOR_MAPS attempts.
        numberAskMaps = 0
        callMotorMaps()
        observers()
    }

    override fun onDestroyView() {
        // Cancelled here so an expiry cannot try to show a dialog after the view is gone.
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Guards against adding EngineMapX20Fragment twice, because fragment commits run
     * asynchronously and the container may still report zero children when the next X20 update
     * arrives.
     */
    private var isEngineX20MapFragmentLauched = false

    private fun observers() {
        // Both streams feed the same handler, so whichever delivers first decides the child
        // fragment.
        ebikeDataViewModel.getEngineMapsReadOnlyData().observe(
            viewLifecycleOwner
        ) { engineMapConfData ->
            processEngineMaps(engineMapConfData)
        }
        ebikeDataViewModel.getEngineMapsData().observe(
            viewLifecycleOwner
        ) { engineMapConfData ->
            processEngineMaps(engineMapConfData)
        }

        // Any state other than CONNECTED_VALIDATED shows the error dialog. A later map update
        // closes it again through closeErrorDialog.
        ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) { ebikeConnectionData ->
            if (ebikeConnectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
                showErrorDialog()
            }
        }
    }

    private fun processEngineMaps(engineMapConfData: EngineMapConfData) {

        Log.i("VMM", "EngineMapFragment notified about change in " +
                " data = ${engineMapConfData.dataMaps}")

        closeErrorDialog()

        // Content is placed only while the container is empty, so updates after the first child is
        // added change nothing here.
        if (binding.contentMotorMaps.childCount == 0) {
            if (engineMapConfData.type == TypeMaps.X35) {
                timer.cancel()
                childFragmentManager.beginTransaction()
                    .replace(binding.contentMotorMaps.id, EngineMapValuesFragment())
                    .commitAllowingStateLoss()
                closeProgressDialog()

            } else if (engineMapConfData.type == TypeMaps.X20) {
                timer.cancel()

                val diagnosisData = Ebike.diagnosis.diagnosisData
                // Only protocol DALRAREL_V102 gets the X20 editor; a null diagnosis or any other
                // protocol leads to the not-enabled dialog instead.
                if( diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value ){
                    if( isEngineX20MapFragmentLauched.not() ){
                        isEngineX20MapFragmentLauched = true
                        childFragmentManager.beginTransaction()
                            .replace(binding.contentMotorMaps.id, EngineMapX20Fragment())
                            .commitAllowingStateLoss()
                    }
                } else {
                    if( isX20MotorMapsDisabled.not() ){
                        isX20MotorMapsDisabled = true
                        closeProgressDialog()
                        showX20MotorDialog()
                    }
                }
                closeProgressDialog()
            } else if (engineMapConfData.type == TypeMaps.OTHERS) {
                timer.cancel()

                // isOnlyRead decides between the read-only and the editable points view.
                if (engineMapConfData.isOnlyRead) {
                    childFragmentManager.beginTransaction()
                        .replace(binding.contentMotorMaps.id, EngineMapPointsReadOnlyFragment())
                        .commitAllowingStateLoss()
                } else {
                    childFragmentManager.beginTransaction()
                        .replace(binding.contentMotorMaps.id, EngineMapPointsFragment())
                        .commitAllowingStateLoss()
                }
                closeProgressDialog()

            }
            else if (numberAskMaps < MAX_CALL_MOTOR_MAPS) {
                // Unrecognised type: ask again while below the limit. Once the limit is reached
                // nothing is cancelled, so the last countdown runs out and shows the error dialog.
                timer.cancel()
                callMotorMaps()
            }
        }
    }

    /**
     * Exceptions from dismiss are swallowed and the reference is cleared in every case, so the
     * next showErrorDialog builds a fresh dialog.
     */
    private fun closeErrorDialog() {
        try {
            errorDialog?.let {
                if (it.isShowing){
                    errorDialog?.dismiss()
                }
            }
        } catch (e: Exception) {
        } finally {
            errorDialog = null
        }
    }

    /**
     * Clearing progress lets the next callMotorMaps open a new loading dialog.
     */
    private fun closeProgressDialog() {
        try {
            Log.d("VMM :: " + javaClass.getSimpleName() + " => ", "close DialogLoading")
            progress?.let {
                if (it.isShowing){
                    progress?.dismiss()
                }
            }
        } catch (e: Exception) {
        } finally {
            progress = null
        }
    }

    /**
     * Restarting the countdown gives each request its own six-second window. The counter and the
     * loading dialog change only when askForEngineMaps returns true; on false the countdown still
     * runs and ends in the error dialog.
     */
    private fun callMotorMaps() {
        timer.cancel()
        timer.start()
        if (ebikeDataViewModel.askForEngineMaps()) {

            // Avoids stacking a second loading dialog over one already showing.
            if (progress?.isShowing != true) {
                progress = Dialogs.showDialogLoading(requireContext(), true)
            }
            numberAskMaps++
        }
    }

    /**
     * An existing dialog is reused. A new one is built only while the fragment is attached,
     * because requireContext throws otherwise.
     */
    private fun showErrorDialog() {

        if (errorDialog != null) {
            if (!errorDialog!!.isShowing) errorDialog!!.show()
            return
        }

        if (!isAdded) return
        errorDialog = Dialogs.showDialogButtonPositive(
            requireContext(),
            message = getTranslation(requireContext(), com.dalrarel.common.ui.R.id.alert_incorrect_map_reading_message_text),
            positiveText = getTranslation(requireContext(), com.dalrarel.common.ui.R.id.alert_incorrect_map_reading_button_text),
            onPositive = { popBackStack() }
        )
    }

    /**
     * Reuses an existing dialog; its button leaves the screen through popBackStack.
     */
    private fun showX20MotorDialog() {

        if (x20Dialog != null) {
            if (!x20Dialog!!.isShowing) x20Dialog!!.show()
            return
        }

        x20Dialog = Dialogs.showDialogButtonPositive(
            requireContext(),
            message = getTranslation(requireContext(), R.id.alert_map_motor_not_enable_x20_message_text),
            positiveText = getTranslation(requireContext(), R.id.alert_map_motor_not_enable_x20_button_text),
            onPositive = {
                popBackStack()
            }
        )
    }

    companion object {
        /**
         * Example: the first request sets the count to 1; an unrecognised update sees 1 < 2 and
         * asks again, making it 2; after that, unrecognised updates send no more requests.
         */
        const val MAX_CALL_MOTOR_MAPS = 2
    }

}
