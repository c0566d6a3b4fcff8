/*
 * Fragment with two heart-rate monitor buttons: an auto-assist toggle and a sensor button. It
 * watches three view models. Connection data from the activity-scoped HrViewModel enables
 * auto-assist and picks where the sensor button leads. Session state sets the maximum heart rate
 * from the user's age and the starting auto-assist state. The fragment-scoped
 * DynamicHrMonitorViewModel reports the result of each auto-assist update. A tap shows a loading
 * dialog and asks for the flipped state, and either result hides the dialog. An RxBus subscription
 * switches auto-assist off when smart assist is activated.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getAge
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateButtonsStateFragmentBinding
import com.dalrarel.sbs.managers.autoassist.AutoAssistManager
import com.dalrarel.sbs.ui.features.main.monitor.MonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.output_power.state.OutputPowerButtonsFragment
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DynamicHrButtonsFragment :
    SupportFragment<HeartRateButtonsStateFragmentBinding>() {
    /**
     * Kept so onDestroyView can dispose the RxBus subscription; otherwise it would keep calling
     * updateAutoAssist after the view is gone.
     */
    private var activateSmartAssistObserveDisposable: Disposable? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateButtonsStateFragmentBinding =
        HeartRateButtonsStateFragmentBinding::inflate

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * session state.
     */
    private val sessionGlobalViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    private val hrMonitorStateViewModel by lazy {
        // Scoped to this fragment, unlike the two activity-scoped view models.
        ViewModelProvider(this)[DynamicHrMonitorViewModel::class.java]
    }

    private val hrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }

    private var loadingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers attach; LiveData still hands its latest value to an
        // observer registered later.
        sessionGlobalViewModel.load()
        setObservers()
        // Runs with isConnected false, so until connection data arrives the sensor button leads to
        // the connect flow.
        setLayout()
        setObserveDisposables()
    }

    override fun onDestroyView() {
        activateSmartAssistObserveDisposable?.dispose()
        activateSmartAssistObserveDisposable = null
        super.onDestroyView()
    }

    private fun setObservers() {
        hrViewModel.connectionData.observe(viewLifecycleOwner) { connectionData ->
            val isConnected = connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED
            binding.autoAssistBtn.isButtonEnabled = isConnected
            // Rebuilds both click listeners, so the sensor button's target follows every
            // connection update.
            setLayout(isConnected)
        }
        sessionGlobalViewModel.sessionStateLiveData.observe(viewLifecycleOwner) { sessionState ->
            if (sessionState is UserSessionGlobalViewModel.SessionState.LoadSuccessState) {
                with(sessionState) {
                    // A missing birthdate yields age 0, which is still passed to updateMhr.
                    val age = user.birthdate?.getAge() ?: 0
                    Pulsometer.updateMhr(age)
                    configureAutoAssist(preferences.healthEnableAutoAssist)
                }
            }
        }
        hrMonitorStateViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DynamicHrMonitorViewModel.AutoAssistState.UpdateSuccess -> onUpdateAutoAssistSuccess(
                    state.isEnable,
                    state.sensitivityLevel
                )

                is DynamicHrMonitorViewModel.AutoAssistState.UpdateFailed -> onUpdateAutoAssistFailed(
                    state.ex
                )
            }
        }
    }

    private fun setObserveDisposables() {
        // Only ACTIVATE_SMART_ASSIST passes the filter. It turns auto-assist off without the
        // loading dialog. The resulting UpdateSuccess carries false, so no ACTIVATE_AUTO_ASSIST is
        // published.
        activateSmartAssistObserveDisposable =
            RxBus.listen(OutputPowerButtonsFragment.SmartAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == OutputPowerButtonsFragment.SmartAssistEvents.ACTIVATE_SMART_ASSIST }
                .subscribe { hrMonitorStateViewModel.updateAutoAssist(false) }
    }

    private fun setLayout(isConnected: Boolean = false) {
        binding.autoAssistBtn.apply {
            setOnClickListener { toggleAutoAssist() }
            setText(getTranslation(requireContext(), R.id.monitor_heart_rate_button_automode))
        }
        binding.hrSensorBtn.apply {
            setOnClickListener {
                if (isConnected) {
                    navigateToHRSensor()
                } else {
                    navigateToConnectHR()
                }
            }
            setText(getTranslation(requireContext(), R.id.monitor_heart_rate_button_sensor))
        }
    }

    private fun showLoading() {
        // Any earlier dialog is dismissed first, so repeated taps never leave an untracked dialog
        // on screen.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun configureAutoAssist(isEnable: Boolean) {
        binding.autoAssistBtn.isActive = isEnable
    }

    private fun toggleAutoAssist() {
        showLoading()
        // The requested state is the inverse of the button's current isActive. The button itself
        // changes only when UpdateSuccess arrives.
        hrMonitorStateViewModel.updateAutoAssist(!binding.autoAssistBtn.isActive)
    }

    private fun onUpdateAutoAssistSuccess(isEnable: Boolean, sensitivityLevel: HealthSensitivityEnum) {
        binding.autoAssistBtn.isActive = isEnable
        if (isEnable) {
            // Only enabling is broadcast; disabling just updates the button and AutoAssistManager.
            RxBus.publish(AutoAssistEvents.ACTIVATE_AUTO_ASSIST)
        }
        AutoAssistManager.setStatus(isEnable)
        hideLoading()
    }

    private fun onUpdateAutoAssistFailed(ex: Exception) {
        hideLoading()
        // view?.let skips the snackbar when the fragment currently has no view.
        view?.let { it.snackError(ex) }
    }

    private fun navigateToHRSensor() {
        navigate(R.id.action_global_hrOptionsSettingsFragment)
    }

    private fun navigateToConnectHR() {
        // Goes through the static MonitorFragment instance rather than navigation, scrolling the
        // parent screen to its heart-rate connect section.
        MonitorFragment.instance.scrollToConnectHr()
    }

    /**
     * Event type published on RxBus when auto-assist is enabled here; subscribers listen by this
     * class.
     */
    enum class AutoAssistEvents {
        ACTIVATE_AUTO_ASSIST,
    }
}
