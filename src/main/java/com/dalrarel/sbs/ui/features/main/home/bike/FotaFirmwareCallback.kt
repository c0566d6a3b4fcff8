/*
 * A non-null firmware reveals the FOTA card and puts an indicator fragment for this bike's serial
 * in its container; null hides the card.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import android.view.View
import com.dalrarel.common.models.fota.FotaFirmware
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeFotaIndicatorFragment

/**
 * Shows the FOTA indicator for an available firmware, or hides the FOTA card otherwise.
 */
class FotaFirmwareCallback(
    private val fragment: HomeBikeFragment
) : (FotaFirmware?) -> Unit {
    override fun invoke(firmware: FotaFirmware?) {
        if (firmware != null) {
            fragment.binding.fotaCardView.visibility = View.VISIBLE
            // replace swaps any existing indicator in the container, so repeated results leave
            // one; commitAllowingStateLoss avoids an exception when state is already saved.
            fragment.childFragmentManager.beginTransaction()
                .replace(
                    R.id.infoEbikeFotaIndicatorContainer,
                    InfoEbikeFotaIndicatorFragment.newInstance(
                        fragment.objectInstanceSerial, firmware
                    ),
                    InfoEbikeFotaIndicatorFragment.TAG
                )
                .commitAllowingStateLoss()
        } else {
            fragment.binding.fotaCardView.visibility = View.GONE
        }
    }
}
