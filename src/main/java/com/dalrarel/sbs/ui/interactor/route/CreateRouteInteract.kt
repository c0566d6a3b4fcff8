/*
 * Creates a route from a name, a route type and a GPX file through the route repository, and
 * reports the outcome through callbacks. Instances come only from getInstance, which takes the
 * repository from the factory for the given application, so the result is ready for execute.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.sbs.models.app.IDalrarelOneApplicationAware
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import java.io.File

class CreateRouteInteract {
    private val routeRepo: IRouteRepo

    data class Params(
            val routeName: String,
            val type: RouteType,
            val gpxFile: File,
    )

    /**
     * Private, so the repository is always supplied through getInstance and the factory.
     */
    private constructor(routeRepo: IRouteRepo){
        this.routeRepo = routeRepo
    }

    suspend fun execute(
            params: Params,
            onSuccess: (res: RouteDetailProcessed) -> Unit,
            onError: (e: Exception) -> Unit,
    ) {
        try {
            val res = routeRepo.createRoute(
                    params.routeName,
                    params.type,
                    params.gpxFile
            )
            // onSuccess runs inside the try, so an exception it throws is caught below and reaches
            // onError as well, and the Ok log line is then skipped.
            onSuccess(res)
            println("LOG549 - CreateRouteInteract try to save activity Ok")
        } catch (e: Exception) {
            println("LOG549 - CreateRouteInteract try to save activity Error")
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IDalrarelOneApplicationAware): CreateRouteInteract {
            return CreateRouteInteract(
                    DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }
    }
}
