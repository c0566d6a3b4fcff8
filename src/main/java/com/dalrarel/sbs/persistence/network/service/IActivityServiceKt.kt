/*
 * Holds the relative URL templates used by IActivityService. With no leading slash they resolve
 * against the Retrofit base URL, and each {id} is filled from the method's @Path("id") argument.
 */
@file:JvmName("IActivityServiceKt")

package com.dalrarel.sbs.persistence.network.service

const val ME_ACTIVITIES_SERVICE = "activities/me"

const val ACTIVITY_BY_ID_SERVICE = "activities/{id}"

const val LOCATIONS_FOR_OTHERS_ACTIVITIES = "activities/{id}/locations"

const val OTHERS_ACTIVITIES_SERVICE = "activities"

const val FAVOURITES_ACTIVITIES_SERVICE = "activities/me/favourites"

const val LOCATIONS_FOR_ACTIVITY = "activities/me/{id}/locations"

const val ME_ACTIVITY_BY_ID_SERVICE = "activities/me/{id}"

/**
 * Same string as ADD_TO_FAVOURITES_SERVICE; the HTTP verb on the interface method decides whether
 * a favourite is added or removed.
 */
const val REMOVE_FROM_FAVOURITES_SERVICE = "activities/me/{id}/favourites"

const val ADD_TO_FAVOURITES_SERVICE = "activities/me/{id}/favourites"

const val ME_ACTIVITIES_COUNT_SERVICE = "activities/me/count"

const val ME_ACTIVITIES_STATS_SERVICE = "activities/me/stats"

const val CREATE_ROUTE_FROM_ACTIVITY = "activities/{id}/save-route"
