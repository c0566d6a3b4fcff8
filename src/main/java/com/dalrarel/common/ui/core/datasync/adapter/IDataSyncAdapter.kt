/*
 * Suspendable sync step: checks for pending work, then syncs, reporting through callbacks.
 */
package com.dalrarel.common.ui.core.datasync.adapter

import com.dalrarel.common.ui.core.datasync.model.DataSyncEvent

interface IDataSyncAdapter {
    suspend fun isNeeded():Boolean
    /**
     * Both callbacks default to no-ops, so callers may omit either one.
     */
    suspend fun onSync(onSuccess: (lastEvent: DataSyncEvent) -> Unit = { }, onError: (ex: java.lang.Exception) -> Unit = {  })
}
