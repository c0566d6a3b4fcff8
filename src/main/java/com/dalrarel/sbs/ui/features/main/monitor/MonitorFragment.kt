/*
 * Hosts the ride monitor screen: a pager of monitor pages plus the start, pause, resume and stop
 * controls for a tracked activity run through ActivityManager. Shared activity-scoped view models
 * feed it. Activity state drives the pause overlays and the alert scheduler. Ebike data recolors
 * the status bar and background by assist level. GPS quality events drive the checking dialog and
 * start the activity on success. A one-thread scheduler dims the screen after 30 seconds without
 * touches, and every touch restores the saved brightness and mode and restarts the countdown.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.dalrarel.common.android.permissions.IPermissionNotificationsListener
import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getColorResourceAssistLevel
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.MonitorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.activity.ResumeResultListener
import com.dalrarel.sbs.managers.alerts.ActivityAlertSchedulerManager
import com.dalrarel.sbs.managers.alerts.types.DistanceAlert
import com.dalrarel.sbs.managers.alerts.types.DrinkAlert
import com.dalrarel.sbs.managers.alerts.types.FoodAlert
import com.dalrarel.sbs.managers.alerts.types.HeartRateAlert
import com.dalrarel.sbs.managers.alerts.types.MotorPowerAlert
import com.dalrarel.sbs.managers.alerts.types.NonReturnAlert
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.gps.GpsQaEvent
import com.dalrarel.sbs.models.activity.ActivityPauses
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ResumeResultEnum
import com.dalrarel.sbs.models.kine.RideChronometerTime
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.core.extension.getMainActivity
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView
import com.dalrarel.sbs.ui.features.main.menu.OneButtonActivityActionsListener
import com.dalrarel.sbs.ui.features.main.monitor.common.AssistanceLevel
import com.dalrarel.sbs.ui.features.main.monitor.bike.BikeMonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.HrConnectFragment
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.HrMonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.navigation.NavigationConstants
import com.dalrarel.sbs.ui.features.main.monitor.navigation.NavigationMainFragment
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.MapRoutePageActivity
import com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity.NavigationPageActivity
import com.dalrarel.sbs.ui.features.main.monitor.output_power.OutputPowerMonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.RangeExtenderMonitorFragment
import com.dalrarel.sbs.ui.viewmodels.activity.ActivityStateViewModel
import com.dalrarel.sbs.ui.viewmodels.autoassist.AutoAssistViewModel
import com.dalrarel.sbs.ui.viewmodels.gps.GpsQaEventsViewModel
import com.dalrarel.sbs.ui.viewmodels.hr.HrBleDevice
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.dalrarel.common.ui.R as CommonR

/**
 * The fragment is its own resume-result listener, receives play, pause and resume from the bottom
 * navigation's single button, and takes notification-permission callbacks that it ignores.
 */
