/*
 * Runs a challenge-response login with the bike and suspends until it ends. execute sends the
 * start command, then waits on a CompletableDeferred. onUpdateChapState completes it when
 * ChapStateInteract reports SUCCESS or FAIL, and it first answers a RESOLVE_CHALLENGE update with
 * an MD5 digest. The deferred is replaced on each call, so calls must not overlap, and each path
 * that ends a started session unsubscribes and calls onFinishChallenge.
 */
package com.dalrarel.common.domain.interactor.secure

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CHAPData
import com.dalrarel.common.models.objects.ebike.installation.CHAPStatusEnum
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeoutException

class StartSecureSessionInteract private constructor() {


    companion object {
        /**
         * Upper bound for the whole exchange, from the status check to the final result.
         */
        private const val MAX_TIME_ALLOW_TO_WAIT_SESSION_IN_MILLIS = 5000L

        @JvmStatic
        fun getInstance() = StartSecureSessionInteract()
    }

    private val TAG = "INSTALL_CONF"

    /**
     * Created on first use, which is the subscribe call in execute.
     */
    private val chapStateInteract: ChapStateInteract by lazy {
        ChapStateInteract(this::onUpdateChapState)
    }




    private lateinit var completableDeferred: CompletableDeferred<Boolean>


    /**
     * Start CHAP protocol Secure Session
     * @return Boolean "true" if the CHAP protocol is successfully initiated && "false" if the Bike unable to authenticate user
     * */
    suspend fun execute(): Boolean {
        return try {
            withTimeout(MAX_TIME_ALLOW_TO_WAIT_SESSION_IN_MILLIS) {
                // A fresh deferred is made per call, and the completion callbacks act on whichever
                // instance is current.
                completableDeferred = CompletableDeferred()
                var sessionStarted = false

                try {
                    Log.d(TAG, "Start Secure Session")
                    // If another dialog is active, an IllegalStateException is thrown before
                    // subscribing, so the catch skips cleanup because sessionStarted is still
                    // false.
                    require(Ebike.installationConfiguration.chapData.status == CHAPStatusEnum.FREE) {
                        throw  IllegalStateException("A secure session dialog is going on, please wait until this completed")
                    }

                    sessionStarted = true
                    // Subscribing before sending the command means no status update caused by the
                    // bike's reply can be missed.
                    chapStateInteract.subscribe()

                    sendStartSecureSessionCmd()
                    completableDeferred.await()
                } catch (e: Exception) {
                    Log.d(TAG, "Exception occurred $e-> ${e.message}")
                    // Also reached on timeout, because TimeoutCancellationException is an
                    // Exception, so the subscription is released before rethrowing.
                    if (sessionStarted) onFinishOperation()
                    throw e
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.d(TAG, "Timeout exception occurred")
            // Callers get java.util.concurrent.TimeoutException instead of a coroutine
            // cancellation.
            throw TimeoutException()
        }

    }

    /**
     * Start CHAP protocol Secure Session
     * @param onSuccess: On success response callBack
     * @param onError: On error response callBack
     * */
    suspend fun execute(onSuccess: (Boolean) -> Unit, onError: (Exception) -> Unit) {
        // Both outcomes go to callbacks instead of being returned or thrown, including a false
        // result and the timeout.
        try {
            val operationSuccess = execute()
            onSuccess.invoke(operationSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }


    private fun sendStartSecureSessionCmd() {
        Ebike.command().sendSecureSessionStart()
    }


    /**
     * Produces the MD5 response digest from the challenge and the shared secret, and sends it to the bike
     *
     * @param challenge string received from bike
     */
    private fun resolveChallenge(challenge: String) {
        var responseDigest: String?

        try {

            val message =
                challenge + "CHAP_SECRET_PLACEHOLDER"
            val messageBytes = message.toByteArray(Charset.forName("UTF-8"))
            var md = MessageDigest.getInstance("MD5")
            md.update(messageBytes, 0, messageBytes.size)
            // Signum 1 makes the digest bytes read as a positive number, and its hex text is sent
            // as the reply.
            responseDigest = BigInteger(1, md.digest()).toString(16)

            Ebike.command().sendChallenge(responseDigest)

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }

    internal fun onUpdateChapState(chapData: CHAPData) {
        when (chapData.status) {
            CHAPStatusEnum.RESOLVE_CHALLENGE -> {
                // A RESOLVE_CHALLENGE update without a challenge is ignored, leaving execute
                // waiting until the timeout.
                chapData.challenge?.let(this::resolveChallenge)
            }

            CHAPStatusEnum.SUCCESS -> onCompleteSuccess()
            CHAPStatusEnum.FAIL -> onCompleteFail()

            else -> {

            }
        }

    }

    private fun onCompleteSuccess() {
        // Cleanup runs before the deferred is completed, so it is done before execute can resume
        // with the result.
        onFinishOperation()
        completableDeferred.complete(true)
    }

    private fun onCompleteFail() {
        onFinishOperation()
        completableDeferred.complete(false)
    }

    private fun onCompleteException(ex: Exception) {
        onFinishOperation()
        completableDeferred.completeExceptionally(ex)
    }

    private fun onFinishOperation() {
        chapStateInteract.unSubscribe()
        Ebike.installationConfiguration.onFinishChallenge()
    }


}
