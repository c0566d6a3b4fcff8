/*
 * On a successful delete, looks up the object by serial and publishes a success state with its
 * serial and MAC address; if no object is found, nothing is published.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

internal class DeleteObjectSuccessHandler(
    private val viewModel: MyObjectsViewModel,
    private val serial: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.getObjectBySerial(serial)?.let {
            viewModel.deleteObjectStateLiveData.value =
                MyObjectsViewModel.DeleteObjectResultState.DeleteSuccessState(
                    it.serial,
                    it.macAddress,
                )
        }
    }
}
