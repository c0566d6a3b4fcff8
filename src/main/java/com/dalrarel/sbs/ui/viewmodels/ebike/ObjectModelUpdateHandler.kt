/*
 * Forwards each updated object instance to the view model's onObjectModelUpdated, unchanged.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectInstance

internal class ObjectModelUpdateHandler(
    private val viewModel: MyObjectsViewModel,
) : (ObjectInstance) -> Unit {
    override fun invoke(it: ObjectInstance) {
        viewModel.onObjectModelUpdated(objectInstance = it)
    }
}
