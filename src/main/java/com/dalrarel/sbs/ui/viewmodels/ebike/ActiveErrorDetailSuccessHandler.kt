/*
 * Success callback for loading active error details: it wraps the returned error list in the
 * detail state and then marks the load as having data.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

internal class ActiveErrorDetailSuccessHandler(
    private val viewModel: MyObjectsViewModel,
) : (List<ObjectError>) -> Unit {
    override fun invoke(it: List<ObjectError>) {
        // Both updates use value rather than postValue, so this callback has to run on the main
        // thread.
        viewModel.activeObjectErrorDetailStateLiveData.value =
            MyObjectsViewModel.ObjectErrorDetailState.ActiveErrorDetailState(it)
        viewModel.loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
    }
}
