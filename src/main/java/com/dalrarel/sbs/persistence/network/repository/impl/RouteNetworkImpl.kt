/*
 * Implements the route contract on top of IRouteService. Each method runs its service call inside
 * wrapNetworkCall, inherited from AbstractNetworkRepository, and maps the response's data into the
 * app's route models. Searching forwards the filters, creating uploads a GPX file as a multipart
 * form, and lookup by id returns one processed route detail.
 */
package com.dalrarel.sbs.persistence.network.repository.impl

import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.Routes
import com.dalrarel.sbs.persistence.network.mappers.toListRouteProcessed
import com.dalrarel.sbs.persistence.network.mappers.toRouteDetailProcessed
import com.dalrarel.sbs.persistence.network.repository.IRouteNetwork
import com.dalrarel.sbs.persistence.network.service.IRouteService
import com.squareup.moshi.Moshi

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RouteNetworkImpl(
    private val routeService: IRouteService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IRouteNetwork {

    /**
     * The activity type is sent as its enum constant name, or as null when none is given. The
     * later filters are passed by name so they line up past the parameters left at their defaults.
     */
    override suspend fun findUserRoutes(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        rideTime: Int?,
        rideDistance: String?,
        startMindate: String?,
        startMaxdate: String?,
        startDate: String?,
        year: Int?,
        month: Int?,
        latitude: Int?,
        longitude: Int?,
        radius: Int?
    ): Routes = wrapNetworkCall {
        // the two parameters after the activity type keep the service defaults
        routeService.getMeRoutes(
            limit, offset, criteria, activityTypeEnum?.name,
            rideTime = rideTime, rideDistance = rideDistance,
            startMindate = startMindate, startMaxdate = startMaxdate,
            startDate = startDate, year = year, month = month,
            latitude = latitude, longitude = longitude,
            radius = radius
        )
            .let {
                // Keeps the response total beside the converted list of routes.
                Routes(it.data.toListRouteProcessed(), it.total)
            }
    }

    override suspend fun createUserRoute(
        routeName: String,
        routeType: String,
        routeGpxFile: File,
    ): RouteDetailProcessed = wrapNetworkCall {
        // The name and type form fields carry the plain strings, and the file part uses the file's
        // own name with the application/gpx+xml media type.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name", routeName)
            .addFormDataPart("type", routeType)
            .addPart(
                MultipartBody.Part.createFormData(
                    "file",
                    routeGpxFile.name,
                    RequestBody.create("application/gpx+xml".toMediaTypeOrNull(), routeGpxFile)
                )
            )
            .build()

        routeService.createMeRoute(requestBody)
            .let { it.data.toRouteDetailProcessed() }
    }

    override suspend fun getUserRouteById(id: Int): RouteDetailProcessed = wrapNetworkCall {
        routeService.getMeRouteById(id)
            .let { it.data.toRouteDetailProcessed() }
    }
}
