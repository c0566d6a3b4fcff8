/*
 * Shows the e-bike's assist level as an icon in the assistIcon ImageView. The drawable is chosen
 * from the level and the auto-assist flag, and the icon is then tinted with a theme style. Three
 * activity-scoped view models supply the inputs: connection state, motor and engine-map data, and
 * auto-assist and assist-level data. The fragment remembers the last level drawn and the last
 * drawable set, and the colour step reuses that drawable, so updateIconAssist must run before a
 * recolour can reflect a new icon. Any connection state other than CONNECTED_VALIDATED resets the
 * level to NO_LEVEL_ASSIST, which tints the icon with the surface colour.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.AssistIndicatorFragmentBinding
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.viewmodels.autoassist.AutoAssistViewModel

class AssistIndicatorFragment : SupportFragment<AssistIndicatorFragmentBinding>() {

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity;
     * lazy delays requireActivity until first use.
     */
    private val connectionViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }

    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeDataViewModel::class.java]
    }

    private val autoAssistViewModel: AutoAssistViewModel by lazy {
        ViewModelProvider(requireActivity())[AutoAssistViewModel::class.java]
    }

    /**
     * Last level drawn; motor updates are compared against it so the icon is redrawn only when the
     * level changes.
     */
    private var currentAssistLevel = NO_LEVEL_ASSIST
    /**
     * Drawable last set on the icon; updateColorIconAssist passes it to setThemeColor.
     */
    private var currentAssistImageResource = R.drawable.ic_assist_automode_off


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AssistIndicatorFragmentBinding =
        AssistIndicatorFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no connection data yet, the stored level is kept.
        connectionViewModel.ebikeConnectionData.value?.let {
            if (it.connectionState != ConnectionState.CONNECTED_VALIDATED)
                currentAssistLevel = NO_LEVEL_ASSIST
        }

        // Draws the icon before the observers attach; auto-assist counts as off while its state is
        // unset.
        updateIconAssist(
            currentAssistLevel,
            autoAssistViewModel.autoAssistState.value ?: false
        )

        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Asks for assist-level data, which comes back through the assistLevelsData observer; the
        // icon is redrawn here only when connection data exists.
        autoAssistViewModel.loadAssistLevelsData()
        connectionViewModel.ebikeConnectionData.value?.let {
            if (it.connectionState != ConnectionState.CONNECTED_VALIDATED)
                currentAssistLevel = NO_LEVEL_ASSIST
            updateIconAssist(
                currentAssistLevel,
                autoAssistViewModel.autoAssistState.value ?: false
            )
        }
    }

    fun observeLiveData() {
        connectionViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            // The auto-assist flag is forced to false, so level -1 falls to the else branch and
            // shows ic_assist_automode_off before the surface tint.
            if (it.connectionState != ConnectionState.CONNECTED_VALIDATED) {
                currentAssistLevel = NO_LEVEL_ASSIST
                updateIconAssist(currentAssistLevel, false)
            }

            // Engine maps are requested only once validated and while none are stored; otherwise
            // the maximum level falls back to the default.
            if (it.connectionState == ConnectionState.CONNECTED_VALIDATED &&
                Ebike.engineMapsConf.engineMapConfData.dataMaps.size == 0
            ) {
                ebikeDataViewModel.askForEngineMaps()
            }
        }

        // The emitted value is ignored; new maps only trigger a recolour of the motor's current
        // level, since the maximum level may have changed.
        ebikeDataViewModel.getEngineMapsData().observe(viewLifecycleOwner) {
            Ebike.motor.motorData?.let { itMotorData ->
                val assistLevel = itMotorData.assistLevel
                updateColorIconAssist(assistLevel)
            }
        }

        ebikeDataViewModel.motorData.observe(viewLifecycleOwner) {
            val autoAssistEnabled = autoAssistViewModel.autoAssistState.value ?: false
            if (currentAssistLevel != it.assistLevel) {
                updateIconAssist(it.assistLevel, autoAssistEnabled)
                currentAssistLevel = it.assistLevel
            }
        }

        autoAssistViewModel.autoAssistState.observe(viewLifecycleOwner) {
            updateIconAssist(currentAssistLevel, it)
        }

        autoAssistViewModel.assistLevelsData.observe(viewLifecycleOwner) { itData ->
            updateColorIconAssist(itData.currentAssistLevel)
        }

        // Only confirmed requests recolour, using the requested level without changing the
        // drawable or currentAssistLevel.
        autoAssistViewModel.assistLevelChanged.observe(viewLifecycleOwner) { itData ->
            if (itData.isConfirmed) {
                updateColorIconAssist(itData.assistLevelRequested)
            }
        }
    }

    /**
     * Levels 1–4 and walk mode show ic_assist_automode_on in auto mode, else their own icon; level
     * 0 shows automode_off or level_0. Any other value, such as -1, shows automode_on or
     * automode_off by the flag.
     */
    private fun updateIconAssist(levelAssist: Int, isAutomode: Boolean) {
        val imageResource = when (levelAssist) {
            0 -> if (isAutomode) R.drawable.ic_assist_automode_off
            else R.drawable.ic_assist_level_0
            1 -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_level_1
            2 -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_level_2
            3 -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_level_3
            4 -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_level_4
            WALK_MODE_ASSIST -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_level_walk
            else -> if (isAutomode) R.drawable.ic_assist_automode_on
            else R.drawable.ic_assist_automode_off
        }
        currentAssistImageResource = imageResource
        requireView().findViewById<ImageView>(R.id.assistIcon)
            .setImageResource(currentAssistImageResource)
        updateColorIconAssist(levelAssist)
    }

    private fun updateColorIconAssist(levelAssist: Int) {
        // Only levels 1–4 are themed; 0, walk mode and other values leave the colour as is, and
        // NO_LEVEL_ASSIST gets the surface colour.
        if (1 <= levelAssist && 4 >= levelAssist) {
            // Max level comes from assistLevelsData, else from the stored engine-map count, else 3
            // when none are stored.
            val assistLevelsMax =
                autoAssistViewModel.assistLevelsData.value?.maxAssistLevel ?: run {
                    var levelsAssist =
                        Ebike.engineMapsConf.engineMapConfData.dataMaps.size
                    if (levelsAssist == 0) levelsAssist = DEFAULT_MAX_LEVEL_ASSIST
                    levelsAssist
                }

            // Above 3 levels each level keeps its style (max 4, level 2 → Level2); otherwise
            // levels 2 and 3 shift up one (max 3, level 3 → Level4).
            val themeColor = when (levelAssist) {
                1 -> R.style.Level1
                2 -> {
                    if (assistLevelsMax > DEFAULT_MAX_LEVEL_ASSIST) R.style.Level2 else R.style.Level3
                }

                3 -> {
                    if (assistLevelsMax > DEFAULT_MAX_LEVEL_ASSIST) R.style.Level3 else R.style.Level4
                }

                4 -> R.style.Level4
                else -> R.style.Level0
            }
            requireView().findViewById<ImageView>(R.id.assistIcon).apply {
                // Clears the view's tint list so setThemeColor's colouring of the current drawable
                // is not overridden.
                imageTintList = null
                this.setThemeColor(
                    themeColor, currentAssistImageResource
                )
            }
        } else if (NO_LEVEL_ASSIST == levelAssist) {
            requireView().findViewById<ImageView>(R.id.assistIcon).setTintColor(R.color.colorAppSurface)
        }
    }

    companion object {
        /**
         * Value that updateIconAssist maps to the walk-mode icon.
         */
        const val WALK_MODE_ASSIST = 87
        /**
         * Fallback maximum level and threshold that decides whether levels 2 and 3 shift to higher
         * styles.
         */
        const val DEFAULT_MAX_LEVEL_ASSIST = 3
        /**
         * Marks no known level; set whenever the bike is not CONNECTED_VALIDATED.
         */
        const val NO_LEVEL_ASSIST = -1
    }
}
