/*
 * Dispatches route-sync events from the event bus to one of four callbacks by event type:
 * scheduled, failed, failed with retry, or synced. A single subscription is kept in
 * routeSyncStateDisposable. subscribeToRouteSyncState creates it when none is held or the held one
 * is disposed, and unSubscribe disposes it.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.route.IRouteSyncEvents
import com.dalrarel.sbs.models.route.RouteSyncFailed
import com.dalrarel.sbs.models.route.RouteSyncFailedAndRetry
import com.dalrarel.sbs.models.route.RouteSyncScheduled
import com.dalrarel.sbs.models.route.RouteSynced
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RouteSyncStateInteractor(
        val onRouteSyncScheduled: (String) -> Unit,
        val onRouteSyncedSuccessfully: (Int?) -> Unit,
        val onRouteSyncFailedAndRetry: (String) -> Unit,
        val onRouteSyncFailed: (String?) -> Unit) {
    var routeSyncStateDisposable: Disposable? = null


        fun subscribeToRouteSyncState() {

            // This guard stops a second listener from being registered while one is live, which
            // would otherwise fire every callback twice per event.
            if (routeSyncStateDisposable == null || routeSyncStateDisposable?.isDisposed!!) {

                // Any IRouteSyncEvents type not named in the when matches no branch and is
                // ignored.
                routeSyncStateDisposable = RxBus.listen(IRouteSyncEvents::class.java)
                    .subscribeOn(Schedulers.io())
                    .subscribe { events ->
                        when (events) {
                            is RouteSyncScheduled -> {
                                onRouteSyncScheduled(events.routeLocalId)
                            }
                            is RouteSyncFailed -> {
                                onRouteSyncFailed(events.routeLocalId)
                            }
                            is RouteSyncFailedAndRetry -> {
                                onRouteSyncFailedAndRetry(events.routeLocalId)
                            }
                            is RouteSynced -> {
                                // Only the success callback gets routeId; the other three get
                                // routeLocalId, and onRouteSyncFailed is the one among them
                                // declared to accept null.
                                onRouteSyncedSuccessfully(events.routeId)
                            }
                        }
                    }
            }
        }

        fun unSubscribe() {
            routeSyncStateDisposable?.dispose()
        }

}
