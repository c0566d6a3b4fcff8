/*
 * Decides from the shared Ebike.objectModel status whether the bike may proceed, returning a
 * Boolean. SOLD, ALERT, TRANSIT, LOCKED, or a missing model or status all give false. FACTORY
 * gives the result of writing ACTIVATED through WriteStatusInteract, but only while
 * Ebike.connection is connected. The callback overload wraps that result for callers that prefer
 * onSuccess and onError.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.domain.interactor.status.WriteStatusInteract
import com.dalrarel.common.models.objects.ConnectableObject
import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import java.util.concurrent.TimeoutException

class CheckObjectStatusInteract private constructor(private val writeStatusInteract: WriteStatusInteract) {

    @Throws(TimeoutException::class)
    suspend fun execute(): Boolean {

        return Ebike.objectModel.model?.status?.let {
            // This when has no else branch, so a new ObjectInstanceStatusEnum constant needs its
            // own branch here before the code compiles.
            when (it) {
                ObjectInstanceStatusEnum.SOLD,
                ObjectInstanceStatusEnum.ALERT,
                ObjectInstanceStatusEnum.TRANSIT, ObjectInstanceStatusEnum.LOCKED -> false
                ObjectInstanceStatusEnum.FACTORY -> {
                    // For example, FACTORY while disconnected returns false without any write
                    // attempt.
                    if (Ebike.connection.isConnected)
                        writeStatusInteract.execute(WriteStatusInteract.Params(WriteStatusInteract.Params.StatusEnum.ACTIVATED))
                    else false

                }
            }
        } ?: false
    }


    suspend fun execute(onSuccess: (response:Boolean) -> Unit, onError: (Exception) -> Unit) {

        try {

            // If onSuccess itself throws, the catch below reports that exception to onError as
            // well.
            onSuccess(execute())
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(val connectableObject: ConnectableObject)

    companion object {

        @JvmStatic
        fun getInstance(writeStatusInteract: WriteStatusInteract): CheckObjectStatusInteract {
            return CheckObjectStatusInteract(writeStatusInteract)
        }
    }
}
