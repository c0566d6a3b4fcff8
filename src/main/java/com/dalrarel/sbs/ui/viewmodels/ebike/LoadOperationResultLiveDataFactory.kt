/*
 * Supplies a new, empty MutableLiveData for the load outcome, which the error detail handlers set
 * to ERROR or SUCCESS_DATA.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

internal object LoadOperationResultLiveDataFactory : kotlin.jvm.functions.Function0<MutableLiveData<LoadOperationResultEnum>> {
    override fun invoke(): MutableLiveData<LoadOperationResultEnum> =
        MutableLiveData()
}
