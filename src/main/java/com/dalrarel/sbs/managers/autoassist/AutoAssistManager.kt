package com.dalrarel.sbs.managers.autoassist

import android.util.Log
import com.dalrarel.common.domain.core.extension.median
import com.dalrarel.common.domain.core.extension.timeSlidingWindow
import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteract
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.models.autoassist.AutoAssistOperationTypeEnum
import com.dalrarel.common.models.autoassist.HealthSample
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.sbs.ui.interactor.hr.HrConnectionStateInteract
import com.dalrarel.sbs.ui.interactor.hr.HrMeasureDataInteract
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

object AutoAssistManager
{
    // Main Variables
    private var autoAssistsTimer:Timer? = null
    private var settings: AutoAssistsSettings? = null

    // ========================================= //
    // ============== Constants ================ //
    // ========================================= //

    private const val TAG = "AUTO_ASSIST_LOG"

    // ========================================= //
    // ============== Interactors ============== //
    // ========================================= //

    private val ebikeConnectionStateInteract = EbikeConnectionInteract { onEbikeConnectionStateChanged(it) }
    private val hrConnectionStateInteract = HrConnectionStateInteract { onHrConnectionStateChanged(it) }
    private val hrMeasureDataInteract = HrMeasureDataInteract { onNewMeasure(it) }

    // ========================================= //
    // ============ Public Services ============ //
    // ========================================= //

    /**
     * Method to change the state of the Auto Assists.
     */
    fun setStatus(isEnable: Boolean)
    {
        // Enable or disable runs only on an actual change. A disable while not running still
        // releases the subscriptions of an enable that never started, and keeps the levels read.
        if (AutoAssist.autoAssistData.isEnable != isEnable)
        {
            if (isEnable)
            {
                enable()
            }
            else
            {
                disable()
            }
        }
        else if (!isEnable)
        {
            unsubscribeAll()
        }
    }

    /**
     * Configures the parameters of the Auto Assists
     *
     * @param newSettings [AutoAssistsSettings]
     */
    fun configure(newSettings: AutoAssistsSettings)
    {
        Log.d(TAG, "Update Auto Assists Settings")
        // Settings are read on every tick, so new values apply from the next tick.
        settings = newSettings
    }

    /**
     * Clears the parameters of the Auto Assists
     */
    fun clearSettings()
    {
        // After clearing, ticks fall back to 155 bpm and the default sensitivity.
        settings = null
    }

    // ========================================= //
    // ========== Private Services ============= //
    // ========================================= //

    /**
     * Method to enable the Auto Assists
     */
    private fun enable()
    {
        Log.d(TAG, "Enable Auto Assist")
        // Subscriptions come first so that connection changes after this call also re-evaluate.
        subscribeAll()
        configureAutoAssists()
    }

    /**
     *  Method to disable the Auto Assists
     */
    private fun disable()
    {
        Log.d(TAG, "Disable Auto Assist")
        // Unsubscribing first stops connection events from restarting the timer during shutdown.
        unsubscribeAll()
        stopAutoAssists()
    }

    /**
     * Method to subscribe all the Interactors
     */
    private fun subscribeAll()
    {
        ebikeConnectionStateInteract.subscribeToEbikeConnectionIfNotYet()
        hrConnectionStateInteract.subscribe()
        hrMeasureDataInteract.subscribe()
    }

    /**
     * Method to unsubscribe all the Interactors
     */
    private fun unsubscribeAll()
    {
        ebikeConnectionStateInteract.unSubscribe()
        hrConnectionStateInteract.unSubscribe()
        hrMeasureDataInteract.unSubscribe()
    }

