/*
 * Routes location events from the RxBus to two callbacks. NEW_LOCATION events reach
 * updateNewLocation, and FIRST_LOCATION_AFTER_CONNECTION events reach
 * updateFirstLocationAfterConnection. Both callbacks get the shared NewLocation.locationData,
 * which may be null, read when the event arrives, rather than a value carried by the event. The
 * two subscriptions are started on their own.
 */
package com.dalrarel.sbs.ui.interactor.location

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.location.LocationData
import com.dalrarel.sbs.models.location.NewLocation
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NewLocationInteract {
    var locationDisposable: Disposable? = null
    /**
     * Private, unlike locationDisposable, so only this class can reach the first-location
     * subscription.
     */
    private var firstLocationDisposable: Disposable? = null

    val updateFirstLocationAfterConnection: (LocationData?) -> Unit
    val updateNewLocation: (LocationData?) -> Unit

    constructor(updateNewLocation: (LocationData?) -> Unit,
                updateFirstLocationAfterConnection: (LocationData?) -> Unit) {
        this.updateNewLocation = updateNewLocation
        this.updateFirstLocationAfterConnection = updateFirstLocationAfterConnection
    }


    fun subscribeToNewLocation() {
        // Skips resubscribing while a subscription is live. The field is separate from
        // the one used by subscribeToFirstLocationAfterConnection.
        if (locationDisposable == null || locationDisposable!!.isDisposed) {

            locationDisposable = RxBus.listen(NewLocation.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == NewLocation.Events.NEW_LOCATION }
                    .subscribe {
                        updateNewLocation(NewLocation.locationData)
                    }
        }
    }


    /**
     * This keeps its own disposable, separate from subscribeToNewLocation. While its subscription
     * is live, this call does nothing, and unSubscribe disposes both.
     */
    fun subscribeToFirstLocationAfterConnection() {
        if (firstLocationDisposable == null || firstLocationDisposable!!.isDisposed) {

            firstLocationDisposable = RxBus.listen(NewLocation.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == NewLocation.Events.FIRST_LOCATION_AFTER_CONNECTION }
                    .subscribe {
                        updateFirstLocationAfterConnection(NewLocation.locationData)
                    }
        }
    }

    /**
     * Calls only the new-location callback with the current value, without going through the bus.
     * The first-location callback is never forced this way.
     */
    fun forceUpdate(){
        updateNewLocation(NewLocation.locationData)
    }


    fun unSubscribe(){
        locationDisposable?.let {
            it.dispose()
        }
        // If subscribeToFirstLocationAfterConnection never ran, this field is still null and
        // nothing is disposed.
        firstLocationDisposable?.dispose()
    }
}
