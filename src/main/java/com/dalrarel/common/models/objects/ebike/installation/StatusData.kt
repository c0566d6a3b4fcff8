package com.dalrarel.common.models.objects.ebike.installation

/**
 * Represents object of one status data
 */
data class StatusData(
    var statusToWrite: Int? = null,
    var status: WriteStatusEnum = WriteStatusEnum.NOT_INIT
)
