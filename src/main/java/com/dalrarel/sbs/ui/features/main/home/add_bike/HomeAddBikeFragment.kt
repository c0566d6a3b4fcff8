package com.dalrarel.sbs.ui.features.main.home.add_bike

import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.adapters.AdapterBleDevices
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.common.ui.viewmodels.ebike.ConnectionError
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HomeAddBikeFragmentBinding
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class HomeAddBikeFragment: SupportFragment<HomeAddBikeFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeAddBikeFragmentBinding =
        HomeAddBikeFragmentBinding::inflate

    /**
     * Log tag for every Log.d call in this fragment.
     */
    private val TAG = "HOME_ADD_BIKE"
    /**
     * Holds at most one dialog: showLoading dismisses the previous one before replacing it, and
     * hideLoading clears the reference.
     */
    var loadingDialog: AlertDialog? = null

    /**
     * The view models are scoped to the activity, so their state is shared with the activity's
     * other fragments; lazy creation means they must not be touched before the fragment is
     * attached.
     */
    private val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }

    private val addBikeViewModel: HomeAddBikeViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeAddBikeViewModel::class.java]
    }

    private val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java]
    }

    /**
     * Null means no argument was passed; empty means a scan found nothing; non-empty is shown as a
     * list right away. onViewCreated and onResume both branch on this.
     */
    private var scanResultsList: List<ScanResult>? = null

    /**
     * Set in onViewCreated; updateBikesScanned swaps the adapter on this reference.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Stays null when the bundle has no list under SCAN_RESULTS_ARG.
            scanResultsList = it.getParcelableArrayList(SCAN_RESULTS_ARG)
        }

        Log.d(TAG, "onCreate() scan_results: $scanResultsList")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Embeds the premium pack view, asking it for the dark-mode logo through its arguments.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.premiumPackContainer, PremiumPackFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(
                    "FORCE_DARK_MODE_LOGO",
                    true
                )
                arguments = bundle
            })

        }.commit()

        viewManager = LinearLayoutManager(activity as MainActivity)
        // Starts with an empty list until updateBikesScanned installs the sorted results.
        viewAdapter = AdapterBleDevices(arrayOf()) {
            onClickBleDevice(it)
        }
        binding.layoutResults.resultList.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
            recyclerView = this
        }

        binding.layoutLink.apply {
            buttonScanBikes.setOnClickListener { connectToFirst() }
            textHelp.setOnClickListener {
                navigate(R.id.action_global_to_helpFragment)
            }
        }

        binding.layoutNoResults.apply {
            searchAgainBtn.setOnClickListener { connectToFirst() }
            // Both toolbars send the user back to the initial link layout.
            appToolbar.root.setDefault { showLinkInitialState() }
        }

        binding.layoutResults.apply {
            appToolbar.root.setDefault { showLinkInitialState() }
            searchAgainBtn.setOnClickListener { connectToFirst() }
        }

        // With no argument the initial layout is shown by onResume, because initializedOnResume
        // checks for the same null.
        if (scanResultsList == null) {
            Log.d(TAG, "onViewCreated() scan_results NULL: $scanResultsList")
            initializedOnCreated()
        } else if (scanResultsList!!.isEmpty()) {
            Log.d(TAG, "onViewCreated() scan_results EMPTY: $scanResultsList")
            showLinkNoResults()
        } else {
            Log.d(TAG, "onViewCreated() scan_results LIST: $scanResultsList")
            updateBikesScanned(scanResultsList!!.toMutableList())
        }
    }

    /**
     * Paired with onStop so observers are attached only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        observeLiveData()
    }

    override fun onStop() {
        super.onStop()
        detachObserveLiveData()
    }

    override fun onResume() {
        super.onResume()
        initializedOnResume()
    }

    /**
     * The string from the adapter is passed on as the MAC for the connection. With permissions
     * granted, showLinkInProgress pauses the reconnect timer through showLoading. The other two
     * paths resume that timer, so it is not left paused.
     */
    private fun onClickBleDevice(bleDeviceSerialId: String) {
        try {
            if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                    requireActivity(),
                    this,
                    requireActivity() as MainActivity
                )) {
                showLinkInProgress()
                if (!Ebike.connection.isConnected)
                    // Stored connection info is reset only when no bike is currently connected.
                    ConnectHelper.resetConnectionInfo()
                ebikeConnViewModel.connectToEbikeWithMac(bleDeviceSerialId, DalrarelOneApp.INSTANCE!!)
            } else {
                if (PermissionBLE().checkPermission(requireContext()))
                    Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
                EbikeReconnectManager.continueTimer()
            }
        }catch (ex: Exception){
            // Any exception, including one thrown after showLoading paused it, resumes the
            // reconnect timer.
            EbikeReconnectManager.continueTimer()
        }
    }

    // Gives up a running connection attempt after 15 seconds
    private val timer = object : CountDownTimer(15000, 1000) {
        // Only the finish event is used; ticks do nothing.
        override fun onTick(millisUntilFinished: Long) {
        }

        // On timeout it stops the attempt through the view model and shows the no-results layout,
        // which also hides the dialog. It then clears the stored connection error.
        override fun onFinish() {
            ebikeConnViewModel.scanOrDisconnect()
            showLinkNoResults()
            ebikeConnViewModel.resetConnectionError()
        }
    }

    /**
     * The reconnect timer is paused while the dialog is open; the old dialog is dismissed first so
     * two never stack.
     */
    private fun showLoading() {
        EbikeReconnectManager.pauseTimer()
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(
            requireContext(),
            false
        )
    }

    /**
     * Resumes the reconnect timer even when no dialog was open. Errors from dismiss are ignored,
     * and the reference is always cleared.
     */
    private fun hideLoading() {
        EbikeReconnectManager.continueTimer()
        try {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }catch (ex:Exception){

        }finally {

            loadingDialog = null
        }
    }

    /**
     * When scan results came in the arguments, the layout chosen in onViewCreated is kept on
     * resume.
     */
    private fun initializedOnResume() {
        if (scanResultsList == null)
            showLinkInitialState()
    }

    private fun observeLiveData() {
        ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            // Only CONNECTED_VALIDATED reacts here; other states are ignored.
            if (it.connectionState == ConnectionState.CONNECTED_VALIDATED) {
                showLinkInitialState()
                loadMyObjects()
                // observeMyObjects navigates home as soon as the loaded list has any entry.
                observeMyObjects()
            }
        }

        ebikeConnViewModel.ebikeConnectionError.observe(viewLifecycleOwner) {
            when (it) {
                // The three scan or connect strategy failures share the generic message, an
                // invalid VIN gets its own message, and other errors change nothing.
                ConnectionError.ERROR_DURING_SCAN_MAC_STRATEGY,
                ConnectionError.NO_SCAN_RESULTS_MAC_STRATEGY,
                ConnectionError.ERROR_TO_FIRST_STRATEGY -> {
                    showLinkConnFailed {
                        requireView().snackError(requireContext().getTranslation(com.dalrarel.common.ui.R.id.generic_error_textview_connection_fail_text))
                    }
                }

                ConnectionError.ERROR_VIN_INVALID -> {
                    showLinkConnFailed {
                        requireView().snackError(requireContext().getTranslation(com.dalrarel.common.ui.R.id.generic_error_textview_connection_fail_vin_invalid_text))
                    }
                }

                else -> {}
            }
        }

        // An empty scan shows the no-results layout; otherwise the list is sorted and shown.
        ebikeConnViewModel.getScanResults().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showLinkNoResults()
                return@observe
            }

            updateBikesScanned(it.toMutableList())
        }

        // Every outcome first closes the loading dialog. Empty content shows an unknown-error
        // snackbar, and success opens the tutorial with its title and description.
        addBikeViewModel.helpContents.observeOnce(viewLifecycleOwner) {
            hideLoading()
            when {
                it is HomeAddBikeViewModel.HelpContentStatus.HelpContentEmpty -> {
                    requireView().snackError(requireContext().getTranslation(com.dalrarel.common.ui.R.id.generic_error_textview_unknown))
                }
                it is HomeAddBikeViewModel.HelpContentStatus.HelpContentFail -> {
                    // No snackbar appears when the exception maps to a null or empty message.
                    it.ex.mapToMessage(requireContext())
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { msg ->
                            requireView().snackError(msg)
                        }
                }
                it is HomeAddBikeViewModel.HelpContentStatus.HelpContentSuccess -> {
                    val bundle = Bundle()
                    bundle.putString("content", it.tutorialContents.description)
                    bundle.putString("title", it.tutorialContents.title)
                    navigate(R.id.action_global_tutorialDetailFragment, bundle)
                }
            }
        }
    }

    private fun loadMyObjects() {
        myObjectsViewModel.loadMyObjects()
    }

    private fun observeMyObjects() {
        myObjectsViewModel.myObjectsLiveData.observe(viewLifecycleOwner) { myObjectsList ->
            if (myObjectsList.isNotEmpty()) {
                navigate(R.id.action_addBike_to_homeFragment)
            }
        }
    }

    private fun detachObserveLiveData() {
        // The observers added in observeLiveData are removed here, so onStart can add them again.
        ebikeConnViewModel.ebikeConnectionData.removeObservers(viewLifecycleOwner)
        ebikeConnViewModel.ebikeConnectionError.removeObservers(viewLifecycleOwner)
        ebikeConnViewModel.getScanResults().removeObservers(viewLifecycleOwner)
        addBikeViewModel.helpContents.removeObservers(viewLifecycleOwner)
    }

    /**
     * Unlike onClickBleDevice, this path does not reset connection info, does not catch exceptions
     * and does not resume the reconnect timer when permissions are missing.
     */
    private fun connectToFirst() {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                requireActivity(),
                this,
                requireActivity() as MainActivity
        )) {
            showLinkInProgress()
            ebikeConnViewModel.connectToEbikeToFirst(DalrarelOneApp.INSTANCE!!)
        } else {
            if (PermissionBLE().checkPermission(requireContext()))
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
        }
    }

    /**
     * Sorts the caller's list in place; both callers pass a fresh copy from toMutableList. For
     * example, devices at -50 and -70 dBm come out -50 first. Two at -60 named "A" and "B" come
     * out "B" first, because names are also compared descending. A device with a null name goes
     * after named ones of the same strength.
     */
    private fun updateBikesScanned(bleDevices: MutableList<ScanResult>) {
        Log.d(TAG, "updateBikesScanned")

        showResults()
        // strongest signal first, equal signals ordered by device name
        bleDevices.sortWith(
            compareByDescending<ScanResult> { it.rssi }.thenByDescending { it.device.name }
        )

        // A new adapter is built on each update instead of changing the old one's data.
        viewAdapter = AdapterBleDevices(bleDevices.toTypedArray()) {
            onClickBleDevice(it)
        }
        recyclerView.adapter = viewAdapter
    }

    /**
     * Cancels the timeout and closes the dialog, then shows the scan button with the progress bar
     * hidden.
     */
    private fun showLinkInitialState() {
        timer.cancel()
        hideLoading()
        binding.apply {
            layoutResults.root.visibility = View.INVISIBLE
            layoutNoResults.root.visibility = View.INVISIBLE
            layoutLink.root.visibility = View.VISIBLE
            layoutLink.apply {
                progressBarBikes.visibility = View.INVISIBLE
                buttonScanBikes.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The 15-second timer starts before the dialog opens; if it finishes first, onFinish falls
     * back to the no-results layout.
     */
    private fun showLinkInProgress() {
        timer.start()
        binding.apply {
            showLoading()
            layoutResults.root.visibility = View.INVISIBLE
            layoutNoResults.root.visibility = View.INVISIBLE
            layoutLink.root.visibility = View.VISIBLE
            layoutLink.apply {
                progressBarBikes.visibility = View.VISIBLE
                buttonScanBikes.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The error callback runs after the layout switch, so the snackbar shows over the no-results
     * layout.
     */
    private fun showLinkConnFailed(onShowError: () -> Unit) {
        showLinkNoResults()
        onShowError()
    }

    /**
     * Cancels the timeout and closes the dialog before showing the list container.
     */
    private fun showResults() {
        timer.cancel()
        binding.apply {
            hideLoading()
            layoutLink.root.visibility = View.INVISIBLE
            layoutNoResults.root.visibility = View.INVISIBLE
            layoutResults.root.visibility = View.VISIBLE
            layoutResults.resultListContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the hidden link layout's button and progress bar, so a later showLinkInitialState or
     * retry starts from the button state.
     */
    private fun showLinkNoResults() {
        timer.cancel()
        binding.apply {
            hideLoading()
            layoutNoResults.root.visibility = View.VISIBLE
            layoutResults.root.visibility = View.INVISIBLE
            layoutLink.apply {
                root.visibility = View.INVISIBLE
                progressBarBikes.visibility = View.INVISIBLE
                buttonScanBikes.visibility = View.VISIBLE
            }
        }
    }

    private fun initializedOnCreated() {

    }

    companion object {
        /**
         * Bundle key for an ArrayList of ScanResult parcelables, read in onCreate.
         */
        const val SCAN_RESULTS_ARG = "scan_results"
    }
}
