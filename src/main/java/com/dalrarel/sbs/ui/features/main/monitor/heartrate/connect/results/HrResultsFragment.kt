/*
 * Shows the heart-rate BLE devices found by a scan that lives in an activity-scoped HrViewModel,
 * and lets the user search again or pick a device to connect to. Two LiveData streams from the
 * view model drive the screen. Discovery states choose between the device list, the "no results"
 * text, or a return to the discover screen. Connection states update a row, navigate once the
 * connection is validated, or report a failure. Searching again and tapping a device both check
 * the health permission and health data first, then the BLE preconditions, before calling the view
 * model. The loading dialog and a 10-second CountDownTimer start together in showDialog and stop
 * together in hideDialog, so whichever event arrives first ends the wait.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.results

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateResultsFragmentBinding
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.viewmodels.hr.HrBleDevice
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

/**
 * Registered as the adapter's listener, so tapping a row arrives in onDeviceClicked.
 */
class HrResultsFragment : SupportFragment<HeartRateResultsFragmentBinding>(),
    HrDevicesDiscoveredAdapter.IDeviceDiscoveredListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateResultsFragmentBinding =
        HeartRateResultsFragmentBinding::inflate

    private val TAG = "HR_RESULTS"
    /**
     * Holds the dialog currently shown by showDialog. hideDialog sets it back to null, so it
     * refers to at most one dialog at a time.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * Scoped to the activity, so this screen shares the view model's discovery and connection
     * state with anything else that gets HrViewModel from the same activity.
     */
    private val hrViewModel by lazy { ViewModelProvider(requireActivity()).get(HrViewModel::class.java) }

    // Treats the search as unsuccessful once 10 seconds have passed
    private val timer: CountDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // Reached only if nothing has called hideDialog within the 10 s. The screen then switches
        // to the no-results layout, and hideLoading inside onDevicesNotFound cancels this timer.
        override fun onFinish() {
            onDevicesNotFound()
        }
    }

    /**
     * Built once per fragment instance with an empty list; rows arrive later through
     * replaceBleDevices.
     */
    private val viewAdapter: HrDevicesDiscoveredAdapter by lazy {
        val adapter = HrDevicesDiscoveredAdapter(mutableListOf(), requireActivity())
        adapter.listener = this
        return@lazy adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the fragment itself as lifecycle owner, so the observers are added once per
        // fragment instance rather than each time the view is rebuilt.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back on the toolbar only asks the view model to cancel. The screen closes later, when
        // CancelDiscoverState is delivered to onCancelDiscover.
        view.findViewById<Toolbar>(R.id.appToolbar)?.setDefault { cancelDiscover() }

        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        val drawable = ContextCompat.getDrawable(requireContext(), com.dalrarel.common.ui.R.drawable.list_divider)
        drawable?.let {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(it)
            binding.resultList.addItemDecoration(dividerItemDecoration)
        }

        binding.resultList.setHasFixedSize(true)
        binding.resultList.adapter = viewAdapter

        // Checks run in a fixed order: health permission, then health data, then the search.
        // onDeviceClicked uses the same order.
        binding.searchAgainBtn.setOnClickListener {
            if (!hrViewModel.isAcceptedPermissionHealth()) {
                navigate(HrResultsFragmentDirections.actionHrResultsFragmentToPermissionHealthDialog(false))
            } else if (!hrViewModel.hasHealthData()) {
                navigate(R.id.action_hrResultsFragment_to_healthTutorialDialogFragment)
            } else {
                searchAgain()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any loading dialog and stops the timer when the view goes away.
        hideDialog()
    }

    override fun onDeviceClicked(device: HrBleDevice) {
        if (!hrViewModel.isAcceptedPermissionHealth()) {
            navigate(HrResultsFragmentDirections.actionHrResultsFragmentToPermissionHealthDialog(false))
        } else if (!hrViewModel.hasHealthData()) {
            navigate(R.id.action_hrResultsFragment_to_healthTutorialDialogFragment)
        } else {
            findAndConnectWithMac(device.address)
        }
    }

    // ──────────────────────────────────────────────────────────────────────────────────────────────
    // DISCOVER PROCESS STATE

    private fun observeLiveData() {
        hrViewModel.connectionData.observe(this) { onConnectionDataChanged(it) }
        // DeviceNotFoundState and DeviceFailConnectionState both end in onConnectionFailed with
        // their MAC address. DeviceFoundState only logs, and a null state is ignored.
        hrViewModel.discoverProcessState.observe(this) { discoverProcessState ->
            when (discoverProcessState) {
                is HrViewModel.DiscoverProcessState.DevicesNotFoundState -> {
                    onDevicesNotFound()
                }
                is HrViewModel.DiscoverProcessState.DevicesDiscoveredState -> {
                    onDevicesDiscovered(discoverProcessState.hrBleDeviceList)
                }
                is HrViewModel.DiscoverProcessState.DeviceFoundState -> {
                    onDeviceFound()
                }
                is HrViewModel.DiscoverProcessState.DeviceNotFoundState -> {
                    onConnectionFailed(discoverProcessState.macAddress)
                }
                is HrViewModel.DiscoverProcessState.DeviceFailConnectionState -> {
                    onConnectionFailed(discoverProcessState.macAddress)
                }
                is HrViewModel.DiscoverProcessState.CancelDiscoverState -> {
                    onCancelDiscover()
                }
                null -> {}
            }
        }
    }

    private fun findAndConnectWithMac(macAddress: String) {
        // The cast requires the fragment to be hosted in MainActivity. A true result leads to the
        // connect request. Otherwise the denied-Bluetooth dialog appears only when PermissionBLE
        // reports its permission as granted.
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this, requireActivity() as MainActivity)) {
            showDialog()
            // Marks the row as connecting before the request is sent. onConnecting marks it again
            // once the view model reports CONNECTING.
            viewAdapter.updateBleDeviceState(macAddress, true)

            hrViewModel.findAndConnectWithMac(macAddress)
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }

    private fun searchAgain() {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this, requireActivity() as MainActivity)) {
            showLoading()
            // Unlike a device click, this path also hides the search button and shows the progress
            // bar through showLoading.
            hrViewModel.findOrConnectFirst()
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────────────────────────
    // EVENTS

    private fun onConnectionDataChanged(connectionData: ConnectionData) {
        Log.d(TAG, "onConnectionDataChanged CALLED -> ${connectionData.connectionState}")
        // Only these four states are handled; every other state is ignored. CONNECTED_VALIDATED
        // only navigates and leaves the dialog to onDestroyView.
        when (connectionData.connectionState) {
            ConnectionState.CONNECTING -> {
                onConnecting(connectionData)
            }
            ConnectionState.CONNECTED_VALIDATED -> {
                onConnected(connectionData)
            }
            ConnectionState.DISCONNECTED -> {
                onDisconnected(connectionData)
            }
            ConnectionState.CONNECTION_FAILED -> {
                onConnectionFailed(connectionData.deviceAddress)
            }
            else -> {
            }
        }
    }

    private fun onDevicesNotFound() {
        Log.d(TAG, "onDevicesNotFound CALLED")
        hideLoading()

        // No-results layout: the message is shown, while the list and the signal-strength label
        // are hidden but keep their space.
        binding.noResultsTextView.visibility = View.VISIBLE
        binding.resultList.visibility = View.INVISIBLE
        binding.signalStrengthTextView.visibility = View.INVISIBLE
    }

    private fun onDeviceFound() {
        Log.d(TAG, "onDeviceFound CALLED")
    }

    private fun onCancelDiscover() {
        hrViewModel.clearDiscoverState()
        closeScreen()
    }

    private fun onDevicesDiscovered(hrBleDeviceList: List<HrBleDevice>) {
        Log.d(TAG, "onDevicesDiscovered CALLED -> ${hrBleDeviceList.size}")
        hideLoading()

        // With two or more devices the list is sorted by rssi from strongest to weakest, and ties
        // by name in descending order. For example, [-70 "A", -50 "B", -50 "C"] becomes C, B, A. A
        // list of one device, or an empty one, closes the screen.
        if (hrBleDeviceList.size > 1) {
            viewAdapter.replaceBleDevices(hrBleDeviceList.sortedWith(compareByDescending<HrBleDevice> { it.rssi }.thenByDescending { it.name }).toMutableList())
            binding.noResultsTextView.visibility = View.INVISIBLE
            binding.resultList.visibility = View.VISIBLE
            binding.signalStrengthTextView.visibility = View.VISIBLE
        } else {
            closeScreen()
        }
    }

    private fun onConnecting(connectionData: ConnectionData) {
        Log.d(TAG, "onConnecting to ${connectionData.deviceAddress}")
        viewAdapter.updateBleDeviceState(connectionData.deviceAddress, true)
    }

    private fun onConnected(connectionData: ConnectionData) {
        Log.d(TAG, "onConnected to ${connectionData.deviceAddress}")
        navigate(R.id.action_hrResultsFragment_to_hrConnectedFragment)
    }

    private fun onDisconnected(connectionData: ConnectionData) {
        Log.d(TAG, "onDisconnected to ${connectionData.deviceAddress}")
        hideLoading()
        viewAdapter.updateBleDeviceState(connectionData.deviceAddress, false)
    }

    /**
     * Reached from CONNECTION_FAILED and from both discovery failure states, so it can run more
     * than once for the same address. Each run resets the row, shows the message, clears the
     * discovery state and disconnects.
     */
    private fun onConnectionFailed(macAddress: String) {

        hideLoading()

        viewAdapter.updateBleDeviceState(macAddress, false)

        Dialogs.showDialogNoButtons(requireContext(), requireContext().getTranslation(R.id.hr_connection_failed))

        hrViewModel.clearDiscoverState()
        hrViewModel.disconnect()
    }

    // ──────────────────────────────────────────────────────────────────────────────────────────────
    // ACTIONS

    private fun cancelDiscover() {
        hrViewModel.cancelDiscover()
    }

    private fun closeScreen() {
        // Hides the toolbar before navigating back to the discover screen.
        binding.appToolbar.root.visibility = View.GONE
        navigate(R.id.action_hrResultsFragment_to_hrDiscoverFragment)
    }

    // ──────────────────────────────────────────────────────────────────────────────────────────────
    // DIALOGS

    private fun showDialog() {
        timer.start()
        // Dismisses any earlier dialog before replacing the reference, so no older dialog is left
        // unreferenced on screen.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
    }

    private fun hideDialog() {
        // Stops the timer first, so onFinish cannot fire after the loading state has ended.
        timer.cancel()
        try {
            // The null check makes the forced isShowing safe to read. Any exception from dismiss
            // is swallowed, and finally clears the field in every case.
            if (loadingDialog != null && loadingDialog?.isShowing!!) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            loadingDialog = null
        }
    }

    private fun hideSearchButton() {
        // The search button and the progress bar are always toggled as opposites; showSearchButton
        // undoes exactly this.
        binding.searchAgainBtn.run {
            isEnabled = false
            visibility = View.INVISIBLE
        }
        binding.hrConnectionProgressBar.visibility = View.VISIBLE
    }

    private fun showSearchButton() {
        binding.searchAgainBtn.run {
            isEnabled = true
            visibility = View.VISIBLE
        }
        binding.hrConnectionProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Pairs the dialog with the hidden search button; hideLoading reverses both.
     */
    private fun showLoading() {
        showDialog()
        hideSearchButton()
    }

    private fun hideLoading() {
        // Called from every end-of-wait path (results, no results, failure and disconnect), so
        // each of those also re-enables the search button.
        hideDialog()
        showSearchButton()
    }
}
