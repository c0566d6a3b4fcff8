/*
 * Supplies a new, empty MutableLiveData for the objects error state, which holds no value at
 * start.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData

internal object ObjectsErrorStateLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<MyObjectsViewModel.ObjectsErrorState>> {
    override fun invoke(): MutableLiveData<MyObjectsViewModel.ObjectsErrorState> =
        MutableLiveData()
}
