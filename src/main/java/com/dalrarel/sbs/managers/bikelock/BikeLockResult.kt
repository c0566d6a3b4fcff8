/*
 * Closed set of five singleton outcomes, so a when over them can be exhaustive without else.
 */
package com.dalrarel.sbs.managers.bikelock

sealed interface BikeLockResult {
    object Success : BikeLockResult
    object SuccessOffline : BikeLockResult
    object Forbidden : BikeLockResult
    object NoInternet : BikeLockResult
    object Failure : BikeLockResult
}
