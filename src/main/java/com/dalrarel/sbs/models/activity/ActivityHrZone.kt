/*
 * Holds one heart-rate zone's average bpm, share and time.
 */
package com.dalrarel.sbs.models.activity

data class ActivityHrZone (
  var avgBpm: Int? = null,
  var percentage: Float? = null,
  var time: Int? = null
)
