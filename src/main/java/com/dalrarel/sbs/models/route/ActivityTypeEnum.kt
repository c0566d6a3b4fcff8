/*
 * A closed set of exactly two activity types, CIRCULAR and LINEAR.
 */
package com.dalrarel.sbs.models.route

enum class ActivityTypeEnum {
    CIRCULAR,
    LINEAR
}
