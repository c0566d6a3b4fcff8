package com.dalrarel.common.models.autoassist

import android.util.Log

import com.dalrarel.common.utils.RxBus

/**
 * Auto-assist object with all data needed for it to run
 * @property autoAssistData the auto-assist data for usage during runtime
 */
object AutoAssist {
    private const val TAG = "AUTO_ASSIST_LOG"

    /**
     * reset() swaps this for a new object, so a cached reference goes stale.
     */
    var autoAssistData: AutoAssistData = AutoAssistData()

    /**
     * Helper method for changing STATE
     * @param isEnable as Boolean
     */
    fun setState(isEnable: Boolean) {
        autoAssistData.isEnable = isEnable
        // Published after the field is set, so listeners read the new state.
        RxBus.publish(Events.STATE_CHANGED)
    }

    /**
     * Helper method for updating the last operation
     *
     * @param operationType as AutoAssistOperationTypeEnum
     * @param assistLevelRequested as Int
     */
    fun updateLastOperation(
        operationType: AutoAssistOperationTypeEnum,
        assistLevelRequested: Int,
    ) {
        // Replaces the previous operation, confirmed or not, before listeners are notified.
        autoAssistData.lastOperation = LastOperationData(
            type = operationType,
            assistLevelRequested = assistLevelRequested,
        )

        RxBus.publish(Events.ASSIST_LEVEL_CHANGED)
    }

    /**
     * Helper method for updating the assist levels
     * @param assistLevelsData as AssistLevelsData
     */
    fun updateAssistLevels(assistLevelsData: AssistLevelsData) {
        autoAssistData.assistLevels = assistLevelsData

        RxBus.publish(Events.ASSIST_LEVELS_UPDATE)
    }

    /**
     * Helper method for report on the last operation result
     *
     * @param isSuccess as Boolean
     */
    fun onLastOperationResult(
        isSuccess: Boolean,
    ) {
        // Does nothing without a pending operation; a failure leaves it unchanged and publishes
        // nothing.
        autoAssistData.lastOperation?.run {
            if (isSuccess) {
                isConfirmed = true
                // Records confirmation time, not request time.
                ts = System.currentTimeMillis()

                RxBus.publish(Events.ASSIST_LEVEL_CHANGED)
            }
        }
    }

    /**
     * Add a sample for the AutoAssist module purposes
     *
     * @param sample as HealthSample
     * @param diffTimeInMillis as Long: the minimum time between two stored samples
     * @param maxSizeSample as Int: the maximum number of samples to keep
     */
    fun addSample(sample: HealthSample, diffTimeInMillis: Long, maxSizeSample: Int) {
        try {
            val lastSample: HealthSample? = autoAssistData.healthSamplesList.lastOrNull()

            if (lastSample != null) {
                // Samples too close to the last stored one are dropped: with 1000 ms, one 600 ms
                // later is ignored.
                if (sample.timeInMillis - lastSample.timeInMillis >= diffTimeInMillis) {
                    // One oldest sample out per sample in, so size stops growing once it reaches
                    // maxSizeSample.
                    if (autoAssistData.healthSamplesList.size >= maxSizeSample) {
                        autoAssistData.healthSamplesList.removeFirst()

                        // Inserting at index size appends, keeping oldest-first order.
                        autoAssistData.healthSamplesList.add(
                            autoAssistData.healthSamplesList.size,
                            sample
                        )
                    } else {
                        addSample(sample)
                    }
                }
            } else {
                // The first sample is always stored, whatever its time.
                addSample(sample)
            }
        } catch (ex: Exception) {
            // Failures are logged and the sample is lost; callers see no error.
            Log.e("ERROR :: ", "Add sample exception $ex")
        }
    }

    /**
     * Add a sample
     *
     * @param sample as HealthSample: the sample to add
     */
    private fun addSample(sample: HealthSample) {
        autoAssistData.healthSamplesList.add(sample)
    }

    /**
     * Reset the object
     */
    fun reset() {
        // Clears samples, operation and levels and disables assist, without publishing any event.
        autoAssistData = AutoAssistData()
    }

    /**
     * The possible event by this class
     */
    enum class Events {
        STATE_CHANGED,
        ASSIST_LEVEL_CHANGED,
        ASSIST_LEVELS_UPDATE,
    }
}
