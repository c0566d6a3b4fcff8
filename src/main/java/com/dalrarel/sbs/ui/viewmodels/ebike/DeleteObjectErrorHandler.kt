/*
 * Turns a failed delete into a delete result state tagged with the serial. The specific state is
 * chosen from the exception's cause, not from the exception itself, and the original exception
 * always travels with the state.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkUnauthorizedException

internal class DeleteObjectErrorHandler(
    private val viewModel: MyObjectsViewModel,
    private val serial: String,
) : (kotlin.Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Only the direct cause is checked, so a network exception thrown directly, or one wrapped
        // twice, falls through to the generic delete error.
        val ex = it.cause
        if (ex is NetworkNoResultException) {
            // postValue lets this handler run off the main thread, and observers receive the state
            // later on the main thread.
            viewModel.deleteObjectStateLiveData.postValue(
                MyObjectsViewModel.DeleteObjectResultState.NoFoundErrorState(serial, it)
            )
        } else if (ex is NetworkBadRequestException) {
            viewModel.deleteObjectStateLiveData.postValue(
                MyObjectsViewModel.DeleteObjectResultState.ValidationErrorState(serial, it)
            )
        } else if (ex is NetworkUnauthorizedException) {
            viewModel.deleteObjectStateLiveData.postValue(
                MyObjectsViewModel.DeleteObjectResultState.InvalidCredentialsErrorState(
                    serial,
                    it
                )
            )
        } else {
            // Any other cause, including a null one, ends here.
            viewModel.deleteObjectStateLiveData.postValue(
                MyObjectsViewModel.DeleteObjectResultState.DeleteErrorState(serial, it)
            )
        }
    }
}
