/*
 * Runs one e-bike calibration and suspends until a result arrives on RxBus or two seconds pass.
 * execute() makes a fresh CompletableDeferred, subscribes to InstallationConfiguration events,
 * sends the calibrate command once and awaits. The subscription reads the outcome from the shared
 * Ebike object, disposes itself, and completes the deferred with the result string or an
 * exception. The fields are reset at the start of each call, so one call per instance at a time is
 * assumed. The callback overload wraps the suspending call and sends every failure, timeouts
 * included, to onError.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CalibrationStatusEnum
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class CalibrateEbikeInteract  {

    private val TAG = "CalibrateEbikeInteract"

    companion object{

        /**
         * 1000*2 gives a 2000 ms limit for the whole subscribe, send and await sequence.
         */
        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS : Long = 1000*2

        @JvmStatic
        fun getInstance() : CalibrateEbikeInteract{
            // Builds a new object on every call, so nothing is shared between callers.
            return CalibrateEbikeInteract()
        }

    }

    private lateinit var disposable: Disposable
    private lateinit var deferred : CompletableDeferred<String>
    /**
     * Makes sure onSend sends the command only once per attempt; onResult and onError clear it
     * again.
     */
    private var initCommand: Boolean = false


    suspend fun execute() : String{
        var ebikeCalibrateResult : String = ""

        try {
            // On expiry withTimeout cancels the block; the outer catch turns that into
            // java.util.concurrent.TimeoutException.
            withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS){
                try {
                    deferred = CompletableDeferred()
                    initCommand = false
                    // Subscribing before sending keeps a listener in place before the command can
                    // cause a reply.
                    disposable = observeProcess()
                    onSend()
                    ebikeCalibrateResult = deferred.await()
                }catch (e: Exception){
                    Log.d(TAG, "Calibrate exception occurred $e-> ${e.message}")
                    // The timeout's cancellation also lands here, so the subscription is disposed
                    // on timeout before the exception is rethrown.
                    unObserve()
                    throw e
                }
            }
        }catch (e: TimeoutCancellationException){
            Log.d(TAG, "Calibrate timeout exception occurred")
            throw TimeoutException()
        }

        return ebikeCalibrateResult
    }

    suspend fun execute(onSuccess: (ebikeCalibrateResult: String)->Unit, onError: (e: Exception)->Unit){
        try {
            // Any exception, including one thrown by onSuccess itself, ends in onError.
            val ebikeCalibrateResult = execute()
            onSuccess(ebikeCalibrateResult)
        }catch (e: Exception) {
            unObserve()
            onError(e)
        }
    }



    private fun observeProcess() : Disposable{

        return RxBus.listen(InstallationConfiguration.Events::class.java).subscribe { events ->

            when (events) {

                InstallationConfiguration.Events.CALIBRATION_UPDATE -> {
                    Log.d(TAG, "CALIBRATE_EBIKE Event RESULT Ok")
                    // Only CALIBRATION_UPDATE is handled, and its outcome comes from the global
                    // Ebike state, not from the event.
                    if(Ebike.installationConfiguration.calibrationData.status ==  CalibrationStatusEnum.SUCCESS){
                        onResult(Ebike.installationConfiguration.calibrationData.result)
                    }else{
                        onError()
                    }

                }

                //TODO: if needed handle other type of events
                else -> {

                }
            }
        }
    }



    private fun unObserve(){
        disposable . dispose()
    }

    private fun onSend(){
        if(!initCommand){
            initCommand = true
            Ebike.command().sendCalibrate()
            Log.d(TAG, "SEND COMMAND CalibrateRequestCmd")
        }
    }

    /**
     * Completing the deferred resumes the await in execute with resultCmd as its return value.
     */
    private fun onResult(resultCmd: String){
        initCommand = false
        unObserve()
        deferred.complete(resultCmd)
    }

    private fun onError(){
        Log.d("DIAG_DEVICE", "on Calibrate Error CALLED")
        initCommand = false
        unObserve()
        // Makes await throw, which goes through the catch in execute and ends up as the caller's
        // exception.
        deferred.completeExceptionally(Exception("Calibrate Error"))
    }
}
