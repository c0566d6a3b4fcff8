/*
 * Starts creating a user route from a name, a route type and a GPX file, and reports the outcome
 * to observers through LiveData. createUserRoute launches a coroutine in viewModelScope, posts
 * LOADING, then hands the parameters to CreateRouteInteract. Its success callback posts the route
 * and then SUCCESS_DATA, and its failure callback posts the message and then ERROR. Observers
 * should watch loadOperationResult together with routeDetails or error.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.CreateRouteInteract

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateRouteViewModel : ViewModel() {
    /**
     * Only this class writes route details, and callers get the read-only routeDetails view of the
     * same object.
     */
    private val _routeDetails: MutableLiveData<RouteDetailProcessed> by lazy { MutableLiveData() }
    val routeDetails: LiveData<RouteDetailProcessed> = _routeDetails

    /**
     * Throwable.message is nullable, so the posted error text can be null.
     */
    val error: MutableLiveData<String> by lazy { MutableLiveData() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData() }

    /**
     * The returned Job only covers starting the call, because results arrive through the execute
     * callbacks, so callers should watch loadOperationResult instead of joining the Job.
     */
    fun createUserRoute(routeName: String, routeType: RouteType, routeGpxFile: File): Job = viewModelScope.launch {
        // postValue is used for every update because it can be called from any thread, whichever
        // thread the callbacks run on.
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        try {
            // Anything thrown while getting the interactor or starting execute ends in the catch
            // below and is reported as ERROR.
            CreateRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
                .execute(CreateRouteInteract.Params(routeName, routeType, routeGpxFile),
                    { route ->
                        _routeDetails.postValue(route)
                        // The route is posted before the status, so an observer reacting to
                        // SUCCESS_DATA finds routeDetails already set.
                        loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
                    }, { ex ->
                        error.postValue(ex.message)
                        loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                    })
        } catch (ex: Exception) {
            // Only Exception is caught here, and a null message is posted unchanged.
            error.postValue(ex.message)
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
        }
    }
}
