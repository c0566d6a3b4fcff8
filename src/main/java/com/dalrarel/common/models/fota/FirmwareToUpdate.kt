/*
 * Serializable pairing of a head unit string with an optional Requirement.
 */
package com.dalrarel.common.models.fota

import java.io.Serializable

data class FirmwareToUpdate(
    val headUnit: String,
    val requirement: Requirement?
) : Serializable
