/*
 * Latest distance increment and accumulated ride distance, both in metres.
 */
package com.dalrarel.sbs.models.kine

data class RideDistanceData(var lastDistanceInM: Float = 0f,
                            var accDistanceM: Float = 0f)
