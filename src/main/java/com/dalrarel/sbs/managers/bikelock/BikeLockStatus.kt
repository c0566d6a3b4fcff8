/*
 * Models a bike lock's four states: locked or unlocked, each connected or disconnected.
 */
package com.dalrarel.sbs.managers.bikelock

sealed interface BikeLockStatus {
    object LockedConnected : BikeLockStatus
    object LockedDisconnected : BikeLockStatus
    object UnlockedConnected : BikeLockStatus
    object UnlockedDisconnected : BikeLockStatus
}
