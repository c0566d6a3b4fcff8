/*
 * Keeps ride elapsed time, advanced by a background thread that ticks once per second and
 * publishes UPDATE on each change. start and resume launch the worker; pause, finish and hide stop
 * it and fold the elapsed part of the current second into timeData. hide also stores when hiding
 * happened, so visible can add the hidden span in one step and relaunch. running is the flag the
 * worker loop and newSecond check, while isActive records whether counting should continue.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.common.utils.RxBus
import java.util.concurrent.atomic.AtomicBoolean

/**
 * On this object, we are able to manage all the ride chronometer
 */

object RideChronometerTime {

    enum class Events {
        UPDATE,
    }

    private const val SECOND_IN_MILLIS = 1000

    private var timeData : ChronoTimeData = ChronoTimeData()

    private val running : AtomicBoolean = AtomicBoolean(false)

    private var worker: Thread? = null

    /**
     * Lets visible tell a hidden running ride from a paused one, which stays false and is not
     * relaunched.
     */
    private var isActive = false

    private var lastHideMillis = 0L

    @Volatile
    private var initialMillisInCurrentSecond = 0L

    /**
     * We initialize all the time data about the ride chronometer
     */
    fun reset() {
        interruptWorker()
        isActive = false
        lastHideMillis = 0L
        initialMillisInCurrentSecond = 0L

        timeData = ChronoTimeData()

        RxBus.publish(Events.UPDATE)
    }

    fun load(timeInSeconds: Int) {
        timeData.load(timeInSeconds)

        RxBus.publish(Events.UPDATE)
    }

    fun start() {
        isActive = true

        launchWorker()
    }

    fun finish() {
        isActive = false

        if (running.get()) {
            interruptWorker()

            considerSecondFractionBeforeEvent(System.currentTimeMillis())
        }
    }

    fun pause() {
        if (running.get()) {
            isActive = false

            interruptWorker()

            considerSecondFractionBeforeEvent(System.currentTimeMillis())
        }
    }

    fun resume() {
        if (!running.get()) {
            isActive = true

            launchWorker()
        }
    }

    fun hide() {
        if (running.get()) {
            interruptWorker()

            lastHideMillis = System.currentTimeMillis()

            considerSecondFractionBeforeEvent(lastHideMillis)
        }
    }

    fun visible() {
        if (isActive && !running.get() && lastHideMillis > 0) {
            addTime(System.currentTimeMillis() - lastHideMillis)
            lastHideMillis = 0L

            launchWorker()
        }
    }

    fun getTimeDataAfterUpdateEvent() : ChronoTimeData = timeData

    fun getTimeInMillis() : Long {
        // While hidden the worker is stopped, so hidden time is added on the fly: total 60000 ms,
        // hidden 5000 ms ago, returns 65000.
        return if (hasPendingMillisToSumBecauseChronoIsHidden())
            timeData.totalMillis + (System.currentTimeMillis() - lastHideMillis)
        else
            timeData.totalMillis
    }

    private fun hasPendingMillisToSumBecauseChronoIsHidden() = lastHideMillis > 0

    @Synchronized
    private fun considerSecondFractionBeforeEvent(timeInMillis: Long) {
        // Only a moment inside the current second is stored: second started at 10000, pause at
        // 10400 stores 400 ms.
        if (timeInMillis > initialMillisInCurrentSecond &&
                timeInMillis < (initialMillisInCurrentSecond + SECOND_IN_MILLIS)) {

            timeData.updateMillisInLastSecond(timeInMillis - initialMillisInCurrentSecond)
        }
    }

    @Synchronized
    private fun newSecond() {
        // reset() clears running and interrupts the worker. A worker that was already past its
        // sleep then reaches here and must not count the second.
        if (running.get()) {
            timeData.newExactSecond()

            RxBus.publish(Events.UPDATE)
        }
    }

    private fun addTime(difTimeInMillis : Long) {
        timeData.sumTimeInInMillis(difTimeInMillis)

        RxBus.publish(Events.UPDATE)
    }

    private fun launchWorker() {
        running.set(true)

        worker = Thread {
            try {
                while (running.get()) {
                    initialMillisInCurrentSecond = System.currentTimeMillis()
                    // Sleeps only the rest of a partial second: with 400 ms stored it sleeps 600
                    // ms.
                    Thread.sleep(SECOND_IN_MILLIS - timeData.millisInLastSecond)

                    newSecond()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        worker?.start()
    }

    private fun interruptWorker() {
        running.set(false)
        worker?.interrupt()
    }
}
