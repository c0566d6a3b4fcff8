/*
 * Sync event for the failed-and-retry case, carrying a non-null local activity id.
 */
package com.dalrarel.sbs.models.activity

data class ActivitySyncFailedAndRetry(val activityLocalId: String) : IActivitySyncEvents
