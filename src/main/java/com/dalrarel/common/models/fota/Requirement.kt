/*
 * Serializable holder of three strings: bms, mc and driveUnit.
 */
package com.dalrarel.common.models.fota

import java.io.Serializable

data class Requirement(
    val bms: String,
    val mc: String,
    val driveUnit: String
) : Serializable
