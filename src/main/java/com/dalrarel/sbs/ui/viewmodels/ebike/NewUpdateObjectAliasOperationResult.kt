package com.dalrarel.sbs.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData

import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

/**
 * Creates an instance of the update object alias operation result
 */
private object NewUpdateObjectAliasOperationResult:
    () -> MutableLiveData<LoadOperationResultEnum>
{
    override fun invoke(): MutableLiveData<LoadOperationResultEnum>
    {
        // Each call yields a fresh LiveData holding no value until something is posted.
        return MutableLiveData<LoadOperationResultEnum>()
    }
}
