/*
 * Describes the minimum required version, whether the update is forced, and optional update text.
 */
package com.dalrarel.common.models.app

data class VersionConfiguration(
    val minVersion: String,
    val forceUpdate: Boolean,
    val updateDescription: String? = null,
    val isSOP2UpdateAvailable: Boolean,
)
