/*
 * Shows live engineering readings for a connected e-bike in four sections (motor, primary battery,
 * secondary battery, summary) by observing LiveData from activity-scoped view models and writing
 * each value, formatted by MeasuresManager, into the binding. onViewCreated first sets row
 * visibility from the ENABLE_FEATURE_ENGINEERING_FULL_MODE metadata flag and then registers one
 * observer per data stream, each bound to the view lifecycle. Every observer rewrites only its own
 * section. The global Ebike object supplies connection state and the diagnosis data that colours
 * and labels each section title by VIN status. A disconnect, seen by the connection observer or by
 * the check in onResume, resets the readings to "--" and hides the secondary battery section.
 */
package com.dalrarel.common.ui.features.main.engineering_mode

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceVinStatusEnum
import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.isAlphanumeric
import com.dalrarel.common.ui.core.extension.isVisible
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.EngineeringModeDataFragmentBinding
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.utils.ServiceLocator

/**
 * Each observer below writes into one included section of the binding (motor, battPrimary,
 * battSecondary, summary). The summary section also receives speed and assist level from the motor
 * stream, and its serial row from the diagnosis stream.
 */
class EngineeringModeDataFragment : SupportFragment<EngineeringModeDataFragmentBinding>() {

    companion object {
        /**
         * Placeholder that stateDisconnected writes into the reset fields while no bike is
         * connected.
         */
        const val DEFAULT_DISCONNECT_VALUE = "--"
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance and
     * its latest values. It is lazy and calls requireActivity, so the first access must happen
     * while the fragment is attached; here that is observerLiveData, called from onViewCreated.
     */
    val ebikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }
    /**
     * Activity-scoped as well; its ebikeConnectionData drives the reset on disconnect.
     */
    val connectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    /**
     * Looked up by the class's string name. It is only used to read the full-mode metadata flag,
     * which has a default of true, so missing metadata means full mode.
     */
    private val serviceLocator: IApplicationAware by lazy {
        ServiceLocator.get(IApplicationAware::class.toString())
    }

    /**
     * Every formatter used here returns a (unit, value) pair. The call sites destructure unit
     * first and then build "value unit" strings.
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
     * Inflates the generated binding for this fragment's layout.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> EngineeringModeDataFragmentBinding =
        EngineeringModeDataFragmentBinding::inflate

    /**
     * configureMode runs before the observers are registered so the full-mode rows are hidden or
     * shown before any data is written. Observers use viewLifecycleOwner, so they stop when the
     * view is destroyed and are registered again if it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureMode()
        observerLiveData()
    }

    /**
     * A disconnect or failed connection that happened while the fragment was paused is caught
     * here, because the connection observer only reacts to DISCONNECTED. The VIN is refreshed only
     * when a connection is present.
     */
    override fun onResume() {
        super.onResume()

        if (Ebike.connection.isDisconnectedOrConnectionFailed()) {
            stateDisconnected()
        } else {
            updateVinNumber()
        }
    }

    /**
     * This only toggles visibility. Each observer checks the same flag again before filling these
     * rows, so hidden rows never receive values. With the default of true, all six rows are shown.
     */
    private fun configureMode() {
        val isFull = serviceLocator.getMetaDataByKey("ENABLE_FEATURE_ENGINEERING_FULL_MODE", defaultValue = true)
        if (isFull) {
            binding.battPrimary.eidvBatteryRemainingCapacity.visibility = View.VISIBLE
            binding.battPrimary.eidvBatteryNominalCapacity.visibility = View.VISIBLE

            binding.battSecondary.eidvBatteryRemainingCapacity.visibility = View.VISIBLE
            binding.battSecondary.eidvBatteryNominalCapacity.visibility = View.VISIBLE

            binding.summary.eidvSummaryLightsState.visibility = View.VISIBLE
            binding.summary.eidvSummaryStatus.visibility = View.VISIBLE
        } else {
            binding.battPrimary.eidvBatteryRemainingCapacity.visibility = View.GONE
            binding.battPrimary.eidvBatteryNominalCapacity.visibility = View.GONE

            binding.battSecondary.eidvBatteryRemainingCapacity.visibility = View.GONE
            binding.battSecondary.eidvBatteryNominalCapacity.visibility = View.GONE

            binding.summary.eidvSummaryLightsState.visibility = View.GONE
            binding.summary.eidvSummaryStatus.visibility = View.GONE
        }
    }

