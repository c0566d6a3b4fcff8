/*
 * Shows a heart icon that reflects the current heart-rate zone. Activity-scoped HrViewModel
 * LiveData (hrZone and connectionData) triggers configureMode, which ignores the emitted value and
 * re-reads the Pulsometer state. With no connected Pulsometer it shows a stroked heart in the null
 * colour. The over- and under-MHR zones play an animated GIF through Glide, and any other zone
 * shows a filled heart tinted by zone. Observers are registered once in onCreate, and
 * onViewCreated calls configureMode so the view matches the current state before any emission
 * arrives.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HrZoneIndicatorFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

import com.dalrarel.common.ui.R as CommonR

class HrZoneIndicatorFragment : SupportFragment<HrZoneIndicatorFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HrZoneIndicatorFragmentBinding =
        HrZoneIndicatorFragmentBinding::inflate

    private val TAG = "HR_ZONE_INDICATOR"

    /**
     * Scoped to the activity, so this fragment shares one HrViewModel instance with the activity
     * and its other fragments; lazy delays requireActivity until first use.
     */
    private val hrViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HrViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureMode()
    }

    private fun observeLiveData() {
        // Both observers only trigger a refresh, because configureMode reads Pulsometer directly
        // rather than using the emitted value.
        hrViewModel.hrZone.observe(this) {
            configureMode()
        }

        hrViewModel.connectionData.observe(this) {
            configureMode()
        }
    }

    private fun configureMode() {
        // The disconnected check runs first, so the default icon wins whatever zone value
        // measureData.ctz still holds.
        if (!Pulsometer.isConnected()) {
            configureDefaultMode()
        } else {
            // Only the two MHR extremes get animated icons; every other value, including one with
            // no colour of its own, takes the tinted-heart path.
            when (val currentZone: HRZone = Pulsometer.measureData.ctz) {
                HRZone.OVER_MHR -> configureOverMhrMode()
                HRZone.UNDER_MHR -> configureUnderMhrMode()
                else -> configureHrZoneMode(currentZone = currentZone)
            }
        }
    }

    private fun configureOverMhrMode() {
        configureToggleAnimMode(R.drawable.high_extreme_heartrate_icon)
    }

    private fun configureUnderMhrMode() {
        configureToggleAnimMode(R.drawable.low_extreme_heartrate_icon)
    }

    /**
     * Glide loads the drawable resource as a GIF into the image view, replacing any static
     * drawable set there earlier.
     */
    private fun configureToggleAnimMode(@DrawableRes id: Int) {
        Glide.with(requireContext())
            .asGif()
            .load(id)
            .into(binding.hrZoneIndicatorImageView)
    }

    private fun configureHrZoneMode(currentZone: HRZone) {
        val heartRateImage: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_fill_heart_rate)

        // If the drawable cannot be loaded, the view keeps whatever it showed before.
        heartRateImage?.let {
            it.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    when (currentZone) {
                        HRZone.HARD -> CommonR.color.bpm_zone_hard
                        HRZone.LIGHT -> CommonR.color.bpm_zone_light
                        HRZone.MAXIMUM -> CommonR.color.bpm_zone_maximum
                        HRZone.MODERATE -> CommonR.color.bpm_zone_moderate
                        HRZone.VERY_LIGHT -> CommonR.color.bpm_zone_very_light
                        else -> CommonR.color.bpm_zone_null
                    }
                )
            )

            // Clearing Glide's request first cancels a running GIF load, so a late GIF result
            // cannot overwrite the static heart.
            Glide.with(requireContext()).clear(binding.hrZoneIndicatorImageView)
            binding.hrZoneIndicatorImageView.setImageDrawable(it)
        }
    }

    private fun configureDefaultMode() {
        val nullHrImage: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_stroke_heart_rate)

        nullHrImage?.let {
            it.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    CommonR.color.bpm_zone_null
                )
            )

            Glide.with(requireContext()).clear(binding.hrZoneIndicatorImageView)
            binding.hrZoneIndicatorImageView.setImageDrawable(it)
        }
    }
}
