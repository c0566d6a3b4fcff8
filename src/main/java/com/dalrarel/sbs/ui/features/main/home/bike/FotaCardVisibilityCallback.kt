package com.dalrarel.sbs.ui.features.main.home.bike

import android.view.View

/**
 * Hides the FOTA card when the observed flag is true.
 */
class FotaCardVisibilityCallback(
    private val fragment: HomeBikeFragment
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Null and false leave the card as it is. This callback never makes the card visible.
        if (value != null && value) {
            fragment.binding.fotaCardView.visibility = View.GONE
        }
    }
}
