/*
 * Groups five optional heart-rate zone entries, each defaulting to null.
 */
package com.dalrarel.sbs.models.activity

data class ActivityHrZones (
  var hrZone1: ActivityHrZone? = null,
  var hrZone2: ActivityHrZone? = null,
  var hrZone3: ActivityHrZone? = null,
  var hrZone4: ActivityHrZone? = null,
  var hrZone5: ActivityHrZone? = null
)
