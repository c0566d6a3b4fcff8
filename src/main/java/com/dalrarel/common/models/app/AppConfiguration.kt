/*
 * Bundles the version and activity settings into one immutable value.
 */
package com.dalrarel.common.models.app

data class AppConfiguration(
    val versionConfiguration: VersionConfiguration,
    val activityConfiguration: ActivityConfiguration,
)
