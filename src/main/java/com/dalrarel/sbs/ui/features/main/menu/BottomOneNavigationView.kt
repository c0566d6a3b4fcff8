/*
 * Turns the monitor item of a bottom navigation bar into a composite button: a ring whose color
 * reflects ebike connection, battery and error state, an inner view, and an action icon for play,
 * pause or resume. The init block swaps the item's children for an inflated layout, sets the
 * initial action and a disconnected ring, then subscribes to view models scoped to the hosting
 * main activity. Connection, battery and error updates all go through updateRingView, so the most
 * recent update decides the ring. Activity state updates set activityAction, whose setter redraws
 * the icon, and taps reach the listener only while enabledActivityActions is true.
 */
package com.dalrarel.sbs.ui.features.main.menu

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.extension.isVisible
import com.dalrarel.common.ui.features.settings.languages.LanguagesViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.OneButtonLayoutBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.core.extension.getMainActivity
import com.dalrarel.sbs.ui.viewmodels.activity.ActivityStateViewModel

/**
 * BottomNavigationView with [R.id.monitorFragment] as One button for ebike connection state and shortcuts for activity action (play, pause..)
 *
 */
class BottomOneNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var activityActionListener: OneButtonActivityActionsListener? = null

    /**
     * When enabled, the action icon is shown and the inner flash stops; when disabled, the icon is
     * hidden and the inner view fades in and out without end. updateActionView runs last because
     * the PLAY pulse also depends on this flag.
     */
    var enabledActivityActions: Boolean = false
        set(value) {
            field = value
            if (value) {
                actionView.visibility = View.VISIBLE
                oneInsideView.clearAnimation()
            } else {
                actionView.visibility = View.GONE
                starAnimationFlash(oneInsideView)
            }
            updateActionView()
        }

    /**
     * Set by the listener of flashes started through starAnimationFlash on the ring view; the
     * ring states read it to avoid restarting a flash that is still running.
     */
    private var isStateAnimation: Boolean = false
    /**
     * Starts as NONE until init maps the real-time activity state; every assignment redraws the
     * icon through updateActionView.
     */
    private var activityAction: OneButtonActionView = OneButtonActionView.NONE
        set(value) {
            field = value
            updateActionView()
        }

    /**
     * Resolved during property initialization, before init, so it relies on the menu from the XML
     * attributes already being inflated by the superclass constructor.
     */
    private val oneViewItem: BottomNavigationItemView = this.findViewById(R.id.monitorFragment)
    /**
     * Assigned in init from the inflated binding; they must be set before the
     * enabledActivityActions setter first runs, because that setter touches them.
     */
    private var ringView: ImageView
    private var actionView: ImageView
    private var oneInsideView: ImageView

    init {

        // Null tint lets item icons keep their own colors instead of the navigation view's tint.
        itemIconTintList = null
        setMenuItemsTitle()

        // Custom one button layout inflate on bottom navigation view
        val binding = OneButtonLayoutBinding.inflate(
            LayoutInflater.from(context),
            this.oneViewItem,
            false
        )
        // Drops the item's default icon and label views so only the custom layout shows; inflate
        // used attachToRoot false so that addView attaches it exactly once.
        oneViewItem.removeAllViewsInLayout()
        oneViewItem.addView(binding.root)
        ringView = binding.ringOne
        actionView = binding.actionOne
        oneInsideView = binding.backgroundOneInside
        oneItemClick()

        updateActivityAction(ActivityManager.getRealTimeActivityState().state)
        updateRingView(OneButtonRingView.DISCONNECTED)
        // Assigning false explicitly runs the setter; the property initializer alone would neither
        // hide the icon nor start the inner flash.
        enabledActivityActions = false

        observeLiveData()
    }

    fun setOnOneButtonClickListener(listener: OneButtonActivityActionsListener) {
        activityActionListener = listener
    }

    /**
     * Does nothing if the context does not resolve to the main activity. The observers follow the
     * activity's lifecycle, and the view models are activity-scoped instances.
     */
    private fun observeLiveData() {
        (context.getMainActivity())?.let { activity ->
            Log.i("LOG579", "OneButtonView: Start observing Live Data")

            // Observe connected live data for state
            ViewModelProvider(activity).get(EbikeConnectionViewModel::class.java)
                .ebikeConnectionData
                .observe(activity) { ebikeConnectionData ->
                    Log.d("LOGBLE - OneButton", "Connection State Name " + ebikeConnectionData.connectionState.name)
                    // Only RECONNECTING and CONNECTED_VALIDATED get their own ring; every other
                    // connection state shows DISCONNECTED.
                    when (ebikeConnectionData.connectionState) {
                        ConnectionState.RECONNECTING -> {
                            updateRingView(OneButtonRingView.RECONNECTING)
                        }
                        ConnectionState.CONNECTED_VALIDATED -> {
                            updateRingView(OneButtonRingView.CONNECTED)
                        }
                        else -> {
                            updateRingView(OneButtonRingView.DISCONNECTED)
                        }
                    }
                }

            // Observe Activity State Data Live Data
            ViewModelProvider(activity).get(ActivityStateViewModel::class.java)
                .activityStateData
                .observe(activity) { activityStateData ->
                    Log.d("VMM - ", "ActivityStateViewModel.getActivityStateData " + activityStateData.state.name)
                    updateActivityAction(activityStateData.state)
                }
            // Observe BATT PRIMARY charge to set the battery state of the ring
            with(ViewModelProvider(activity).get(EbikeDataViewModel::class.java)) {
                // A battery update replaces whatever connection ring is showing; for example 60
                // percent gives BATTERY_MEDIUM.
                battPrimaryData.observe(activity) { battPrimaryData ->
                    updateRingView(getBatteryState(battPrimaryData.chargePercentage.toInt()))
                }
                // Only a visible error changes the ring here; a hidden one leaves the ring as it
                // is until the next update.
                ebmData.observe(activity) {
                    if (it.isVisible) {
                        updateRingView(OneButtonRingView.ERROR)
                    }
                }
            }

            // Observe Languages changes for menu items text
            with(ViewModelProvider(activity).get(LanguagesViewModel::class.java)) {
                languageSelectedMLD.observe(activity) { languageSelected ->
                    Log.d("VMM - ", "LanguagesViewModel.getLanguageSelected $languageSelected")
                    setMenuItemsTitle()
                }
            }
        }
    }

    /**
     * Assumes at least five items in fixed positions; index 2 gets no translated title here.
     */
    private fun setMenuItemsTitle() {
        menu.getItem(0).title = context.getTranslation(R.id.menu_ebike_title)
        menu.getItem(1).title = context.getTranslation(R.id.menu_routes_title)
        menu.getItem(3).title = context.getTranslation(R.id.menu_news_title)
        menu.getItem(4).title = context.getTranslation(R.id.menu_you_title)
    }

    /**
     * Shows the action the next tap would trigger: PLAYING shows PAUSE, PAUSED shows RESUME,
     * AUTOPAUSED shows AUTOPAUSE, and any other state shows PLAY.
     */
    private fun updateActivityAction(state: ActivityState) {
        activityAction = when (state) {
            ActivityState.PLAYING -> OneButtonActionView.PAUSE
            ActivityState.PAUSED -> OneButtonActionView.RESUME
            ActivityState.AUTOPAUSED -> OneButtonActionView.AUTOPAUSE
            else -> {
                OneButtonActionView.PLAY
            }
        }
    }

    private fun updateActionView() {
        actionView.setImageResource(activityAction.drawableResId)
        // Only PLAY pulses, between half and full opacity, and only while actions are enabled;
        // every other case stops the pulse.
        if (activityAction == OneButtonActionView.PLAY && enabledActivityActions) {
            starAnimationFlash(actionView, alphaAnimation = AlphaAnimation(0.5f, 1f))
        } else {
            actionView.clearAnimation()
        }
    }

    /**
     * Each pass lasts one second at a linear rate, and REVERSE makes repeats go back and forth.
     * With repeat 0 and the default 1 to 0 alpha, the view fades out once over one second and then
     * shows normally again. Only flashes on ringView update isStateAnimation.
     */
    private fun starAnimationFlash(view: View, repeat: Int = Animation.INFINITE, alphaAnimation: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)) {
        alphaAnimation.interpolator = LinearInterpolator()
        alphaAnimation.duration = 1000
        alphaAnimation.repeatCount = repeat
        alphaAnimation.repeatMode = Animation.REVERSE
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                if (view == ringView) isStateAnimation = true
            }

            override fun onAnimationEnd(p0: Animation?) {
                if (view == ringView) isStateAnimation = false
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        view.startAnimation(alphaAnimation)
    }

    private fun updateRingView(ring: OneButtonRingView) {
        // A themed wrapper applies the state's style to the ring vector, so one drawable resource
        // takes a different color per state; a new drawable is built on every call.
        val wrapper: Context = ContextThemeWrapper(DalrarelOneApp.INSTANCE, ring.styleRes)
        val ringBackground = VectorDrawableCompat.create(DalrarelOneApp.INSTANCE.resources, R.drawable.icon_menu_one_ring, wrapper.theme)

        when (ring) {
            OneButtonRingView.CONNECTED -> {
                // A running infinite flash, for example from RECONNECTING, is cleared, while a
                // running one-shot flash is left to finish. A new one-shot flash starts only if
                // isStateAnimation is false at this point.
                if (!(isStateAnimation && ringView.animation?.repeatCount == 0)) ringView.clearAnimation()
                ringView.setImageDrawable(ringBackground)
                if (!isStateAnimation) {
                    starAnimationFlash(ringView, 0)
                }
            }
            // Always restarts: the old animation is cleared, the flag is reset by hand and a
            // single fade plays.
            OneButtonRingView.DISCONNECTED -> {
                ringView.clearAnimation()
                isStateAnimation = false
                ringView.setImageDrawable(ringBackground)
                starAnimationFlash(ringView, 0)
            }
            // Flashes without end, but does not restart while a ring flash is flagged as running,
            // so repeated updates keep one steady pulse.
            OneButtonRingView.RECONNECTING -> {
                ringView.setImageDrawable(ringBackground)
                if (!isStateAnimation) {
                    starAnimationFlash(ringView)
                }
            }
            OneButtonRingView.ERROR -> {
                ringView.setImageDrawable(ringBackground)
                if (!isStateAnimation) {
                    starAnimationFlash(ringView)
                }
            }
            OneButtonRingView.BATTERY_TERMINAL,
            OneButtonRingView.BATTERY_FULL,
            OneButtonRingView.BATTERY_LOW,
            OneButtonRingView.BATTERY_MEDIUM -> {
                // With no EBM data, nothing changes and the ring keeps its previous look. A
                // visible error takes precedence through a recursive call with ERROR, which does
                // not recurse again. Otherwise flashing stops and the battery color shows.
                Ebike.ebm.ebmData?.let {
                    if (it.isVisible) {
                        updateRingView(OneButtonRingView.ERROR)
                    } else {
                        ringView.clearAnimation()
                        isStateAnimation = false
                        ringView.setImageDrawable(ringBackground)
                    }
                }
            }
            else -> {
                ringView.clearAnimation()
                isStateAnimation = false
                ringView.setImageDrawable(ringBackground)
            }
        }
    }

    /**
     * Listener for the one item in the menu. The item has to be clicked directly
     * */
    private fun oneItemClick() {
        // Returning false while disabled leaves the tap to normal item selection; returning true
        // consumes it, so the item is not selected.
        this.menu.findItem(R.id.monitorFragment).setOnMenuItemClickListener {
            if (!enabledActivityActions) return@setOnMenuItemClickListener false
            when (activityAction) {
                OneButtonActionView.PLAY -> activityActionListener?.onPlayAction()
                // AUTOPAUSE is handled like PAUSE; NONE does nothing but still consumes the tap.
                OneButtonActionView.PAUSE, OneButtonActionView.AUTOPAUSE -> activityActionListener?.onPauseAction()
                OneButtonActionView.RESUME -> activityActionListener?.onResumeAction()
                else -> {}
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Maps the battery charge percentage to the ring state
     * */
    private fun getBatteryState(percentage: Int): OneButtonRingView {
        // Thresholds are inclusive lower bounds: 75 gives FULL, 74 and 50 give MEDIUM, 25 gives
        // LOW, and 24 or any negative value gives TERMINAL.
        val percentVal = percentage.toFloat()
        return when {
            percentVal >= PERCENTAGE_FOR_BATT_FULL -> OneButtonRingView.BATTERY_FULL
            percentVal >= PERCENTAGE_FOR_BATT_MEDIUM -> OneButtonRingView.BATTERY_MEDIUM
            percentVal >= PERCENTAGE_FOR_BATT_LOW -> OneButtonRingView.BATTERY_LOW
            else -> OneButtonRingView.BATTERY_TERMINAL
        }
    }

    companion object {
        /**
         * Lower bounds in percent, compared as floats in getBatteryState.
         */
        const val PERCENTAGE_FOR_BATT_FULL = 75f
        const val PERCENTAGE_FOR_BATT_MEDIUM = 50f
        const val PERCENTAGE_FOR_BATT_LOW = 25f
    }
}
