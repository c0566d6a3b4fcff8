/*
 * CHAP states, with FREE as the default that CHAPData starts in.
 */
package com.dalrarel.common.models.objects.ebike.installation

enum class CHAPStatusEnum {
    FREE,
    RESOLVE_CHALLENGE,
    SUCCESS,
    FAIL
}
