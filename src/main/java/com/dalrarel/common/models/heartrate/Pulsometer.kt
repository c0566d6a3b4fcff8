/*
 * Singleton holding a heart-rate sensor's connection state, the current maximum heart rate (MHR)
 * and the accumulated measure statistics, and publishing each change as an Events value on RxBus.
 * Every connection setter goes through updateConnectionState, and setConnected also clears the
 * last bpm. updateMeasure feeds each accepted bpm into the running statistics first and then into
 * the zone tally. updateMhr replaces the statistics when the MHR changes, because zones recorded
 * against the old MHR are computed from different thresholds.
 */
package com.dalrarel.common.models.heartrate

import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.utils.RxBus

object Pulsometer {

    private const val DEFAULT_USER_MHR = 180
    val TAG_DEBUG = "HR_LOG"
    private const val MIN_BPM_VALUE = 45

    enum class Events {
        CONNECTION_STATE_CHANGED,
        NEW_MEASURE,
        MHR_CHANGED,
        HR_ZONE_CHANGED,
        RESET_DATA
    }


    var connectionData: ConnectionData = ConnectionData(ConnectionState.DISCONNECTED)
    var measureData: MeasureData = MeasureData()
    var currentMhr: Int = DEFAULT_USER_MHR

    fun setDisconnecting(address: String, name: String) =
        updateConnectionState(ConnectionState.DISCONNECTING, address, name)

    fun setConnecting(address: String, name: String) =
        updateConnectionState(ConnectionState.CONNECTING, address, name)

    fun setConnectionFailed(address: String, name: String) =
        updateConnectionState(ConnectionState.CONNECTION_FAILED, address, name)

    fun setDisconnected(address: String, name: String) =
        updateConnectionState(ConnectionState.DISCONNECTED, address, name)

    fun setReconnecting(address: String, name: String) =
        updateConnectionState(ConnectionState.RECONNECTING, address, name)

    fun setConnected(address: String, name: String) {
        updateConnectionState(ConnectionState.CONNECTED_VALIDATED, address, name)
        resetLastBpmMeasure()
    }

    fun isConnected(): Boolean = connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED

    fun isReconnecting(): Boolean = connectionData.connectionState == ConnectionState.RECONNECTING

    fun isDisconnected(): Boolean = connectionData.connectionState == ConnectionState.DISCONNECTED

    fun updateMeasure(bpm: Double) {
        // Readings at or below 45 bpm are dropped with no event published; for example, 45.0 is
        // rejected and 45.1 is accepted.
        if (bpm > MIN_BPM_VALUE) {
            updateMeasureData(bpm)
            calculateTrainingZones(bpm)
            logCurrentMeasureData()
            // Published last, so subscribers see both the statistics and the zones already
            // updated.
            RxBus.publish(Events.NEW_MEASURE)
        }
    }

    fun updateMhr(userAge: Int) {
        // An age of 30 gives 190, while zero or a negative age falls back to 180.
        val mhrCalculated = if (userAge > 0) (220 - userAge) else DEFAULT_USER_MHR
        // This runs before the assignment, so the old MHR can still be compared; an unchanged MHR
        // keeps the data but still publishes MHR_CHANGED.
        if (mhrCalculated != currentMhr) {
            resetMeasureData()
        }
        currentMhr = mhrCalculated
        RxBus.publish(Events.MHR_CHANGED)
    }

    fun resetMeasureData() {
        measureData = MeasureData()
        RxBus.publish(Events.RESET_DATA)
    }

    /**
     * Returns null unless the state is exactly CONNECTED_VALIDATED, so RECONNECTING also yields
     * null.
     */
    fun getMeasureDataIfConnected(): MeasureData? =
        if (connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED) measureData else null

    private fun updateConnectionState(connState: ConnectionState, address: String, name: String) {
        connectionData.apply {
            // Captured before the overwrite, so the previous and new states are both available to
            // subscribers.
            previousConnectionState = connectionData.connectionState
            connectionState = connState
            deviceAddress = address
            deviceName = name
        }
        RxBus.publish(Events.CONNECTION_STATE_CHANGED)
    }

    private fun resetLastBpmMeasure() {
        measureData.last = null
    }

    /**
     * With an MHR of 180, 89 bpm is UNDER_MHR (below 90), 130 is MODERATE (126 up to 144), 180 is
     * MAXIMUM and 181 is OVER_MHR.
     */
    private fun getTrainingZone(bpm: Double): HRZone = when {
        bpm < currentMhr * 0.5 -> HRZone.UNDER_MHR
        bpm >= currentMhr * 0.5 && bpm < currentMhr * 0.6 -> HRZone.VERY_LIGHT
        bpm >= currentMhr * 0.6 && bpm < currentMhr * 0.7 -> HRZone.LIGHT
        bpm >= currentMhr * 0.7 && bpm < currentMhr * 0.8 -> HRZone.MODERATE
        bpm >= currentMhr * 0.8 && bpm < currentMhr * 0.9 -> HRZone.HARD
        bpm >= currentMhr * 0.9 && bpm <= currentMhr -> HRZone.MAXIMUM
        else -> HRZone.OVER_MHR
    }

    private fun updateMeasureData(bpm: Double) {
        try {
            measureData.apply {
                count++
                acc += bpm
                avg = (acc / count).toFloat()
                max = if (bpm.toFloat() > max) bpm.toFloat() else max
                // A min of 0 means unset, so the first accepted reading always becomes the
                // minimum.
                min =
                    if (min == 0f || bpm.toFloat() < min)
                        bpm.toFloat()
                    else
                        min
                last = bpm
                lastTs = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Any failure replaces the whole statistics object and publishes RESET_DATA.
            resetMeasureData()
        }
    }

    private fun calculateTrainingZones(bpm: Double) {
        val previousZone: HRZone = measureData.ctz
        measureData.ctz = getTrainingZone(bpm)

        // Only readings inside the five training zones raise acctz; UNDER_MHR and OVER_MHR update
        // ctz but no tallies.
        if (measureData.ctz != HRZone.UNDER_MHR && measureData.ctz != HRZone.OVER_MHR) {
            measureData.apply {
                acctz++
                tz.forEach { zone ->
                    if (zone.tt == measureData.ctz) {
                        zone.cz++
                    }
                    // Every zone's percentage is recomputed, not only the matched one, because
                    // acctz grew; for example, a cz of 3 with an acctz of 4 gives 75.
                    zone.pz = (zone.cz * 100.0f) / acctz.toFloat()
                }
            }
        }

        // Fires on any zone change, including moves into or out of UNDER_MHR and OVER_MHR.
        if (previousZone != measureData.ctz) {
            RxBus.publish(Events.HR_ZONE_CHANGED)
        }
    }

    private fun logCurrentMeasureData() {
    }


}
