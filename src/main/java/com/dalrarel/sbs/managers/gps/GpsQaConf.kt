/*
 * Holds the tunable limits for a GPS quality check. Each field defaults to the private constant
 * above it, so callers override only what they need by using named arguments.
 */
package com.dalrarel.sbs.managers.gps

// --- Constants ---
private const val MAX_DURATION_PER_ITERATION_IN_MILLIS: Long = 35_000 // 35 seconds
private const val MIN_NUMBER_OF_LOCATIONS_PER_ITERATION: Int = 3
private const val MAX_ACCURACY_FOR_ALL_LOCATIONS: Float = 25f
private const val MAX_ACCURACY_FOR_AT_LEAST_ONE_LOCATION: Float = 15f


/**
 * Being a data class, it also offers copy(), which changes one limit and keeps the others.
 */
data class GpsQaConf(
    val maxDurationInMillisPerIteration: Long = MAX_DURATION_PER_ITERATION_IN_MILLIS,
    val minNumberOfLocationsPerIteration: Int = MIN_NUMBER_OF_LOCATIONS_PER_ITERATION,
    val maxAccuracyForAllLocs: Float = MAX_ACCURACY_FOR_ALL_LOCATIONS,
    val maxAccuracyForAtLeastOneLoc: Float = MAX_ACCURACY_FOR_AT_LEAST_ONE_LOCATION
)
