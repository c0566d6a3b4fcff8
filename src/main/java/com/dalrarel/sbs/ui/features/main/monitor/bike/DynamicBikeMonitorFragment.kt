/*
 * Shows the current speed as a value with a separate unit label, drawing the last two characters
 * of the value in a smaller style. It redraws on each resume and whenever the activity-scoped
 * KineViewModel emits speed or route speed. Each trigger rereads the RouteSpeed and Speed holders
 * instead of using the emitted value. The source follows RouteManager: route speed while a route
 * is playing or paused, otherwise live speed when it is valid, otherwise the formatter's no-value
 * placeholder.
 */
package com.dalrarel.sbs.ui.features.main.monitor.bike

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.route.RouteManager
import com.dalrarel.sbs.models.kine.RouteSpeed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import kotlinx.android.synthetic.main.dynamic_bike_monitor_fragment.view.*

class DynamicBikeMonitorFragment : SupportFragment() {

    // Scoped to the activity, so other fragments of the same activity observe the same LiveData.
    private val kineDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KineViewModel::class.java)
    }

    // Built lazily from the app-wide user and preference repositories; it supplies the formatted
    // unit and value shown here.
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLiveData()
    }

    override fun layoutId() = R.layout.dynamic_bike_monitor_fragment

    override fun onResume() {
        super.onResume()
        initializedOnResume()
    }

    private fun initializedOnResume() {
        configureSpeedData()
    }

    private fun observeLiveData() {
        // Registered against the fragment's lifecycle in onCreate, so callbacks arrive only while
        // the fragment is at least started.
        kineDataViewModel.speedData.observe(this) {
            configureSpeedData()
        }
        kineDataViewModel.routeSpeedData.observe(this) {
            configureSpeedData()
        }
    }

    private fun configureSpeedData() {

        val speedValue = if (RouteManager.isPlaying() || RouteManager.isPaused()) {
            measuresManager.formatCurrentSpeed(RouteSpeed.routeSpeedData.speedMS)
        } else {
            if (Speed.speedData.validData) {
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            } else {
                measuresManager.formatCurrentSpeedWhenNoValue()
            }
        }

        // The unit is written only while the label is empty, so later calls keep the first unit
        // shown.
        if (view!!.tvSpeedUnit.text.isNullOrEmpty()) {
            view!!.tvSpeedUnit.text = " ${speedValue.first}"
        }

        // The last two characters (decimals) get a smaller text appearance
        view!!.tvSpeedValue.text =
            SpannableString(speedValue.second).apply {
                // For a value such as "25.40" the span covers indices 3 to 5, the "40"; the value
                // needs at least two characters.
                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_App_SpeedMonitor_Value_Decimal),
                    length - 2, length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }
}
