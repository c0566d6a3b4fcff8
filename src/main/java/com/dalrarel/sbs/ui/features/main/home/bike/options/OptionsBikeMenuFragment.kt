/*
 * Shows the option menu for one bike whose ObjectInstance arrives in the fragment arguments, and
 * keeps the menu's enabled, visible and error flags in step with the bike's connection, diagnosis,
 * error count and lock state. onCreate reads the argument and registers LiveData observers;
 * connection changes and object list changes both funnel into updateUIStatus, which mutates the
 * shared menuItemList in place and then calls refreshMenu. Disassociation runs as a chain: confirm
 * dialog, disassociate, a delete request, the delete result observer, onDeleteSuccess, and for a
 * connected bike a wait for its DISCONNECTED event before going home. A coroutine on the view
 * lifecycle collects lock states, stores them in isLocked and adds or removes a lock icon beside
 * the menu list.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.utils.EventObserver
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.SMART_ASSIST_DISSABLED_FIRMWARES_X20
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import com.mapbox.android.gestures.Utils
import kotlinx.coroutines.launch

class OptionsBikeMenuFragment : SupportMenuFragment() {

    // ========== VM ==================
    private val myObjectsViewModel: MyObjectsViewModel by lazy { ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java) }

    /**
     * The view models come from the activity's ViewModelProvider, so they are shared with other
     * fragments of the same activity. They are lazy because requireActivity only works once the
     * fragment is attached.
     */
    private val connectionViewModel: EbikeConnectionViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java) }

    private val ebikeDataViewModel: EbikeDataViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java) }

    // ========== Managers ==================
    private val bikeLockManager: BikeLockManager = DefaultBikeLockManager.getInstance()

    // ========== Variables ==================
    private val menuItemList = mutableListOf(
        MenuItem(id = MOTOR_MAP_ITEM_ID, titleRes = R.id.ebike_options_textview_motor_map_text, iconRes = R.drawable.ic_motor_maps),
        MenuItem(
            id = ENGINEERING_MODE_ITEM_ID,
            titleRes = R.id.ebike_options_textview_engineering_mode_text,
            iconRes = R.drawable.ic_bike_option_engineering
        ),
        MenuItem(
            id = EBIKE_INFORMATION_ITEM_ID,
            titleRes = R.id.ebike_options_textview_ebike_information_text,
            iconRes = R.drawable.ic_bike_option_info
        ),
        MenuItem(id = EBIKE_NEED_HELP_ITEM_ID, titleRes = R.id.help_screen_listing, iconRes = com.dalrarel.common.ui.R.drawable.ic_help),
        MenuItem(id = STATUS_ITEM_ID, titleRes = R.id.ebike_options_textview_status_text, iconRes = R.drawable.ic_bike_option_error_ok),
        MenuItem(id = DISASSOCIATE_ITEM_ID, titleRes = R.id.ebike_options_textview_disassociate_text, iconRes = R.drawable.ic_unlink),
        MenuItem(id = CALIBRATE_ITEM_ID, titleRes = R.id.ebike_options_textview_ebike_calibrate, iconRes = R.drawable.ic_bike_option_locate)
    )

    /**
     * Generated once per fragment instance, so addLockIcon and removeLockIcon look up the same
     * view id.
     */
    private val lockImageId: Int by lazy { View.generateViewId() }
    private var loadingDialog: AlertDialog? = null
    /**
     * Written by the lock state collector and read by the motor map click. It stays false until a
     * state for this serial is emitted.
     */
    private var isLocked = false
    /**
     * Set only when a delete succeeds while this bike is connected. The connection observer clears
     * it on this bike's DISCONNECTED event, so a plain disconnect at other times does not navigate
     * home.
     */
    private var pendingToDisconnect = false

    // ========== Lateinit ==================
    private lateinit var objectInstance: ObjectInstance

    // ========== LifeCycle ==================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or differently typed argument fails here with IllegalArgumentException;
        // newInstance builds the expected bundle.
        objectInstance = arguments?.getSerializable(OBJECT_INSTANCE_ARG_KEY) as ObjectInstance?
            ?: throw IllegalArgumentException("You must provide a object instance")
        // The observers use the fragment itself as lifecycle owner, not viewLifecycleOwner, so
        // each is registered once per fragment instance.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is started here because manageLockIcon touches binding views, which only
        // exist while the view does.
        observeBikeLockState()
    }

    // ========== Menu Configuration ==================
    override fun onConfigureMenu() = MenuConfig(
        menuItemSize = MenuItemSizeEnum.SMALL,
        menuItems = ArrayList<MenuItem>().apply { addAll(menuItemList) }
    )

    override fun onMenuItemClicked(itemId: Int) {
        when (itemId) {
            // While locked, a motor map click is ignored with no message shown.
            MOTOR_MAP_ITEM_ID -> if (!isLocked) {
                navigate(id = R.id.action_optionsBikeMenuFragment_to_engineMapFragment)
            }
            ENGINEERING_MODE_ITEM_ID -> {
                // The object is looked up again by serial in the view model rather than taken from
                // the argument, so the destination gets the view model's current copy.
                val objectInstance = myObjectsViewModel.getObjectBySerialOrDefault(objectInstance.serial)
                navigate(OptionsBikeFragmentDirections.actionOptionsBikeMenuFragmentToEngineeringMode(objectInstance))
            }
            EBIKE_INFORMATION_ITEM_ID -> {
                navigate(
                    OptionsBikeFragmentDirections.actionOptionsBikeMenuFragmentToEbikeInformationOptionsBikeFragment(objectInstance.serial)
                )
            }
            EBIKE_NEED_HELP_ITEM_ID -> navigate(id = R.id.action_global_to_helpFragment)
            STATUS_ITEM_ID -> {
                navigate(
                    OptionsBikeFragmentDirections.actionOptionsBikeMenuFragmentToErrorOptionsEbikeFragment(objectInstance.serial)
                )
            }
            CALIBRATE_ITEM_ID -> onCalibrateGiroscope()
            DISASSOCIATE_ITEM_ID -> onDisassociate()
        }
    }

    // ========== ObserveLiveData ==================
    private fun observeLiveData() {
        connectionViewModel.ebikeConnectionData.observe(this) {
            // The pending disconnect check comes first, so the DISCONNECTED event that ends a
            // disassociation navigates home instead of refreshing the menu. Events for other MAC
            // addresses are ignored in both branches.
            if (pendingToDisconnect && it.connectionState == ConnectionState.DISCONNECTED && it.deviceAddress == objectInstance.macAddress) {
                pendingToDisconnect = false
                hideLoading()
                navigate(R.id.action_optionsBikeMenuFragment_to_homeFragment)
            } else if ((it.connectionState == ConnectionState.CONNECTED_VALIDATED
                        || it.connectionState == ConnectionState.DISCONNECTED
                        || it.connectionState == ConnectionState.CONNECTION_FAILED)
                && it.deviceAddress == objectInstance.macAddress
            ) {
                // Only the validated, disconnected and failed states refresh the menu;
                // intermediate connection states do not.
                updateUIStatus()
            }
        }

        // Each delete outcome is handled here: success goes to onDeleteSuccess, and every error
        // type shows its exception in a snackbar.
        myObjectsViewModel.deleteObjectStateLiveData.observe(this) { deleteObject ->
            deleteObject?.let { resultState ->
                when (resultState) {
                    is MyObjectsViewModel.DeleteObjectResultState.DeleteSuccessState -> {
                        onDeleteSuccess(resultState.macAddress)
                    }
                    is MyObjectsViewModel.DeleteObjectResultState.InvalidCredentialsErrorState -> onDeletedError(resultState.ex)
                    is MyObjectsViewModel.DeleteObjectResultState.NoFoundErrorState -> onDeletedError(resultState.ex)
                    is MyObjectsViewModel.DeleteObjectResultState.ValidationErrorState -> onDeletedError(resultState.ex)
                    is MyObjectsViewModel.DeleteObjectResultState.DeleteErrorState -> onDeletedError(resultState.ex)
                }
                // The state is reset after handling because LiveData hands its latest value to an
                // observer again when it becomes active. Without the reset, a past result would be
                // handled a second time.
                myObjectsViewModel.resetDeleteObjectState()
            }
        }

        // A refresh here picks up changes to the object list, such as a new active error count or
        // a change in the temporary object flag.
        myObjectsViewModel.myObjectsLiveData.observe(this) { updateUIStatus() }

        ebikeDataViewModel.calibrationResult.observe(this, EventObserver { result ->
            val textRes = if (result.isSuccess) {
                // On success, the bike is written to the calibrated list in SharedPreferences
                // before the result dialog opens.
                setCalibrationInSharedPreferences()
                requireContext().getTranslation(R.id.calibrate_dialog_success_text)
            } else {
                requireContext().getTranslation(R.id.calibrate_dialog_error_text)
            }
            Dialogs.showDialogButtonPositive(
                requireContext(),
                message = textRes,
                positiveText = requireContext().getTranslation(com.dalrarel.common.ui.R.id.motor_maps_popup_ok_button)
            ) {}
        })
    }

    // ========== Functions ==================
    private fun onDeleteSuccess(macAddress: String?) {
        // Three cases. If the deleted bike is connected, a disconnect starts and navigation waits
        // for its DISCONNECTED event. If it is reconnecting, the reconnection is cancelled, and
        // this branch neither navigates nor sets pendingToDisconnect. Otherwise the fragment goes
        // home at once.
        if (Ebike.connection.isConnected && Ebike.connection.connectionData.deviceAddress == macAddress) {
            pendingToDisconnect = true
            showLoading()
            ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)

        } else if (Ebike.connection.isReconnecting() && Ebike.connection.connectionData.deviceAddress == macAddress) {
            ConnectHelper.cancelReconnection(BleDeviceTypeEnum.EBIKE)
        } else {
            navigate(R.id.action_optionsBikeMenuFragment_to_homeFragment)
        }
    }

    private fun onDeletedError(ex: Exception) {
        // view is null once the fragment's view is gone, and then no snackbar is shown.
        view?.snackError(ex)
    }

    private fun updateUIStatus() {
        if (Ebike.connection.isConnectTo(objectInstance.macAddress ?: "")) {
            updateUIForConnected()
        } else {
            updateUIForDisconnected()
        }
        // Runs after the enabled flags are set, because updateErrorStatus only touches the status
        // item while it is enabled. It does not call refreshMenu itself; the refresh in
        // updateUIForCalibration then shows the new indicator.
        updateErrorStatus()
        updateUIForCalibration()
    }

    private fun updateUIForConnected() {
        // For a temporary object, only engineering mode stays enabled while connected; every other
        // item is disabled.
        if (myObjectsViewModel.isTmpObject(objectInstance.serial)) {
            menuItemList.forEach { item ->
                item.isEnabled = item.id == ENGINEERING_MODE_ITEM_ID
            }
        } else {
            menuItemList.forEach { item -> item.isEnabled = true }
        }
        refreshMenu()
    }

    private fun updateUIForDisconnected() {
        // Only these four items are disabled. Information, help and disassociate keep whatever
        // enabled flag they had before.
        val disabledItems = listOf(ENGINEERING_MODE_ITEM_ID, MOTOR_MAP_ITEM_ID, STATUS_ITEM_ID, CALIBRATE_ITEM_ID)
        menuItemList
            .filter { it.id in disabledItems }
            .forEach { it.isEnabled = false }
        refreshMenu()
    }

    private fun updateUIForCalibration() {
        // Visibility is separate from the enabled flag, so the calibrate item can be hidden
        // whether or not the bike is connected.
        val calibrateItems = listOf(CALIBRATE_ITEM_ID)
        menuItemList
            .filter { it.id in calibrateItems }
            .forEach { item ->
                val showMenuItem = showCalibrationMenuItem()
                item.isVisible = showMenuItem
            }
        refreshMenu()
    }

    private fun updateErrorStatus() {
        val objectInstanceResult = myObjectsViewModel.getObjectBySerial(objectInstance.serial)
        // Returns early when the object or its error count is null, which leaves the indicator as
        // it was.
        val activeErrorCount = objectInstanceResult?.activeErrorCount ?: return
        val statusItem = menuItemList.find { it.id == STATUS_ITEM_ID && it.isEnabled }
        // For example, a count of 3 turns the indicator on and 0 turns it off. A disabled status
        // item is not found, so its indicator is not changed.
        statusItem?.hasErrorIndicator = activeErrorCount.let { it > 0 }
    }

    private fun onDisassociate() {
        Dialogs.showDialogTwoOptions(
            requireContext(),
            message = requireContext().getTranslation(R.id.ebike_options_dialog_disassociate_message_text),
            positiveText = requireContext().getTranslation(R.id.ebike_options_dialog_button_acept_text),
            negativeText = requireContext().getTranslation(R.id.ebike_options_dialog_button_cancel_text),
            onPositive = {
                disassociate()
            }
        )
    }

    private fun disassociate() {
        // The MAC address is added to the unlinked list before the delete request is sent. An
        // object with no MAC address is only deleted.
        objectInstance.macAddress?.let { macAddress ->
            EbikeReconnectManager.addToUnlinkedBikes(macAddress)
        }
        // The outcome comes back through deleteObjectStateLiveData, which is handled in
        // observeLiveData.
        myObjectsViewModel.deleteObject(objectInstance.serial)
    }

    private fun onCalibrateGiroscope() {
        Dialogs.showDialogTwoOptions(
            requireContext(),
            message = requireContext().getTranslation(R.id.calibrate_dialog_description_text),
            positiveText = requireContext().getTranslation(R.id.calibrate_ok_button_text),
            negativeText = requireContext().getTranslation(R.id.calibrate_cancel_button_text),
            onPositive = {
                calibrateGiroscope()
            }
        )
    }

    private fun calibrateGiroscope() {
        // The result comes back through calibrationResult, which is observed in observeLiveData.
        ebikeDataViewModel.calibrateEbike()
    }

    private fun showLoading() {
        // Any dialog already shown is dismissed first, so only one loading dialog is tracked at a
        // time.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showCalibrationMenuItem(): Boolean {
        val diagnosisData = Ebike.diagnosis.diagnosisData
        // Without diagnosis data, or with data that is not valid, the calibrate item is hidden.
        return if (diagnosisData != null && diagnosisData.isValid) {
            val devicesTree = diagnosisData.devicesTree
            val joystickValues = devicesTree?.get(DeviceTypeEnum.JOYSTICK)
            // Calibration is shown only when the diagnosis is valid, a joystick entry exists, its
            // "FIRMWARE" value is not in the disabled list, and the protocol equals DALRAREL_V102.
            // With no joystick entry the item is hidden.
            val isFirmwareNotInList = joystickValues != null &&
                SMART_ASSIST_DISSABLED_FIRMWARES_X20.firstOrNull { it == joystickValues["FIRMWARE"] } == null
            Log.d("OptionsBikeMenuFragment", "showCalibrationMenuItem(): $joystickValues")
            Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value && isFirmwareNotInList
        } else {
            false
        }
    }

    private fun setCalibrationInSharedPreferences() {
        // The diagnosis VIN number is used as the serial for the lookup, and the object's numeric
        // id is what gets stored. For example, a stored "12,40" and id 7 are saved as "12,40,7".
        // Nothing is written if the diagnosis data, the object or its id is null.
        ebikeDataViewModel.diagnosisData.value?.let { diagnosisData ->
            val objectInstance = myObjectsViewModel.getObjectBySerial(diagnosisData.vinNumber)

            objectInstance?.id?.let { id ->
                val calibratedEbikesList = getCalibratedEbikesSavedList().apply {
                    add(id.toString())
                }
                saveInSharedPreferences(calibratedEbikesList.joinToString(","))
            }
        }
    }

    private fun saveInSharedPreferences(calibrateEbikesString: String) {
        SharedPreferencesHelper.getInstance(requireActivity().application).saveString(
            key = "calibrated_ebikes_list",
            value = calibrateEbikesString
        )
    }

    private fun getCalibratedEbikesSavedString(): String {
        return SharedPreferencesHelper.getInstance(requireActivity().application).getString(
            key = "calibrated_ebikes_list",
            defaultValue = ""
        )
    }

    private fun getCalibratedEbikesSavedList(): MutableList<String> {
        val calibratedEbikesSavedString = getCalibratedEbikesSavedString()
        // An empty stored string gives an empty list. Kotlin's split on an empty string would
        // return one empty element, which joinToString would later save as a leading comma.
        return if (calibratedEbikesSavedString.isNotEmpty()) {
            calibratedEbikesSavedString.split(",").toMutableList()
        } else {
            mutableListOf()
        }
    }

    private fun observeBikeLockState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarts from the flow's current
            // emissions when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bikeLockManager.bikeLockStateFlow.collect { bikeLockStateMap ->
                    val bikeState = bikeLockStateMap[objectInstance.serial]
                    // Maps with no entry for this serial are ignored, so the last known lock state
                    // and icon stay in place.
                    if (bikeState != null) {
                        // Both locked statuses count as locked, whether the bike is connected or
                        // not.
                        val isLocked = bikeState == BikeLockStatus.LockedConnected || bikeState == BikeLockStatus.LockedDisconnected
                        this@OptionsBikeMenuFragment.isLocked = isLocked
                        manageLockIcon()
                    }
                }
            }
        }
    }

    private fun manageLockIcon() {
        if (isLocked) {
            addLockIcon()
        } else {
            removeLockIcon()
        }
    }

    /**
     * Adds the ImageView with lockImageId only if it is not already in the layout.
     */
    private fun addLockIcon() {
        // Repeated locked emissions would otherwise stack duplicate icons, so the method returns
        // if the icon is already present.
        if (binding.parentConstraintLayout.findViewById<View>(lockImageId) != null) return
        val ivLock = ImageView(context).apply {
            id = lockImageId
            setImageResource(R.drawable.im_bike_lock)
        }

        // The icon is a 32 dp square, pinned to the menu list's top end corner with a 20 dp end
        // margin and the large item separation as its top margin.
        val lockSize = Utils.dpToPx(32f).toInt()

        val layoutParams = ConstraintLayout.LayoutParams(lockSize, lockSize).apply {
            topToTop = binding.menuRecyclerView.id
            endToEnd = binding.menuRecyclerView.id
            setMargins(
                0,
                ivLock.resources.getDimension(com.dalrarel.common.ui.R.dimen.menu_item_large_vertical_separation).toInt(),
                Utils.dpToPx(20f).toInt(),
                0
            )
        }

        ivLock.layoutParams = layoutParams

        binding.parentConstraintLayout.addView(ivLock)
    }

    private fun removeLockIcon() {
        val layout = binding.parentConstraintLayout

        try {
            // findViewById returns null when no icon was added, and removeView is called with that
            // result.
            layout.removeView(layout.findViewById(lockImageId))
        } catch (e: Exception) {
        }
    }

    // ========== Companion ==================
    companion object {
        @JvmStatic
        val OBJECT_INSTANCE_ARG_KEY = "OBJECT_INSTANCE_KEY"

        /**
         * These ids must stay distinct because onMenuItemClicked and the enable and visibility
         * filters match items by id alone.
         */
        const val MOTOR_MAP_ITEM_ID = 1
        const val ENGINEERING_MODE_ITEM_ID = 2
        const val EBIKE_INFORMATION_ITEM_ID = 3
        const val EBIKE_NEED_HELP_ITEM_ID = 4
        const val STATUS_ITEM_ID = 5
        const val DISASSOCIATE_ITEM_ID = 7
        const val CALIBRATE_ITEM_ID = 6

        @JvmStatic
        fun newInstance(objectInstance: ObjectInstance): OptionsBikeMenuFragment {
            val fragment = OptionsBikeMenuFragment()
            val args = Bundle().apply {
                putSerializable(OBJECT_INSTANCE_ARG_KEY, objectInstance)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
