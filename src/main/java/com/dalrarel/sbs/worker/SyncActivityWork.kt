/*
 * Syncs one locally stored activity to the server as a WorkManager job and reports the outcome on
 * RxBus. scheduleFor builds a one-time request tagged TAG_NAME that needs a network connection,
 * carries the activity id under ACTIVITY_ID_ARG_KEY and uses linear backoff. It then enqueues the
 * request and returns a LiveData that tracks its status. When WorkManager runs the job, doWork
 * reads that id and the session token, calls SyncActivityInteract, and maps any thrown exception,
 * by its cause, to success, failure or retry. stopAll cancels every job that carries the tag.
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
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivitySyncFailed
import com.dalrarel.sbs.models.activity.ActivitySyncFailedAndRetry
import com.dalrarel.sbs.models.activity.ActivitySynced
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.DiscardActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.SyncActivityInteract

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.coroutineScope

class SyncActivityWork (
        appContext: Context,
        workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    private val TAG = "SYNC_ROUTE"

    override suspend fun doWork(): Result = coroutineScope {

        Log.d(TAG, "SyncActivityWork, doWork called")

        val activityId = inputData.getString(ACTIVITY_ID_ARG_KEY)
        val token = UserSessionAwareImpl.getSessionToken()

        // A missing token or id ends the job as a permanent failure; the published event still
        // carries the id, which may be null.
        if (token.isNullOrEmpty() || activityId.isNullOrEmpty()) {
            RxBus.publish(ActivitySyncFailed(activityId))
            return@coroutineScope Result.failure()
        }

        Log.d(TAG, "Sync Activity Work Executed for Activity: $activityId")


        try {
            val interactor = SyncActivityInteract.getInstance(DalrarelOneApp.INSTANCE)
            val params = SyncActivityInteract.Params(activityId!!)

            // The cast expects execute to return an ActivityProcessed; any other result throws
            // ClassCastException, whose cause is null, so it reaches the retry branch.
            val localActivity = interactor.execute(
                    params
            ) as ActivityProcessed

            RxBus.publish(ActivitySynced(localActivity.id))

            return@coroutineScope Result.success()

        } catch (e: Exception) {

            // The branches test e.cause rather than e, so these exception types match only when
            // wrapped inside another exception; unwrapped, they fall through to retry.
            if (e.cause is NetworkActivityExistsException) {
                Firebase.crashlytics.log("activity already exists from WM")
                Firebase.crashlytics.recordException(e)

                // When the server already holds the activity, the local copy is discarded and the
                // job ends in success below; if discarding throws, the job ends as failure.
                try {
                    val discardInteract = DiscardActivityInteract.getInstance(DalrarelOneApp.INSTANCE)
                    discardInteract.execute(activityId!!)

                } catch(ex: Exception) {
                    ex.printStackTrace()
                    return@coroutineScope Result.failure()
                }


            } else if (e.cause is DBNoResultException) {
                // Missing local data and a bad request are treated as unrecoverable: the job fails
                // without publishing any RxBus event.
                return@coroutineScope Result.failure()
            } else if (e.cause is NetworkBadRequestException) {
                return@coroutineScope Result.failure()
            }
            else {

                // Every other error publishes a retry event and asks WorkManager to run the job
                // again after the backoff delay.
                RxBus.publish(ActivitySyncFailedAndRetry(activityId))

                e.printStackTrace()
                Firebase.crashlytics.log("Sync activity Retry from WM")
                Firebase.crashlytics.recordException(e)

                return@coroutineScope Result.retry()
            }

            return@coroutineScope Result.success()
        }
    }

    companion object {
        @JvmStatic
        val ACTIVITY_ID_ARG_KEY = "activity_id"
        @JvmStatic
        val TAG_NAME = "SYNC_ACTIVITY"

        @JvmStatic
        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        @JvmStatic
        private fun buildDataArgs(activityId: String): Data {
            val builder = Data.Builder()
            builder.putString(ACTIVITY_ID_ARG_KEY, activityId)
            return builder.build()
        }

        @JvmStatic
        private fun buildWorkRequestForActivity(activityId: String): WorkRequest {
            val builder = OneTimeWorkRequest.Builder(SyncActivityWork::class.java)
            builder.addTag(TAG_NAME)
            // CONNECTED holds the job until some network is available, of any type.
            builder.setConstraints(buildConstraints())

            // With LINEAR policy, WorkManager multiplies the delay by the attempt count: about 10
            // s, then 20 s, then 30 s for the first three retries.
            builder.setInputData(buildDataArgs(activityId))
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )

            return builder.build()
        }

        @JvmStatic
        fun scheduleFor(appContext: Context, activityId: String): LiveData<WorkInfo> {
            val workRequest = buildWorkRequestForActivity(activityId)
            // Each call enqueues a new, independent request, so scheduling the same id twice runs
            // two syncs.
            WorkManager.getInstance(appContext).enqueue(workRequest)
            // The LiveData follows only this request, looked up by its generated id.
            return WorkManager.getInstance(appContext).getWorkInfoByIdLiveData(workRequest.id)
        }

        @JvmStatic
        fun stopAll(appContext: Context) {
            // Cancels both pending and running jobs created by scheduleFor, since all of them
            // share this tag.
            WorkManager.getInstance(appContext).cancelAllWorkByTag(TAG_NAME)
        }
    }
}
