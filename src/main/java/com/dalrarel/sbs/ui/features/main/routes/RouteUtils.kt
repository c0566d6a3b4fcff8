/*
 * Maps each RouteType to a translation key and returns the text that getTranslation resolves for
 * that key in the given context.
 */
package com.dalrarel.sbs.ui.features.main.routes

import android.content.Context
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.route.RouteType

fun getStringByRouteType(context: Context, routeType: RouteType): String {
    return context.getTranslation(
        when (routeType) {
            RouteType.URBAN -> R.id.route_type_urban
            RouteType.MTB -> R.id.route_type_mtb
            RouteType.GRAVEL -> R.id.route_type_gravel
            RouteType.ROAD -> R.id.route_type_road
            RouteType.STRAVA -> R.id.route_type_strava
        }
    )
}
