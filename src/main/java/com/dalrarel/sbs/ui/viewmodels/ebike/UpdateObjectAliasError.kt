package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum

/**
 * A callback used when the update object alias operation failed
 * @param model The model handling this object
 */
internal class UpdateObjectAliasError(
    private val model: MyObjectsViewModel): (Exception) -> Unit
{
    override fun invoke(exception: Exception)
    {
        // The exception is discarded; observers see only ERROR, and objects are not reloaded.
        this.model.updateObjectAliasOperationResult
            .postValue(LoadOperationResultEnum.ERROR)
    }
}
