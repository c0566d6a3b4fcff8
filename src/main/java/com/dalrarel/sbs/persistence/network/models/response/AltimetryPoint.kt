package com.dalrarel.sbs.persistence.network.models.response

/**
 * The server sends the points with the same x and y keys as the model holds.
 */
typealias AltimetryPoint = com.dalrarel.sbs.models.route.AltimetryPoint
