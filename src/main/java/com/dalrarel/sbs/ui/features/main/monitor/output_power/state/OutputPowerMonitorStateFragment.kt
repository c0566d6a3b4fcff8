/*
 * Shows the e-bike's motor output power and, on one protocol, the rider's power, and swaps that
 * display for a smart-assist percentage bar when bus events ask for it. Motor data from the
 * activity-scoped EbikeDataViewModel flows through getBikeWatts into the watt text views and the
 * power zones view. RxBus events for smart-assist activate, deactivate, increase and decrease,
 * plus auto-assist activation, switch between the power zones view and the assist bar. The shared
 * state is assistPercentage: it is loaded from shared preferences on activation, changed in steps
 * of 10 and pushed to SmartAssistViewModel on each change, then saved or removed in onDestroy.
 * Observers and subscriptions are set up in onViewCreated, and the subscriptions are disposed in
 * onDestroyView.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.models.objects.output_assist.OutputAssistInstance
import com.dalrarel.common.models.objects.output_power.OutputPowerInstance
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.OutputPowerMonitorStateFragmentBinding
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state.DynamicHrButtonsFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.math.abs

class OutputPowerMonitorStateFragment : SupportFragment<OutputPowerMonitorStateFragmentBinding>() {

    /**
     * Hands the generated binding's inflate function to the base class.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OutputPowerMonitorStateFragmentBinding
        get() = OutputPowerMonitorStateFragmentBinding::inflate

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; lazy
     * because requireActivity() throws before the fragment is attached.
     */
    val ebikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    /**
     * Activity-scoped as well; it receives the rider/bike assist ratio through
     * updateRiderBikeRatio.
     */
    val smartAssistViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SmartAssistViewModel::class.java)
    }

    /**
     * Built from a preferences interactor whose repositories come from ServiceLocator, looked up
     * by the KClass string form; it is used here only to format watt values.
     */
    private val measureManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()),
                ServiceLocator.get(IPreferencesRepo::class.toString())
            )
        )
    }

    /**
     * Handles for the five bus subscriptions, null until setObserveDisposables runs; they are kept
     * so removeObserveDisposables can dispose them.
     */
    private var activateSmartAssistObserveDisposable: Disposable? = null
    private var deactivateSmartAssistObserveDisposable: Disposable? = null
    private var increaseSmartAssistObserveDisposable: Disposable? = null
    private var decreaseSmartAssistObserveDisposable: Disposable? = null
    private var activateAutoAssistObserveDisposable: Disposable? = null

    /**
     * Set at the start and cleared at the end of each assist-bar update; a call that finds it set
     * returns at once and changes nothing.
     */
    private var isBusy: Boolean = false

    /**
     * Default used when no percentage is saved; assistPercentage stays null while smart assist is
     * inactive, and each button step moves it by 10, e.g. 50 to 60.
     */
    private val initialAssistPercentage = 50f
    private var assistPercentage: Float? = null
    private val assistPercentageIncrementValue: Float = 10f

    /**
     * ******************** S E T U P   V I E W ********************
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to a view-lifecycle observer only once that lifecycle is started, so
        // setLayout's placeholders are drawn before the first motor update replaces them.
        observerLiveData()
        setLayout()
        setObserveDisposables()
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, because every handler writes to the binding.
        removeObserveDisposables()
        super.onDestroyView()
    }

    /**
     * The percentage is saved when the fragment is destroyed. A null value removes the
     * key, so the next activation starts again from the 50% default.
     */
    override fun onDestroy() {
        manageAssistPercentageInSharePreferences()
        removeObserveDisposables()
        super.onDestroy()
    }

    /**
     * ********************** O B S E R V E R S ***********************
     */
    private fun observerLiveData() {
        // Runs on each motor update: bike watts are always refreshed, and rider watts only on the
        // protocol checked below.
        ebikeDataViewModel.motorData.observe(viewLifecycleOwner) { motor ->

            val bikeWatts = getBikeWatts(motor)
            updateBikeWattsValue(bikeWatts)

            // Rider watts are shown only on DALRAREL_V102 and only while maxTorqueMotorOrPedalPct is
            // above 0. In every other case the section is hidden.
            val yourWatts: Float? =
                if ((Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value) && motor.maxTorqueMotorOrPedalPct > 0) {
                    val watts = motor.riderPowerWatts
                    updateYourWattsValue(watts)
                    yourWattsSectionState(true)
                    watts
                } else {
                    yourWattsSectionState(false)
                    null
                }

            // The zones view gets a new instance only when rider watts exist, e.g. bikeWatts 180
            // and yourWatts 120; otherwise it keeps whatever it last showed.
            yourWatts?.let {
                val outputPowerInstance = OutputPowerInstance(
                    bikeWatts = bikeWatts,
                    yourWatts = it
                )
                binding.outputPowerWattsZonesPercentage.outputPowerInstance =
                    outputPowerInstance
            }
        }
    }

    /**
     * On the DALRAREL_V102 protocol the motor reports watts directly. Otherwise power is current
     * times primary battery voltage, e.g. |-5 A| x 36 V = 180 W. abs() keeps negative current from
     * giving negative watts, and a missing current or voltage gives 0.
     */
    private fun getBikeWatts(motor: MotorData): Float {
        return if (Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value) {
            motor.motorPowerWatts ?: 0f
        } else {
            val motorCurrentAmp = abs(motor.powerAmp ?: 0f)
            val batteryVoltage = Ebike.batteryPrimary.batteryData?.voltage ?: 0f
            motorCurrentAmp * batteryVoltage
        }
    }

    /**
     * *************** S E T   U I   C O M P O N E N T S ***************
     */
    private fun setLayout() {
        // Shows the no-value text for both readings and hides the rider section until motor data
        // arrives.
        resetValues()
        yourWattsSectionState(false)
    }

    private fun yourWattsSectionState(isVisible: Boolean) {
        binding.apply {
            tvYourWattsLabel.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvYourWattsValue.visibility = if (isVisible) View.VISIBLE else View.GONE
            lineHorizontal.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The vertical guideline sits at the centre (0.5) when the rider section shows and at
            // the far edge (1.0) when it is hidden.
            guidelineCenterVertical.setGuidelinePercent(
                if (isVisible) 0.5f else 1.0f
            )
        }
    }

    private fun resetValues() {
        updateBikeWattsValue(bikeWatts = null)
        updateYourWattsValue(yourWatts = null)
    }

    private fun updateBikeWattsValue(bikeWatts: Float?) {
        // formatWattsWhenNoValue returns a pair, with the unit in first and the value text in
        // second; null input goes through the same call.
        measureManager.formatWattsWhenNoValue(bikeWatts).also {
            binding.tvBikeWattsValue.showTextWithUnit(
                value = it.second,
                unit = it.first,
                unitStyle = R.style.MonitorUnit,
            )
        }
    }

    private fun updateYourWattsValue(yourWatts: Float?) {
        measureManager.formatWattsWhenNoValue(yourWatts).also {
            binding.tvYourWattsValue.showTextWithUnit(
                value = it.second,
                unit = it.first,
                unitStyle = R.style.MonitorUnit
            )
        }
    }

    /**
     * Called on smart-assist activation. It loads the saved percentage, or 50 if none is saved,
     * draws both labels and the bar, then sends the value on. For example, a saved 70 gives the
     * labels "70%" and "30%".
     */
    private fun setInitialStateSmartAssistBar() {

        if (isBusy) return
        isBusy = true

        assistPercentage = getSmartAssistPercentageSaved()
        val assistActivePercentage = assistPercentage!!
        // Active and inactive shares always add up to 100.
        val assistInactivePercentage = 100 - assistActivePercentage

        binding.tvAssistActivePercentageLabel.text = "${assistActivePercentage.toInt().toString()}%"
        binding.tvAssistInactivePercentageLabel.text =
            "${assistInactivePercentage.toInt().toString()}%"
        val outputAssistInstance = OutputAssistInstance(
            activePercentage = assistActivePercentage,
            inactivePercentage = assistInactivePercentage
        )
        binding.outputAssistZonesPercentage.outputAssistInstance =
            outputAssistInstance

        sendAssistPercentageToAlgorithm(assistPercentage!!)

        isBusy = false
    }

    private fun showSmartAssistBar() {
        reduceSizeViewWatts()
        binding.smartAssistConstraintLayout.visibility = View.VISIBLE
    }

    private fun hideSmartAssistBar() {
        setDefaultSizeViewWatts()
        binding.smartAssistConstraintLayout.visibility = View.GONE
        // Hiding the bar also sends 0 to the algorithm, so assist is switched off there and not
        // just hidden.
        sendAssistPercentageToAlgorithm(0f)
    }

    private fun showPowerWatts() {
        binding.outputPowerWattsZonesPercentage.visibility = View.VISIBLE
    }

    private fun hidePowerWatts() {
        binding.outputPowerWattsZonesPercentage.visibility = View.GONE
    }

    private fun didClickIncreaseAssistButton() {

        if (isBusy) return
        isBusy = true

        // A null percentage means smart assist is not active, so the increase event does nothing.
        // The cap check runs before the step, so the value goes 90 to 100 and then stops.
        if (assistPercentage != null && assistPercentage!! < 100) {
            val assistActivePercentage =
                assistPercentage!!.plus(assistPercentageIncrementValue)
            assistPercentage = assistActivePercentage
            val assistInactivePercentage = 100 - assistActivePercentage

            binding.tvAssistActivePercentageLabel.visibility = View.VISIBLE
            binding.tvAssistActivePercentageLabel.text =
                "${assistActivePercentage.toInt().toString()}%"
            binding.tvAssistInactivePercentageLabel.text =
                "${assistInactivePercentage.toInt().toString()}%"

            val outputAssistInstance = OutputAssistInstance(
                activePercentage = assistActivePercentage,
                inactivePercentage = assistInactivePercentage
            )
            binding.outputAssistZonesPercentage.outputAssistInstance =
                outputAssistInstance

            sendAssistPercentageToAlgorithm(assistPercentage!!)
        }
        isBusy = false
    }

    private fun didClickDecreaseAssistButton() {

        if (isBusy) return
        isBusy = true

        // Steps down to a floor of 0. For example, 10 becomes 0, the active label turns invisible
        // and empty, and the inactive label reads "100%".
        if (assistPercentage != null && assistPercentage!! > 0) {
            val assistActivePercentage =
                assistPercentage!!.minus(assistPercentageIncrementValue)
            assistPercentage = assistActivePercentage
            val assistInactivePercentage = 100 - assistActivePercentage

            binding.tvAssistActivePercentageLabel.visibility =
                if (assistPercentage == 0f) View.INVISIBLE else View.VISIBLE
            binding.tvAssistActivePercentageLabel.text =
                if (assistPercentage == 0f) "" else "${assistActivePercentage.toInt().toString()}%"
            binding.tvAssistInactivePercentageLabel.text =
                "${assistInactivePercentage.toInt().toString()}%"

            val outputAssistInstance = OutputAssistInstance(
                activePercentage = assistActivePercentage,
                inactivePercentage = assistInactivePercentage
            )
            binding.outputAssistZonesPercentage.outputAssistInstance =
                outputAssistInstance

            sendAssistPercentageToAlgorithm(assistPercentage!!)
        }
        isBusy = false
    }

    private fun sendAssistPercentageToAlgorithm(assistPercentage: Float) {
        // The value sent is the active percentage, from 0 to 100 while the bar is shown and 0 once
        // it is hidden.
        smartAssistViewModel.updateRiderBikeRatio(assistPercentage)
    }

    private fun reduceSizeViewWatts() {
        // Padding is in pixels. The textSize setter uses sp, so the readings shrink from 30 sp to
        // 20 sp while the assist bar is shown.
        binding.tvYourWattsValue.setPadding(0, 0, 0, 100)
        binding.tvYourWattsValue.textSize = 20f
        binding.tvBikeWattsValue.setPadding(0, 0, 0, 100)
        binding.tvBikeWattsValue.textSize = 20f
    }

    private fun setDefaultSizeViewWatts() {
        binding.tvYourWattsValue.setPadding(0, 0, 0, 0)
        binding.tvYourWattsValue.textSize = 30f
        binding.tvBikeWattsValue.setPadding(0, 0, 0, 0)
        binding.tvBikeWattsValue.textSize = 30f
    }

    private fun setObserveDisposables() {
        // Each subscription filters the shared event stream for one value. All of them are
        // disposed in onDestroyView.
        activateSmartAssistObserveDisposable =
            RxBus.listen(OutputPowerButtonsFragment.SmartAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event ->
                    event == OutputPowerButtonsFragment.SmartAssistEvents.ACTIVATE_SMART_ASSIST
                }
                .subscribe {
                    // Order matters here: the power zones view is hidden, the bar is shown and the
                    // text shrunk, and only then is the bar filled. Any exception is caught and
                    // dropped so it does not end this subscription.
                    try {
                        hidePowerWatts()
                        showSmartAssistBar()
                        setInitialStateSmartAssistBar()
                    } catch (_: Exception) {

                    }
                }

        deactivateSmartAssistObserveDisposable =
            RxBus.listen(OutputPowerButtonsFragment.SmartAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event ->
                    event == OutputPowerButtonsFragment.SmartAssistEvents.DEACTIVATE_SMART_ASSIST
                }
                .subscribe {
                    try {
                        // Clearing the percentage first makes later increase and decrease events
                        // do nothing, and makes onDestroy remove the saved key.
                        assistPercentage = null
                        showPowerWatts()
                        hideSmartAssistBar()
                    } catch (_: Exception) {

                    }
                }

        increaseSmartAssistObserveDisposable =
            RxBus.listen(OutputPowerButtonsFragment.SmartAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event ->
                    event == OutputPowerButtonsFragment.SmartAssistEvents.INCREASE_SMART_ASSIST
                }
                .subscribe {
                    // Unlike the activate and deactivate handlers, the step handlers are not
                    // wrapped in try/catch.
                    didClickIncreaseAssistButton()
                }

        decreaseSmartAssistObserveDisposable =
            RxBus.listen(OutputPowerButtonsFragment.SmartAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event ->
                    event == OutputPowerButtonsFragment.SmartAssistEvents.DECREASE_SMART_ASSIST
                }
                .subscribe {
                    didClickDecreaseAssistButton()
                }

        // Auto-assist activation from the heart-rate buttons fragment ends smart assist in the
        // same way as the deactivate event.
        activateAutoAssistObserveDisposable =
            RxBus.listen(DynamicHrButtonsFragment.AutoAssistEvents::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event ->
                    event == DynamicHrButtonsFragment.AutoAssistEvents.ACTIVATE_AUTO_ASSIST
                }
                .subscribe {
                    try {
                        assistPercentage = null
                        showPowerWatts()
                        hideSmartAssistBar()
                    } catch (_: Exception) {

                    }
                }
    }

    private fun removeObserveDisposables() {
        // Each handle is checked with isDisposed first, so the second call from onDestroy after
        // onDestroyView does no harm.
        activateSmartAssistObserveDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        deactivateSmartAssistObserveDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        increaseSmartAssistObserveDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        decreaseSmartAssistObserveDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        activateAutoAssistObserveDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * ********************** S A V E   D A T A  ***********************
     */
    private fun manageAssistPercentageInSharePreferences() {
        // The same key is read by getSmartAssistPercentageSaved. A last value of 70 is saved, so
        // the next activation starts at 70; a null value removes the key.
        val sharedPreferences = SharedPreferencesHelper.getInstance(requireActivity().application)
        if (assistPercentage == null) {
            if (sharedPreferences.containsKey("smart_assist_percentage")) {
                sharedPreferences.removeKey("smart_assist_percentage")
            }
        } else {
            sharedPreferences.saveFloat("smart_assist_percentage", assistPercentage!!)
        }
    }

    private fun getSmartAssistPercentageSaved(): Float {
        val sharedPreferences = SharedPreferencesHelper.getInstance(requireActivity().application)
        // Returns 50 when the key is absent.
        return sharedPreferences.getFloat("smart_assist_percentage", initialAssistPercentage)
    }
}
