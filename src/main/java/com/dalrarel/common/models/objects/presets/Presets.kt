/*
 * Serializable root pairing an optional config with an optional, mutable list of modes.
 */
package com.dalrarel.common.models.objects.presets

import java.io.Serializable

data class Presets(val config : PresetsConfig? = null, val modes : MutableList<PresetsMode>? = null): Serializable
