/*
 * Colors a GPS icon by the latest quality-check event from an activity-scoped view model. The icon
 * starts in the bad-or-off color. SUCCESS switches it to the good color, while timeout,
 * bad-accuracy and cancelled events switch it back. Any other event keeps the current color. Each
 * change reloads and tints the drawable through showSignal.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.GpsIndicatorFragmentBinding
import com.dalrarel.sbs.managers.gps.GpsQaEvent
import com.dalrarel.sbs.ui.viewmodels.gps.GpsQaEventsViewModel

class GpsIndicatorFragment : SupportFragment<GpsIndicatorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> GpsIndicatorFragmentBinding =
        GpsIndicatorFragmentBinding::inflate

    private val gpsQaEventsViewModel by lazy {
        ViewModelProvider(requireActivity())[GpsQaEventsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bad color is set before observing so the icon has a color before any event arrives.
        // If the LiveData already holds a value, that value overwrites it once the view is
        // started.
        showBadSignal()

        observeLiveData()
    }

    private fun observeLiveData() {
        // Binding to the view lifecycle means no updates reach the binding after the view is
        // destroyed.
        gpsQaEventsViewModel.gpsQaState.observe(viewLifecycleOwner) {
            when (it) {
                GpsQaEvent.SUCCESS -> {
                    Log.i("LOG937", "Success received gps indicator")
                    showGoodSignal()
                }
                // Events not listed here fall to the empty else branch and leave the last color
                // showing.
                GpsQaEvent.TIMEOUT,
                GpsQaEvent.BAD_ACCURACY_SAVE_MODE_ON,
                GpsQaEvent.BAD_ACCURACY_SAVE_MODE_OFF,
                GpsQaEvent.CANCELLED -> showBadSignal()
                else -> {}
            }
        }
    }

    private fun showBadSignal() {
        showSignal(com.dalrarel.common.ui.R.color.gps_signal_qa_bad_or_off)
    }

    private fun showGoodSignal() {
        showSignal(com.dalrarel.common.ui.R.color.gps_signal_qa_good)
    }

    /**
     * The drawable is loaded fresh on each call and tinted with the resolved color. If loading
     * returns null, the image is left as it was.
     */
    private fun showSignal(colorResId: Int) {
        (ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_gps_signal
        ))
            ?.let {
                it.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        colorResId
                    )
                )
                binding.gpsIndicatorImageView.setImageDrawable(it)
            }
    }
}
