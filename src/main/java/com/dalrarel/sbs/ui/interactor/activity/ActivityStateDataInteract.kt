/*
 * Listens on RxBus for ActivityManager events. For each ACTIVITY_STATE_CHANGE, it passes a freshly
 * read real-time activity state to updateActivityStateData, and unSubscribe stops the listening.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.activity.ActivityStateData

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ActivityStateDataInteract(val updateActivityStateData: (ActivityStateData) -> Unit) {

    var disposable: Disposable? = null

    fun subscribeToActivityState() {
        // Keeps at most one live subscription, so repeated calls add no listeners; after
        // unSubscribe, the disposed check allows subscribing again.
        if (disposable == null || disposable!!.isDisposed) {
            disposable = RxBus.listen(ActivityManager.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter {
                    return@filter (it == ActivityManager.Events.ACTIVITY_STATE_CHANGE)
                }
                .subscribe({
                    updateActivityStateData(ActivityManager.getRealTimeActivityState())
                })
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
