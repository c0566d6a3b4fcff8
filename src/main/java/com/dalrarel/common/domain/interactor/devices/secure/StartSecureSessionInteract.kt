/*
 * Runs a challenge-response handshake with the e-bike and suspends the caller until it ends.
 * execute checks that the shared CHAP status is FREE, makes a fresh deferred, subscribes to CHAP
 * state updates and sends the start command. onUpdateChapState then answers a challenge with an
 * MD5 hex digest, or completes the deferred with true or false. Success, failure, exceptions and
 * timeout all unsubscribe and call onFinishChallenge before completing the deferred, which the
 * suspending call and the update callback share.
 */
package com.dalrarel.common.domain.interactor.devices.secure

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.CHAPData
import com.dalrarel.common.models.objects.ebike.installation.CHAPStatusEnum
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class StartSecureSessionInteract private constructor() {

    companion object {
        /**
         * Bounds the whole handshake, from the FREE check through the final SUCCESS or FAIL
         * update.
         */
        private const val MAX_TIME_ALLOW_TO_WAIT_SESSION_IN_MILLIS:Long = 2000
        @JvmStatic
        fun getInstance():StartSecureSessionInteract = StartSecureSessionInteract()
    }

    private val TAG = "INSTALL_CONF"

    /**
     * Created on first use; every state update it reports is routed to onUpdateChapState.
     */
    private val chapStateInteract:ChapStateInteract by lazy { ChapStateInteract(::onUpdateChapState) }
    /**
     * Replaced on each execute call; a completion callback arriving before the first execute would
     * hit an uninitialized property.
     */
    private lateinit var completableDeferred: CompletableDeferred<Boolean>

    /**
     * Starts a secure session and waits for the CHAP handshake result.
     * Throws [TimeoutException] if no result arrives in time.
     * */
    suspend fun execute():Boolean{
        return try {
            withTimeout(MAX_TIME_ALLOW_TO_WAIT_SESSION_IN_MILLIS){
                Log.d(TAG, "Start Secure Session")
                val chapIsFree = Ebike.installationConfiguration.chapData.status == CHAPStatusEnum.FREE

                // Thrown before the inner try, so no cleanup runs and the busy session's state is
                // left untouched.
                if (!chapIsFree){
                    val exception = IllegalStateException("A secure session dialog is going on, please wait until this completed")
                    throw exception
                }

                // Assigned before subscribing so that an immediate update completes this call's
                // deferred.
                completableDeferred = CompletableDeferred()

                try {
                    chapStateInteract.subscribe()
                    sendStartSecureSessionCmd()

                    completableDeferred.await()
                } catch (e: Exception) {
                    Log.d(TAG, "Exception occurred ${e}-> ${e.message}")
                    // A timeout also passes through here, because TimeoutCancellationException is
                    // an Exception, so cleanup runs again in the outer catch.
                    onCompleteException(e)
                    throw e
                }
            }


        } catch (e: TimeoutCancellationException) {
            Log.d(TAG, "Timeout exception occurred")
            onCompleteException(e)
            // Converts the coroutine timeout into the TimeoutException documented above.
            throw TimeoutException()
        }

    }

    suspend fun execute(onSuccess:(Boolean) -> Unit, onError:(Exception) -> Unit){
        try {
            // A false handshake result still goes to onSuccess; only thrown exceptions reach
            // onError.
            onSuccess(this.execute())
        }catch (ex:Exception){
            ex.printStackTrace()
            onError(ex)
        }
    }

    private fun sendStartSecureSessionCmd() {
        Ebike.command().sendSecureSessionStart()
    }

    private fun resolveChallenge(challenge: String){
        try{
            val challengeWithSecret = "${challenge}<CHAP_SHARED_SECRET>"
            val buffer = challengeWithSecret.toByteArray(Charset.forName("UTF-8"))

            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(buffer,0,buffer.size)
            // Signum 1 keeps the digest positive, and toString(16) drops leading zeros, so a
            // digest starting with byte 0x0a yields a hash starting with "a".
            val hash = BigInteger(1,messageDigest.digest()).toString(16)

            Ebike.command().sendChallenge(hash)

        }catch (e: NoSuchAlgorithmException){
            e.printStackTrace()
        }
    }

    internal fun onUpdateChapState(chapData: CHAPData){
        Log.d(TAG,"onUpdateChapState CALLED ${chapData.status.name}")

        when(chapData.status){
            CHAPStatusEnum.RESOLVE_CHALLENGE -> {
                // A RESOLVE_CHALLENGE update without a challenge is ignored.
                chapData.challenge?.let { resolveChallenge(it) }
            }
            CHAPStatusEnum.SUCCESS -> onCompleteSuccess()
            CHAPStatusEnum.FAIL -> onCompleteFail()
            else -> {

            }
        }

    }

    private fun onCompleteSuccess(){
        onFinishOperation()
        completableDeferred.complete(true)
    }

    private fun onCompleteFail(){
        onFinishOperation()
        completableDeferred.complete(false)
    }

    private fun onCompleteException(ex:Exception){
        onFinishOperation()
        completableDeferred.completeExceptionally(ex)
    }

    private fun onFinishOperation(){
        chapStateInteract.unSubscribe()
        Ebike.installationConfiguration.onFinishChallenge()
    }
}
