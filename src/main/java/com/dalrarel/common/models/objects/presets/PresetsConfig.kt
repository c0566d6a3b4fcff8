/*
 * Groups optional editability flags and maximums; both default to null when omitted.
 */
package com.dalrarel.common.models.objects.presets

import java.io.Serializable

data class PresetsConfig(val editable : PresetsEditable? = null, val max : PresetsMax? = null): Serializable
