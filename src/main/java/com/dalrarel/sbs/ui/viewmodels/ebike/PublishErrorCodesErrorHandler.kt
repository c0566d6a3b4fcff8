/*
 * Failure callback for publishing error codes, which leaves the shared send state the same way a
 * success does.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

internal class PublishErrorCodesErrorHandler(
    private val viewModel: MyObjectsViewModel,
) : (kotlin.Exception) -> Unit {
    override fun invoke(it: Exception) {
        // Recording the failed batch as last sent means the same set is not sent again until the
        // codes change.
        viewModel.lastErrorCodesSent = viewModel.currentErrorCodes
        viewModel.currentErrorCodes = arrayListOf<Int>()
        viewModel.sendingErrorCodes = false
    }
}
