package com.dalrarel.common.models.objects.ebike.installation

/**
 * Represents object of one vin number data
 */
data class VinNumberData(
    var vinNumberToWrite: String? = null,
    var status: WriteVinNumberStatusEnum = WriteVinNumberStatusEnum.NOT_INIT
)
