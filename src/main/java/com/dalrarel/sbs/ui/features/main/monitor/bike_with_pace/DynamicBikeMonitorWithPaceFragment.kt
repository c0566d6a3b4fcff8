/*
 * Shows the current speed together with the last recorded pace and, when one is set, a target
 * pace. Speed is chosen the same way as in the plain bike monitor: route speed during a playing or
 * paused route, live speed when valid, otherwise a placeholder. Pace is read from the km or mile
 * pace list according to the distance unit preference, and the target is read from Pace. Each
 * LiveData trigger and each resume rereads these holders and redraws, ignoring the emitted values.
 */
package com.dalrarel.sbs.ui.features.main.monitor.bike_with_pace

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.route.RouteManager
import com.dalrarel.sbs.models.kine.KmPaces
import com.dalrarel.sbs.models.kine.MiPaces
import com.dalrarel.sbs.models.kine.Pace
import com.dalrarel.sbs.models.kine.RouteSpeed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import kotlinx.android.synthetic.main.dynamic_bike_monitor_with_pace_fragment.view.*
import android.os.Bundle

class DynamicBikeMonitorWithPaceFragment : SupportFragment() {

    private val kineDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KineViewModel::class.java)
    }

    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE),
            )
        )
    }

    /**
     * Observers are attached once per fragment instance and follow the fragment's lifecycle rather
     * than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLiveData()
    }

    override fun layoutId() = R.layout.dynamic_bike_monitor_with_pace_fragment

    override fun onResume() {
        super.onResume()
        initializedOnResume()
    }

    /**
     * Redraws both speed and pace each time the fragment resumes, whether or not LiveData delivers
     * anything.
     */
    private fun initializedOnResume() {
        configureSpeedData()
        configurePaceData()
    }

    private fun observeLiveData() {
        kineDataViewModel.speedData.observe(this) {
            configureSpeedData()
        }
        kineDataViewModel.routeSpeedData.observe(this) {
            configureSpeedData()
        }
        kineDataViewModel.targetPaceInMillis.observe(this) {
            configurePaceData()
        }
        kineDataViewModel.kmPace.observe(this) {
            configurePaceData()
        }
        kineDataViewModel.miPace.observe(this) {
            configurePaceData()
        }
    }

    private fun configureSpeedData() {
        // formatCurrentSpeed returns a pair whose first element is the unit and whose second is
        // the number; route speed takes priority while a route is running or paused.
        val speed = if (RouteManager.isPlaying() || RouteManager.isPaused()) {
            measuresManager.formatCurrentSpeed(RouteSpeed.routeSpeedData.speedMS)
        } else {
            if (Speed.speedData.validData) {
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            } else {
                measuresManager.formatCurrentSpeedWhenNoValue()
            }
        }

        view!!.tvSpeedValue.showTextWithUnit(speed.second, speed.first, R.style.MonitorUnit)
    }

    private fun configurePaceData() {
        // Millis of the most recent pace entry in the list for the current unit, or null when that
        // list is empty.
        val savedPace = if (measuresManager.getUnitEnumDistance() == UnitDistanceEnum.KM) {
            KmPaces.kmPacesData.list.lastOrNull()?.millis
        } else {
            MiPaces.miPacesData.list.lastOrNull()?.millis
        }

        val targetPace = Pace.targetPaceInMillis
        // A null target hides the target group, and the else branch uses the plain pace layout
        // with the unit inline.
        if (targetPace != null) {
            view!!.targetPaceGroup.visibility = View.VISIBLE

            view!!.tvTargetPaceValue.text = measuresManager.formatPace(targetPace)

            // The label names the last km or last mile pace, matching the list that savedPace came
            // from.
            view!!.tvPaceLabel.text = requireContext().getTranslation(
                if (measuresManager.getUnitEnumDistance() == UnitDistanceEnum.KM)
                    R.id.monitor_bike_component_textview_last_pace_km_text
                else
                    R.id.monitor_bike_component_textview_last_pace_mi_text
            )

            // Without a recorded pace, the value falls back to the formatter's placeholder.
            view!!.tvPaceValue.text = savedPace?.let { measuresManager.formatPace(it) }
                ?: measuresManager.formatPaceWhenNoValue()

            // Slower than the target pace is shown as an error
            savedPace?.let {
                // Pace is time per distance, so a larger millis value is slower: with a target of
                // 300000 and a last pace of 320000, the error color is used. With no recorded
                // pace, the color is left unchanged.
                view!!.tvPaceValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                       if (it > targetPace) R.color.colorAppError else R.color.colorAppSuccess
                    )
                )
            }
        } else {
            view!!.targetPaceGroup.visibility = View.GONE

            view!!.tvPaceLabel.text = requireContext().getTranslation(
                R.id.monitor_bike_component__textview_pace_text
            )

            // formatPaceWithUnit may return null, in which case the placeholder with unit is used,
            // as for a missing pace.
            val pace = if (savedPace != null)
                measuresManager.formatPaceWithUnit(savedPace)
                    ?: measuresManager.formatPaceWhenNoValueWithUnit()
            else
                measuresManager.formatPaceWhenNoValueWithUnit()

            // The unit text is the translated last-pace label followed by the unit from
            // pace.first, and pace.second is the value.
            view!!.tvPaceValue.showTextWithUnit(
                pace.second,
                "${requireContext().getTranslation(R.id.monitor_textview_unit_last_pace_text)} ${pace.first}",
                R.style.MonitorUnit
            )
        }

    }
}