    /**
     * Every registration sits in one try block, so an exception from any of them, such as a failed
     * view model lookup, is printed and every observer after the failing one stays unregistered.
     */
    private fun observerLiveData() {
        try {
            observerConnection()
            observerMotor(ebikeDataViewModel)
            observerBattPrimaryData(ebikeDataViewModel)
            observerBattSecondaryData(ebikeDataViewModel)
            observerEbmData(ebikeDataViewModel)
            observerDiagnosisData(ebikeDataViewModel)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Besides the motor rows, this observer also fills the summary's speed and assist level, so
     * those two summary rows update at the motor data rate.
     */
    private fun observerMotor(viewModel: EbikeDataViewModel) {
        val observer = Observer<MotorData> { data ->
            binding.motor.run {
                tvMotorTitle.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_menu_install_motor
                    )
                )

                // When no diagnosis data exists yet, the title's subtitle and its colour are left
                // as they are.
                Ebike.diagnosis.diagnosisData?.run {
                    // Maps the controller's VIN status to a colour: NO_VIN gives the error colour,
                    // INVALID_VIN gives the warning colour, and any other status gives the success
                    // colour.
                    val colorStatus = when (this.getVinNumberStatusForDevice(DeviceTypeEnum.CONTROLLER)) {
                        DeviceVinStatusEnum.NO_VIN -> R.color.colorAppError
                        DeviceVinStatusEnum.INVALID_VIN -> R.color.colorAppWarning
                        else -> R.color.colorAppSuccess
                    }
                    tvMotorTitle.setSubtitleColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                tvMotorTitle.context,
                                colorStatus
                            )
                        )
                    )

                    // devicesTree is keyed first by device type and then by data type name. The
                    // subtitle changes only when a controller VIN is present, and a VIN that is
                    // not alphanumeric is replaced by the translated error text.
                    this.devicesTree?.get(DeviceTypeEnum.CONTROLLER)?.get(DataTypeEnum.VIN_NUMBER.name)?.let {
                        tvMotorTitle.setSubtitle(if (it.isAlphanumeric()) it else getTranslation(requireContext(), R.id.generic_error_vin_not_alphanumeric))
                    }
                }

                // A null reading hides the row, and a later non-null reading shows it again.
                data.wheelSpeedOrCadencePedalsRPM?.let {
                    eidvMotorRpm.isVisible = true
                    eidvMotorRpm.setValueText(it.toString())
                } ?: run {
                    eidvMotorRpm.isVisible = false
                }

                // The torque row follows the same rule as the rpm row: a null value hides it, and
                // a later value shows it again.
                data.torqueMotorOrPedalPct?.let {
                    eidvMotorTorque.isVisible = true
                    eidvMotorTorque.setValueText(it.toString())
                } ?: run {
                    eidvMotorTorque.isVisible = false
                }

                // EBM and DALRAREL_V100 protocols hide the torque sensor row. Any other protocol,
                // including a null diagnosis, shows it.
                val torqueMotorOrPedalPct = data.maxTorqueMotorOrPedalPct
                if (Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.EBM.value
                    || Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V100.value) {
                    eidvMotorTorqueMax.isVisible = false
                } else {
                    // context?.let gives null instead of throwing when the fragment is detached,
                    // unlike the requireContext calls used elsewhere in this observer.
                    eidvMotorTorqueMax.setLabelText(context?.let { getTranslation(it, R.id.engineering_mode_textview_motor_torque_sensor_text) })
                    eidvMotorTorqueMax.setValueText(
                        when {
                            // Any value of zero or below selects the negative text; for example, 0
                            // gives negative and 5 gives affirmative.
                            torqueMotorOrPedalPct <= 0 -> {
                                context?.let { getTranslation(it, R.id.engineering_mode_textview_motor_torque_sensor_negative) }
                            }
                            else -> {
                                context?.let { getTranslation(it, R.id.engineering_mode_textview_motor_torque_sensor_affirmative) }
                            }
                        }
                    )
                }

