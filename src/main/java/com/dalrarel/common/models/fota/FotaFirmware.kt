/*
 * Serializable list of firmwares to update plus a zip firmware string.
 */
package com.dalrarel.common.models.fota

import java.io.Serializable

data class FotaFirmware(
    val firmwaresToUpdate: List<FirmwareToUpdate>,
    val newZipFirmware: String
) : Serializable
