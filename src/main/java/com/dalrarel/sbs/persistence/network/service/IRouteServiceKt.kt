/*
 * Relative route paths used by IRouteService, resolved against the Retrofit base URL.
 */
@file:JvmName("IRouteServiceKt")

package com.dalrarel.sbs.persistence.network.service

const val ME_ROUTES_SERVICE = "routes/me"

const val ME_ROUTES_IMPORT = "routes/me/import"

const val ME_ROUTES_BY_ID_SERVICE = "routes/me/{id}"