                // The converted speed is written to the summary section, not the motor section.
                // For a pair (unit, value) the text reads "value unit".
                val (speedUnit, speed) = measureManager.formatSpeedFromKmH(data.speedKmH)
                binding.summary.eidvSummarySpeed.setValueText("$speed $speedUnit")

                // The Celsius reading is converted to Float because that is the type the formatter
                // takes. The formatter picks the unit, and the unit is shown after the number.
                val (temperatureUnit, temperature) = measureManager.formatTemperatureFromCelsius(data.temperatureCelsius.toFloat())
                eidvMotorTemperature.setValueText("$temperature $temperatureUnit")

                // A null motor current hides the row. A non-null value is formatted with the
                // battery current formatter and shows the row again.
                data.powerAmp?.let {
                    val (powerUnit, power) = measureManager.formatBattCurrentAmp(value = it)
                    eidvMotorCurrent.isVisible = true
                    eidvMotorCurrent.setValueText("$power $powerUnit")
                } ?: run {
                    eidvMotorCurrent.isVisible = false
                }

                // Maximum current is not nullable here, so this row is always written and never
                // hidden by this observer.
                val (powerUnit, powerMax) = measureManager.formatBattCurrentAmp(value = data.powerMaxAmp)
                eidvMotorCurrentMax.setValueText("$powerMax $powerUnit")

                // Motor and rider power use the same show/hide-on-null pattern, each formatted
                // through formatWatts.
                data.motorPowerWatts?.let {
                    val (powerUnit, power) = measureManager.formatWatts(value = it)
                    eidvMotorPowerWatts.isVisible = true
                    eidvMotorPowerWatts.setValueText("$power $powerUnit")
                } ?: run {
                    eidvMotorPowerWatts.isVisible = false
                }

                data.riderPowerWatts?.let {
                    val (powerUnit, power) = measureManager.formatWatts(value = it)
                    eidvRiderPowerWatts.isVisible = true
                    eidvRiderPowerWatts.setValueText("$power $powerUnit")
                } ?: run {
                    eidvRiderPowerWatts.isVisible = false
                }

