/*
 * Forwards route state changes from the event bus to the updateRouteStateData callback, passing
 * the current real-time state from RouteManager. unSubscribe disposes the subscription and stops
 * delivery.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.route.RouteManager
import com.dalrarel.sbs.models.route.RouteStateData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RouteStateDataInteractor(val updateRouteStateData: (RouteStateData) -> Unit) {
    var routeStateDisposable: Disposable? = null


    fun subscribeToRouteState() {
        // Subscribes only when no subscription is held or the held one is disposed, so repeated
        // calls add no duplicate listener; after unSubscribe a new one can be made.
        if (routeStateDisposable == null || routeStateDisposable?.isDisposed!!) {

            routeStateDisposable = RxBus.listen(RouteManager.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { events -> events == RouteManager.Events.ROUTE_STATE_CHANGE }
                .subscribe {
                    updateRouteStateData(RouteManager.getRealTimeRouteState())
                }
        }
    }

    fun unSubscribe() {
        routeStateDisposable?.dispose()
    }

}
