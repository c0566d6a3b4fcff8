package com.dalrarel.sbs.ui.viewmodels.ebike

/**
 * Empty callback for the sync object operation
 */
private object SyncObjectCallback: () -> Unit
{
    // Completion is ignored; invoking it has no side effects.
    override fun invoke() { }
}
