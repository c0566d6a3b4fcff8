/*
 * Exposes two LiveData streams of location data, new locations and the first location after a
 * connection, both fed by one interactor through two callbacks. Each stream subscribes lazily on
 * first access, so reading only one leaves the other unsubscribed. onCleared unsubscribes the
 * interactor once for both.
 */
package com.dalrarel.sbs.ui.viewmodels.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalrarel.sbs.models.location.LocationData
import com.dalrarel.sbs.ui.interactor.location.NewLocationInteract

class NewLocationViewModel : ViewModel() {

    private val newLocationInteract = NewLocationInteract(this::updateNewLocation, this::updateFirstLocationAfterConnection)

    private val newLocation: MutableLiveData<LocationData> by lazy {
        MutableLiveData<LocationData>().apply {
            newLocationInteract.subscribeToNewLocation()
        }
    }

    private val firstLocationAfterConnection: MutableLiveData<LocationData> by lazy {
        MutableLiveData<LocationData>().apply {
            newLocationInteract.subscribeToFirstLocationAfterConnection()
        }
    }

    override fun onCleared() {
        super.onCleared()
        newLocationInteract.unSubscribe()
    }

    fun getNewLocationData(): LiveData<LocationData> {
        return newLocation
    }

    fun getFirstLocationAfterConnectionData(): LiveData<LocationData> {
        return firstLocationAfterConnection
    }

    fun forceNotify() {
        newLocationInteract.forceUpdate()
    }

    /**
     * Accepts null, so observers of either stream may receive a null value.
     */
    internal fun updateNewLocation(locationData: LocationData?) {
        newLocation.postValue(locationData)
    }

    internal fun updateFirstLocationAfterConnection(locationData: LocationData?) {
        firstLocationAfterConnection.postValue(locationData)
    }
}
