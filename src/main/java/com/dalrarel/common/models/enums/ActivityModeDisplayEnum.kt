/*
 * Three display choices for activities: default, calendar or map.
 */
package com.dalrarel.common.models.enums

enum class ActivityModeDisplayEnum {
   DEFAULT,
   CALENDAR,
   MAP
}
