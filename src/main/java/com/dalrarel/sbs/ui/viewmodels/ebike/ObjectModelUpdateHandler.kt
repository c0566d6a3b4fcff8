package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectInstance

internal class ObjectModelUpdateHandler(
    private val viewModel: MyObjectsViewModel,
) : kotlin.jvm.functions.Function1<ObjectInstance, kotlin.Unit> {
    /**
     * Forwards each updated instance to the view model unchanged.
     */
    override fun invoke(it: ObjectInstance) {
        viewModel.onObjectModelUpdated(objectInstance = it)
    }
}
