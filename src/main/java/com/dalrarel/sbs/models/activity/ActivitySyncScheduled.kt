/*
 * Sync event for a scheduled sync, carrying a non-null local activity id.
 */
package com.dalrarel.sbs.models.activity

data class ActivitySyncScheduled(val activityLocalId: String) : IActivitySyncEvents
