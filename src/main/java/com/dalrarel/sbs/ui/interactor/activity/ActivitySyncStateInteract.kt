/*
 * Routes activity sync events from RxBus to four callbacks by event subtype: scheduled, failed,
 * failed-and-retry and synced. subscribeToActivitySyncState opens one subscription at a time, and
 * unSubscribe disposes it. After that, subscribing again creates a new subscription. A successful
 * sync also informs RatingManager before the success callback runs.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.rating.RatingManager
import com.dalrarel.sbs.models.activity.ActivitySyncFailed
import com.dalrarel.sbs.models.activity.ActivitySyncFailedAndRetry
import com.dalrarel.sbs.models.activity.ActivitySyncScheduled
import com.dalrarel.sbs.models.activity.ActivitySynced
import com.dalrarel.sbs.models.activity.IActivitySyncEvents

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ActivitySyncStateInteract(
    val onActivitySyncScheduled: (String) -> Unit,
    val onActivitySyncedSuccessfully: (Int?) -> Unit,
    val onActivitySyncFailedAndRetry: (String) -> Unit,
    val onActivitySyncFailed: (String?) -> Unit
) {

    var activitySyncStateDisposable: Disposable? = null

    fun subscribeToActivitySyncState() {
        if (activitySyncStateDisposable == null || activitySyncStateDisposable!!.isDisposed) {

            activitySyncStateDisposable = RxBus.listen(IActivitySyncEvents::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Event subtypes not matched below are ignored without any callback.
                    when (it) {
                        is ActivitySyncScheduled -> {
                            onActivitySyncScheduled(it.activityLocalId)
                        }

                        is ActivitySyncFailed -> {
                            onActivitySyncFailed(it.activityLocalId)
                        }

                        is ActivitySyncFailedAndRetry -> {
                            onActivitySyncFailedAndRetry(it.activityLocalId)
                        }

                        is ActivitySynced -> {

                            // Called before onActivitySyncedSuccessfully, so RatingManager hears
                            // of the new activity first.
                            RatingManager.onNewActivityCreated()

                            onActivitySyncedSuccessfully(it.activityId)
                        }
                    }
                })
        }
    }

    fun unSubscribe() {
        activitySyncStateDisposable?.dispose()
    }
}
