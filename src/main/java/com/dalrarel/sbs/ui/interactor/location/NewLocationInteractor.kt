/*
 * Forwards location events from RxBus to two callbacks, each on its own subscription. NEW_LOCATION
 * events go to updateNewLocation and FIRST_LOCATION_AFTER_CONNECTION events go to
 * updateFirstLocationAfterConnection, both with the shared NewLocation.locationData, which may be
 * null. Each subscribe method is guarded so repeat calls keep a single listener. forceUpdate
 * pushes the current value without waiting for an event, and unSubscribe ends both subscriptions.
 */
package com.dalrarel.sbs.ui.interactor.location

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.location.LocationData
import com.dalrarel.sbs.models.location.NewLocation

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NewLocationInteractor(
    val updateNewLocation: (LocationData?) -> Unit,
    val updateFirstLocationAfterConnection: (LocationData?) -> Unit
) {

    var locationDisposable: Disposable? = null
    private var firstLocationDisposable: Disposable? = null

    fun subscribeToNewLocation() {
        // Skipped while a live subscription exists; once unSubscribe has disposed it, calling this
        // again subscribes anew.
        locationDisposable.let {
            if (it == null || it.isDisposed) {
                locationDisposable = RxBus.listen(NewLocation.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter {
                        it == NewLocation.Events.NEW_LOCATION
                    }
                    .subscribe {
                        updateNewLocation(NewLocation.locationData)
                    }
            }
        }
    }

    fun subscribeToFirstLocationAfterConnection() {
        firstLocationDisposable.let {
            // Its own disposable, so a live subscribeToNewLocation does not block this one.
            if (it == null || it.isDisposed) {
                firstLocationDisposable = RxBus.listen(NewLocation.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter {
                        it == NewLocation.Events.FIRST_LOCATION_AFTER_CONNECTION
                    }
                    .subscribe {
                        updateFirstLocationAfterConnection(NewLocation.locationData)
                    }
            }
        }
    }

    fun forceUpdate() {
        updateNewLocation(NewLocation.locationData)
    }

    fun unSubscribe() {
        // Disposes both subscriptions; either handle may still be null if its subscribe method was
        // never called.
        locationDisposable?.dispose()
        firstLocationDisposable?.dispose()
    }

}
