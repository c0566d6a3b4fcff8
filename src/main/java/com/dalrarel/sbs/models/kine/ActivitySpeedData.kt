package com.dalrarel.sbs.models.kine

/**
 * Speeds start at zero; the FIT file fields start null until set.
 */
class ActivitySpeedData(var speedMS: Float = 0f,
                        var speedKmH: Float = 0f,
                        var maxSpeedKmH: Float = 0f,
                        var avgSpeedKmH: Float = 0f,
                        // data associated to FIT file
                        var maxSpeedDistanceM: Int? = null, // Fit File
                        var maxSpeedElevation: Float? = null) // Fit File
