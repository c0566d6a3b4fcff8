package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

/**
 * A callback used when the update object alias operation completed successfully
 * @param model The model handling this object
 */
internal class UpdateObjectAliasSuccess(
    private val model: MyObjectsViewModel): (ObjectInstance) -> Unit
{
    override fun invoke(instance: ObjectInstance)
    {
        // The updated instance is unused; the result is posted first, then the whole object list
        // reloads.
        this.model.updateObjectAliasOperationResult.postValue(
            LoadOperationResultEnum.SUCCESS_DATA)

        // Reload objects
        this.model.loadMyObjects()
    }
}
