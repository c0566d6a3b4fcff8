/*
 * Shows a lights icon tinted on or off from e-bike data. Updates from EbikeDataViewModel's ebmData
 * set the icon from its lights flag. Connection updates only act on DISCONNECTED, which forces the
 * icon off. onResume re-syncs directly from the Ebike.ebm singleton, and each update reloads and
 * tints the drawable.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.LightsIndicatorFragmentBinding

import com.dalrarel.common.ui.R as CommonR

class LightsIndicatorFragment : SupportFragment<LightsIndicatorFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LightsIndicatorFragmentBinding =
        LightsIndicatorFragmentBinding::inflate

    /**
     * Both view models are taken from the activity, so their LiveData is shared with other
     * screens; lazy delays requireActivity until first use.
     */
    private val ebikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    private val ebikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Reads the current data directly on resume; when ebmData is null, for example before any
        // data arrives, the icon shows off.
        Ebike.ebm.ebmData
            ?.let { setLights(lightsOn = it.lights) }
            ?: setLights(lightsOn = false)
    }

    private fun observeLiveData() {
        ebikeDataViewModel.ebmData.observe(this) {
            setLights(lightsOn = it.lights)
        }

        ebikeConnectionViewModel.ebikeConnectionData.observe(this) {
            // Other connection states leave the icon unchanged; it turns on only through ebmData.
            if (it.connectionState == ConnectionState.DISCONNECTED) {
                setLights(lightsOn = false)
            }
        }
    }

    private fun setLights(lightsOn: Boolean) {
        if (lightsOn) {
            showLights(CommonR.color.lights_on)
        } else {
            showLights(CommonR.color.lights_off)
        }
    }

    /**
     * Loads a fresh drawable on each call and tints it with the given colour resource; if loading
     * fails, the view is left as it was.
     */
    private fun showLights(@ColorRes id: Int) {
        val lightsImage: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_lights_indicator)

        lightsImage?.let {
            it.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    id
                )
            )

            binding.lightsIndicatorImageView.setImageDrawable(it)
        }
    }
}
