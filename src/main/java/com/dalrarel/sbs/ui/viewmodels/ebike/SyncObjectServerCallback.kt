package com.dalrarel.sbs.ui.viewmodels.ebike

/**
 * Empty callback for the sync object server operation
 */
private object SyncObjectServerCallback: () -> Unit
{
    // Completion is ignored; invoking it any number of times changes nothing.
    override fun invoke() { }
}
