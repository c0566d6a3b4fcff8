/*
 * Shows the current speed as a value and a unit in two text views. It redraws when either of two
 * LiveData streams from a KineViewModel shared with the host activity emits, and again on each
 * resume. The redraw ignores what the streams carry and reads the shared Speed and ActivitySpeed
 * objects directly. When no activity is playing or paused it shows the general speed, or a
 * no-value placeholder if that speed is invalid. Otherwise it shows the activity's speed.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.SpeedIndicatorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel

class SpeedIndicatorFragment : SupportFragment<SpeedIndicatorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SpeedIndicatorFragmentBinding
        get() = SpeedIndicatorFragmentBinding::inflate

    /**
     * Built once per fragment instance from application-wide repositories, so it does not depend
     * on the fragment being attached.
     */
    val measuresManager = MeasuresManager.getInstance(
        GetPreferencesInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
        )
    )


    //
    // Lifecycle methods
    //
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to the view lifecycle, so they stop with the view and are not
        // duplicated across view recreations.
        speedDataViewModel.getSpeedData().observe(viewLifecycleOwner, {
            configureSpeedData()
        })

        speedDataViewModel.getActivitySpeedData().observe(viewLifecycleOwner, {
            configureSpeedData()
        })
    }

    override fun onResume() {
        super.onResume()

        // Redraws on every resume, so the text matches the shared speed objects even if neither
        // stream emits while the fragment is resumed.
        configureSpeedData()

    }


    //
    // Private Methods
    //
    private fun configureSpeedData() {
        // If no activity is playing or paused, the general speed is used and its validity flag is
        // checked; the activity branch shows activitySpeedData without any validity check.
        val info:Pair<String,String> = if (!ActivityManager.isPlaying() && !ActivityManager.isPaused()) {
            if (Speed.speedData.validData)
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            else
                measuresManager.formatCurrentSpeedWhenNoValue()
        } else {
                measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
            }

        // The formatter's pair carries the unit in first and the value in second.
        binding.valueSpeedIndicator.text = info.second
        binding.unitSpeedIndicator.text = info.first

    }


    //
    // Private Attributes
    //
    private val speedDataViewModel by lazy {
        // Scoped to the host activity, so other fragments of that activity share this instance;
        // being lazy, it is first created in onViewCreated, when requireActivity() has an activity
        // to return.
        ViewModelProvider(requireActivity()).get(KineViewModel::class.java)
    }

}
