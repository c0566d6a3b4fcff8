/*
 * Supplies a new, empty MutableLiveData for the object sync state, which holds no value at start.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData

internal object SyncStateLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<MyObjectsViewModel.ObjectSyncState>> {
    override fun invoke(): MutableLiveData<MyObjectsViewModel.ObjectSyncState> =
        MutableLiveData()
}
