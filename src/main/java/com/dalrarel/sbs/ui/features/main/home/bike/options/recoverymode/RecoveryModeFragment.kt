/*
 * Lists nearby Bluetooth devices whose names contain "dfu", lets the user pick one, and runs a
 * firmware update on it while showing progress in a dialog. On each resume the fragment attaches
 * its observers and starts a DFU scan. The first scan result delivered after that is filtered,
 * sorted by signal strength and shown in the list. Tapping a device asks for confirmation and then
 * hands its address to FotaViewModel. The DFU library then reports each stage to
 * mDfuProgressListener, which drives fotaProgressDialog; on error or abort the dialog can fetch
 * help content, which addBikeViewModel returns through helpContents and which opens a tutorial
 * screen.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.recoverymode

import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.ui.core.adapters.AdapterBleDevices
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RecoveryModeFragmentBinding
import com.dalrarel.sbs.helpers.CrashlyticsHelper
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.home.add_bike.HomeAddBikeViewModel
import com.dalrarel.sbs.ui.features.main.home.indicators.FotaProgressDialog
import com.dalrarel.sbs.ui.viewmodels.ebike.FotaViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class RecoveryModeFragment : SupportFragment<RecoveryModeFragmentBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> RecoveryModeFragmentBinding
        get() = RecoveryModeFragmentBinding::inflate

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    private lateinit var viewManager: RecyclerView.LayoutManager

    private var ebikeMacAddress: String? = null

    /**
     * Set by scanDevices and cleared once a scan result list has been handled, so only one
     * emission per scan changes the UI; any emission that arrives while it is false is ignored.
     */
    private var isScanningDevices = false

    /**
     * Holds at most one loading dialog: showLoading dismisses the old one before creating a new
     * one, and hideLoading sets it back to null.
     */
    private var loadingDialog: androidx.appcompat.app.AlertDialog? = null

    private val TAG = "RECOVERY_MODE"

    /**
     * All three view models are scoped to the activity, so their state is shared with other
     * screens of the same activity; being lazy, requireActivity runs only on first use, after
     * attachment.
     */
    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val fotaViewModel: FotaViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FotaViewModel::class.java)
    }

    private val addBikeViewModel: HomeAddBikeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeAddBikeViewModel::class.java)
    }

    /**
     * Created on the first DFU callback that touches it and reused for every later stage of the
     * same update.
     */
    internal val fotaProgressDialog: FotaProgressDialog by lazy { FotaProgressDialog(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.appToolbar.root as Toolbar).setDefaultWithTitle(
            onBack = { popBackStack() },
            appbarTitle = getTranslation(requireContext(), R.id.recovery_mode_navbar_title)
        )

        // Must run before any scan result arrives, because onDfuDevicesScanned writes to the
        // lateinit recyclerView that this call assigns.
        setupRecyclerView()
        //Firmware Update, registered while the view exists so results reported while stopped still arrive
        DfuServiceListenerHelper.registerProgressListener(requireContext(), mDfuProgressListener)

        // Restarts the same scan flow as onResume, including the loading dialog and the result
        // flag.
        binding.searchAgainBtn.setOnClickListener {
            scanDevices()
        }
    }

    override fun onResume() {
        super.onResume()
        //Scanning Devices
        observeLiveData()
        // A scan starts on every resume, so coming back to this screen always refreshes the device
        // list.
        scanDevices()
    }

    override fun onStop() {
        super.onStop()
        // Only the scan result observer is removed here; onResume attaches it again before the
        // next scan.
        detachObserveLiveData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same listener instance that onViewCreated registered, so DFU callbacks
        // stop once the view is gone.
        DfuServiceListenerHelper.unregisterProgressListener(requireContext(), mDfuProgressListener)
    }

    /**
     * The adapter passes the MAC address of the tapped row; no update starts until the charger
     * dialog is confirmed.
     */
    private fun onClickBleDevice(deviceMac: String) {
        showChargerDialog(deviceMac)
    }

    private fun scanDevices() {
        // Shows the loading state before the scan call, and showUIResults or showUINoResults later
        // hides it when results are handled.
        showUIInitialState()
        isScanningDevices = true
        ebikeConnViewModel.scan(BleDeviceTypeEnum.DFU)
    }

    private fun showLoading() {
        // Pauses the reconnect timer while the loading dialog is up; hideLoading resumes it, so
        // these two calls are expected to alternate.
        EbikeReconnectManager.pauseTimer()
        this.loadingDialog?.dismiss()
        this.loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
    }

    private fun hideLoading() {
        EbikeReconnectManager.continueTimer()
        // Any exception from dismissing is swallowed, and the finally block still clears the
        // reference, so the next showLoading starts from an empty slot.
        try {
            if (this.loadingDialog != null && this.loadingDialog!!.isShowing) {
                this.loadingDialog?.dismiss()
            }
        } catch (_: Exception) {

        } finally {
            this.loadingDialog = null
        }
    }

    private fun observeLiveData() {
        ebikeConnViewModel.getScanResults().observe(viewLifecycleOwner) { items ->
            if (isScanningDevices) {
                // Matching ignores case and a null device name counts as empty, so "Bike_DFU" is
                // kept while an unnamed device is dropped.
                var dfuDevice = items.filter { scanResult -> val name = scanResult.device.name?.lowercase() ?: ""; name.contains("dfu") }
                // An empty list after filtering shows the no-results text and the search-again
                // button instead of the list.
                if (dfuDevice.isEmpty()) {
                    showUINoResults()
                } else {
                    onDfuDevicesScanned(dfuDevice.toMutableList())
                }
                // Cleared in both branches, so later emissions of the same list leave the screen
                // unchanged until the next scanDevices call.
                isScanningDevices = false
            }
        }

        // Turns the help content requested by showHelpContent into either a snackbar error or
        // navigation to the tutorial screen.
        addBikeViewModel.helpContents.observeOnce(this.viewLifecycleOwner, { status ->
            when (status) {
                is HomeAddBikeViewModel.HelpContentStatus.HelpContentEmpty -> {
                    // An empty result is shown as the generic unknown error text.
                    this.requireView().snackError(getTranslation(requireContext(), com.dalrarel.common.ui.R.id.generic_error_textview_unknown))
                }

                is HomeAddBikeViewModel.HelpContentStatus.HelpContentFail -> {
                    this.requireView().snackError(status.ex.mapToMessage(this.requireContext()))
                }

                is HomeAddBikeViewModel.HelpContentStatus.HelpContentSuccess -> {
                    // The tutorial screen receives the description under the key "content" and the
                    // title under the key "title".
                    this.navigate(R.id.action_global_tutorialDetailFragment, bundleOf(
                        Pair("content", status.tutorialContents.description),
                        Pair("title", status.tutorialContents.title)
                    ))
                }
            }
        })
    }

    private fun detachObserveLiveData() {
        ebikeConnViewModel.getScanResults().removeObservers(viewLifecycleOwner)
    }

    /**
     * Example: RSSI values -50 and -70 list the -50 device first; devices with equal RSSI are
     * ordered by name, descending.
     */
    private fun onDfuDevicesScanned(dfuDevices: MutableList<ScanResult>) {
        showUIResults()
        // Strongest signal first, then by device name
        dfuDevices.sortWith(
            compareByDescending<ScanResult> { bluetoothDevice -> bluetoothDevice.rssi }
                .thenByDescending { bluetoothDevice -> bluetoothDevice.device.name }
        )
        // A new adapter is built for each scan result and replaces the old one, so the list always
        // shows only the latest scan.
        viewAdapter = AdapterBleDevices(dfuDevices.toTypedArray(), ::onClickBleDevice)
        recyclerView.adapter = viewAdapter
    }

    /**
     * Scanning state: the spinner and list headers are visible, the no-results text and search
     * button are hidden, and the loading dialog is shown.
     */
    private fun showUIInitialState() {
        showLoading()
        with(binding) {
            progressBarBikes.visibility = View.VISIBLE
            resultList.visibility = View.VISIBLE
            resultListTitleTextView.visibility = View.VISIBLE
            signalStrengthTextView.visibility = View.VISIBLE
            noResultsTextView.visibility = View.INVISIBLE
            searchAgainBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * Results state: same as scanning but without the spinner, and the loading dialog is hidden.
     */
    private fun showUIResults() {
        hideLoading()
        with(binding) {
            progressBarBikes.visibility = View.INVISIBLE
            resultList.visibility = View.VISIBLE
            resultListTitleTextView.visibility = View.VISIBLE
            signalStrengthTextView.visibility = View.VISIBLE
            noResultsTextView.visibility = View.INVISIBLE
            searchAgainBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * No-results state: the list and its headers are hidden, and the message and the search-again
     * button are shown.
     */
    private fun showUINoResults() {
        hideLoading()
        with(binding) {
            progressBarBikes.visibility = View.INVISIBLE
            resultList.visibility = View.INVISIBLE
            resultListTitleTextView.visibility = View.INVISIBLE
            signalStrengthTextView.visibility = View.INVISIBLE
            noResultsTextView.visibility = View.VISIBLE
            searchAgainBtn.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        // Requires MainActivity as host; the cast throws if the fragment is attached to any other
        // activity.
        val activity = activity as MainActivity
        viewManager = LinearLayoutManager(activity)
        // Starts with an empty adapter so the list is valid before the first scan finishes.
        viewAdapter = AdapterBleDevices(arrayOf(), ::onClickBleDevice)
        with(binding) {
            recyclerView = resultList
            resultList.setHasFixedSize(true)
            resultList.layoutManager = viewManager
            resultList.adapter = viewAdapter
        }
    }

    private fun showChargerDialog(deviceMac: String) {
        // A click can arrive after the fragment is detached; the guard stops requireContext from
        // throwing in that case.
        if (!isAdded) return

        // Only the positive choice starts the update; the negative choice does nothing more.
        Dialogs.showDialogTwoOptions(
            context = requireContext(),
            title = getTranslation(requireContext(), R.id.firmware_update_charger_dialog_title),
            message = getTranslation(requireContext(), R.id.firmware_update_charger_dialog_message),
            positiveText = getTranslation(requireContext(), R.id.firmware_update_charger_dialog_continue_button_title),
            negativeText = getTranslation(requireContext(), R.id.firmware_update_charger_dialog_cancel_button_title),
            onPositive = {
                launchFirmwareUpdate(deviceMac)
            },
            onNegative = {
            })
    }
    //#region Firmware update
    /**
     * Launch firmware update
     */
    private fun launchFirmwareUpdate(deviceMac: String) {
        // The dialog callback may run after the fragment is detached, so this guard repeats the
        // one in showChargerDialog.
        if (!isAdded) return

        ebikeMacAddress = deviceMac
        // The update is started with the activity, the context, a fixed string identifier and the
        // chosen MAC address; the same identifier is passed to the error reports in the listener.
        fotaViewModel.launchFotaUpdate(requireActivity(), requireContext(), "husn46t", deviceMac)
    }

    /**
     * Kept in a field so the exact object registered in onViewCreated can be unregistered in
     * onDestroyView.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListenerAdapter() {
        /**
         * Callback when connecting to remote Bluetooth device
         * @param deviceAddress Mac address of the device
         */
        override fun onDeviceConnecting(deviceAddress: String) {
            Log.d(TAG, "DFU Device Connecting!")
            // Replaces the dialog text with the connecting label; the later stages update the same
            // dialog.
            fotaProgressDialog.text(getTranslation(requireContext(), R.id.firmware_update_connecting_title_label))
        }

        /**
         * Callback when DFU operation has started
         * @param deviceAddress Mac address of the device
         */
        override fun onDfuProcessStarting(deviceAddress: String) {
            fotaProgressDialog.start(getTranslation(requireContext(), R.id.firmware_update_starting_title_label))
            Log.d(TAG, "DFU Upload starting!")
        }

        /**
         * Callback when the DFU has finished successfully
         * @param deviceAddress Mac address of the device
         */
        override fun onDfuCompleted(deviceAddress: String) {
            // Requests a diagnosis and marks the update as finished before the success message is
            // shown.
            fotaViewModel.getDiagnosis()
            fotaViewModel.updateProcessFinished()

            // Waits five seconds before showing success; the isAdded check skips the dialog if the
            // fragment is gone by then, which would otherwise make requireContext throw.
            MainScope().launch {
                delay(timeMillis = 5000)
                if (!isAdded) return@launch
                // The third argument is true on success and false on failure; closing the dialog
                // returns to the previous screen.
                fotaProgressDialog.stop(
                    getTranslation(requireContext(), R.id.firmware_update_success_message_label_text),
                    getTranslation(requireContext(), R.id.firmware_update_success_close_button_text),
                    true,
                    {
                        popBackStack()
                    }
                )
            }
        }

        /**
         * Callback when DFU operation has been aborted.
         * @param deviceAddress Mac address of the device
         */
        override fun onDfuAborted(deviceAddress: String) {
            Log.d(TAG, "DFU Upload aborted...")
            // Sends an error report, then shows the failure dialog with two actions: closing
            // returns to the previous screen, and the other action loads help content.
            CrashlyticsHelper.sendError(requireContext(), "FOTA RECOVERY", "DfuProgressListener: onDfuAborted", "husn46t")
            fotaProgressDialog.stop(
                getTranslation(requireContext(), R.id.firmware_update_error_message_label_text),
                getTranslation(requireContext(), R.id.firmware_update_error_close_button_text),
                false,
                {
                    popBackStack()
                },
                {
                    showHelpContent()
                }
            )
            // The update is marked finished after the dialog is shown, the same as in the success
            // and error paths.
            fotaViewModel.updateProcessFinished()
        }

        /**
         * The device is currently disconnecting from remote Bluetooth device
         * @param deviceAddress Mac address of the device
         */
        override fun onDeviceDisconnecting(deviceAddress: String) {
        }

        /**
         * Callback when the device is being switched to DFU mode
         * @param deviceAddress Mac address of the device
         */
        override fun onEnablingDfuMode(deviceAddress: String) {
        }

        /**
         * Callback when validating firmware files for DFU started
         * @param deviceAddress Mac address of the device
         */
        override fun onFirmwareValidating(deviceAddress: String) {
        }

        /**
         * Callback when firmware upload is in progress
         * @param deviceAddress  Mac address of the device
         * @param percent        Progress of the current part in percent
         * @param speed          Uploading speed in bytes/millisecond
         * @param avgSpeed       Average speed in bytes/millisecond
         * @param currentPart    Index of current firmware part being uploaded
         * @param partsTotal     Amount of parts to be uploaded
         */
        override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
            Log.d(TAG, "DFU upload progress changed -> currentPart/partsTotal: $currentPart/$partsTotal | percent: $percent%")
            fotaProgressDialog.text(getTranslation(requireContext(), R.id.firmware_update_uploading_title_label))
            // Caps the value at 100, so a reported 105 shows as 100; values below 100 pass through
            // unchanged.
            fotaProgressDialog.progress(if (percent > 100) 100 else percent)
        }

        /**
         * Callback when an error occurred
         * @param deviceAddress Mac address of the device
         * @param error     the error code
         * @param errorType the error type. See ERROR_* constants.
         * @param message   the message
         */
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
            Log.d(TAG, "DFU upload error error code $error error type $errorType message $message")
            // Handled the same way as an abort: an error report, the failure dialog with close and
            // help actions, then the finished mark.
            CrashlyticsHelper.sendError(requireContext(), "FOTA RECOVERY", "DfuProgressListener: onError", "husn46t")

            fotaProgressDialog.stop(
                getTranslation(requireContext(), R.id.firmware_update_error_message_label_text),
                getTranslation(requireContext(), R.id.firmware_update_error_close_button_text),
                false,
                {
                    popBackStack()
                },
                {
                    showHelpContent()
                }
            )
            fotaViewModel.updateProcessFinished()
        }
        //#endregion
    }

    private fun showHelpContent() {
        (ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).apply {
            // The help content id comes from the application-wide IApplicationAware found through
            // ServiceLocator; the result comes back through the helpContents observer set up in
            // observeLiveData.
            val id = ebikeFirmwareUpdateHelpContentId.toInt()
            addBikeViewModel.getHelpContent(id)
        }
    }
}
