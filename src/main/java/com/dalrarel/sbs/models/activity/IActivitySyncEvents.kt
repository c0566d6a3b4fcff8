/*
 * Sealed marker for the sync events, so a when over them can be exhaustive.
 */
package com.dalrarel.sbs.models.activity

sealed interface IActivitySyncEvents
