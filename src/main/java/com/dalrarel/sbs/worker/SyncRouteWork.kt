/*
 * Schedules and runs a background WorkManager job that uploads one locally stored route to the
 * server once a network connection is available. Callers use scheduleFor with a route id, which
 * builds a tagged one-time request carrying the id as input data and returns LiveData for watching
 * that request; stopAll cancels every request with the tag. When the job runs, doWork reads the id
 * and the session token, runs the sync interactor and reports the outcome on RxBus. A failure
 * caused by NetworkActivityExistsException discards the local route, and other failures publish a
 * retry event and ask WorkManager to rerun the job.
 */
package com.dalrarel.sbs.worker

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dalrarel.common.domain.interactor.user.session.UserSessionAwareImpl
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.models.route.RouteSyncFailed
import com.dalrarel.sbs.models.route.RouteSyncFailedAndRetry
import com.dalrarel.sbs.models.route.RouteSynced
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.DiscardRouteInteract
import com.dalrarel.sbs.ui.interactor.route.SyncRouteInteract

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.coroutineScope

class SyncRouteWork(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    companion object {
        @JvmStatic
        val ROUTE_ID_ARG_KEY = "route_id"
        @JvmStatic
        val TAG_NAME = "SYNC_ROUTE"

        @JvmStatic
        private fun buildConstraints() = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        @JvmStatic
        private fun buildDataArgs(routeId: String): Data {
            return Data.Builder()
                    .putString(ROUTE_ID_ARG_KEY, routeId)
                    .build()
        }

        @JvmStatic
        private fun buildWorkRequestForRoute(routeId: String): WorkRequest {
            val once = OneTimeWorkRequest.Builder(SyncRouteWork::class.java)
            once.addTag(TAG_NAME)
            once.setConstraints(buildConstraints())
            once.setInputData(buildDataArgs(routeId))
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            return once.build()
        }

        @JvmStatic
        fun scheduleFor(appContext: Context, routeId: String): LiveData<WorkInfo> {
            val work = buildWorkRequestForRoute(routeId)
            WorkManager.getInstance(appContext).enqueue(work)
            // Looked up by this request's own id, so the LiveData reports only this route's job,
            // not the others sharing the tag.
            return WorkManager.getInstance(appContext).getWorkInfoByIdLiveData(work.id)
        }

        @JvmStatic
        fun stopAll(appContext: Context){
            // Every request gets the same tag, so this cancels queued and running syncs for all
            // routes at once.
            WorkManager.getInstance(appContext).cancelAllWorkByTag(TAG_NAME)
        }
    }

    private val TAG = "SYNC_ROUTE"
    override suspend fun doWork(): Result = coroutineScope {
        Log.d(TAG, "SyncRouteWork, doWork called")
        val route = inputData.getString(ROUTE_ID_ARG_KEY)
        val token = UserSessionAwareImpl.getSessionToken()
        // A missing token or route id ends the work as failure, so WorkManager will not rerun it.
        // The event may carry a null route.
        if (token.isNullOrEmpty() || route.isNullOrEmpty()) {
            RxBus.publish(RouteSyncFailed(route))
            return@coroutineScope Result.failure()
        }
        Log.d(TAG, "Sync Route Work Executed for route: $route")

        try {
            val interact = SyncRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
            val results = interact.execute(SyncRouteInteract.Params(route))
            // Any result other than ActivityProcessed throws ClassCastException here, and the
            // catch below treats that as a retryable failure.
            RxBus.publish(RouteSynced((results as ActivityProcessed).id))

            return@coroutineScope Result.success()
        }catch (e: Exception){

            // The route already exists on the server: discard the local copy instead of retrying
            if(e.cause is NetworkActivityExistsException){
                Firebase.crashlytics.log("Route already exists from WM")
                Firebase.crashlytics.recordException(e)

                try{
                    val interact = DiscardRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
                    interact.execute(route)
                } catch (ex: Exception){
                    ex.printStackTrace()
                    // A failed discard ends the work without publishing any RxBus event.
                    return@coroutineScope Result.failure()
                }

                // Counted as success even though RouteSynced is never published for this route.
                return@coroutineScope Result.success()
            }

            RxBus.publish(RouteSyncFailedAndRetry(route))
            e.printStackTrace()

            Firebase.crashlytics.log("Sync Route Retry from WM")
            Firebase.crashlytics.recordException(e)
            return@coroutineScope Result.retry()
        }
    }
}
