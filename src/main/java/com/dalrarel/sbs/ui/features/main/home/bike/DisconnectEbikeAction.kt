package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Disconnects from the E-bike if the fragment is still added.
 */
class DisconnectEbikeAction(private val fragment: HomeBikeFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws once the fragment is detached, so the disconnect is skipped then.
        if (fragment.isAdded) {
            fragment.ebikeConnViewModel.disconnectToEbike(fragment.requireContext())
        }
    }
}
