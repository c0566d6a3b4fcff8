/*
 * Holds a CHAP challenge string and its status, starting FREE with no challenge.
 */
package com.dalrarel.common.models.objects.ebike.installation

data class CHAPData(
    var challenge: String? = null,
    var status: CHAPStatusEnum = CHAPStatusEnum.FREE
)
