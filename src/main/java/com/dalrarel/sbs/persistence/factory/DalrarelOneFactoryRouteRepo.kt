/*
 * Builds a RouteRepoImpl over the route network of a DalrarelOneFactoryAPI made from the app's API
 * settings. It does this once and returns that cached repository on each later call.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.api.route.impl.RouteRepoImpl
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI
import com.dalrarel.sbs.persistence.network.repository.IRouteNetwork

object DalrarelOneFactoryRouteRepo {

    /**
     * Public, so setting it to null forces a rebuild on the next call.
     */
    var routeRepo: IRouteRepo? = null

    fun getRouteRepo(app: IApplicationAware): IRouteRepo {
        if (routeRepo == null) {
            val routeNetwork: IRouteNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).routeNetwork

            routeRepo = RouteRepoImpl(routeNetwork)
        }
        return routeRepo!!
    }

}
