/*
 * Failure callback for loading active error details: it ignores the exception, publishes the error
 * detail state and then marks the load as ERROR, setting both through value on the main thread.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

internal class ActiveErrorDetailErrorHandler(
    private val viewModel: MyObjectsViewModel,
) : (kotlin.Exception) -> Unit {
    override fun invoke(ex: Exception) {
        viewModel.activeObjectErrorDetailStateLiveData.value =
            MyObjectsViewModel.ObjectErrorDetailState.ErrorState
        viewModel.loadOperationResult.value = LoadOperationResultEnum.ERROR
    }
}
