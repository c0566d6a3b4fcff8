/*
 * Shows either a connect button or the e-bike's assist-level controls, switching between them as
 * the activity-shared connection and data view models report state. Tapping connect checks
 * permissions, shows a loading dialog, starts a 15-second timeout and asks the connection view
 * model to connect to the first bike; a non-empty scan result instead connects to the
 * strongest-signal device by MAC. Up/down taps read the current level from motor data, step it
 * according to drive system and smart-assist support, and send it through
 * AdjustAssistLevelInteract, or publish a smart-assist event on RxBus. Observers added in onCreate
 * stay for the fragment's life, while those added in onStart are removed in onStop. Lock state
 * from the bike lock manager enables or dims the level buttons while the view is started.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common

import android.bluetooth.le.ScanResult
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.ConnectionError
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding
import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.monitor.output_power.state.OutputPowerButtonsFragment

import kotlinx.coroutines.launch

class CommonLevelAssistanceButtonMonitorFragment : SupportFragment<CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding
        get() = CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding::inflate

    /**
     * Last known level; getCurrentAssistanceLevel falls back to it when there is no motor data,
     * and updateLevelAssist overwrites it on every connected refresh.
     */
    private var assistanceLevel: AssistanceLevel = AssistanceLevel.LEVEL_0
    /**
     * At most one loading dialog is held; showLoading dismisses any previous one before replacing
     * it, and hideLoading always clears it to null.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Both view models are obtained from the activity's ViewModelProvider, so every fragment of
     * the same activity shares the same instances and their LiveData.
     */
    private val ebikeConnectionViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    /**
     * Shared singleton, so lock state set elsewhere in the app reaches this fragment through
     * bikeLockStateFlow.
     */
    internal val bikeLockManager: BikeLockManager by lazy {
        DefaultBikeLockManager.getInstance()
    }

    /**
     * True only between a tap on the connect button and the next scan-result emission; it decides
     * whether an empty scan shows the "no bikes found" message.
     */
    private var hasButtonBeenPressed = false
    /**
     * While true, CONNECTION_FAILED or DISCONNECTED updates from the fragment-level observer do
     * not switch back to the connect layout.
     */
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as owner, so they survive view recreation and
        // are not removed in onStop.
        observerLiveDataOnConnected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts in the connect layout; the connected layout appears only after
        // e-bike data or a validated connection arrives.
        configureValuesOnDisconnected()
        setLayout()
        observeLockStatus()
    }

    override fun onStart() {
        super.onStart()
        observeLiveData()
    }

    override fun onStop() {
        super.onStop()
        // The observers added in onStart are removed here.
        detachObserveLiveData()
    }

    override fun onDestroy() {
        // Passing true skips the binding updates, while the dialog is still dismissed and the
        // reconnect timer resumed before the fragment goes away.
        hideLoading(true)
        super.onDestroy()
    }

    private fun observeLockStatus() {
        // repeatOnLifecycle cancels collection below STARTED and restarts it on each start, so
        // lock changes only touch the buttons while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bikeLockManager.bikeLockStateFlow.collect { bikeLockStateMap ->
                    val status = bikeLockStateMap[Ebike.objectModel.model?.serial]
                    status?.let {
                        // Both locked states disable the buttons whether or not the bike is
                        // connected; any other non-null status re-enables them.
                        if (status == BikeLockStatus.LockedConnected || status == BikeLockStatus.LockedDisconnected) {
                           handleBikeLocked()
                        } else {
                            handleBikeUnlocked()
                        }
                    }
                }
            }
        }
    }

    internal fun handleBikeLocked() {
        binding.levelUpButton.isClickable = false
        binding.levelUpButton.isEnabled = false
        // Disabled buttons are dimmed to 40% opacity; handleBikeUnlocked restores full opacity.
        binding.levelUpButton.alpha = 0.4f

        binding.levelDownButton.isClickable = false
        binding.levelDownButton.isEnabled = false
        binding.levelDownButton.alpha = 0.4f
    }

    internal fun handleBikeUnlocked() {
        binding.levelUpButton.isClickable = true
        binding.levelUpButton.isEnabled = true
        binding.levelUpButton.alpha = 1f

        binding.levelDownButton.isClickable = true
        binding.levelDownButton.isEnabled = true
        binding.levelDownButton.alpha = 1f
    }

    private fun setLayout() {
        // Level up button
        binding.levelUpButton.setOnClickListener {
            // The level is re-read from motor data on each tap, so a change made on the bike
            // itself is stepped from its real value.
            assistanceLevel = getCurrentAssistanceLevel()
            when (assistanceLevel) {
                AssistanceLevel.LEVEL_0 -> {
                    assistanceLevel = AssistanceLevel.LEVEL_1
                }
                AssistanceLevel.LEVEL_1 -> {
                    assistanceLevel = AssistanceLevel.LEVEL_2
                }
                AssistanceLevel.LEVEL_2 -> {
                    assistanceLevel = AssistanceLevel.LEVEL_3
                }
                AssistanceLevel.LEVEL_3 -> {
                    assistanceLevel = Ebike.objectModel.model?.objectModel?.run {
                        hasSmartAssist()
                        AssistanceLevel.LEVEL_SMART
                    } ?: AssistanceLevel.LEVEL_4
                    // For drive systems other than LEGEND and BH, a bike with smart assist steps
                    // from LEVEL_3 to LEVEL_SMART and one without it sends LEVEL_3 again; LEGEND
                    // and BH bikes step to LEVEL_4.
                    assistanceLevel = if (Ebike.objectModel.model?.objectModel?.driveSystem != ObjectInstanceDriveSystemEnum.LEGEND &&
                            Ebike.objectModel.model?.objectModel?.driveSystem != ObjectInstanceDriveSystemEnum.BH) {
                        if (Ebike.objectModel.model?.objectModel?.hasSmartAssist() == true) AssistanceLevel.LEVEL_SMART
                        else AssistanceLevel.LEVEL_3
                    }
                    else AssistanceLevel.LEVEL_4
                }
                // In smart mode no level is sent; the up tap is published on RxBus for
                // OutputPowerButtonsFragment's smart-assist handling and the listener returns
                // early.
                AssistanceLevel.LEVEL_SMART -> {
                    RxBus.publish(OutputPowerButtonsFragment.SmartAssistEvents.CLICK_UP_SMART_ASSIST)
                    return@setOnClickListener
                }
                AssistanceLevel.LEVEL_4 -> {
                    // LEGEND bikes stay on LEVEL_4 and other drive systems step to LEVEL_5.
                    assistanceLevel = if (Ebike.objectModel.model?.objectModel?.driveSystem == ObjectInstanceDriveSystemEnum.LEGEND) AssistanceLevel.LEVEL_4
                    else AssistanceLevel.LEVEL_5
                }
                else -> Unit
            }
            // LEVEL_5 and the walk levels reach this line unchanged, so the same level is sent
            // again.
            updateEbikeLevelAssist(assistanceLevel.number)
        }

        // Level down button
        binding.levelDownButton.setOnClickListener {
            assistanceLevel = getCurrentAssistanceLevel()
            // LEVEL_0 and the walk levels hit the else branch, so the unchanged level is resent.
            when (assistanceLevel) {
                AssistanceLevel.LEVEL_1 -> assistanceLevel = AssistanceLevel.LEVEL_0
                AssistanceLevel.LEVEL_2 -> assistanceLevel = AssistanceLevel.LEVEL_1
                AssistanceLevel.LEVEL_3 -> assistanceLevel = AssistanceLevel.LEVEL_2
                AssistanceLevel.LEVEL_4 -> assistanceLevel = AssistanceLevel.LEVEL_3
                AssistanceLevel.LEVEL_5 -> assistanceLevel = AssistanceLevel.LEVEL_4
                // As with level up, smart mode publishes a down event on RxBus instead of sending
                // a level.
                AssistanceLevel.LEVEL_SMART -> {
                    RxBus.publish(OutputPowerButtonsFragment.SmartAssistEvents.CLICK_DOWN_SMART_ASSIST)
                    return@setOnClickListener
                }
                else -> Unit
            }
            updateEbikeLevelAssist(assistanceLevel.number)
        }

        // Connect Button
        binding.connectMyEbikeButton.text = getTranslation(requireContext(), R.id.monitor_connect_button)
        binding.connectMyEbikeButton.setOnClickListener {
            // Preconditions are checked before the flag is set, so a refused permission leaves
            // hasButtonBeenPressed false and no empty-scan message appears.
            if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this, requireActivity() as MainActivity)) {
                hasButtonBeenPressed = true
                connectToFirst()
            } else {
                // When preconditions fail, the Bluetooth-denied dialog is shown only if
                // PermissionBLE's check returns true.
                if (PermissionBLE().checkPermission(requireContext())) {
                    Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
                }
            }
        }
    }

    // Gets the current assistance level, which could be either a real level or one coming from the motor
    private fun getCurrentAssistanceLevel(): AssistanceLevel {
        // The motor value that matches LEVEL_4 reads as LEVEL_SMART when the bike model has smart
        // assist, and as LEVEL_4 otherwise or when no model is known.
        val assistanceLevelSmartOptional = Ebike.objectModel.model?.objectModel?.run {
            if (hasSmartAssist()) AssistanceLevel.LEVEL_SMART else AssistanceLevel.LEVEL_4
        } ?: AssistanceLevel.LEVEL_4
        // The motor value that matches LEVEL_5 reads as LEVEL_5 only on BH drive systems; on any
        // other system it reads as LEVEL_4.
        val assistanceLevelFive = if (Ebike.objectModel.model?.objectModel?.driveSystem == ObjectInstanceDriveSystemEnum.BH) AssistanceLevel.LEVEL_5 else AssistanceLevel.LEVEL_4
        // Unknown motor values map to LEVEL_0; with no motor data at all the stored
        // assistanceLevel is returned unchanged.
        return Ebike.motor.motorData?.run {
            when (assistLevel) {
                AssistanceLevel.LEVEL_0.number -> AssistanceLevel.LEVEL_0
                AssistanceLevel.LEVEL_1.number -> AssistanceLevel.LEVEL_1
                AssistanceLevel.LEVEL_2.number -> AssistanceLevel.LEVEL_2
                AssistanceLevel.LEVEL_3.number -> AssistanceLevel.LEVEL_3
                AssistanceLevel.LEVEL_4.number -> assistanceLevelSmartOptional
                AssistanceLevel.LEVEL_5.number -> assistanceLevelFive
                AssistanceLevel.WALK_0.number -> AssistanceLevel.WALK_0
                AssistanceLevel.WALK_1.number -> AssistanceLevel.WALK_1
                else -> AssistanceLevel.LEVEL_0
            }
        } ?: assistanceLevel
    }

    private fun observeLiveData() {
        ebikeConnectionViewModel.apply {
            // A validated connection cancels the timeout and hides loading, and hideLoading then
            // shows the level controls.
            ebikeConnectionData.observe(viewLifecycleOwner) { data ->
                if (data.connectionState == ConnectionState.CONNECTED_VALIDATED) {
                    showLinkInitialState()
                }
            }
            // Scan, connect-to-first and no-scan-result errors show the generic connection-failed
            // message, an invalid VIN shows its own message, and all other errors are ignored.
            ebikeConnectionError.observe(viewLifecycleOwner) { error ->
                when (error) {
                    ConnectionError.ERROR_DURING_SCAN_MAC_STRATEGY ,
                    ConnectionError.ERROR_TO_FIRST_STRATEGY,
                    ConnectionError.NO_SCAN_RESULTS_MAC_STRATEGY -> {
                        showLinkConnFailed {
                            requireView().snackError(getTranslation(requireContext(), com.dalrarel.common.ui.R.id.generic_error_textview_connection_fail_text))
                        }
                    }
                    ConnectionError.ERROR_VIN_INVALID -> {
                        showLinkConnFailed {
                            requireView().snackError(getTranslation(requireContext(), com.dalrarel.common.ui.R.id.generic_error_textview_connection_fail_vin_invalid_text))
                        }
                    }
                    else -> Unit
                }
            }
            // Each emission resets hasButtonBeenPressed at its end, so the next scan is treated as
            // not user-started.
            getScanResults().observe(viewLifecycleOwner) { results ->
                if (results.isEmpty()) {
                    // An empty result while already connected, or without a connect tap, only ends
                    // loading; the snackbar appears only for a user-started scan that found
                    // nothing.
                    if (Ebike.connection.isConnected || !hasButtonBeenPressed) {
                        showLinkNoResults { }
                    } else {
                        showLinkNoResults {
                            requireView().snackError(getTranslation(requireContext(), com.dalrarel.common.ui.R.id.generic_error_textview_no_bikes_found_text))
                        }
                    }
                } else {
                    // Strongest signal first, ties broken by device name descending; for example
                    // rssi -50 sorts before -70.
                    val sortedResults = results.sortedWith(
                            compareByDescending<ScanResult> { it.rssi }.thenByDescending { it.device.name }
                    )
                    try {
                        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this@CommonLevelAssistanceButtonMonitorFragment, requireActivity() as MainActivity)) {
                            // While connected, results are ignored, so a background scan never
                            // replaces the current link.
                            if (!Ebike.connection.isConnected) {
                                showLinkInProgress()
                                ConnectHelper.resetConnectionInfo()
                                // The first entry after sorting, the strongest device, is the one
                                // connected to by MAC address.
                                ebikeConnectionViewModel.connectToEbikeWithMac(sortedResults.toTypedArray()[0].device.address, DalrarelOneApp.INSTANCE)
                            }
                        } else {
                            if (PermissionBLE().checkPermission(requireContext())) {
                                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception thrown by the permission check or the connect call only
                        // resumes the reconnect timer; no UI state is reset here.
                        EbikeReconnectManager.continueTimer()
                    }
                }
                hasButtonBeenPressed = false
            }
        }
    }

    /**
     * Removes only the observers owned by viewLifecycleOwner, which are those added in onStart,
     * leaving the fragment-owned ones from onCreate in place.
     */
    private fun detachObserveLiveData() {
        ebikeConnectionViewModel.apply {
            ebikeConnectionData.removeObservers(viewLifecycleOwner)
            ebikeConnectionError.removeObservers(viewLifecycleOwner)
            getScanResults().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Starts the 15-second timeout, pauses the reconnect timer and shows a blocking loading dialog
     * before asking the view model to connect to the first bike found.
     */
    private fun connectToFirst() {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(requireActivity(), this, requireActivity() as MainActivity)) {
            showLinkInProgress()
            showLoading()
            ebikeConnectionViewModel.connectToEbikeToFirst(DalrarelOneApp.INSTANCE)
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }

    private fun observerLiveDataOnConnected() {
        ebikeConnectionViewModel.apply {
            // Disconnect and failure states restore the connect layout only when no connection
            // attempt is in progress.
            ebikeConnectionData.observe(this@CommonLevelAssistanceButtonMonitorFragment) { data ->
                if (!isLoading) {
                    if (data.connectionState == ConnectionState.CONNECTION_FAILED || data.connectionState == ConnectionState.DISCONNECTED) {
                        configureValuesOnDisconnected()
                    }
                }
            }
        }

        ebikeDataViewModel.apply {
            // Any e-bike data emission cancels the timeout; the level controls are shown and
            // loading ends only if the connection is still up.
            ebmData.observe(this@CommonLevelAssistanceButtonMonitorFragment) {
                timer.cancel()
                if (Ebike.connection.isConnected) {
                    configureValuesOnConnected()
                    hideLoading()
                }
            }
        }
    }

    /**
     * Both callbacks are empty, so the outcome is not handled here; the shown level changes only
     * when new e-bike data triggers configureValuesOnConnected.
     */
    private fun updateEbikeLevelAssist(assistLevel: Int) {
        val interact = AdjustAssistLevelInteract.getInstance()
        interact.execute(
                AdjustAssistLevelInteract.Params(assistLevel),
                {  }, { }
        )
    }

    /**
     * Maps a raw motor level to an AssistanceLevel, stores it in assistanceLevel and shows its
     * text and colour.
     */
    private fun updateLevelAssist(assistLevel: Int) {
        val currentDriveSystem = Ebike.objectModel.model?.objectModel?.driveSystem
        // LEVEL_4 on non-LEGEND systems, both walk levels and LEVEL_0 use colorWhiteButton; every
        // other level uses whiteColor.
        if (assistLevel == AssistanceLevel.LEVEL_4.number && currentDriveSystem != ObjectInstanceDriveSystemEnum.LEGEND
                || assistLevel == AssistanceLevel.WALK_0.number || assistLevel == AssistanceLevel.WALK_1.number || assistLevel == AssistanceLevel.LEVEL_0.number) {
            binding.levelText.setTextColor(ContextCompat.getColor(requireContext(),com.dalrarel.common.ui.R.color.colorWhiteButton))
        } else {
            binding.levelText.setTextColor(ContextCompat.getColor(requireContext(),com.dalrarel.common.ui.R.color.whiteColor))
        }
        val smartAssist = Ebike.objectModel.model?.objectModel?.run {
            if (hasSmartAssist()) AssistanceLevel.LEVEL_SMART else AssistanceLevel.LEVEL_4
        } ?: AssistanceLevel.LEVEL_4
        // This default is what the LEVEL_4 branch keeps: LEVEL_4 on LEGEND, otherwise LEVEL_SMART
        // if the model has smart assist, else LEVEL_4.
        assistanceLevel = if (currentDriveSystem == ObjectInstanceDriveSystemEnum.LEGEND) AssistanceLevel.LEVEL_4 else smartAssist
        when (assistLevel) {
            AssistanceLevel.LEVEL_0.number -> assistanceLevel = AssistanceLevel.LEVEL_0
            AssistanceLevel.LEVEL_1.number -> assistanceLevel = AssistanceLevel.LEVEL_1
            AssistanceLevel.LEVEL_2.number -> assistanceLevel = AssistanceLevel.LEVEL_2
            AssistanceLevel.LEVEL_3.number -> assistanceLevel = AssistanceLevel.LEVEL_3
            AssistanceLevel.LEVEL_4.number -> Unit
            // On LEGEND the LEVEL_5 value shows as LEVEL_SMART when smart assist exists; on other
            // drive systems it is always LEVEL_5.
            AssistanceLevel.LEVEL_5.number -> assistanceLevel = if (currentDriveSystem == ObjectInstanceDriveSystemEnum.LEGEND) {
                Ebike.objectModel.model?.objectModel?.let {
                    if (it.hasSmartAssist()) AssistanceLevel.LEVEL_SMART else AssistanceLevel.LEVEL_5
                } ?: AssistanceLevel.LEVEL_5
            } else AssistanceLevel.LEVEL_5
            AssistanceLevel.WALK_0.number -> assistanceLevel = AssistanceLevel.WALK_0
            AssistanceLevel.WALK_1.number -> assistanceLevel = AssistanceLevel.WALK_1
            else -> assistanceLevel = AssistanceLevel.LEVEL_0
        }
        binding.levelText.text = assistanceLevel.stringText
    }

    /**
     * A 15-second connection timeout ticking once per second with nothing done per tick; ebmData,
     * a validated connection, no results or a failure cancel it before it finishes.
     */
    private val timer = object: CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            // On timeout the view model is asked to scan or disconnect, loading ends, and the
            // stored connection error is reset.
            ebikeConnectionViewModel.scanOrDisconnect()
            // With no view, only the dialog, the loading flag and the reconnect timer are handled,
            // so the binding is never touched.
            hideLoading(view == null)
            ebikeConnectionViewModel.resetConnectionError()
            // The failure snackbar is shown only when both a context and a view still exist.
            context?.let { context ->
                view?.let {
                    it.snackError(getTranslation(context, com.dalrarel.common.ui.R.id.generic_error_textview_connection_fail_text))
                }
            }
        }
    }

    private fun configureValuesOnConnected() {
        configureAssistance()
        // Uses the motor's reported level when there is motor data; otherwise the stored level is
        // shown again.
        Ebike.motor.motorData?.run {
            updateLevelAssist(assistLevel)
        } ?: updateLevelAssist(assistanceLevel.number)
    }

    private fun configureValuesOnDisconnected() {
        // The level controls are hidden and the connect container and button shown; called on view
        // creation and after disconnects.
        binding.changeAssistanceLevelCl.visibility = View.GONE
        binding.connectMyEbikeCl.visibility = View.VISIBLE
        binding.connectMyEbikeButton.visibility = View.VISIBLE
    }

    private fun configureAssistance() {
        // INVISIBLE keeps the connect button's space in the layout while the level container
        // becomes visible.
        binding.connectMyEbikeButton.visibility = View.INVISIBLE
        binding.changeAssistanceLevelCl.visibility = View.VISIBLE
        binding.levelText.text = assistanceLevel.stringText
        binding.levelUpButton.isEnabled = true
        binding.levelDownButton.isEnabled = true
    }

   private fun showLoading() {
       this.isLoading = true
       // The reconnect timer stays paused while loading; hideLoading resumes it.
       EbikeReconnectManager.pauseTimer()

       binding.progressBarBikes.visibility = View.VISIBLE
       binding.connectMyEbikeButton.visibility = View.INVISIBLE
       
       loadingDialog?.dismiss()
       loadingDialog = Dialogs.showDialogLoading(
               requireContext(),
               false
       )
   }

    /**
     * Chooses the layout from the current connection state, then always clears isLoading,
     * dismisses the dialog and resumes the reconnect timer.
     */
    private fun hideLoading(isOnDestroy: Boolean = false) {
        if (!isOnDestroy) {
            when (Ebike.connection.connectionData.connectionState) {
                // Only CONNECTED_VALIDATED shows the level controls; every other state returns to
                // the connect layout.
                ConnectionState.CONNECTED_VALIDATED -> configureValuesOnConnected()
                else -> configureValuesOnDisconnected()
            }
            binding.progressBarBikes.visibility = View.INVISIBLE
        }
        this.isLoading = false

        loadingDialog?.run {
            if (isShowing) {
                loadingDialog?.dismiss()
            }
        }
        loadingDialog = null

        EbikeReconnectManager.continueTimer()
    }

    private fun showLinkInProgress() {
        // Pauses automatic reconnection and starts the timeout; calling start again restarts the
        // 15-second countdown.
        EbikeReconnectManager.pauseTimer()
        timer.start()
    }

    private fun showLinkNoResults(onShowError: () -> Unit) {
        // Cancels the timeout before hiding loading so that onFinish cannot later report a failure
        // for this attempt.
        timer.cancel()
        hideLoading()
        onShowError()
    }

    /**
     * Same sequence as showLinkNoResults; the passed lambda shows the error-specific snackbar
     * after loading ends.
     */
    private fun showLinkConnFailed(onShowError: () -> Unit) {
        timer.cancel()
        hideLoading()
        onShowError()
    }

    /**
     * Cancels the timeout and hides loading; with a validated connection hideLoading shows the
     * level controls.
     */
    private fun showLinkInitialState() {
        timer.cancel()
        hideLoading()
    }
}
