/*
 * Settles the lock switch once a lock or unlock attempt reports back, then re-enables it.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Updates the bike lock switch state after a lock/unlock operation.
 */
class BikeLockSwitchCallback(
    private val fragment: HomeBikeFragment,
    private val previousChecked: Boolean
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Success flips previousChecked, so false becomes checked; failure restores the old value.
        if (isSuccess) {
            fragment.binding.switchBikeLock.isChecked = !previousChecked
        } else {
            fragment.binding.switchBikeLock.isChecked = previousChecked
        }
        fragment.binding.switchBikeLock.isEnabled = true
    }
}
