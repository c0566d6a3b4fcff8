/*
 * Converts route DTOs from the network layer into domain route models field by field, with no I/O
 * or shared state. The list mapper applies the summary mapper to each element. The detail mapper
 * also turns the type string into a RouteType and rebuilds the nested altimetry and GeoJSON
 * structures as domain objects.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.route.Geometry
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.persistence.network.models.response.RouteDetailProcessedDTO
import com.dalrarel.sbs.persistence.network.models.response.RouteProcessedDTO

fun RouteProcessedDTO.toRouteProcessed() = RouteProcessed(
    id = id,
    totalTime = totalTime,
    startElevation = startElevation,
    minElevation = minElevation,
    maxElevation = maxElevation,
    avgPace = avgPace,
    elevationGain = elevationGain,
    elevationLoss = elevationLoss,
    resource = resource,
    resourceDark = resourceDark,
    banner = banner,
    bannerDark = bannerDark,
    routeName = name,
    totalDistance = totalDistance,
    createdAt = createdAt
)

/**
 * RouteType.valueOf needs the type string to match a constant name exactly, case included; any
 * other value throws IllegalArgumentException and the whole mapping fails.
 */
fun RouteDetailProcessedDTO.toRouteDetailProcessed() =
    RouteDetailProcessed(
        id = id,
        totalTime = totalTime,
        startElevation = startElevation,
        minElevation = minElevation,
        maxElevation = maxElevation,
        avgPace = avgPace,
        elevationGain = elevationGain,
        elevationLoss = elevationLoss,
        totalDistance = totalDistance,
        createdAt = createdAt,
        type = RouteType.valueOf(type),
        name = name,
        userId = usersId,
        publicId = publicId,
        resource = resource,
        resourceDark = resourceDark,
        banner = banner,
        bannerDark = bannerDark,
        updatedAt = updatedAt,
        altimetry = altimetry?.let {
            // A null altimetry stays null rather than becoming an empty Altimetry; each point
            // keeps its x and y, in the same order.
            com.dalrarel.sbs.models.route.Altimetry(
                values = it.values.map { altimetryPointDTO ->
                    com.dalrarel.sbs.models.route.AltimetryPoint(
                        x = altimetryPointDTO.x,
                        y = altimetryPointDTO.y
                    )
                }
            )
        },
        geoJson = geoJson?.let {
            // A null geoJson likewise stays null; each feature's geometry is rebuilt from its type
            // and coordinates.
            com.dalrarel.sbs.models.route.GeoJson(
                type = it.type,
                features = it.features.map { featureDTO ->
                    com.dalrarel.sbs.models.route.Feature(
                        type = featureDTO.type,
                        geometry = Geometry(
                            type = featureDTO.geometry.type,
                            coordinates = featureDTO.geometry.coordinates
                        )
                    )
                }
            )
        }
    )

/**
 * Keeps order and size, so an empty list maps to an empty list.
 */
fun List<RouteProcessedDTO>.toListRouteProcessed() = this.map {
    it.toRouteProcessed()
}.toList()
