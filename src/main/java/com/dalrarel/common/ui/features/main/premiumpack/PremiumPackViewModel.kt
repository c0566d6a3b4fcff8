/*
 * Turns the e-bike connection and its connected object model into a PremiumPackState and publishes
 * it through the state LiveData. configureFromCurrentConnection wires two sources: the connection
 * callback from EbikeConnectionInteract and OBJECT_MODEL_UPDATED events on RxBus. Both sources end
 * in configureState, which posts the result. Model updates pass through refreshIfNeeded, so an
 * unchanged brand does not re-post. onCleared releases both subscriptions.
 */
package com.dalrarel.common.ui.features.main.premiumpack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteract
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

class PremiumPackViewModel : ViewModel() {
    private val TAG = "PREM_PACK"

    /**
     * Created on first use, with onUpdateConnection handed in as the callback for connection
     * changes.
     */
    private val ebikeInteract by lazy { EbikeConnectionInteract(this::onUpdateConnection) }
    /**
     * Kept so subscribeToObjectModel can skip re-subscribing and onCleared can dispose it.
     */
    private var objectModelDisposable: Disposable? = null

    /**
     * Subscribes first, then posts a state straight away instead of waiting for the first event.
     */
    fun configureFromCurrentConnection() {
        ebikeInteract.subscribeToEbikeConnectionIfNotYet()
        subscribeToObjectModel()
        configureStateFromCurrentConnection()
    }

    /**
     * Passes true for isConnected whatever Ebike.connection says, so the result here is never
     * NoBrandState.
     */
    fun configureFromObjectInstance(objectInstance: ObjectInstance) = viewModelScope.launch {
        configureState(true, objectInstance)
    }

    /**
     * Reconfigures unless the instance has a brand equal to the one in the current
     * ValidBrandState. For example, the same brand with a new alias keeps the old state, while a
     * missing brand or no state yet always reconfigures.
     */
    fun refreshIfNeeded(objectInstance: ObjectInstance) {
        val brand = objectInstance.objectModel?.brand
        if (brand != null) {
            val currentState = state.value
            if (currentState != null) {
                val oldBrand = when (currentState) {
                    is PremiumPackState.DefaultBrandState -> null
                    is PremiumPackState.NoBrandState -> null
                    is PremiumPackState.ValidBrandState -> currentState.brand
                }
                val needsUpdate = (oldBrand != brand)
                if (needsUpdate) {
                    configureFromObjectInstance(objectInstance)
                }
            } else {
                configureFromObjectInstance(objectInstance)
            }
        } else {
            configureFromObjectInstance(objectInstance)
        }
    }

    override fun onCleared() {
        ebikeInteract.unSubscribe()
        objectModelDisposable?.dispose()

        super.onCleared()
    }

    sealed class PremiumPackState {
        object NoBrandState : PremiumPackState()
        data class ValidBrandState(val brand: Brand, val objectName: String?) : PremiumPackState()
        data class DefaultBrandState(val objectName: String? = null) : PremiumPackState()
    }

    private fun configureStateFromCurrentConnection() {
        configureState(Ebike.connection.isConnected, Ebike.objectModel.model)
    }

    /**
     * Not connected gives NoBrandState. Connected with no instance or model gives an unnamed
     * DefaultBrandState. Otherwise a brand gives ValidBrandState, and no brand gives a named
     * DefaultBrandState.
     */
    private fun configureState(isConnected: Boolean = false, objectInstance: ObjectInstance? = null) {
          val state: PremiumPackState = if (isConnected.not()) {
            PremiumPackState.NoBrandState
        } else {
              val objectModel = objectInstance?.objectModel
              when {
                  (objectInstance == null || objectModel == null) -> // default for all now
                      PremiumPackState.DefaultBrandState()

                  else -> {
                      // Prefer the alias, fall back to the model name
                      val name = if (objectInstance.alias.isNullOrEmpty()) {
                          objectInstance.objectModel?.modelName
                      } else {
                          objectInstance.alias
                      }
                      objectModel.brand?.let { brand ->
                          PremiumPackState.ValidBrandState(brand, name)
                      } ?: PremiumPackState.DefaultBrandState(name)
                  }
              }
        }

        // postValue can be called off the main thread; several quick posts may reach observers as
        // only the last value.
        this.state.postValue(state)
    }

    /**
     * connectionData is ignored; the state is re-read from Ebike's shared connection and model.
     */
    internal fun onUpdateConnection(connectionData: ConnectionData) {
        configureStateFromCurrentConnection()
    }

    private fun subscribeToObjectModel() {
        // Prevents duplicate subscriptions when configureFromCurrentConnection runs more than
        // once.
        if (objectModelDisposable == null || objectModelDisposable?.isDisposed == true) {
            objectModelDisposable = RxBus.listen(ConnectableObjectModel.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter { it == ConnectableObjectModel.Events.OBJECT_MODEL_UPDATED }
                    .subscribe {
                        // The event only triggers this read; the model comes from Ebike, not from
                        // the event.
                        val objectModel = Ebike.objectModel.model
                        objectModel?.let { refreshIfNeeded(it) }
                    }
        }
    }

    /**
     * Holds no value until the first configure call posts one.
     */
    val state: MutableLiveData<PremiumPackState> by lazy {
        MutableLiveData<PremiumPackState>()
    }
}
