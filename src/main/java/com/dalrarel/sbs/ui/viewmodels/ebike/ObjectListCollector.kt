/*
 * Flow collector that copies each non-null object list and posts the copy to the view model's
 * object list; null emissions are dropped.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectInstance
import kotlinx.coroutines.flow.FlowCollector

internal class ObjectListCollector(
    private val viewModel: MyObjectsViewModel,
) : FlowCollector<List<ObjectInstance>?> {
    override suspend fun emit(value: List<ObjectInstance>?) {
        value?.toList()?.let { viewModel.myObjectsLiveData.postValue(it) }
    }
}