    /**
     * Event to be triggered when the eBike connection state changes
     *
     * @param connectionData [ConnectionData]
     */
    private fun onEbikeConnectionStateChanged(connectionData: ConnectionData)
    {
        // Intermediate connection states are ignored. Only a validated connect or a disconnect
        // re-evaluates.
        if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED ||
            connectionData.connectionState == ConnectionState.DISCONNECTED)
        {
            this.configureAutoAssists()
        }
    }

    /**
     * Event to be triggered when the HR connection state changes
     *
     * @param connectionData [ConnectionData]
     */
    private fun onHrConnectionStateChanged(connectionData: ConnectionData)
    {
        // Same rule as for the eBike: only a validated connect or a disconnect re-evaluates.
        if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED ||
            connectionData.connectionState == ConnectionState.DISCONNECTED)
        {
            this.configureAutoAssists()
        }
    }

    /**
     * Event to be triggered when a new measure is received from the HR.
     *
     * @param measureData [MeasureData]
     */
    private fun onNewMeasure(measureData: MeasureData)
    {
        // Measures arriving while disabled are dropped.
        if (AutoAssist.autoAssistData.isEnable)
        {
            Log.d(TAG, "on New Measure CALLED")
            // A measure lacking either the last value or its timestamp is dropped.
            measureData.last?.let { lastBPM -> measureData.lastTs?.let { lastTs ->

                AutoAssist.addSample(HealthSample(lastTs, lastBPM), 1000, 5)

            } }
        }
    }

    /**
     * Method to configure the Auto Assists when the eBike or HR connection
     * state changes.
     */
    private fun configureAutoAssists()
    {
        // Both links must be up to run. A start happens only if not already enabled, so repeated
        // connect events don't restart the timer.
        if (Ebike.connection.isConnected && Pulsometer.isConnected())
        {
            if (!AutoAssist.autoAssistData.isEnable)
            {
                this.startAutoAssists()
            }
        }
        // In this case at least one is Disconnected.
        else if (AutoAssist.autoAssistData.isEnable)
        {
            this.stopAutoAssists()
        }
    }

    /**
     * Method to start the timer responsible for executing Auto Assists
     * every second.
     */
    private fun startAutoAssists()
    {
        Log.d(TAG, "Start Auto Assist CALLED")
        scheduleCheckAutoAssistsTimer()
        AutoAssist.setState(true)
    }

    /**
     * Method to stop the timer responsible for executing Auto Assists
     * and reset Auto Assist Data.
     */
    private fun stopAutoAssists()
    {
        Log.d(TAG, "Cancel Auto Assist CALLED")
        // Cancel first so no new ticks are scheduled while the state is being cleared.
        cancelCheckAutoAssistsTimer()
        // Always after Cancel the Timer, must be invoke the setState(false)
        AutoAssist.setState(false)
        AutoAssist.reset()
    }

    /**
     * Method to schedule a Timer Task to be executed each 1S.
     */
    private fun scheduleCheckAutoAssistsTimer()
    {
        this.cancelCheckAutoAssistsTimer()

        // A cancelled Timer cannot be scheduled again, so a new one is made each time. The cancel
        // above keeps at most one running.
        this.autoAssistsTimer = Timer()

        // The first run comes after 1000 ms, then every 1000 ms on the Timer's own thread. Being
        // fixed-rate, delayed runs are caught up in quick succession.
        this.autoAssistsTimer?.scheduleAtFixedRate(object : TimerTask()
            {
                override fun run()
                {
                    // Ticks while the bike is disconnected do nothing, but the timer keeps running
                    // until stopAutoAssists.
                    if (Ebike.connection.isConnected)
                    {
                        executeAutoAssistV2()
                    }
                }
            }, 1000, 1000)
    }

    /**
     * Method to cancel the Timer Task responsible for executing Auto Assist
     * every 1S.
     */
    private fun cancelCheckAutoAssistsTimer()
    {
        autoAssistsTimer?.let {
            it.cancel()
            it.purge()
        }
    }

    /**
     * Method to execute the Auto Assist Logic
     */
    internal fun executeAutoAssistV2()
    {
        val healthSamples = AutoAssist.autoAssistData.healthSamplesList

        // With fewer than five samples the tick does nothing.
        if (healthSamples.size >= 5)
        {
            // The 155 fallback applies when no settings are configured.
            val maximumHeartBeats = settings?.maximumHeartRate ?: 155
            val sensitivity = settings?.sensitivityLevel ?: AppConfigurationManager.DEFAULT_HEALTH_SENSITIVITY_LEVEL
            // With the default 155 and MEDIUM the cap is 155 × 1.05 = 162.75. With more than 3
            // levels the median bands are then 149.73 (92%), 136.71 (84%), 126.945 (78%) and
            // 113.925 (70%).
            val averageMaxBeats = getMaxBeats(maximumHeartBeats, sensitivity)

            val samples = healthSamples.map { it.bpm }
            val median = samples.median()

            val minimumAssistLevel = AutoAssist.autoAssistData.assistLevels?.minAssistLevel ?: 0
            // The fallback is the engine map count when positive, else 3. This value also picks
            // the five-band or the four-band table below.
            val maximumAssistLevel = AutoAssist.autoAssistData.assistLevels?.maxAssistLevel
                ?: if (Ebike.engineMapsConf.engineMapConfData.mapsSize > 0) Ebike.engineMapsConf.engineMapConfData.mapsSize else 3
            // The current level comes from the auto-assist data, then the motor data, then 0.
            val currentAssistLevel = AutoAssist.autoAssistData.assistLevels?.currentAssistLevel
                ?: Ebike.motor.motorData?.assistLevel ?: 0
            var nextAssistLevel: Int

            if (maximumAssistLevel > 3)
            {
                // The newest sample alone can force the maximum, so a spike is acted on before the
                // median catches up.
                if (healthSamples.last().bpm >= averageMaxBeats)
                {
                    nextAssistLevel = maximumAssistLevel
                }
                else if (median > ((averageMaxBeats * 92) / 100))
                {
                    nextAssistLevel = maximumAssistLevel
                }
                else if (median > ((averageMaxBeats * 84) / 100))
                {
                    // Each lower band steps one level below the maximum.
                    nextAssistLevel = maximumAssistLevel - 1
                }
                else if (median > ((averageMaxBeats * 78) / 100))
                {
                    nextAssistLevel = maximumAssistLevel - 2
                }
                else if (median > ((averageMaxBeats * 70) / 100))
                {
                    nextAssistLevel = maximumAssistLevel - 3
                }
                else
                {
                    // A median at or below 70% of the cap drops straight to the minimum, however
                    // high the current level is.
                    nextAssistLevel = minimumAssistLevel
                }
            }
            else
            {
                // With three or fewer levels, the bands stop at max − 2.
                if (healthSamples.last().bpm >= averageMaxBeats)
                {
                    nextAssistLevel = maximumAssistLevel
                }
                else if (median > ((averageMaxBeats * 90) / 100))
                {
                    nextAssistLevel = maximumAssistLevel
                }
                else if (median > ((averageMaxBeats * 80) / 100))
                {
                    nextAssistLevel = maximumAssistLevel - 1
                }
                else if (median > ((averageMaxBeats * 70) / 100))
                {
                    nextAssistLevel = maximumAssistLevel - 2
                }
                else
                {
                    nextAssistLevel = minimumAssistLevel
                }
            }

            val operation = when {
                // Only a rise that lands exactly on the maximum is tagged INCREMENT_TO_MAXIMUM. A
                // level equal to the current one yields no operation.
                nextAssistLevel == maximumAssistLevel && nextAssistLevel > currentAssistLevel -> AutoAssistOperationTypeEnum.INCREMENT_TO_MAXIMUM_ASSIST_LEVEL
                nextAssistLevel > currentAssistLevel -> AutoAssistOperationTypeEnum.INCREMENT_ASSIST_LEVEL
                nextAssistLevel < currentAssistLevel -> AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL
                else -> null
            }

            if (operation != null)
            {
                val lastOperation = AutoAssist.autoAssistData.lastOperation

                if (lastOperation != null)
                {
                    // A decrease that follows a non-decrease waits until the newest sample's ts is
                    // more than 15000 past the last operation's ts. A decrease after a decrease,
                    // and any increase, are applied at once.
                    if (operation == AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL &&
                        lastOperation.type != AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL &&
                        healthSamples.last().ts - lastOperation.ts > 15000)
                    {
                        changeAssistLevel(operation, nextAssistLevel)
                    }
                    else if (operation == AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL &&
                        lastOperation.type == AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL)
                    {
                        // Consecutive decreases are not time-gated.
                        changeAssistLevel(operation, nextAssistLevel)
                    }
                    else if (operation != AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL)
                    {
                        // Increases are never held back by the last operation.
                        changeAssistLevel(operation, nextAssistLevel)
                    }
                }
                else
                {
                    // With no previous operation, any change is applied directly.
                    changeAssistLevel(operation, nextAssistLevel)
                }
            }
        }
    }

    /**
     * Method to change the Assist Level
     */
    private fun changeAssistLevel(autoAssistOperation: AutoAssistOperationTypeEnum,
                                  newAssistLevel: Int)
    {
        Log.d("$TAG : => ", "**** changeAssistLevel ${autoAssistOperation.name} to $newAssistLevel")

        // The level is sent as an absolute target, not a step.
        AdjustAssistLevelInteract.getInstance().execute(
            AdjustAssistLevelInteract.Params(newAssistLevel),
            {
                Log.d(TAG, "Adjust Assist Level onSuccess CALLED")
                // Emptying the list on success means the next decision waits for five new samples.
                // On error the samples stay and the next tick decides again with them.
                AutoAssist.updateLastOperation(autoAssistOperation, newAssistLevel)
                // Delete all the samples already analyzed
                AutoAssist.autoAssistData.healthSamplesList.removeAll(AutoAssist.autoAssistData.healthSamplesList)
            }
        ) {
            Log.d(TAG, "Adjust Assist Level onError CALLED")
        }
    }

    /**
     * Method to obtain the max beats according the sensitivity
     */
    private fun getMaxBeats(maximumHeartRate: Int, sensitivity: HealthSensitivityEnum) : Float
    {
        // Scales the configured maximum up. For example, 160 with LOW gives 176.0.
        val percentage = when(sensitivity)
        {
            HealthSensitivityEnum.LOW -> 1.1f
            HealthSensitivityEnum.MEDIUM -> 1.05f
            HealthSensitivityEnum.HIGH -> 1.0f
        }

        return percentage * maximumHeartRate
    }

    /**
     * Method to execute the Auto Assist Logic
     */
    private fun executeAutoAssist()
    {
        Log.d(TAG, "Execute Auto Assists CALLED")
        
        // The pending samples are copied and then removed from the shared list. Samples added
        // after the copy stay for the next run.
        val healthSamples = mutableListOf<HealthSample>()
        healthSamples.addAll(AutoAssist.autoAssistData.healthSamplesList)
        AutoAssist.autoAssistData.healthSamplesList.removeAll(healthSamples)
        
        val sensitivity = settings?.sensitivityLevel ?: AppConfigurationManager.DEFAULT_HEALTH_SENSITIVITY_LEVEL
        Log.d(TAG, "Current Sensitivity -> ${sensitivity.name}")

        // Percentages of the maximumBPM used as min and max thresholds according the sensitivity
        val percentages = when(sensitivity)
        {
            HealthSensitivityEnum.LOW -> Pair(0.98f, 1.1f)
            HealthSensitivityEnum.MEDIUM -> Pair(0.95f, 1.05f)
            HealthSensitivityEnum.HIGH -> Pair(0.9f, 1.02f)
        }

        // Getting the Maximum BPM and use it to establish the thresholds
        val maximumBPM = settings?.maximumHeartRate ?: 155

        // Compute values of minThreshold and maxThreshold in relation with the sensitivity and maximumBPM
        val minThreshold = (percentages.first * maximumBPM).roundToInt()
        // With 155 and MEDIUM: minThreshold is 147 (147.25 rounded) and maxThreshold is 163
        // (162.75 rounded).
        val maxThreshold = (maximumBPM * percentages.second).roundToInt()

        // Log
        Log.d(TAG, "Maximum Heart Rate -> $maximumBPM")
        Log.d(TAG, "Min Threshold -> $minThreshold")
        Log.d(TAG, "Max Threshold -> $maxThreshold")

        if (healthSamples.isNotEmpty())
        {
            Log.d(TAG, "Total Health Samples -> ${healthSamples.size}")
        }
        else
        {
            Log.d(TAG, "No Health Samples Found")
        }

        // Divide Health Samples in 1 sec batches and used them to compute the median and
        // conclude what operation to perform.
        healthSamples.timeSlidingWindow(1000).map { tw ->

            tw.map { it.bpm }.median()
        }.toList().groupBy { median ->

            if (median > minThreshold && median <= maxThreshold)
            {
                // Each window's median is banded. Above min up to max gives +1, above max gives
                // to-maximum, and at or below min gives −1.
                AutoAssistOperationTypeEnum.INCREMENT_ASSIST_LEVEL
            }
            else if (median > maxThreshold)
            {
                AutoAssistOperationTypeEnum.INCREMENT_TO_MAXIMUM_ASSIST_LEVEL
            }
            else
            {
                AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL
            }
        }
        .apply {

            // The operation is only performed when all the batches agree on it.
            if (this.size == 1)
            {
                // Reached only when every window fell in the same band. With no samples the map is
                // empty and nothing happens.
                Log.d(TAG, "======== DECISION GROUP SAMPLES ========")
                Log.d(TAG, " Operation: ${this.keys.first()}, Median: ${this.values.joinToString(",")}")
                Log.d(TAG, "========================================")

                // Get the Minimum Assist Level, and Maximum Assist Level
                val minimumAssistLevel = AutoAssist.autoAssistData.assistLevels?.minAssistLevel ?: 0
                // This path falls back to 3 for the maximum without looking at the engine maps.
                val maximumAssistLevel = AutoAssist.autoAssistData.assistLevels?.maxAssistLevel ?: 3
                val currentAssistLevel = AutoAssist.autoAssistData.assistLevels?.currentAssistLevel
                    ?: Ebike.motor.motorData?.assistLevel ?: 0
                val incrementTo: Int?

                // Check if can increase the Assist Level by 1
                if (this.containsKey(AutoAssistOperationTypeEnum.INCREMENT_ASSIST_LEVEL) &&
                    currentAssistLevel < maximumAssistLevel)
                {
                    // Try to increase 1 value the current Assist Level.
                    // Always is necessary plus One (1) to the 'current assist level' to
                    // be able to do the increment to the next level:
                    // Examples:
                    //       - currentAssistLevel == 0 then
                    //         incrementTo = (0 + 1) = 1
                    //       - currentAssistLevel == 1 then
                    //         incrementTo = (1 + 1) = 2
                    //       - currentAssistLevel == 2 then
                    //         incrementTo = (2 + 1) = 3
                    incrementTo = currentAssistLevel + 1
                }
                // Check if can increase the Assist Level to Max.
                else if (this.containsKey(AutoAssistOperationTypeEnum.INCREMENT_TO_MAXIMUM_ASSIST_LEVEL) &&
                    currentAssistLevel < maximumAssistLevel)
                {
                    // Declare the 'incrementTo' as the Maximum Assist Level.
                    // Example:
                    //       - if the Maximum Assist Level is 4 then incrementTo = 4.
                    incrementTo = maximumAssistLevel
                }
                // Check if can decrease the Assist Level by 1
                else if (this.containsKey(AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL) &&
                    currentAssistLevel > minimumAssistLevel)
                {
                    // Try to decrease 1 value the current Assist Level.
                    // It's necessary to access to the 'current assist level' and decrease it by One (1).
                    // Example:
                    //       - if the currentAssistLevel == 4 then incrementTo = 3.
                    incrementTo = currentAssistLevel - 1
                }
                else
                {
                    // No change when the level is already at the bound the agreed operation would
                    // cross.
                    incrementTo = null
                }

                Log.d(TAG, "=================================")
                Log.d(TAG, "Current Assist Level -> $currentAssistLevel")
                Log.d(TAG, "Max Assist Level -> $maximumAssistLevel")
                Log.d(TAG, "Min Assist Level -> $minimumAssistLevel")
                Log.d(TAG, "New Assist Level to be Request -> $incrementTo")
                Log.d(TAG, "=================================")

                // If 'incrementTo' valid, then perform the Assist Level Adjustment.
                incrementTo?.let {

                    AdjustAssistLevelInteract.getInstance().execute(
                        AdjustAssistLevelInteract.Params(it),
                        {
                            Log.d(TAG, "Adjust Assist Level onSuccess CALLED")
                            // Records the agreed operation type together with the level requested.
                            AutoAssist.updateLastOperation(this.keys.first(), it)
                        }
                    ) {
                        Log.d(TAG, "Adjust Assist Level onError CALLED")
                    }
                }
            }
        }
    }
}
