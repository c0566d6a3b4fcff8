/*
 * Supplies a new, empty MutableLiveData for delete results, which holds nothing until a delete
 * handler posts or sets a state.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData

internal object DeleteObjectStateLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<MyObjectsViewModel.DeleteObjectResultState>> {
    override fun invoke(): MutableLiveData<MyObjectsViewModel.DeleteObjectResultState> =
        MutableLiveData()
}
