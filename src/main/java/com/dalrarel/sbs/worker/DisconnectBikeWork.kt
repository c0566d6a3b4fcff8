/*
 * Background work that takes a serial number and MAC address from its input and syncs the object's
 * state with the last known position from NewLocation. It then disconnects the e-bike once that
 * sync completes. doWork checks the input and reads the location, and disconnectBike resolves the
 * repositories from ServiceLocator and chains the disconnect onto the sync's completion callback.
 */
package com.dalrarel.sbs.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisInteract
import com.dalrarel.common.domain.interactor.diagnosis.GetDiagnosisDataInteract
import com.dalrarel.common.domain.interactor.ebike.DisconnectToEbikeInteract
import com.dalrarel.common.domain.interactor.objects.SyncObjectConnectedInteract
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.models.location.NewLocation
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.interactor.myobjects.UpdateObjectInstanceInteract

import java.util.Date

import kotlinx.coroutines.coroutineScope

class DisconnectBikeWork(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    /**
     * Returns success on every path, including when input keys are missing, so WorkManager never
     * retries this work.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val serial = inputData.getString(SERIAL)
        val macAddress = inputData.getString(MAC_ADDRESS)


        // Both keys must be present; if either is absent, nothing is synced or disconnected.
        if (serial != null) {
            if (macAddress != null) {
                // locationData is read three times, so the fields may come from different fixes
                // if the location changes in between. A null location leaves all three null.
                val latitude: Double? = NewLocation.locationData?.latitude
                val longitude: Double? = NewLocation.locationData?.longitude
                val date: Date? = NewLocation.locationData?.time?.let { Date(it) }

                disconnectBike(
                        serialNumber = serial,
                        macAddress = macAddress,
                        latitude = latitude,
                        longitude = longitude,
                        lastPositionDate = date
                )
            }
        }
        Result.success()
    }

    /**
     * isActivated and ligthSync keep their defaults here, since doWork passes neither.
     */
    private suspend fun disconnectBike(serialNumber: String, macAddress: String, latitude: Double?, longitude: Double?, lastPositionDate: Date?, isActivated: Boolean? = null, ligthSync: Boolean = false) {
        // Repositories are looked up by the string form of their Kotlin class; a missing or
        // differently typed entry makes the cast throw.
        val repoMyObjects = ServiceLocator.get(IUserObjectRepo::class.toString()) as IUserObjectRepo
        val repoUser = ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo

        // Disconnect hangs off onCompleted, not onSuccess, so it is not tied to a successful save.
        // Completion and error results are discarded.
        SyncObjectConnectedInteract.getInstance(GetDiagnosisDataInteract.getInstance(DiagnosisInteract.getInstance()), UpdateObjectInstanceInteract.getInstance(repoMyObjects, repoUser)).execute(
                SyncObjectConnectedInteract.Params(
                        serial = serialNumber,
                        macAddress = macAddress,
                        latitude = latitude,
                        longitude = longitude,
                        lastPositionDate = lastPositionDate,
                        isActivated = isActivated,
                        ligthSync = ligthSync
                ),
                onSuccess = { objectSaved ->  },
                onError = { },
                onCompleted = { DisconnectToEbikeInteract.getInstance(applicationContext).execute() }
        )

    }



    /**
     * Input data keys; whoever enqueues this work must set its values under exactly these names.
     */
    companion object {
        const val SERIAL = "serial"
        const val MAC_ADDRESS = "macAddress"
    }
}