class MonitorFragment : SupportFragment<MonitorFragmentBinding>(), ResumeResultListener,
    OneButtonActivityActionsListener, IPermissionNotificationsListener {


    /**
     * View binding factory for the monitor layout, exposed to the SupportFragment base.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MonitorFragmentBinding =
        MonitorFragmentBinding::inflate

    /**
     * Lazy, so childFragmentManager is read only after the fragment is attached. Pages belong to
     * this fragment's child manager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
     * page reaches RESUMED and the others stay at STARTED.
     */
    private val monitorPagerAdapter: MonitorPagerAdapter by lazy {
        MonitorPagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
    }
    /**
     * Every view model here uses the activity as owner, so the instances are shared with other
     * screens of the same activity. The lazy delegate delays requireActivity until first use.
     */
    private val connectionViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }
    /**
     * Public, so other classes can read ebike data through this fragment.
     */
    val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeDataViewModel::class.java]
    }
    internal val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }
    private val userSessionGlobalViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }
    private val autoAssistViewModel: AutoAssistViewModel by lazy {
        ViewModelProvider(requireActivity())[AutoAssistViewModel::class.java]
    }
    private val activityStateViewModel: ActivityStateViewModel by lazy {
        ViewModelProvider(requireActivity())[ActivityStateViewModel::class.java]
    }
    /**
     * Last user brightness read from Settings.System.SCREEN_BRIGHTNESS, on its 0–255 scale. If
     * reading the setting fails, the value stays 255 (or the last value read), and that is what
     * gets restored after a dim.
     */
    private var brightness: Int = 255
    /**
     * Saved brightness mode, written back on touch after a dim and again in onStop. A starting
     * value of 0 equals SCREEN_BRIGHTNESS_MODE_MANUAL.
     */
    private var systemAutoBrightnessMode: Int = 0
    /**
     * Single worker thread that runs the 30-second dim task. It is shut down in onDestroy, and
     * later schedule calls then throw inside startTimer's try and are only logged.
     */
    private var scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
    /**
     * True from the moment the screen is dimmed until a touch restores it. While it is set,
     * getUserBrightness is not re-run, so the dimmed value is never saved as the user's
     * brightness.
     */
    private var isTimeout: Boolean = false
    /**
     * The single pending dim task. It is cancelled before each new schedule, so at most one
     * countdown is live.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Holds systemBarsAppearance flags on API 30 and above and systemUiVisibility flags below it.
     * The two flag sets differ, so saving and restoring must use the same API branch.
     */
    private var previousSystemBarsAppearance: Int = 0

    /**
     * Last assist level reported by the motor. It stays 0 until the first connected ebike data
     * update, and onPageSelected reads it.
     */
    private var currentLevel = 0

    /**
     * Dismissed and cleared whenever a resume result arrives.
     */
    private var dialogCheckingResume: AlertDialog? = null

    /**
     * Loading dialog shown while connecting a heart-rate sensor by MAC. Any heart-rate connection
     * update closes it.
     */
    var loadingDialog: AlertDialog? = null


    // flag para que no agregue al observe mas de una vez
    private var observesAreAdded = false


    /**
     * Setup order matters. The status bar appearance is saved before it is recolored. Observers
     * are registered before the instance is published. setLayout must attach the pager adapter
     * before handleArgAction, because action 10 moves the pager to a computed position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ask for the notifications permission
        PermissionsManager.permissionNotifications.checkPermissionAndRequestIfNotGranted(
            requireActivity(),
            this
        )

        // Saves the current bar appearance first, so onPause can restore it.
        setStatusBarColor()

        observeLiveData()
        // Publishes this fragment through the companion, so other classes reach the fragment whose
        // view was created most recently.
        instance = this
        resumeResultListener = this
        // Reads the user's brightness and mode, then starts the first 30-second dim countdown.
        setBrightnessTimer()

        // A missing "action" argument gives -1, which matches no branch in handleArgAction. The
        // arguments bundle is cleared so a later view recreation of this fragment reads -1 and
        // does not replay the action.
        val action = arguments?.getInt("action") ?: -1
        arguments?.clear()
        // A tap on the bare root view counts as activity and restores brightness.
        view.setOnClickListener {
            onBrightnessTouch()
        }

        setLayout()

        handleArgAction(action)

    }

    /**
     * Re-syncs the pause overlays with the live activity state, which may have changed while the
     * fragment was off screen. The ride chronometer is shown again only while an activity is
     * playing.
     */
    override fun onResume() {
        super.onResume()
        changePauseVisibility(ActivityManager.getRealTimeActivityState().state)
        if (ActivityManager.isPlaying()) {
            RideChronometerTime.visible()
        }
        observeEbikeData()
    }

    /**
     * Gives back the saved status bar appearance and stops the dim countdown. The brightness
     * itself is restored later, in onStop.
     */
    override fun onPause() {
        super.onPause()
        returnStatusBarColor()
        cancelTimer()
    }


    // Restore the status bar color and the saved system bars appearance
    private fun returnStatusBarColor() {
        // Only the appearance flags were saved. The bar color is set to the app surface color, not
        // to a saved color.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), CommonR.color.colorAppSurface)
        // The branch must match saveStatusBarInitialColor, because the saved value is either
        // inset-controller flags or systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                previousSystemBarsAppearance,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            requireActivity().window.decorView.systemUiVisibility = previousSystemBarsAppearance
        }
    }

    /**
     * Each call overwrites the saved value. Calls also come from the connection observer through
     * setStatusBarColor, so the value restored in onPause is whatever appearance was in place at
     * the last such call.
     */
    private fun saveStatusBarInitialColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            previousSystemBarsAppearance =
                requireActivity().window.decorView.windowInsetsController?.systemBarsAppearance ?: 0
        } else {
            previousSystemBarsAppearance = requireActivity().window.decorView.systemUiVisibility
        }
    }

    /**
     * changeBrightness(false) undoes a pending dim if isTimeout is set. The saved brightness mode
     * is then written again, but only when the settings permission check returns true.
     */
    override fun onStop() {
        super.onStop()
        changeBrightness(false)
        if (PermissionsManager.permissionSettings.checkPermissionAndRequestIfNotGranted(requireActivity())) {
            Settings.System.putInt(
                requireContext().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                systemAutoBrightnessMode
            )
        }
        RideChronometerTime.hide()
        cancelTimer()
    }

    /**
     * Restarts the dim countdown each time the fragment becomes visible. startTimer cancels any
     * pending task first, so this does not stack with the one started in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        startTimer()
        hrViewModel.loadHealthData()
    }

    /**
     * shutdownNow interrupts a running dim task and rejects any further schedule calls from this
     * fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        scheduler.shutdownNow()
    }

    private fun setLayout() {
        // Routes the bottom navigation's single button to onPlayAction, onPauseAction and
        // onResumeAction on this fragment.
        getMainActivity(requireContext())?.findViewById<BottomOneNavigationView>(R.id.bottomNavigation)
            ?.setOnOneButtonClickListener(this)
        binding.pager.adapter = monitorPagerAdapter
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby monitors does not rebuild them.
        binding.pager.offscreenPageLimit = 3
        // Start is shown only when no activity is in progress, meaning it is finished or not
        // started. Otherwise the button keeps its layout visibility.
        if (ActivityManager.getRealTimeActivityState().state == ActivityState.FINISH || ActivityManager.getRealTimeActivityState().state == ActivityState.NOT_STARTED) {
            binding.bStart.visibility = View.VISIBLE
        }
        binding.pager.addOnPageChangeListener(

            object : ViewPager.OnPageChangeListener {
                // Runs on every scroll frame. isCurrentMonitor reads pager.currentItem, so the
                // decision follows the selected item, not the page being dragged. The assist
                // button hides on the heart-rate connect page, and on the navigation page while
                // navigation is playing with an empty geoJson.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    binding.levelAssistanceButton.visibility =
                        if (isCurrentMonitor(CONNECT_HEAR_RATE_MONITOR_ID) || (isCurrentMonitor(
                                NAVIGATION_DATA_PAGE_ID
                            ) && DalrarelOneApp.navigationConstants.isPlaying && DalrarelOneApp.navigationConstants.geoJson == "")
                        ) View.GONE else View.VISIBLE
                }

                // The cases are indices computed at call time. A disabled monitor gives -1, which
                // never equals a real position, so its case never matches. The range-extender and
                // navigation pages always hide Start. Other pages show it only when no activity is
                // in progress.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        monitorPagerAdapter.getIndexOfMonitor(RANGE_EXTENDER_MONITOR_ID),
                        monitorPagerAdapter.getIndexOfMonitor(NAVIGATION_DATA_PAGE_ID) -> binding.bStart.visibility =
                            View.GONE
                        else -> {
                            if (ActivityManager.getRealTimeActivityState().state == ActivityState.FINISH || ActivityManager.getRealTimeActivityState().state == ActivityState.NOT_STARTED) {
                                binding.bStart.visibility = View.VISIBLE
                            }
                        }

                    }
                    // Runs only while the ebike is connected, the last reported assist level is 0,
                    // and the selected page is the navigation page.
                    if (Ebike.connection.isConnected && currentLevel == 0 && position == monitorPagerAdapter.getIndexOfMonitor(NAVIGATION_DATA_PAGE_ID)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                                if (requireContext().isNightMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                                if (requireContext().isNightMode()) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                            )
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            }
        )
        binding.tabDots.setupWithViewPager(binding.pager, true)
        hrViewModel.updateHrConnectionData()
        // Restarts the dim countdown. A second tap during an ongoing GPS check does nothing. The
        // activity is not started here: isPowerSaveActivated only begins the GPS quality check,
        // and the GPS observer starts the activity on SUCCESS.
        binding.bStart.setOnClickListener {
            onBrightnessTouch()
            if (!dialogCheckingGps.isChecking) {
                isPowerSaveActivated {
                    dialogCheckingGps.startChecking()
                }

            }
        }
        // Resets the discovery flag, so the next PLAYING state runs the heart-rate discovery
        // branch again. stopActivity returns the saved activity id, or null when nothing was
        // saved.
        binding.bStop.setOnClickListener {
            hrViewModel.discoverNearbyDevicesCheck = false
            val idActivity: String? = ActivityManager.stopActivity()

            // Any exception from clearing either navigation screen is swallowed, so the stop flow
            // always goes on to the result handling.
            try {
                NavigationPageActivity.instance.clearRouteAndStopNavigation()
            } catch (e: Exception) {
            }
            try {
                MapRoutePageActivity.instance.clearRouteAndStopNavigation()
            } catch (e: Exception) {
            }

            // Start is shown again in both outcomes. Only a non-null id leads to the finish
            // screen. A null id shows the insufficient-locations message instead.
            if (idActivity != null) {
                binding.bStart.visibility = View.VISIBLE
                navigate(
                    this,
                    MonitorFragmentDirections.actionMonitorFragmentToFinishActivityFragment(
                        idActivity
                    )
                )
            } else {
                binding.bStart.visibility = View.VISIBLE
                context?.let {
                    Dialogs.showDialogNoButtons(
                        context = it, message = getTranslation(
                            requireContext(),
                            R.id.monitor_alert_save_activity_insufficient_locations_text
                        )
                    )
                }
            }
        }
        // Resume goes through the power-save gate, which also hides Start before resuming.
        binding.bResume.setOnClickListener {
            onBrightnessTouch()
            isPowerSaveActivated {
                ActivityManager.resumeActivity()
            }
        }
        setBrightnessListeners()

    }


    /**
     * Each touch listener counts the touch as activity, then forwards the event to the view's own
     * onTouchEvent, so paging and clicks still work. The Elvis fallback consumes the event only
     * when the view is null.
     */
    private fun setBrightnessListeners() {
        with(binding) {
            pager.setOnTouchListener { view, motionEvent ->
                onBrightnessTouch()
                view?.onTouchEvent(motionEvent) ?: true
            }

            pager.setOnClickListener {
                onBrightnessTouch()
            }

            monitorFragment.setOnTouchListener { view, motionEvent ->
                onBrightnessTouch()
                view?.onTouchEvent(motionEvent) ?: true
            }

            monitorFragment.setOnClickListener {
                onBrightnessTouch()
            }

            pager.setOnTouchListener { view, motionEvent ->
                onBrightnessTouch()
                view?.onTouchEvent(motionEvent) ?: true
            }

            pager.setOnClickListener {
                onBrightnessTouch()
            }
            levelAssistanceButton.setOnClickListener {
                onBrightnessTouch()
            }

            levelAssistanceButton.setOnTouchListener { view, motionEvent ->
                onBrightnessTouch()
                view?.onTouchEvent(motionEvent) ?: true
            }
        }

    }


    /**
     * Public entry point that every user action goes through. It restores brightness if the screen
     * is dimmed, then restarts the 30-second countdown.
     */
    fun onBrightnessTouch() {
        changeBrightness(false)
        restartTimer()
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * PLAYING with no recorded pauses registers the six ride alerts and starts the scheduler if
     * needed. A PLAYING state after a recorded pause skips this block.
     */
    private fun observeLiveData() {
        activityStateViewModel.activityStateData.observe(viewLifecycleOwner) { state ->
            changePauseVisibility(state.state)
            if (state.state == ActivityState.PLAYING && ActivityPauses.listPauses.isEmpty()) {
                // Discovery runs only while the flag is false. Stop, discard and a successful
                // device choice set it back to false.
                if (!hrViewModel.discoverNearbyDevicesCheck) {
                    discoverHrDevices()
                }
                ActivityAlertSchedulerManager.registerAlert(
                    alerts = listOf(
                        DrinkAlert(), FoodAlert(), NonReturnAlert(), DistanceAlert(),
                        MotorPowerAlert(), HeartRateAlert()
                    )
                )
                // Starts the scheduler once. If no preferences are stored, it uses default
                // UserPreference values.
                with(ActivityAlertSchedulerManager) {
                    if (!isStarted) {
                        start(userSessionGlobalViewModel.getPreferences() ?: UserPreference())
                    }
                }
            } else if (state.state == ActivityState.STOPPED) {
                // When the auto-assist state is false, or has never been set (null), a STOPPED
                // ride stops the whole scheduler.
                autoAssistViewModel.autoAssistState.value?.let {
                    // if is auto assistance then only unregister and the scheduler will continue running
                    if (it) {
                        ActivityAlertSchedulerManager.unRegisterAlert(
                            alerts = listOf(
                                DrinkAlert(), FoodAlert(), NonReturnAlert(), DistanceAlert(),
                                MotorPowerAlert(), HeartRateAlert()
                            )
                        )
                    } else {
                        ActivityAlertSchedulerManager.stop()
                    }
                } ?: run {
                    ActivityAlertSchedulerManager.stop()
                }
            }

        }


        // Any heart-rate connection update, whether success or failure, closes the loading dialog
        // opened by connectWithMac.
        hrViewModel.connectionData.observe(viewLifecycleOwner) {
            hideProgressDialog()
        }

        // Any state other than CONNECTED_VALIDATED resets the status bar and the plain background,
        // clearing the assist-level colors set by updateLevelAssist.
        connectionViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            if (it.connectionState != ConnectionState.CONNECTED_VALIDATED) {
                setStatusBarColor()
                binding.monitorFragment.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.color.colorAppBackground)
            }
        }

        // Scoped to this fragment, unlike the other view models. Events are ignored unless a GPS
        // check is in progress. Each failure event cancels the checker and switches the dialog to
        // the matching message.
        ViewModelProvider(this)[GpsQaEventsViewModel::class.java]
            .gpsQaState.observe(viewLifecycleOwner) { event ->
                if (dialogCheckingGps.isChecking) {
                    Log.d("AEA-1046", "gpsEvent -> ${event.name}")
                    when (event) {
                        GpsQaEvent.TIMEOUT -> {
                            GpsQaChecker.cancelChecking()
                            dialogCheckingGps.timeOut(requireContext())
                        }

                        GpsQaEvent.BAD_ACCURACY_SAVE_MODE_ON -> {
                            GpsQaChecker.cancelChecking()
                            dialogCheckingGps.badAccuracySaveModeOn(requireContext())
                        }

                        GpsQaEvent.BAD_ACCURACY_SAVE_MODE_OFF -> {
                            GpsQaChecker.cancelChecking()
                            dialogCheckingGps.badAccuracySaveModeOff(requireContext())
                        }

                        // On success the dialog is updated first. With
                        // DELAY_AT_STARTING_ACTIVITY_IN_SECONDS at 0, the delay is 0 ms and
                        // returns at once, so the activity starts as soon as the main-thread
                        // coroutine is dispatched. This fragment is passed as the resume-result
                        // listener.
                        GpsQaEvent.SUCCESS -> {
                            Log.i("LOG937", "Success received dialog success start activity")
                            dialogCheckingGps.success()
                            MainScope().launch {
                                delay(TimeUnit.SECONDS.toMillis(DELAY_AT_STARTING_ACTIVITY_IN_SECONDS))
                                ActivityManager.startActivity(requireActivity(), this@MonitorFragment)
                            }

                        }

                        else -> {}
                    }

                }
            }

        // Turning auto-assist on starts the scheduler without registering ride alerts. The
        // complement of the existing rule: during a ride the scheduler stays running, so the
        // ride's alerts continue.
        autoAssistViewModel.autoAssistState.observe(viewLifecycleOwner) {
            Log.d("${this::class.java.simpleName} => ", "autoAssistState : $it")
            if (it) {
                with(ActivityAlertSchedulerManager) {
                    if (!isStarted) start(
                        userSessionGlobalViewModel.getPreferences() ?: UserPreference()
                    )
                }
            } else {
                // stop the scheduler only when no activity is running
                if (ActivityAlertSchedulerManager.isStarted && (ActivityManager.isNotStarted() || ActivityManager.isStopped()))
                    ActivityAlertSchedulerManager.stop()
            }
        }

        observeEbikeData()
    }

    /**
     * Updates only when connected and the motor reports a level. If the bike is connected but the
     * level is null, nothing changes. When disconnected, only the background is reset and the
     * status bar is left as it is.
     */
    private fun observeEbikeData() {
        ebikeDataViewModel.ebmData.observe(viewLifecycleOwner) {
            if (Ebike.connection.isConnected) {
                Ebike.motor.motorData?.assistLevel?.let { level ->
                    currentLevel = level
                    updateLevelAssist(currentLevel)
                }
            } else {
                binding.monitorFragment.background = ContextCompat.getDrawable(
                    requireContext(),
                    CommonR.color.colorAppBackground
                )
            }
        }

    }

    /**
     * Must run after the fragment is attached, because both steps need requireContext.
     */
    private fun setBrightnessTimer() {
        getUserBrightness()
        startTimer()
    }

    /**
     * If either setting is missing, the exception keeps the previous values. If only the mode read
     * fails, the brightness is updated and the mode is not.
     */
    private fun getUserBrightness() {
        try {
            brightness = Settings.System.getInt(
                requireContext().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            systemAutoBrightnessMode = Settings.System.getInt(
                requireContext().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE
            )
        } catch (e: Exception) {
            Log.e("getUserBrightness", "$brightness$systemAutoBrightnessMode")

        }
    }

    /**
     * cancel(true) interrupts a running dim task. onSchedulerFinished runs 30 seconds later on the
     * scheduler thread, not on the main thread.
     */
    private fun startTimer() {
        val runnable = Runnable { onSchedulerFinished() }
        try {
            scheduledFuture?.cancel(true)
            scheduledFuture = scheduler.schedule(runnable, 30, TimeUnit.SECONDS)
        } catch (e: Exception) {
            Log.e("Scheduler", "$e")
        }
    }

    /**
     * Leaves isTimeout untouched, so a dim that already happened is still undone by the next touch
     * or by onStop.
     */
    private fun cancelTimer() {
        try {
            scheduledFuture?.cancel(true)
        } catch (e: Exception) {
            Log.e("Scheduler", "$e")
        }
    }

    /**
     * startTimer cancels again, so this has the same effect as startTimer alone.
     */
    private fun restartTimer() {
        try {
            scheduledFuture?.cancel(true)
            startTimer()
        } catch (e: Exception) {
            Log.e("Scheduler", "$e")
        }
    }


    /**
     * The order matters. changeBrightness runs while isTimeout is still false, so it re-reads the
     * user's current brightness before dimming. Setting the flag afterward protects that saved
     * value from being overwritten by the dimmed one.
     */
    private fun onSchedulerFinished() {
        changeBrightness(true)
        isTimeout = true
    }

    /**
     * Does nothing unless the fragment is attached, the "accept_auto_brightness" flag in the "APP"
     * preferences is true, and the settings permission check passes. Example: user brightness 200
     * in automatic mode. The dim switches to manual and writes 77. The next touch writes 200 back,
     * restores automatic mode and clears isTimeout.
     */
    private fun changeBrightness(isCountdownFinished: Boolean) {
        if (isAdded) {
            val acceptAutoBrightness = requireContext().getSharedPreferences("APP", Context.MODE_PRIVATE).getBoolean(
                "accept_auto_brightness",
                false
            )
            // The && short-circuits, so the permission check, which may also request the
            // permission, runs only when the user has accepted auto brightness.
            val hasSettingsPermission = acceptAutoBrightness && PermissionsManager.permissionSettings.checkPermissionAndRequestIfNotGranted(
                requireActivity()
            )
            if (acceptAutoBrightness && hasSettingsPermission) {
                if (!isTimeout) {
                    getUserBrightness()
                }
                if (isCountdownFinished) {
                    // A user brightness below 77, such as 50, is left untouched. The caller still
                    // sets isTimeout, so the next touch writes 50 and the saved mode back, which
                    // changes nothing visible.
                    if (brightness >= 77) {
                        if (systemAutoBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                            Settings.System.putInt(
                                requireContext().contentResolver,
                                Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                            )
                        }
                        Settings.System.putInt(
                            requireContext().contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS,
                            77
                        )
                    }
                } else if (isTimeout) {
                    Settings.System.putInt(
                        requireContext().contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        brightness
                    )
                    Settings.System.putInt(
                        requireContext().contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        systemAutoBrightnessMode
                    )
                    isTimeout = false
                }
            }
        }
    }

    /**
     * The status bar is white on the heart-rate connect page and uses the level color elsewhere.
     * Levels 0, 3 and SMART get light icons (flag cleared) except on the navigation page. For
     * level 0 off the navigation page, a final call overrides that with the night-mode rule. The
     * background always uses the drive-system gradient.
     */
    private fun updateLevelAssist(level: Int) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(),
            if (isCurrentMonitor(CONNECT_HEAR_RATE_MONITOR_ID)) CommonR.color.colorWhiteButton
            else getColorResourceAssistLevel(level)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(

                if ((level == AssistanceLevel.LEVEL_0.number || level == AssistanceLevel.LEVEL_3.number
                    || level == AssistanceLevel.LEVEL_SMART.number) && !isCurrentMonitor(NAVIGATION_DATA_PAGE_ID)
                ) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
        // A null model or drive system falls through to the else branch of
        // getColorGradientResource.
        binding.monitorFragment.background = ContextCompat.getDrawable(
            requireContext(), getColorGradientResource(Ebike.objectModel.model?.objectModel?.driveSystem, level)
        )

        if (level == 0 && !isCurrentMonitor(NAVIGATION_DATA_PAGE_ID)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    if (requireContext().isNightMode()) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }

        }
    }

    /**
     * Every family maps level 87 to the walk gradient. LEGEND, BH and the X20, X30, M20 and M40
     * group have levels 1–5 and fall back to the level 0 gradient. The else family has only levels
     * 1–4: 3 uses level_5, 4 uses level_3, and any other value, including 5, uses level_3.
     */
    private fun getColorGradientResource(driveSystem: ObjectInstanceDriveSystemEnum?, level : Int) : Int {
        return when (driveSystem) {
            ObjectInstanceDriveSystemEnum.LEGEND -> {
                when (level) {
                    0 -> R.drawable.level_0_gradient
                    1 -> R.drawable.level_1_legend_gradient
                    2 -> R.drawable.level_2_legend_gradient
                    3 -> R.drawable.level_3_legend_gradient
                    4 -> R.drawable.level_4_legend_gradient
                    5 -> R.drawable.level_5_legend_gradient
                    87 -> R.drawable.level_walk_gradient
                    else -> R.drawable.level_0_gradient
                }
            }
            ObjectInstanceDriveSystemEnum.X20, ObjectInstanceDriveSystemEnum.X30,
            ObjectInstanceDriveSystemEnum.M20, ObjectInstanceDriveSystemEnum.M40 -> {
                when (level) {
                    0 -> R.drawable.level_0_gradient
                    1 -> R.drawable.level_1_gradient
                    2 -> R.drawable.level_2_gradient
                    3 -> R.drawable.level_3_gradient
                    4 -> R.drawable.level_4_gradient
                    5 -> R.drawable.level_5_gradient
                    87 -> R.drawable.level_walk_gradient
                    else -> R.drawable.level_0_gradient
                }
            }
            ObjectInstanceDriveSystemEnum.BH -> {
                when (level) {
                    0 -> R.drawable.level_0_gradient
                    1 -> R.drawable.level_1_bh_gradient
                    2 -> R.drawable.level_2_bh_gradient
                    3 -> R.drawable.level_3_bh_gradient
                    4 -> R.drawable.level_4_bh_gradient
                    5 -> R.drawable.level_5_bh_gradient
                    87 -> R.drawable.level_walk_gradient
                    else -> R.drawable.level_0_gradient
                }

            }
            else -> {
                when (level) {
                    0 -> R.drawable.level_0_gradient
                    1 -> R.drawable.level_1_gradient
                    2 -> R.drawable.level_2_gradient
                    3 -> R.drawable.level_5_gradient
                    4 -> R.drawable.level_3_gradient
                    87 -> R.drawable.level_walk_gradient
                    else -> R.drawable.level_3_gradient
                }
            }
        }
    }

    /**
     * Saves the current appearance before changing it. Below API 30, only the bar color changes
     * and systemUiVisibility is left alone.
     */
    private fun setStatusBarColor() {
        saveStatusBarInitialColor()
        requireActivity().window.statusBarColor = ContextCompat.getColor(
            requireContext(), CommonR.color.colorAppBackground
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                if (requireContext().isNightMode()) 0 /*to white icons*/ else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    }

    /**
     * PAUSED shows Stop, Resume and the side stop strips. AUTOPAUSED instead flashes the autopause
     * strips and label. Any other state hides both sets, stops the flashing and resets the strip
     * backgrounds to the app background.
     */
    private fun changePauseVisibility(activityState: ActivityState) {
        binding.bStop.visibility =
            if (activityState == ActivityState.PAUSED) View.VISIBLE else View.GONE
        binding.bResume.visibility =
            if (activityState == ActivityState.PAUSED) View.VISIBLE else View.GONE
        binding.viewStopLeft.visibility =
            if (activityState == ActivityState.PAUSED) View.VISIBLE else View.GONE
        binding.viewStopRight.visibility =
            if (activityState == ActivityState.PAUSED) View.VISIBLE else View.GONE

        if (activityState == ActivityState.AUTOPAUSED) {
            starAnimationFlash(binding.viewAutopauseRight)
            starAnimationFlash(binding.viewAutopauseLeft)
            starAnimationFlash(binding.autoPauseTv)
            binding.viewAutopauseRight.setBackgroundResource(R.drawable.autopause_gradient_right)
            binding.viewAutopauseLeft.setBackgroundResource(R.drawable.autopause_gradient)
            binding.viewAutopauseRight.visibility = View.VISIBLE
            binding.viewAutopauseLeft.visibility = View.VISIBLE
            binding.autoPauseTv.visibility = View.VISIBLE
        } else {
            stopAnimation(binding.viewAutopauseRight)
            stopAnimation(binding.viewAutopauseLeft)
            stopAnimation(binding.autoPauseTv)
            binding.viewAutopauseRight.visibility = View.GONE
            binding.viewAutopauseLeft.visibility = View.GONE
            binding.autoPauseTv.visibility = View.GONE
            binding.viewAutopauseRight.setBackgroundResource(CommonR.color.colorAppBackground)
            binding.viewAutopauseLeft.setBackgroundResource(CommonR.color.colorAppBackground)
        }

    }

    /**
     * Receives the outcome of a resume attempt. Any open checking dialog is closed first. Save
     * stops the activity and opens the finish screen, continue resumes, and discard deletes the
     * interrupted activity and resets heart-rate discovery. Results not listed here are ignored.
     */
    override fun notifyResumeResult(resumeResult: ResumeResultEnum, idActivity: String?) {
        dialogCheckingResume?.dismiss()
        dialogCheckingResume = null
        when (resumeResult) {
            ResumeResultEnum.IS_POSSIBLE_TO_RESUME_INTERRUPTED_ACTIVITY -> {
                Log.i("LOG993", "An interrupted activity has been found")
                Dialogs.showDialogThreeOptions(
                    context = requireContext(),
                    message = getTranslation(
                        requireContext(),
                        R.id.monitor_alert_pending_activity_message_text
                    ),
                    positiveText = getTranslation(
                        requireContext(),
                        R.id.monitor_alert_pending_activity_save_text
                    ),
                    neutralText = getTranslation(
                        requireContext(),
                        R.id.monitor_alert_pending_activity_continue_text
                    ),
                    negativeText = getTranslation(
                        requireContext(),
                        R.id.monitor_alert_pending_activity_discard_text
                    ),
                    onPositive = {
                        goToFinishActivityForCurrentActivity()
                    },
                    onNeutral = {
                        ActivityManager.resumeActivity()
                    },
                    onNegative = {
                        ActivityManager.getActivityInterrupted()?.let {
                            discardFromDialogInMonitor(idActivity = it.uuidLocal) {
                                hrViewModel.discoverNearbyDevicesCheck = false
                            }
                        }
                    },
                )
            }
            // No dialog here: the empty activity is discarded and a new one starts at once.
            ResumeResultEnum.FAILED_TO_RESUME_BECAUSE_ACTIVITY_HAS_NO_INSTANTS -> {
                ActivityManager.discardCurrentActivityAndStartNewOne()
            }

            // An information-only dialog. Its positive callback is empty, so the button just
            // closes it.
            ResumeResultEnum.FAILED_NO_RECEIVING_LOCATIONS_NOW_THEN_SHOW_MESSAGE -> {
                Dialogs.showDialogButtonPositive(
                    context = requireContext(),
                    message = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_to_start_or_resume_no_receiving_locations_now_message
                    ),
                    positiveText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_to_start_or_resume_no_receiving_locations_now_positive_button_text
                    ),
                ) {
                }
            }

            ResumeResultEnum.RESUME_INTERRUPTED_ACTIVITY_IS_NOT_POSSIBLE_BECAUSE_PAUSE_WAS_TOO_LONG -> {
                Dialogs.showDialogTwoOptions(
                    context = requireContext(),
                    message = getTranslation(
                        requireContext(),
                        R.id.monitor_alert_pending_activity_message_text
                    ),
                    positiveText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_interrupted_activity_pause_too_long_positive_button_text
                    ),
                    negativeText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_interrupted_activity_pause_too_long_negative_button_text
                    ),
                    onPositive = {
                        goToFinishActivityForCurrentActivity()
                    },
                    onNegative = {
                        ActivityManager.getActivityInterrupted()?.let {
                            discardFromDialogInMonitor(idActivity = it.uuidLocal) {
                                hrViewModel.discoverNearbyDevicesCheck = false
                            }
                        }
                    },
                )
            }

            ResumeResultEnum.RESUME_INTERRUPTED_ACTIVITY_IS_NOT_POSSIBLE_BECAUSE_UNKNOWN_REASON -> {
                Dialogs.showDialogTwoOptions(
                    context = requireContext(),
                    message = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_interrupted_activity_unkown_reason_message
                    ),
                    positiveText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_interrupted_activity_unkown_reason_positive_button_text
                    ),
                    negativeText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_interrupted_activity_unkown_reason_negative_button_text
                    ),
                    onPositive = {
                        goToFinishActivityForCurrentActivity()
                    },
                    onNegative = {
                        ActivityManager.getActivityInterrupted()?.let {
                            discardFromDialogInMonitor(idActivity = it.uuidLocal) {
                                hrViewModel.discoverNearbyDevicesCheck = false
                            }
                        }
                    },
                )
            }
            // Unlike the interrupted-activity cases, discard targets ActivityManager.activity and
            // leaves the discovery flag unchanged.
            ResumeResultEnum.FAILED_TO_RESUME_CURRENT_ACTIVITY_BECAUSE_PAUSE_WAS_TOO_LONG -> {
                Dialogs.showDialogTwoOptions(
                    context = requireContext(),
                    message = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_current_activity_pause_too_long_message
                    ),
                    positiveText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_current_activity_pause_too_long_positive_button_text
                    ),
                    negativeText = getTranslation(
                        requireContext(),
                        R.id.alert_activity_fail_resume_current_activity_pause_too_long_negative_button_text
                    ),
                    onPositive = {
                        goToFinishActivityForCurrentActivity()
                    },
                    onNegative = {
                        ActivityManager.activity?.let { discardFromDialogInMonitor(idActivity = it.uuidLocal) {} }
                    },
                )
            }
            ResumeResultEnum.DENIED_FINE_LOCATION -> {
                Dialogs.showDialogAfterPermissionFineLocationDenied(requireActivity())
            }
            ResumeResultEnum.GPS_NOT_ENABLED -> {
                Dialogs.showDialogLocationGPSNotEnabled(requireActivity())
            }

            else -> {}
        }
    }

    /**
     * Same flow as the Start button. It restarts the dim countdown, ignores the press during an
     * ongoing GPS check, and otherwise starts the check through the power-save gate.
     */
    override fun onPlayAction() {
        onBrightnessTouch()
        if (!dialogCheckingGps.isChecking) {
            isPowerSaveActivated {
                dialogCheckingGps.startChecking()
            }

        }
    }


    /**
     * Pausing skips the power-save gate.
     */
    override fun onPauseAction() {
        Log.i("LOG993", "Monitor onPauseAction")
        onBrightnessTouch()
        ActivityManager.pauseActivity()
    }

    override fun onResumeAction() {
        Log.i("LOG993", "Monitor onResumeAction")
        onBrightnessTouch()
        isPowerSaveActivated {
            ActivityManager.resumeActivity()
        }
    }

    /**
     * Works as a gate, not a query. In power-save mode it shows a dialog that can open the battery
     * saver settings, and onAction does not run, so the user has to try again. Otherwise it hides
     * Start and runs onAction right away.
     */
    private fun isPowerSaveActivated(onAction: () -> Unit = {}) {
        if (DalrarelOneApp.INSTANCE.getSystemService(PowerManager::class.java).isPowerSaveMode) {
            Dialogs.showDialogTwoOptions(
                context = requireContext(),
                message = getTranslation(requireContext(), R.id.alert_power_save_mode_message_text),
                positiveText = getTranslation(requireContext(), R.id.alert_power_save_mode_button_accept),
                negativeText = getTranslation(requireContext(), R.id.alert_power_save_mode_button_cancel),
                onPositive = {
                    startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                },
                onNegative = {}
            )
        } else {
            binding.bStart.visibility = View.GONE
            onAction()
        }
    }

    /**
     * A null id from stopActivity means no navigation and no message.
     */
    private fun goToFinishActivityForCurrentActivity() {
        ActivityManager.stopActivity()?.let { idActivity ->
            navigate(
                this,
                MonitorFragmentDirections.actionMonitorFragmentToFinishActivityFragment(
                    idActivity
                )
            )
        }
    }

    /**
     * Runs outside the fragment lifecycle, so the discard continues even if the fragment goes
     * away. onSuccess runs on the GlobalScope thread after discardActivity returns normally, not
     * on the main thread.
     */
    private fun discardFromDialogInMonitor(idActivity: String, onSuccess: () -> Unit) {
        GlobalScope.launch {
            ActivityManager.discardActivity(idActivity)
            onSuccess.invoke()
        }
    }

    /**
     * Codes from the "action" argument: 1 shows the chronometer and pauses, 2 resumes through the
     * power-save gate, and 3 stops and opens the finish screen. 10 marks navigation as connecting
     * heart rate while keeping isPlaying and geoJson, then scrolls to the navigation page. Any
     * other value, including -1, does nothing.
     */
    private fun handleArgAction(action: Int) {
        when (action) {
            1 -> {
                RideChronometerTime.visible()
                ActivityManager.pauseActivity()
            }
            2 -> {
                onResumeAction()
            }
            3 -> {
                goToFinishActivityForCurrentActivity()
            }
            10 -> {
                DalrarelOneApp.navigationConstants =
                    NavigationConstants(
                        null,
                        isPlaying = DalrarelOneApp.navigationConstants.isPlaying,
                        isConnectHr = true,
                        geoJson = DalrarelOneApp.navigationConstants.geoJson
                    )
                binding.pager.setCurrentItem(monitorPagerAdapter.getNavigationItemPosition(), true)
            }
        }
    }

    /**
     * Ignores disabled monitors, which give index -1. It only scrolls when the pager is not
     * already on that page, and the scroll is animated.
     */
    internal fun setCurrentMonitor(monitorId: Int) {
        val index = monitorPagerAdapter.getIndexOfMonitor(monitorId)
        if (index != -1) {
            if (binding.pager.currentItem != index) {
                binding.pager.setCurrentItem(index, true)
            }
        }
    }

    /**
     * A disabled or unknown monitor gives -1, which never equals a pager position, so this returns
     * false.
     */
    private fun isCurrentMonitor(monitorId: Int): Boolean {
        val index = monitorPagerAdapter.getIndexOfMonitor(monitorId)
        return binding.pager.currentItem == index
    }

    /**
     * The cast requires the host activity to be a MainActivity. Discovery starts only while no
     * pulsometer is connected. When the preconditions fail, the bluetooth-denied dialog appears
     * only if PermissionBLE().checkPermission returns true.
     */
    private fun discoverHrDevices() {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                requireActivity(), this, requireActivity() as MainActivity
            )
        ) {
            if (Pulsometer.isDisconnected()) {
                hrViewModel.clearDiscoverState()
                if (!observesAreAdded) {
                    // The callback routes DevicesDiscoveredState to onDiscoveredDevices and clears
                    // any other state. The discovery call comes after the observer is attached, so
                    // its first result is handled.
                    hrViewModel.discoverProcessState.observeOnce(
                        viewLifecycleOwner
                    ) { state ->
                        when (state) {
                            is HrViewModel.DiscoverProcessState.DevicesDiscoveredState -> {
                                onDiscoveredDevices(state.hrBleDeviceList)
                            }
                            else -> {
                                hrViewModel.clearDiscoverState()
                            }
                        }
                    }
                    hrViewModel.discoverNearbyDevices()
                    observesAreAdded = true
                }
            }
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }

    /**
     * Acts only while an activity is playing. Accept switches to the heart-rate page and connects
     * to the first device in the list. An empty list only switches the page. Cancel stops
     * discovery. When no activity is playing, the results are dropped silently.
     */
    private fun onDiscoveredDevices(hrBleDeviceList: List<HrBleDevice>) {
        if (ActivityManager.isPlaying()) {
            Dialogs.showDialogTwoOptions(
                context = requireContext(),
                message = getTranslation(requireContext(), R.id.alert_health_dialog_message_text),
                positiveText = getTranslation(requireContext(), R.id.alert_health_dialog_accept_text),
                negativeText = getTranslation(requireContext(), R.id.alert_health_dialog_cancel_text),
                onPositive = {
                    setCurrentMonitor(HEART_RATE_MONITOR_ID)
                    if (hrBleDeviceList.isNotEmpty()) {
                        hrViewModel.discoverNearbyDevicesCheck = false
                        connectWithMac(hrBleDeviceList[0].address)
                    }

                },
                onNegative = {
                    hrViewModel.cancelDiscover()
                }
            )
        }
    }

    /**
     * Internal, so pages in the same module can start a connection. The loading dialog opened here
     * stays until the connectionData observer receives an update.
     */
    internal fun connectWithMac(macAddress: String) {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                requireActivity(),
                this,
                requireActivity() as MainActivity
            )
        ) {
            showProgressDialog()
            hrViewModel.findAndConnectWithMac(macAddress)
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }


    /**
     * Closes any previous loading dialog first, so only one is ever referenced.
     */
    private fun showProgressDialog() {
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideProgressDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Fades from full opacity to half and back. With REVERSE, one cycle takes 2000 ms, and it
     * repeats until stopAnimation clears it.
     */
    private fun starAnimationFlash(view: View, repeat: Int = Animation.INFINITE) {
        val anim = AlphaAnimation(1.0f, 0.5f)
        anim.interpolator = LinearInterpolator()
        anim.duration = 1000
        anim.repeatCount = repeat
        anim.repeatMode = Animation.REVERSE
        view.startAnimation(anim)
    }

    private fun stopAnimation(view: View) {
        view.clearAnimation()
    }

    /**
     * Uses the last enabled position. Example: with all six monitors enabled, count is 6, so the
     * position is 5, which is the connect page.
     */
    fun scrollToConnectHr() {
        binding.pager.setCurrentItem(monitorPagerAdapter.getConnectHrItemPosition(), true)
    }


    override fun deniedNotifications() {
        //ignore
    }

    override fun grantedNotifications() {
        //ignore
    }


    /**
     * The ids are keys of monitorStatusMap, and their insertion order, 1 to 6, sets the page
     * order.
     */
    companion object {
        private const val BIKE_MONITOR_ID = 1
        private const val HEART_RATE_MONITOR_ID = 2
        private const val POWER_OUTPUT_MONITOR_ID = 3
        private const val RANGE_EXTENDER_MONITOR_ID = 4
        private const val NAVIGATION_DATA_PAGE_ID = 5
        private const val CONNECT_HEAR_RATE_MONITOR_ID = 6
        private const val DELAY_AT_STARTING_ACTIVITY_IN_SECONDS = 0L

        /**
         * Assigned in onViewCreated. Reading it before any view has been created throws
         * UninitializedPropertyAccessException. It keeps pointing at a destroyed fragment until a
         * new view replaces it.
         */
        lateinit var instance: MonitorFragment
            private set

        /**
         * Forwards to the instance's private field, which is the instance itself.
         */
        val resumeResultListener: ResumeResultListener get() = instance.resumeResultListener

    }

    /**
     * Set to this in onViewCreated and read only through the companion getter.
     */
    private lateinit var resumeResultListener: ResumeResultListener

    /**
     * One per fragment instance. Its isChecking flag gates both the start actions and the handling
     * of GPS quality events.
     */
    internal val dialogCheckingGps: DialogCheckingGpsQa by lazy {
        DialogCheckingGpsQa()
    }

    /**
     * Pages are the enabled entries of monitorStatusMap, in insertion order. The filtered list is
     * rebuilt on every call, so positions always reflect the current flags.
     */
    inner class MonitorPagerAdapter(fm: FragmentManager, behaviour: Int) :
        FragmentStatePagerAdapter(fm, behaviour) {

        /**
         * mutableMapOf keeps insertion order, so this order is the page order. All six monitors
         * start enabled.
         */
        private val monitorStatusMap: MutableMap<Int, Boolean> = mutableMapOf(
            BIKE_MONITOR_ID to true,
            HEART_RATE_MONITOR_ID to true,
            POWER_OUTPUT_MONITOR_ID to true,
            RANGE_EXTENDER_MONITOR_ID to true,
            NAVIGATION_DATA_PAGE_ID to true,
            CONNECT_HEAR_RATE_MONITOR_ID to true
        )

        /**
         * Notifies only on a real change. An id not yet in the map reads as null, which differs
         * from the new value, so it is added at the end, and getItem maps it to the else branch.
         */
        fun setMonitorStatusById(id: Int, isEnable: Boolean) {
            if (monitorStatusMap[id] != isEnable) {
                monitorStatusMap[id] = isEnable
                notifyDataSetChanged()
            }
        }

        /**
         * An unknown id counts as disabled.
         */
        fun isMonitorEnabled(id: Int): Boolean {
            return monitorStatusMap[id] ?: false
        }

        /**
         * Gives the position among enabled entries only, or -1 if the id is disabled or unknown.
         * Example: with the heart-rate monitor disabled, the enabled keys are 1, 3, 4, 5, 6, so
         * the navigation page is at index 3.
         */
        fun getIndexOfMonitor(monitor: Int): Int {
            return monitorStatusMap.entries.filter { it.value }.indexOfFirst { it.key == monitor }
        }

        /**
         * Relies on the connect page being the last enabled entry. If it is disabled, this points
         * at whichever enabled entry comes last.
         */
        fun getConnectHrItemPosition(): Int {
            return count - 1
        }

        /**
         * Relies on the navigation page being second to last. Example: with all six enabled,
         * position 4 is id 5.
         */
        fun getNavigationItemPosition(): Int {
            return count - 2
        }

        override fun getCount(): Int {
            return monitorStatusMap.values.filter { it }.size
        }

        /**
         * Creates a new page fragment. FragmentStatePagerAdapter calls this only when it holds no
         * fragment for that position. The else branch covers the connect page and any unknown key.
         * A position beyond count throws IndexOutOfBoundsException.
         */
        override fun getItem(position: Int): Fragment {
            val key = monitorStatusMap.entries.filter { it.value }[position].key
            return when (key) {
                BIKE_MONITOR_ID -> BikeMonitorFragment()
                HEART_RATE_MONITOR_ID -> HrMonitorFragment()
                POWER_OUTPUT_MONITOR_ID -> OutputPowerMonitorFragment()
                RANGE_EXTENDER_MONITOR_ID -> RangeExtenderMonitorFragment()
                NAVIGATION_DATA_PAGE_ID -> {
                    NavigationMainFragment()
                }
                else -> HrConnectFragment()
            }
        }


        /**
         * POSITION_NONE makes the ViewPager treat every page as removed after
         * notifyDataSetChanged, so all pages are rebuilt to match the new enabled list.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }


}
