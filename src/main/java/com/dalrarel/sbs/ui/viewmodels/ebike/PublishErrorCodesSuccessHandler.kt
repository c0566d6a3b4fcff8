/*
 * Success callback for publishing error codes: it publishes the server's error list, records the
 * batch as last sent, starts an empty batch and releases the sending flag.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import com.dalrarel.common.models.objects.ObjectError

internal class PublishErrorCodesSuccessHandler(
    private val viewModel: MyObjectsViewModel,
) : (List<ObjectError>) -> Unit {
    override fun invoke(it: List<ObjectError>) {
        // Uses value, so this callback has to run on the main thread.
        viewModel._objectError.value = it
        viewModel.lastErrorCodesSent = viewModel.currentErrorCodes
        viewModel.currentErrorCodes = arrayListOf()
        viewModel.sendingErrorCodes = false
    }
}
