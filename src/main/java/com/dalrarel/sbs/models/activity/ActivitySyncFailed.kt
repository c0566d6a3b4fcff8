/*
 * Sync event carrying the local id of an activity whose sync failed; the id may be null.
 */
package com.dalrarel.sbs.models.activity

data class ActivitySyncFailed(val activityLocalId: String?) : IActivitySyncEvents
