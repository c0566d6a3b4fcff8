/*
 * Enumerates the two activity types, CIRCULAR and LINEAR.
 */
package com.dalrarel.sbs.models.activity

enum class ActivityTypeEnum {
    CIRCULAR,
    LINEAR
}
