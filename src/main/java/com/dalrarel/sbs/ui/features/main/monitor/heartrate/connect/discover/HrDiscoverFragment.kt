/*
 * Drives the heart-rate device discovery screen. A button click passes health-permission and
 * health-data checks, then Bluetooth preconditions, before asking the activity-scoped HrViewModel
 * to find or connect a device. Two LiveData streams observed from onCreate, connection data and
 * discovery state, decide whether to open the connected screen, open the results screen or restore
 * the button. The loading dialog and a 10-second timer move together: showLoading starts the timer
 * and hideLoading cancels it, so whichever comes first, a state change or the timeout, leaves the
 * waiting state.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.discover

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateDiscoverFragmentBinding
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

class HrDiscoverFragment : SupportFragment<HeartRateDiscoverFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateDiscoverFragmentBinding =
        HeartRateDiscoverFragmentBinding::inflate

    /**
     * Obtained from the activity's ViewModelProvider, so the discovery and connection state
     * outlive a recreated fragment and are the same instance any fragment of this activity gets
     * for HrViewModel.
     */
    private val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HrViewModel::class.java)
    }

    /**
     * Null whenever no dialog is tracked; hideLoading always resets it, which lets showLoading
     * tell whether a dialog already exists.
     */
    var loadingDialog: AlertDialog? = null

    // Falls back to the results screen if discovery has not finished after 10 seconds
    private val timer: CountDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }
        // Fires only if hideLoading has not cancelled the timer first; each showLoading call
        // restarts the full 10 seconds, and onTick does nothing.
        override fun onFinish() {
            showResults()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment itself as lifecycle owner, so they are registered once per
        // fragment instance rather than once per view.
        hrViewModel.connectionData.observe(this) { onConnectionDataChanged(it) }
        hrViewModel.discoverProcessState.observe(this) { processData ->
            when (processData) {
                is HrViewModel.DiscoverProcessState.DevicesNotFoundState -> showResults()

                is HrViewModel.DiscoverProcessState.DevicesDiscoveredState -> {
                    // More than one device goes straight to the results list; a list of exactly
                    // one does not navigate here, leaving the outcome to connection data or the
                    // timeout.
                    if (processData.hrBleDeviceList.size > 1) {
                        showResults()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // When the screen resumes with a non-empty discovered list, the same health checks as the
        // button run again, sending the user to whichever step is still missing; with both
        // satisfied nothing happens.
        if (hrViewModel.discoverProcessState.value is HrViewModel.DiscoverProcessState.DevicesDiscoveredState
            && (hrViewModel.discoverProcessState.value as HrViewModel.DiscoverProcessState.DevicesDiscoveredState).hrBleDeviceList.isNotEmpty()
        ) {
            if (hrViewModel.isAcceptedPermissionHealth().not())
                navigate(HrDiscoverFragmentDirections.actionHrDiscoverFragmentToPermissionHealthDialog())
            else if (hrViewModel.hasHealthData().not())
                navigate(R.id.action_hrDiscoverFragment_to_healthTutorialDialogFragment)

        }
    }

    private fun setLayout() {
        binding.hrConnectionBtn.setOnClickListener {
            if (hrViewModel.isAcceptedPermissionHealth().not()) {
                navigate(HrDiscoverFragmentDirections.actionHrDiscoverFragmentToPermissionHealthDialog())
            } else if (hrViewModel.hasHealthData().not()) {
                navigate(R.id.action_hrDiscoverFragment_to_healthTutorialDialogFragment)
            } else {
                scanDevices()
            }
        }
    }

    private fun scanDevices() {
        // Only a true result from the precondition helper starts the scan; the loading dialog and
        // connecting layout are put up before the view model call.
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this, requireActivity() as MainActivity)) {
            showLoading()
            configureConnectingState()
            hrViewModel.findOrConnectFirst()
        } else {
            // When preconditions fail but PermissionBLE reports its permission granted, the
            // Bluetooth-denied dialog is shown; otherwise nothing happens here.
            if (PermissionBLE().checkPermission(requireContext()))
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
        }
    }

    private fun onConnectionDataChanged(connectionData: ConnectionData) {
        // A validated connection and a disconnect both end the wait: dialog and timer are cleared
        // and the button restored before any navigation.
        if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED || connectionData.connectionState == ConnectionState.DISCONNECTED) {
            hideLoading()
            configureDisconnectingState()
            if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED)
                navigate(R.id.action_hrDiscoverFragment_to_hrConnectedFragment)

        } else if (connectionData.connectionState == ConnectionState.CONNECTING) {
            // Passing false keeps an existing dialog, such as the one scanDevices opened, but
            // still restarts the 10-second timer.
            showLoading(replaceIfExists = false)
            configureConnectingState()
        }
    }


    /**
     * Shared by the timeout, an empty discovery and a multi-device discovery; hiding first cancels
     * the timer so it cannot trigger a second navigation.
     */
    private fun showResults() {
        hideLoading()
        navigate(R.id.action_hrDiscoverFragment_to_hrResultsFragment)
    }

    private fun configureConnectingState() {
        binding.hrConnectionBtn.isEnabled = false
        binding.hrConnectionBtn.visibility = View.INVISIBLE
        binding.hrConnectionProgressBar.visibility = View.VISIBLE
    }

    private fun configureDisconnectingState() {
        binding.hrConnectionBtn.isEnabled = true
        binding.hrConnectionBtn.visibility = View.VISIBLE
        binding.hrConnectionProgressBar.visibility = View.INVISIBLE
    }

    /**
     * With replaceIfExists true an existing dialog is dismissed and replaced by a new one; with
     * false it is left as is, and one is created only if none exists.
     */
    private fun showLoading(replaceIfExists: Boolean = true) {
        timer.start()
        if (loadingDialog != null) {
            if (replaceIfExists) {
                loadingDialog?.dismiss()
                loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
            }
        } else {
            loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
        }
    }

    /**
     * Also called from onDestroyView, so a pending timer cannot navigate after the view is gone.
     * The finally block clears the reference even if dismiss throws, so the next showLoading opens
     * a new dialog.
     */
    private fun hideLoading() {
        timer.cancel()
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            loadingDialog = null
        }
    }
}
