/*
 * Lists the categories a route may be given.
 */
package com.dalrarel.sbs.models.route

enum class RouteType{
    URBAN, ROAD, GRAVEL, MTB, STRAVA
}
