package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.ui.interactor.myobjects.DeleteObjectInteract

/**
 * Outcomes are reported only through deleteObjectStateLiveData, and both handlers carry the same
 * serial.
 */
internal suspend fun MyObjectsViewModel.deleteObjectAction(
    serial: String,
) {
    MyObjectsManager.deleteObject(
        params = DeleteObjectInteract.Params(serial),
        onDeleteObjectSuccess = DeleteObjectSuccessHandler(
            viewModel = this,
            serial = serial
        ),
        onDeleteObjectError = DeleteObjectErrorHandler(
            viewModel = this,
            serial = serial
        ),
    )
}