                // The assist level is shown as its raw toString, with no unit formatting.
                binding.summary.eidvSummaryAssistance.setValueText(data.assistLevel.toString())
            }
        }
        viewModel.motorData.observe(
            viewLifecycleOwner,
            observer
        )
    }

    /**
     * Fills the primary battery section. Unlike the secondary section, it is never hidden by its
     * own data.
     */
    private fun observerBattPrimaryData(viewModel: EbikeDataViewModel) {
        val observer = Observer<BatteryData> { data ->
            binding.battPrimary.run {
                // The icon and title are set again on every update because stateDisconnected also
                // resets the title, and both end up with the same translated text.
                tvBatteryTitle.run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_menu_install_battery
                        )
                    )
                    setTitle(getTranslation(requireContext(), R.id.engineering_mode_textview_battery_title_text))

                    // Same VIN colouring and subtitle rules as the motor section, but applied to
                    // the BATTERY device entry.
                    Ebike.diagnosis.diagnosisData?.run {
                        val colorStatus = when (this.getVinNumberStatusForDevice(DeviceTypeEnum.BATTERY)) {
                            DeviceVinStatusEnum.NO_VIN -> R.color.colorAppError
                            DeviceVinStatusEnum.INVALID_VIN -> R.color.colorAppWarning
                            else -> R.color.colorAppSuccess
                        }
                        tvBatteryTitle.setSubtitleColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    tvBatteryTitle.context,
                                    colorStatus
                                )
                            )
                        )

                        this.devicesTree?.get(DeviceTypeEnum.BATTERY)?.get(DataTypeEnum.VIN_NUMBER.name)?.let {
                            tvBatteryTitle.setSubtitle(if (it.isAlphanumeric()) it else getTranslation(requireContext(), R.id.generic_error_vin_not_alphanumeric))
                        }
                    }
                }

                val (voltageUnit, voltage) = measureManager.formatBattVoltage(value = data.voltage)
                eidvBatteryVoltage.setValueText("$voltage $voltageUnit")

                // If chargePercentage is a floating type, toInt drops the fraction, so 87.9 would
                // be shown as 87.
                val (percentageUnitCharge, charge) = measureManager.formatPercentage(percentage = data.chargePercentage.toInt())
                eidvBatteryCharge.setValueText("$charge $percentageUnitCharge")

                val (temperatureUnit, temperature) = measureManager.formatTemperatureFromCelsius(data.temperature.toFloat())
                eidvBatteryTemperature.setValueText("$temperature $temperatureUnit")

                // A null MOS temperature hides the row. The visibility check only avoids setting a
                // flag that is already true.
                data.temperatureMos?.let {
                    if (!eidvBatteryTemperatureMos.isVisible) {
                        eidvBatteryTemperatureMos.isVisible = true
                    }
                    val (temperatureMosUnit, temperatureMos) = measureManager.formatTemperatureFromCelsius(it.toFloat())
                    eidvBatteryTemperatureMos.setValueText("$temperatureMos $temperatureMosUnit")
                } ?: run {
                    eidvBatteryTemperatureMos.isVisible = false
                }

                val (currentUnit, current) = measureManager.formatBattCurrentAmp(value = data.currentBatteryAmp)
                eidvBatteryCurrent.setValueText("$current $currentUnit")

                // The flag is read on every update. This matches configureMode, so the capacity
                // rows receive values only while they are visible.
                if (serviceLocator.getMetaDataByKey("ENABLE_FEATURE_ENGINEERING_FULL_MODE", defaultValue = true)) {
                    // Remaining and nominal capacity are both formatted through formatWatts.
                    val (remainingUnit, remaining) = measureManager.formatWatts(value = data.remainingWh)
                    eidvBatteryRemainingCapacity.setValueText("$remaining $remainingUnit")
                    val (nominalUnit, nominal) = measureManager.formatWatts(value = data.nominalCapacity)
                    eidvBatteryNominalCapacity.setValueText("$nominal $nominalUnit")
                }

                // A null cycle count leaves the row showing its previous text. The row is not
                // hidden.
                data.cycles?.let {
                    val cycles = measureManager.formatCycles(it)
                    eidvBatteryCycles.setValueText(cycles)
                }
            }
        }
        viewModel.battPrimaryData.observe(
            viewLifecycleOwner,
            observer
        )
    }

    /**
     * Fills the external battery section, gated by data.turnOn.
     */
    private fun observerBattSecondaryData(viewModel: EbikeDataViewModel) {
        val observer = Observer<BatteryData> { data ->
            binding.battSecondary.run {
                // When turnOn is false, no field is updated, so the hidden section keeps its last
                // values until the battery reports on again.
                if (data.turnOn) {
                    tvBatteryTitle.run {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_menu_install_battery
                            )
                        )
                        setTitle(getTranslation(requireContext(), R.id.engineering_mode_textview_battery_external_title_text))
                    }

                    val (voltageUnit, voltage) = measureManager.formatBattVoltage(value = data.voltage)
                    eidvBatteryVoltage.setValueText("$voltage $voltageUnit")

                    val (percentageUnitCharge, charge) = measureManager.formatPercentage(percentage = data.chargePercentage.toInt())
                    eidvBatteryCharge.setValueText("$charge $percentageUnitCharge")

                    val (temperatureUnit, temperature) = measureManager.formatTemperatureFromCelsius(data.temperature.toFloat())
                    eidvBatteryTemperature.setValueText("$temperature $temperatureUnit")

                    data.temperatureMos?.let {
                        if (!eidvBatteryTemperatureMos.isVisible) {
                            eidvBatteryTemperatureMos.isVisible = true
                        }
                        val (temperatureMosUnit, temperatureMos) = measureManager.formatTemperatureFromCelsius(it.toFloat())
                        eidvBatteryTemperatureMos.setValueText("$temperatureMos $temperatureMosUnit")
                    } ?: run {
                        eidvBatteryTemperatureMos.isVisible = false
                    }

                    val (currentUnit, current) = measureManager.formatBattCurrentAmp(value = data.currentBatteryAmp)
                    eidvBatteryCurrent.setValueText("$current $currentUnit")

                    // Same full-mode gate as the primary battery, checked on each update.
                    if (serviceLocator.getMetaDataByKey("ENABLE_FEATURE_ENGINEERING_FULL_MODE", defaultValue = true)) {
                        val (remainingUnit, remaining) = measureManager.formatWatts(value = data.remainingWh)
                        eidvBatteryRemainingCapacity.setValueText("$remaining $remainingUnit")
                        val (nominalUnit, nominal) = measureManager.formatWatts(value = data.nominalCapacity)
                        eidvBatteryNominalCapacity.setValueText("$nominal $nominalUnit")
                    }

                    data.cycles?.let {
                        val cycles = measureManager.formatCycles(it)
                        eidvBatteryCycles.setValueText(cycles)
                    }
                }

                // Visibility follows turnOn on every emission, so a section hidden by
                // stateDisconnected reappears with the next update that has turnOn set.
                root.isVisible = data.turnOn
            }
        }
        viewModel.battSecondaryData.observe(viewLifecycleOwner, observer)
    }

    /**
     * Fills the summary section's range, odometer, lights, status, trip and accelerometer rows.
     */
    private fun observerEbmData(viewModel: EbikeDataViewModel) {
        val observer = Observer<EbmData> { data ->
            binding.summary.run {
                tvSummaryTitle.run {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_summary_engineering_mode
                        )
                    )

                    // The summary title uses the JOYSTICK device's VIN status and VIN, with the
                    // same colour mapping as the other sections.
                    Ebike.diagnosis.diagnosisData?.run {
                        val colorStatus = when (this.getVinNumberStatusForDevice(DeviceTypeEnum.JOYSTICK)) {
                            DeviceVinStatusEnum.NO_VIN -> R.color.colorAppError
                            DeviceVinStatusEnum.INVALID_VIN -> R.color.colorAppWarning
                            else -> R.color.colorAppSuccess
                        }
                        tvSummaryTitle.setSubtitleColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    tvSummaryTitle.context,
                                    colorStatus
                                )
                            )
                        )

                        this.devicesTree?.get(DeviceTypeEnum.JOYSTICK)?.get(DataTypeEnum.VIN_NUMBER.name)?.let {
                            tvSummaryTitle.setSubtitle(if (it.isAlphanumeric()) it else getTranslation(requireContext(), R.id.generic_error_vin_not_alphanumeric))
                        }
                    }
                }

                // Total range and total odometer are converted to Int meters. Range goes through
                // formatRangeFromMeters and odometer through formatDistanceFromMeters.
                val (autonomyUnit, autonomy) = measureManager.formatRangeFromMeters(distanceInMeters = data.autonomy.toInt())
                eidvSummaryRange.setValueText("$autonomy $autonomyUnit")

                val (odometryUnit, odometry) = measureManager.formatDistanceFromMeters(distanceInMeters = data.odometry.toInt())
                eidvSummaryOdometryCurrent.setValueText("$odometry $odometryUnit")


                // Lights are shown as "1" or "0". Status is forced to "0" whenever data.isVisible
                // is false; otherwise its raw value is shown.
                if (serviceLocator.getMetaDataByKey("ENABLE_FEATURE_ENGINEERING_FULL_MODE", defaultValue = true)) {
                    eidvSummaryLightsState.setValueText(if (data.lights) "1" else "0")

                    eidvSummaryStatus.setValueText(
                        when {
                            !data.isVisible -> "0"
                            else -> data.status.toString()
                        }
                    )
                }

                // Trip range and trip odometer are shown or hidden together: a null trip hides
                // both rows.
                data.trip?.let {
                    if (!eidvSummaryRangeTrip.isVisible) {
                        eidvSummaryRangeTrip.isVisible = true
                    }
                    if (!eidvSummaryOdometryTrip.isVisible) {
                        eidvSummaryOdometryTrip.isVisible = true
                    }
                    val (autonomyTripUnit, autonomyTrip) = measureManager.formatRangeFromMeters(distanceInMeters = it.autonomy.toInt())
                    eidvSummaryRangeTrip.setValueText("$autonomyTrip $autonomyTripUnit")

                    val (odometryTripUnit, odometryTrip) = measureManager.formatDistanceFromMeters(distanceInMeters = it.odometry.toInt())
                    eidvSummaryOdometryTrip.setValueText("$odometryTrip $odometryTripUnit")
                } ?: run {
                    eidvSummaryOdometryTrip.isVisible = false
                    eidvSummaryRangeTrip.isVisible = false
                }

                // Each accelerometer axis is hidden when null and shown again, as raw text, when
                // it returns.
                data.accelerometerY?.let {
                    if (!eidvSummaryAccelerometerY.isVisible) {
                        eidvSummaryAccelerometerY.isVisible = true
                    }
                    eidvSummaryAccelerometerY.setValueText("$it")
                } ?: run {
                    eidvSummaryAccelerometerY.isVisible = false
                }

                data.accelerometerZ?.let {
                    if (!eidvSummaryAccelerometerZ.isVisible) {
                        eidvSummaryAccelerometerZ.isVisible = true
                    }
                    eidvSummaryAccelerometerZ.setValueText("$it")
                } ?: run {
                    eidvSummaryAccelerometerZ.isVisible = false
                }
            }
        }
        viewModel.ebmData.observe(
            viewLifecycleOwner,
            observer
        )
    }

    /**
     * Only valid diagnosis data writes the serial row. Invalid data leaves the previous text,
     * which may be "--" after a disconnect.
     */
    private fun observerDiagnosisData(viewModel: EbikeDataViewModel) {
        val observer = Observer<DiagnosisData> { data ->
            if (data.isValid) {
                binding.summary.eidvSummarySn.setValueText(if (data.vinNumber.isAlphanumeric()) data.vinNumber else getTranslation(requireContext(), R.id.generic_error_vin_not_alphanumeric))
            }
        }
        viewModel.diagnosisData.observe(
            viewLifecycleOwner,
            observer
        )
    }

    /**
     * Only DISCONNECTED triggers a reset; every other state is ignored. A failed connection is
     * handled only by the onResume check.
     */
    private fun observerConnection() {
        val observer = Observer<ConnectionData> {
            when (it.connectionState) {
                ConnectionState.DISCONNECTED -> {
                    stateDisconnected()
                }
                else -> {} //Not Action
            }
        }
        connectionViewModel.ebikeConnectionData.observe(
            viewLifecycleOwner,
            observer
        )
    }

    /**
     * Without diagnosis data, this sends a VIN read command and leaves the serial row unchanged.
     * The row is filled later, either by observerDiagnosisData when the view model emits or by
     * this method on a later resume.
     */
    private fun updateVinNumber() {
        if (!Ebike.diagnosis.hasData()) {
            Ebike.command().readVin()
        } else {
            Ebike.diagnosis.diagnosisData?.run {
                if (this.isValid) {
                    binding.summary.eidvSummarySn.setValueText(if (this.vinNumber.isAlphanumeric()) this.vinNumber else getTranslation(requireContext(), R.id.generic_error_vin_not_alphanumeric))
                }
            }
        }
    }

    /**
     * Only the fields listed here are reset. Rows such as summary speed, maximum torque and
     * maximum current, power, lights, status and battery capacity keep their last values, and rows
     * hidden by null readings stay hidden.
     */
    private fun stateDisconnected() {
        binding.summary.apply {
            eidvSummaryAssistance.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryRange.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryOdometryCurrent.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummarySn.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryAccelerometerY.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryAccelerometerZ.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryOdometryTrip.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvSummaryRangeTrip.setValueText(DEFAULT_DISCONNECT_VALUE)
        }

        binding.motor.apply {
            eidvMotorRpm.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvMotorTorque.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvMotorTemperature.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvMotorCurrent.setValueText(DEFAULT_DISCONNECT_VALUE)
        }

        binding.battPrimary.run {
            // Restores the primary battery title, the same text the battery observer sets.
            tvBatteryTitle.setTitle(getTranslation(requireContext(), R.id.engineering_mode_textview_battery_title_text))
            eidvBatteryVoltage.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvBatteryCharge.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvBatteryTemperature.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvBatteryTemperatureMos.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvBatteryCurrent.setValueText(DEFAULT_DISCONNECT_VALUE)
            eidvBatteryCycles.setValueText(DEFAULT_DISCONNECT_VALUE)
        }

        // Hides the whole external battery section; observerBattSecondaryData shows it again once
        // an update arrives with turnOn set.
        binding.battSecondary.root.isVisible = false
    }
}
