/*
 * Runs the ebike reconnection poll from AbstractReconnectionManager on a java.util.Timer every
 * 2500 ms, with flags to pause or stop the work without cancelling the timer. start clears both
 * flags and creates the timer only on the first call; later calls reuse the running schedule.
 */
package com.dalrarel.sbs.managers.reconnect

import android.util.Log

import com.dalrarel.common.ble.models.gatt.GattServiceEbike
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ObjectInstance

import java.util.Timer
import java.util.TimerTask

object EbikeReconnectManager : AbstractReconnectionManager() {

    private var timer: Timer? = null
    /**
     * Volatile because callers write these flags while the Timer's background thread reads them.
     */
    @Volatile
    private var isTimerPaused = false
    @Volatile
    private var isTimerStopped = false

    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // The task keeps firing while paused or stopped; it only skips the poll.
            if (!isTimerPaused && !isTimerStopped) checkIfReconnectionThreadIsNeeded()
        }
    }

    fun start() {
        continueTimer()
        isTimerStopped = false
        subscribeToTimer()
    }

    fun reconnectOnStart(objectInstanceList: List<ObjectInstance>) {
        forceReconnectOnStartIfEbikeIsRegistered(modelConnectionData, objectInstanceList)
    }

    /**
     * Does not cancel the Timer; a later start clears the flag and polling resumes on the existing
     * schedule.
     */
    fun stop() {
        isTimerStopped = true
    }

    fun pauseTimer() {
        isTimerPaused = true
    }

    fun continueTimer() {
        isTimerPaused = false
    }

    override val deviceType: BleDeviceTypeEnum
        get() = BleDeviceTypeEnum.EBIKE

    override val modelConnectionData: ConnectionData
        get() = GattServiceEbike.modelConnectionData

    /*----- CONNECTION EBIKE SUBSCRIBE -----*/

    private const val SUBSCRIBE_INTERVAL_2500MS: Long = 2500

    private fun subscribeToTimer() {
        try {
            if (timer == null) {
                timer = Timer()
                // With an initial delay of 0, the first poll runs as soon as the timer thread
                // picks up the task.
                timer!!.scheduleAtFixedRate(
                    timerTask,
                    0,
                    SUBSCRIBE_INTERVAL_2500MS
                )
            }
        } catch (e: Exception) {
            Log.d(
                "LOGRECONNECT",
                "TIMER EXCEPTION subscribeToTimer$e"
            )
            subscribeToTimer()
        }
    }
}
