/*
 * Three Boolean flags, one per tunable value, with no defaults, so all required.
 */
package com.dalrarel.common.models.objects.presets

import java.io.Serializable

data class PresetsEditable(val peakPower: Boolean, val acceleration : Boolean, val reactiveness : Boolean): Serializable
