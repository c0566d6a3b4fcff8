/*
 * Fetches usage stats for an object by serial, passing the serial straight to the object repo and
 * delivering the StatsInstance or any caught exception through callbacks. Unlike the other
 * interactors here, it takes no user repo and does no session lookup.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import android.util.Log
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import kotlin.jvm.JvmStatic

/**
 * Interactor used to fetch object instance stats by a given serial number
 */
class GetStatsBySerialInteract private constructor(
    private val objectsRepoUser: IUserObjectRepo
) {

    suspend fun execute(
        serial: String,
        onSuccess: (StatsInstance) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {

            Log.d("ObjectRepo", "getObjectStatsBySerial CALLED")
            // The stats query is keyed by serial alone, with no user id.
            val result = objectsRepoUser.getObjectStatsBySerial(serial)
            onSuccess.invoke(result)

        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(
            objectsRepoUser: IUserObjectRepo
        ): GetStatsBySerialInteract {
            return GetStatsBySerialInteract(
                objectsRepoUser
            )
        }

    }

}
