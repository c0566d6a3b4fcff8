/*
 * Persists a location-driven ActivityInstant for an activity while holding a permit on
 * ActivityManager's sharedPersistedLock. Inside the permit it numbers the instant as one past the
 * persisted count, logs that number with its timestamp and runs
 * UpdateActivitiesWhenNewLocationInteract. Only the success callback raises the persisted count.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log
import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.UpdateActivitiesWhenNewLocationInteract
import kotlinx.coroutines.sync.withPermit
import java.util.Date

internal suspend fun updateActivityWhenNewLocation(
    activityInstanceToSave: ActivityInstant,
    activity: Activity
) {
    with(ActivityManager) {
        sharedPersistedLock.withPermit {

            // Example: with 4 instants already persisted, this instant gets counter 5; if the save
            // fails, the count stays at 4, so the next instant is numbered 5 again.
            activityInstanceToSave.counter = countTotalActivityInstantsPersisted + 1
            Log.d(
                "VMM ActivityManager",
                "inside monitor section -> ${activityInstanceToSave.counter} / ${
                    Formats.formatDateToComplete24h(
                        Date(activityInstanceToSave.ts)
                    )
                }"
            )

            UpdateActivitiesWhenNewLocationInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
                UpdateActivitiesWhenNewLocationInteract.Params(
                    activity,
                    activityInstanceToSave
                ),
                { it ->
                    countTotalActivityInstantsPersisted++
                },
                {
                    Log.i(
                        "VMM ActivityManager",
                        "ActivityManager.updateActivityWhenNewLocationInteract() Error ${it.message}"
                    )
                }
            )

        }
    }

}
