/*
 * Sync event for a completed sync, carrying a nullable numeric activity id rather than the local
 * id.
 */
package com.dalrarel.sbs.models.activity

data class ActivitySynced(val activityId: Int?) : IActivitySyncEvents
