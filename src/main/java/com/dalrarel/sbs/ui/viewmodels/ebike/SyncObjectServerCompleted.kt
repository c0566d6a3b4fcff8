package com.dalrarel.sbs.ui.viewmodels.ebike

/**
 * Forwards the sync object server completion to the given callback
 * @param onCompleted Invoked when this callback fires
 */
private class SyncObjectServerCompleted(
    private val onCompleted: () -> Unit,
): () -> Unit
{
    // Each invocation calls onCompleted once; repeated firings are passed on unchanged.
    override fun invoke() = this.onCompleted()
}
