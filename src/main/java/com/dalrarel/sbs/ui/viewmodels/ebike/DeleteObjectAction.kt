/*
 * Deletes an object by serial through the manager, passing success and error handlers that both
 * report into this view model's delete state for that serial.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.ui.interactor.myobjects.DeleteObjectInteract

internal suspend fun MyObjectsViewModel.deleteObjectAction(
    serial: String,
) {
    MyObjectsManager.deleteObject(
        params = DeleteObjectInteract.Params(serial),
        onSuccess = DeleteObjectSuccessHandler(
            viewModel = this,
            serial = serial
        ),
        onError = DeleteObjectErrorHandler(
            viewModel = this,
            serial = serial
        ),
    )
}
