/*
 * Splits one flat AppConfigurationDTO into two nested models, an ActivityConfiguration for
 * distance and speed thresholds and a VersionConfiguration for update rules, then joins them in
 * one AppConfiguration.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.app.ActivityConfiguration
import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.models.app.VersionConfiguration
import com.dalrarel.common.persistence.network.models.response.AppConfigurationDTO

object AppConfigurationMapper {

    fun dtoToModel(appConfigurationDTO: AppConfigurationDTO): AppConfiguration {

        // The DTO's activityMinDistance feeds minDistance; the names differ, so renaming either side
        // means updating this line.
        val activityConfiguration = ActivityConfiguration(
            minDistance = appConfigurationDTO.activityMinDistance,
            minSpeed = appConfigurationDTO.minSpeed
        )
        // The version fields carry the same names on both sides, so inside with(...) they are
        // passed by bare name.
        val configuration = with(appConfigurationDTO) {
            VersionConfiguration(
                minVersion = minVersion,
                forceUpdate = forceUpdate,
                updateDescription = updateDescription,
                isSOP2UpdateAvailable = isSOP2UpdateAvailable
            )
        }

        // Both parts are built from the same DTO, so the result never mixes values from different
        // responses.
        return AppConfiguration(
            versionConfiguration = configuration,
            activityConfiguration = activityConfiguration
        )
    }
}
