/*
 * Supplies a new, empty MutableLiveData for the active error detail state, which holds no value
 * until a handler sets one.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData

internal object ActiveErrorDetailStateLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<MyObjectsViewModel.ObjectErrorDetailState>> {
    override fun invoke(): MutableLiveData<MyObjectsViewModel.ObjectErrorDetailState> =
        MutableLiveData()
}
