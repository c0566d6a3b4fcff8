package com.dalrarel.common.ui.core.datasync.model

/**
 * What a sync-adapter reports when its sync succeeded.
 */
data class DataSyncEvent(val message: String)
