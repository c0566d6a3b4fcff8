/*
 * Runs a GPS quality check as a loop of coroutine iterations and publishes IN_PROGRESS, SUCCESS or
 * CANCELLED events on RxBus. startChecking keeps launching and awaiting runIteration until
 * isRunning is cleared. newLocations adds fixes to the shared list, and checkConditions or
 * cancelChecking end the run. A mutex guards isRunning and the location list.
 */
package com.dalrarel.sbs.managers.gps

import android.location.Location
import android.os.PowerManager
import android.util.Log
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.ui.DalrarelOneApp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object GpsQaChecker : CoroutineScope by GlobalScope {
    internal var isRunning = false
    var currentIterationJob: Job? = null
    internal var currentPowerSaveMode = false
    private val mutex = Mutex()

    internal val iterationLocations = mutableListOf<Location>()

    var configuration = GpsQaConf()
        private set

    var lastLocationAfterSuccessEvent: Location? = null

    fun startChecking(config: GpsQaConf) = launch(Dispatchers.Default) {
        Log.i("LOG937","Start Checking")
        // Reads the old flag and sets it in one locked step, so a second start while running
        // returns at once and leaves the configuration unchanged.
        if (mutex.withLock { isRunning.also { isRunning = true } }) return@launch
        configuration = config
        currentPowerSaveMode = getPowerSaveMode()
        publishEvent(GpsQaEvent.IN_PROGRESS)

        // Each iteration is joined before the next starts; clearing isRunning elsewhere ends the
        // loop after the current join.
        while (isRunning) {
            currentIterationJob = runIteration()
            currentIterationJob?.join()
        }
    }

    fun newLocations(locationList: List<Location>) = launch(Dispatchers.IO) {
        accessingSharedData { iterationLocations.addAll(locationList) }
        checkConditions()
    }

    fun cancelChecking() = launch(Dispatchers.Default) {
        Log.i("LOG937","Cancel Checking")
        accessingSharedData {
            if (isRunning) {
                publishEvent(GpsQaEvent.CANCELLED)
                isRunning = false
                cancelCurrentIteration()
            }
        }
    }

    internal fun runIteration() = launch(Dispatchers.Default) {
        // Clearing at the start keeps only the current iteration's fixes in the list.
        accessingSharedData { iterationLocations.clear() }
        currentPowerSaveMode = getPowerSaveMode()
        checkConditions()
    }

    internal fun cancelCurrentIteration() {
        currentIterationJob?.let { job ->
            if (!job.isCancelled) {
                val cancellationException = CancellationException("Cancellation")
                job.cancel(cancellationException)
            }
        }
    }

    internal suspend fun checkConditions() = accessingSharedData {
        if (isRunning) {
            publishEvent(GpsQaEvent.SUCCESS)
            // Holds the newest fix of this iteration, or null if none arrived.
            lastLocationAfterSuccessEvent = iterationLocations.lastOrNull()
            cancelCurrentIteration()
            // Clearing the flag stops startChecking's loop and makes later checks and cancels do
            // nothing.
            isRunning = false
        }
    }

    internal fun publishEvent(event: GpsQaEvent) {
        RxBus.publish(event)
        Log.i("LOG937","Event: ${event.name}")
    }

    // Runs the block while holding the mutex that guards the shared state.
    internal suspend fun accessingSharedData(function: suspend () -> Unit) = mutex.withLock {
        function()
    }

    internal fun getPowerSaveMode(): Boolean {
        return DalrarelOneApp.INSTANCE
            .getSystemService(PowerManager::class.java)
            ?.isPowerSaveMode ?: false
    }
}
