/*
 * Manages two buttons on the output power monitor screen: a motor preset button that opens the
 * engine map screen, and a smart assist toggle. The toggle is enabled only while a coding is
 * loaded, the connection is validated and the current bike is not locked; these three facts live
 * in fields that several observers update. Turning smart assist on from the off state runs a
 * chain: find a weight (cached, from the session, or from WeightSmartAssistActivity), check the
 * bike's id against a calibrated list in shared preferences, offer calibration if it is missing,
 * then ask SmartAssistViewModel to switch. The switch result returns through LiveData and sets the
 * active flag, the button style and the assist algorithm. RxBus connects this fragment to other
 * screens: up/down clicks become increase/decrease events while smart assist is active, and an
 * auto assist activation turns smart assist off.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.utils.EventObserver
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.intro.signin.SessionViewModel
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.OutputPowerButtonsStateFragmentBinding
import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager
import com.dalrarel.sbs.ui.features.main.monitor.common.AssistanceLevel
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state.DynamicHrButtonsFragment
import com.dalrarel.sbs.ui.features.main.monitor.output_power.smartassist.WeightSmartAssistActivity
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

class OutputPowerButtonsFragment : SupportFragment<OutputPowerButtonsStateFragmentBinding>() {

    /**
     * Events sent over RxBus. This fragment listens for the two CLICK values and publishes the
     * ACTIVATE, DEACTIVATE, INCREASE and DECREASE values.
     */
    enum class SmartAssistEvents {
        ACTIVATE_SMART_ASSIST,
        DEACTIVATE_SMART_ASSIST,
        CLICK_UP_SMART_ASSIST,
        CLICK_DOWN_SMART_ASSIST,
        INCREASE_SMART_ASSIST,
        DECREASE_SMART_ASSIST
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OutputPowerButtonsStateFragmentBinding
            get() = OutputPowerButtonsStateFragmentBinding::inflate

    /**
     * These view models come from the activity's ViewModelProvider, so every fragment of the same
     * activity gets the same instances and the same LiveData.
     */
    private val connectionViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserSessionGlobalViewModel::class.java)
    }

    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    private val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java)
    }

    private val smartAssistViewModel: SmartAssistViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SmartAssistViewModel::class.java)
    }

    /**
     * Scoped to this fragment rather than the activity, so its session result is not shared with
     * other screens.
     */
    private val sessionViewModel: SessionViewModel by lazy {
        ViewModelProvider(this).get(SessionViewModel::class.java)
    }

    /**
     * Source of the lock state stream read in observeBikeLockState.
     */
    private val bikeLockManager: BikeLockManager by lazy {
        DefaultBikeLockManager.getInstance()
    }

    private var loadingDialog: AlertDialog? = null
    private var coding: CodingDomain? = null
    /**
     * Mirrors what the button shows; written only by activateSmartAssist, deactivateSmartAssist
     * and toggleButtonSmartAssistOnOff, and read by the RxBus handlers and the click handler.
     */
    private var isSmartAssistActive: Boolean = false
    /**
     * Set from the bike lock stream and combined with isConnected and the coding in
     * enableSmartAssistButtonIfValid.
     */
    private var isLocked: Boolean = false
    private var isConnected: Boolean = false
    /**
     * Keeps repeated session emissions from opening the weight screen a second time; cleared when
     * the weight screen returns a result.
     */
    private var isGettingWeight: Boolean = false
    /**
     * Once set, later clicks skip the session lookup and go straight to the calibration check.
     */
    private var weightSelected: Float? = null

    /**
     * 1 - User press SmartAssist
     * 2 - If Weight was not provided in the Session, the Weight Selector screen is displayed
     *      - after user selects the weight, it is returned from WeightSmartAssistActivity to this fragment.
     *      Note: the calibration check only follows if the activity result is ok.
     *  3 - If weight was provided and eBike was not calibrated, the Calibrate eBike dialog is displayed
     *  4 - If eBike was already calibrated, SmartAssist is activated/deactivated directly
     */

    private var clickUpSmartAssistObserveDisposable: Disposable? = null

    private var clickDownSmartAssistObserveDisposable: Disposable? = null

    private var activateAutoAssistObserveDisposable: Disposable? = null

    /**
     * The launcher is registered as the fragment is constructed, which the activity result API
     * requires before the fragment starts. RESULT_OK always goes on to the calibration check, even
     * if the extra is missing and reads as -1 so weightSelected stays as it was. Any other result
     * code, for example a cancel, only re-enables the button if the usual conditions allow it.
     */
    private val weightSmartAssistRequest: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        var canCalibrate = false
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val weight = data.getFloatExtra("extra_weight_result", -1F)
                if (weight != -1F) {
                    weightSelected = weight
                }
            }
            canCalibrate = true
        }
        if(canCalibrate) checkIfEbikeCalibrated() else enableSmartAssistButtonIfValid()
        isGettingWeight = false
    }

    private var calibrateInfoDialog: AlertDialog? = null

    /**
     * Id of the stored object that matched the bike's VIN, set in checkIfEbikeCalibrated and used
     * later by setCalibrationInSharedPreferences when a calibration succeeds.
     */
    private var objectInstanceId: Int? = null

    /**
     * Observers are attached before coding and engine maps are requested. The button starts
     * disabled and is enabled later by enableSmartAssistButtonIfValid when coding, connection and
     * lock state allow it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setLayout()
        smartAssistViewModel.checkSmartAssist()
        ebikeDataViewModel.askForEngineMaps()
        binding.smartAssistBtn.isEnabled = false
    }

    /**
     * The RxBus subscriptions are created again on each resume, because onPause disposes the
     * up/down ones.
     */
    override fun onResume() {
        super.onResume()
        setObserveDisposables()
    }

    /**
     * With these disposed, up/down clicks published while the fragment is paused are not turned
     * into increase/decrease events.
     */
    override fun onPause() {
        super.onPause()
        // Disposables
        clickUpSmartAssistObserveDisposable?.apply {
            if (!isDisposed) dispose()
        }
        clickDownSmartAssistObserveDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    override fun onDestroyView() {
        activateAutoAssistObserveDisposable?.apply {
            if (!isDisposed) dispose()
        }
        super.onDestroyView()
    }

    /**
     * Attaches every LiveData observer to the view lifecycle, so each one stops when the view is
     * destroyed and is attached again in the next onViewCreated.
     */
    private fun setObservers() {
        ebikeDataViewModel.getEngineMapsData().observe(viewLifecycleOwner) {
            Log.d("GET_CODING", "observerEngineMapsData: $it")
            // The maps are only used when all of them are X20 maps
            @Suppress("UNCHECKED_CAST")
            val filteredProtocol =
                if (it.dataMaps.all { map -> map is EngineMapX20 }) {
                    (it.dataMaps as MutableList<EngineMapX20>).distinct()
                } else null
            // A null list means at least one map was not X20, so maps are requested again. A list
            // of three or fewer distinct X20 maps is ignored without a new request. For example,
            // four maps with two equal ones give three after distinct and are not stored. An empty
            // list passes all() and is ignored as well.
            if (filteredProtocol != null) {
                if (filteredProtocol.size > 3) {
                    smartAssistViewModel.engineMapsProtocol = filteredProtocol
                }
            } else {
                ebikeDataViewModel.askForEngineMaps()
            }
        }

        // Feeds the slope average from the accelerometer Y reading, using 0 when the reading is
        // absent.
        ebikeDataViewModel.ebmData.observe(viewLifecycleOwner) { ebmData ->
            smartAssistViewModel.updateSlopeAvg(ebmData.accelerometerY?.toFloat() ?: 0f)
        }

        // Each new diagnosis triggers a fresh engine map request.
        ebikeDataViewModel.diagnosisData.observe(viewLifecycleOwner) { diagnosisData ->
            Log.d("GET_CODING", "checkSmartAssist() after diagnosis")
            ebikeDataViewModel.askForEngineMaps()
        }

        // Only CONNECTED_VALIDATED counts as connected. Any other state disables the button and
        // turns smart assist off locally.
        connectionViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            isConnected = it.connectionState == ConnectionState.CONNECTED_VALIDATED
            if (isConnected) {
                enableSmartAssistButtonIfValid()
            } else {
                binding.smartAssistBtn.isEnabled = false
                deactivateSmartAssist()
            }
        }

        // A coding whose assist level is already smart marks the toggle active and asks for the
        // level update; the updateLevel observer then starts the algorithm. An error or other
        // state hides loading and asks for the coding and maps again.
        smartAssistViewModel.coding.observe(viewLifecycleOwner) {
            when (it) {
                // Loading
                is UIResult.InProgress -> showLoading()
                // On success
                is UIResult.Success -> {
                    hideLoading()
                    val data = it.data
                    if (data != null) {
                        // Coding
                        coding = data
                        enableSmartAssistButtonIfValid()
                        if (data.assistLevels == AssistanceLevel.LEVEL_SMART.number) {
                            activateSmartAssist()
                            smartAssistViewModel.updateEbikeLevelAssist(AssistanceLevel.LEVEL_SMART.number)
                        }
                    } else {
                        binding.smartAssistBtn.isEnabled = false
                    }
                }
                else -> {
                    hideLoading()
                    binding.smartAssistBtn.isEnabled = false
                    smartAssistViewModel.checkSmartAssist()
                    ebikeDataViewModel.askForEngineMaps()
                }
            }
        }

        // Outcome of manageSmartAssist. Success with a coding applies it in onSmartAssistSuccess;
        // success without data leaves the loading dialog shown.
        smartAssistViewModel.smartAssistResult.observe(viewLifecycleOwner) {
            when (it) {
                // Loading
                is UIResult.InProgress -> showLoading()
                // On success
                is UIResult.Success -> it.data?.let { it1 -> onSmartAssistSuccess(it1) }
                // On error: hide loading and log
                is UIResult.Error -> onSmartAssistError()
                else -> {
                    // nothing
                }
            }
        }

        // The algorithm is started only after the level update succeeds; any other non-loading
        // state just hides loading.
        smartAssistViewModel.updateLevel.observe(viewLifecycleOwner) {
            when (it) {
                // Loading
                is UIResult.InProgress -> showLoading()
                // On success
                is UIResult.Success -> {
                    hideLoading()
                    smartAssistViewModel.launchSmartAssistAlgorithm()
                }
                else -> hideLoading()
            }
        }

        // EventObserver delivers each calibration result once. On success the bike id is saved as
        // calibrated before the dialog appears. The loading dialog from calibrateEbike stays up
        // until the user confirms, and only then does a success go on to switch smart assist.
        ebikeDataViewModel.calibrationResult.observe(viewLifecycleOwner, EventObserver {
            // Set again the button enabled
            enableSmartAssistButtonIfValid()
            // Display dialog
            val message = if (it.isSuccess) {
                getTranslation(requireContext(), R.id.calibrate_dialog_success_text)
            } else {
                getTranslation(requireContext(), R.id.calibrate_dialog_error_text)
            }

            if (it.isSuccess) setCalibrationInSharedPreferences()

            Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = message,
                positiveText = getTranslation(requireContext(), R.id.calibrate_ok_button_text)
            ) {
                hideLoading()
                // If success, activate smart assist
                if (it.isSuccess) {
                    manageSmartAssist()
                }
            }
        })

        // Success with a map writes it to the bike; success with null data asks for the maps
        // again.
        smartAssistViewModel.mapsResult.observe(viewLifecycleOwner) {
            when (it) {
                // Loading
                is UIResult.InProgress -> showLoading()
                // On success
                is UIResult.Success -> it.data?.let { it1 ->
                    onWriteEngineMaps(it1)
                } ?: ebikeDataViewModel.askForEngineMaps()
                // On error: hide loading and log
                is UIResult.Error -> onSmartAssistError()
                else -> {
                    // nothing
                }
            }
        }

        observeBikeLockState()

    }

    /**
     * Runs on every onResume. The up/down subscriptions are disposed in onPause, but the
     * auto-assist one is only disposed here before it is replaced and in onDestroyView, so it
     * stays live while the fragment is paused.
     */
    private fun setObserveDisposables() {
        // Observe when user has clicked to go up on the scales in this fragment
        clickUpSmartAssistObserveDisposable = RxBus.listen(SmartAssistEvents::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == SmartAssistEvents.CLICK_UP_SMART_ASSIST }
            .subscribe {
                // Clicks are forwarded only while smart assist is active; when it is off they are
                // dropped.
                if (isSmartAssistActive) {
                    RxBus.publish(SmartAssistEvents.INCREASE_SMART_ASSIST)
                }
            }

        // Observe when user has clicked to go down on the scales in this fragment
        clickDownSmartAssistObserveDisposable = RxBus.listen(SmartAssistEvents::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == SmartAssistEvents.CLICK_DOWN_SMART_ASSIST }
            .subscribe {
                if (isSmartAssistActive) {
                    RxBus.publish(SmartAssistEvents.DECREASE_SMART_ASSIST)
                }
            }

        // Observe when AutoAssist is activated to disable the smart assist
        activateAutoAssistObserveDisposable?.apply {
            if (!isDisposed) dispose()
        }
        activateAutoAssistObserveDisposable = RxBus.listen(DynamicHrButtonsFragment.AutoAssistEvents::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it == DynamicHrButtonsFragment.AutoAssistEvents.ACTIVATE_AUTO_ASSIST }
            .subscribe {
                // Turns the toggle off locally first, then asks the view model to switch using the
                // current coding; the final state comes back through smartAssistResult.
                if (isSmartAssistActive) {
                    deactivateSmartAssist()
                    manageSmartAssist()
                }
            }
    }

    /**
     * A locked bike disables both buttons.
     */
    private fun handleLockedBike() {
        binding.motorPresetBtn.isEnabled = false
        binding.smartAssistBtn.isEnabled = false
    }

    /**
     * Motor preset is re-enabled right away, while smart assist still depends on coding and
     * connection.
     */
    private fun handleUnlockedBike() {
        binding.motorPresetBtn.isEnabled = true
        enableSmartAssistButtonIfValid()
    }

    private fun setLayout() {
        binding.motorPresetBtn.visibility = View.VISIBLE
        binding.motorPresetBtn.setOnClickListener {
            navigateToMotorPreset()
        }
        binding.motorPresetBtn.text =
           getTranslation(requireContext(), R.id.output_power_button_motor_preset)
        binding.smartAssistBtn.visibility = View.VISIBLE
        binding.smartAssistBtn.setOnClickListener {
            didSmartAssistClick()
        }
        binding.smartAssistBtn.text =
            getTranslation(requireContext(), R.id.output_power_button_smart_assist)
    }

    /**
     * When active, a tap switches it off through the view model. When inactive, the button is
     * disabled so taps cannot repeat while the weight and calibration steps run. It is enabled
     * again by the result paths: weight screen result, calibration dialog, or connection and
     * coding updates.
     */
    private fun didSmartAssistClick() {
        if (isSmartAssistActive) {
            manageSmartAssist()
        } else {
            binding.smartAssistBtn.isEnabled = false
            if (weightSelected != null) {
                // go to calibration
                checkIfEbikeCalibrated()
            } else {
                setUserSessionObserver()
                userSessionViewModel.load()
            }
        }
    }

    /**
     * The view model returns null when it cannot act. That case, or a missing coding, disables the
     * button and shows the off state. A non-null result means the outcome will arrive through
     * smartAssistResult.
     */
    private fun manageSmartAssist() {
        val result = coding?.let { smartAssistViewModel.manageSmartAssist(it) }
        if (result == null) {
            binding.smartAssistBtn.isEnabled = false
            deactivateSmartAssist()
        }
    }

    /**
     * Both branches set the same text; they differ only in style, filled with no stroke when on
     * and outlined with a 3px stroke when off.
     */
    private fun toggleButtonSmartAssistOnOff(isTurnOn: Boolean) {
        isSmartAssistActive = isTurnOn
        binding.smartAssistBtn.apply {
            val text = if (isTurnOn) {
                setBackgroundColor(requireContext().getColor(com.dalrarel.common.ui.R.color.colorAppOnBackground))
                setTextColor(requireContext().getColor(com.dalrarel.common.ui.R.color.colorAppBackground))
                setIconTintResource(com.dalrarel.common.ui.R.color.colorAppBackground)
                setStrokeWidth(0)
                getTranslation(requireContext(), R.id.output_power_button_smart_assist)
            } else {
                setBackgroundColor(requireContext().getColor(com.dalrarel.common.ui.R.color.colorAppBackground))
                setTextColor(ContextCompat.getColorStateList(requireContext(), com.dalrarel.common.ui.R.color.monitor_buttons_selector_color))
                setIconTintResource(com.dalrarel.common.ui.R.color.monitor_buttons_selector_color)
                setStrokeColorResource(com.dalrarel.common.ui.R.color.colorAppOnBackground)
                setStrokeWidth(3)
                getTranslation(requireContext(), R.id.output_power_button_smart_assist)
            }
            setText(text)
            visibility = View.VISIBLE
        }
    }

    private fun setUserSessionObserver() {
        // Earlier observers are removed first, so each tap that reaches this point does not stack
        // another pair of observers.
        userSessionViewModel.sessionStateLiveData.removeObservers(viewLifecycleOwner)
        sessionViewModel.result.removeObservers(viewLifecycleOwner)
        // A loaded user with a weight above 0 goes straight to the calibration check. A null or
        // non-positive weight opens the weight screen, only when it is not already open. Any state
        // other than LoadSuccessState falls back to loading the current session.
        userSessionViewModel.sessionStateLiveData.observe(viewLifecycleOwner) {
            if (it is UserSessionGlobalViewModel.SessionState.LoadSuccessState) {
                val weight = it.user.weight
                val goToCalibration = weight == null || weight <= 0f
                if (!goToCalibration) {
                    weightSelected = weight
                    checkIfEbikeCalibrated()
                } else {
                    if (!isGettingWeight) {
                        isGettingWeight = true
                        openWeightSmartAssistActivity()
                    }
                }
            } else {
                sessionViewModel.tryLoadCurrentSession()
            }
        }

        // Any result other than SESSION_AVAILABLE, or a session weight that is null or at most 0f,
        // sets goToCalibration. That clears weightSelected and opens the weight screen;
        // calibration is checked only after a weight comes back.
        sessionViewModel.result.observe(viewLifecycleOwner) {
            var goToCalibration = false
            if (it != SignInOperationResultEnum.SESSION_AVAILABLE) {
                goToCalibration = true
            } else {
                val session = sessionViewModel.session.value
                goToCalibration = session?.weight == null || session.weight!! <= 0f
                if (!goToCalibration) {
                    weightSelected = session?.weight
                    checkIfEbikeCalibrated()
                }
            }
            if (goToCalibration) {
                weightSelected = null
                openWeightSmartAssistActivity()
            }
        }
    }

    private fun openWeightSmartAssistActivity() {
        val intent = Intent(requireActivity(), WeightSmartAssistActivity::class.java)
        weightSmartAssistRequest.launch(intent)
    }

    private fun navigateToMotorPreset() {
        navigate(R.id.action_global_engineMapFragment)
    }

    /**
     * The null check keeps a second dialog from opening while one is shown. Both buttons clear the
     * reference so the next check can show it again. Cancel re-enables the button; OK starts
     * calibration.
     */
    private fun showCalibrateEbikeInfoDialog() {

        if (calibrateInfoDialog == null) {
            calibrateInfoDialog = Dialogs.showDialogTwoOptions(
                context = requireContext(),
                title = getTranslation(requireContext(), R.id.calibrate_dialog_title_text),
                message = getTranslation(requireContext(), R.id.calibrate_dialog_description_text),
                positiveText = getTranslation(requireContext(), R.id.calibrate_ok_button_text),
                negativeText = getTranslation(requireContext(), R.id.calibrate_cancel_button_text),
                onPositive = {
                    calibrateEbike()
                    calibrateInfoDialog = null
                },
                onNegative = {
                    enableSmartAssistButtonIfValid()
                    calibrateInfoDialog = null
                }
            )
        }
    }

    /**
     * The loading dialog shown here is hidden only when the user closes the calibration result
     * dialog.
     */
    private fun calibrateEbike() {
        showLoading()
        ebikeDataViewModel.calibrateEbike()
    }

    /**
     * Needs the VIN from the latest diagnosis and a stored object with that serial. If either is
     * missing nothing happens, and the button keeps whatever state it had. The calibrated list is
     * compared as strings, so the id is converted with toString.
     */
    private fun checkIfEbikeCalibrated() {
        val vin = ebikeDataViewModel.diagnosisData.value?.vinNumber
        vin?.let {
            val instance = myObjectsViewModel.getObjectBySerial(it)
            if (instance != null) {
                objectInstanceId = instance.id
                objectInstanceId?.let { id ->
                    if (getCalibratedEbikesSavedList().contains(id.toString())) {
                        enableSmartAssistButtonIfValid()
                        manageSmartAssist()
                    } else showCalibrateEbikeInfoDialog()
                }

            }
        }

    }

    /**
     * The stored value is a comma-separated list of ids. An empty string starts a new list instead
     * of splitting into one empty entry. For example, "4,7" with id 9 becomes "4,7,9". Without an
     * objectInstanceId nothing is written.
     */
    private fun setCalibrationInSharedPreferences() {
        val calibratedList = getCalibratedEbikesSavedString()
        var list: MutableList<String> = mutableListOf()
        if (calibratedList.isNotEmpty()) list = calibratedList.split(",").toMutableList()
        objectInstanceId?.let {
            list.add(it.toString())
            setCalibratedEbikesString(list.joinToString(","))
        }
    }

    private fun getCalibratedEbikesSavedString(): String =
        SharedPreferencesHelper.getInstance(requireActivity().application).getString("calibrated_ebikes_list", "")

    private fun setCalibratedEbikesString(calibratedEbikes: String) {
        SharedPreferencesHelper.getInstance(requireActivity().application)
            .saveString("calibrated_ebikes_list", calibratedEbikes)
    }

    /**
     * An empty stored string splits into a single empty entry, which never equals a numeric id, so
     * no bike counts as calibrated.
     */
    private fun getCalibratedEbikesSavedList(): List<String> =
        getCalibratedEbikesSavedString().split(",")

    /**
     * Any current loading dialog is dismissed before a new one is shown, so only one is tracked at
     * a time.
     */
    private fun showLoading() {
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * All three must hold: a coding is loaded, the connection is validated, and the bike is not
     * locked.
     */
    private fun enableSmartAssistButtonIfValid() {
        val isEnable = isCodingAvailable() && isConnected && !isLocked
        binding.smartAssistBtn.isEnabled = isEnable
    }

    private fun isCodingAvailable(): Boolean {
        return coding != null
    }

    /**
     * Publishes ACTIVATE so other RxBus subscribers learn of the change, then restyles the button.
     */
    private fun activateSmartAssist() {
        isSmartAssistActive = true
        RxBus.publish(SmartAssistEvents.ACTIVATE_SMART_ASSIST)
        toggleButtonSmartAssistOnOff(isSmartAssistActive)
    }

    /**
     * The isAdded check matters because this runs from connection and RxBus callbacks.
     * toggleButtonSmartAssistOnOff calls requireContext, which throws when the fragment is not
     * attached.
     */
    private fun deactivateSmartAssist() {
        if (isAdded) {
            isSmartAssistActive = false
            RxBus.publish(SmartAssistEvents.DEACTIVATE_SMART_ASSIST)
            toggleButtonSmartAssistOnOff(isSmartAssistActive)
        }
    }

    /**
     * The new coding replaces the old one, and its assist level decides the outcome: smart starts
     * the algorithm, any other level stops it. After that the object is synced using the VIN and
     * device address held in Ebike, when diagnosis data exists.
     */
    private fun onSmartAssistSuccess(newCoding: CodingDomain) {
        Log.d("OutputPowerButtonsFragment", "Smart Assist activation/deactivation result: OK")
        coding = newCoding
        hideLoading()
        if (newCoding.assistLevels == AssistanceLevel.LEVEL_SMART.number) {
            activateSmartAssist()
            Log.d("OutputPowerButtonsFragment", "launchSmartAssistAlgorithm()")
            smartAssistViewModel.launchSmartAssistAlgorithm()
        } else {
            deactivateSmartAssist()
            Log.d("OutputPowerButtonsFragment", "stopSmartAssistAlgorithm()")
            smartAssistViewModel.stopSmartAssistAlgorithm()
        }
        val diagnosisData = Ebike.diagnosis.diagnosisData
        if (diagnosisData != null) {
            myObjectsViewModel.syncObject(diagnosisData.vinNumber,
                Ebike.connection.connectionData.deviceAddress,
                null, null, null
            )
        }
    }

    private fun onSmartAssistError() {
        Log.d("OutputPowerButtonsFragment", "Smart Assist activation/deactivation result: ERROR")
        hideLoading()
    }

    /**
     * Hands the map received from mapsResult to the bike data view model to write.
     */
    private fun onWriteEngineMaps(map: EngineMapX20) {
        ebikeDataViewModel.writeEngineMapX(map)
    }

    /**
     * The lock map is keyed by serial. If the current model has no serial, or the map has no entry
     * for it, the lock state and buttons are left as they were. LockedConnected and
     * LockedDisconnected count as locked; any other status counts as unlocked.
     */
    private fun observeBikeLockState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each
            // return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bikeLockManager.bikeLockStateFlow.collect { map ->
                    val currentEbikeLockState = Ebike.objectModel.model?.serial?.let { map[it] }
                    if (currentEbikeLockState != null) {
                        if (currentEbikeLockState == BikeLockStatus.LockedConnected || currentEbikeLockState == BikeLockStatus.LockedDisconnected) {
                            isLocked = true
                            handleLockedBike()
                        } else {
                            isLocked = false
                            handleUnlockedBike()
                        }
                    }
                }
            }
        }
    }

}
