/*
 * Shows navigation to a single destination point, guiding by straight-line distance and not by a
 * road route. onCreate reads the point into the shared navigationConstants and builds the view.
 * onMapReady loads the map style, and only after it loads registers the puck listeners. From then
 * on, each position fix is stored in lastPoint, may move the camera, and refreshes the trip
 * figures. The buttons switch between a follow camera and an overview camera, and startNavigation
 * and clearRouteAndStopNavigation switch the shared playing state, which outlives the page.
 * onDestroy removes the listeners again.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NavigationActivityFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.DalrarelOneApp.Companion.navigationConstants
import com.dalrarel.sbs.ui.features.main.monitor.MonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.navigation.NavigationMainFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import java.util.Date

/**
 * Navigation to the point picked in NavigationSearchActivity, hosted in NavigationMainFragment's
 * frame. The point arrives as Gson JSON under "point" and is kept in navigationConstants, so the
 * fragment can reopen this page. The map follows the user's location puck and shows the distance,
 * time and arrival left to the point, in a straight line at the current speed.
 */
class NavigationPageActivity : AppCompatActivity(),
    HasViewBinding<NavigationActivityFragmentBinding> by DefaultViewBinding() {

    companion object {
        lateinit var instance: NavigationPageActivity
            private set

        /**
         * The property instance already makes a JVM getter named getInstance, so this function is
         * renamed for the JVM to avoid a clash of signatures; reading either before the first
         * onCreate throws, since instance is lateinit.
         */
        @JvmName("requireInstance")
        fun getInstance(): NavigationPageActivity = instance
    }

    private lateinit var mapView: MapView
    private val measuresManager: MeasuresManager by lazy(MeasuresManagerProvider)

    /**
     * True while the user has freed the map for panning and zooming; position fixes then leave the
     * camera where the user put it.
     */
    private var isZoomMapEnabled = false
    /**
     * False while the route overview shows the user and the point together.
     */
    private var isCenterEnabled = true
    /**
     * Null until the first puck fix; the camera helpers return early until then.
     */
    private var lastPoint: Point? = null
    /**
     * The puck's last bearing, used so that the follow camera turns with the direction of travel.
     */
    private var lastBearing = 0.0

    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
        lastBearing = it
    }

    /**
     * Each fix is stored first, so the recenter and overview buttons always use the newest one.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
        lastPoint = point
        // The camera follows only in follow mode with the map locked; e.g. after routeOverview is
        // tapped, fixes update the figures but keep the overview.
        if (isCenterEnabled && !isZoomMapEnabled) recenterCamera()
        showTripProgress(point)
    }

    /**
     * Resources come through the language manager's wrapped context, so the translated texts apply
     * to this page.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageResourcesManager.getInstance(ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo)
                .wrapContext(newBase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so callers reaching the page through the companion get this
        // newest instance.
        instance = this
        // With no "point" extra, Gson returns null, so the point is cleared and showTripProgress
        // shows nothing.
        navigationConstants.point = Gson().fromJson(intent.getStringExtra("point"), Point::class.java)

        setBindingAndGetView(NavigationActivityFragmentBinding.inflate(layoutInflater))
        setContentView(binding.root)
        mapView = binding.mapView
        // Must run after mapView is assigned above, since it configures that view.
        onMapReady()

        binding.startNavigationButton.text = getTranslation(R.id.navigation_start_button_text)
        binding.startNavigationButton.setOnClickListener {
            Dialogs.showWarningNavigationDialog(
                this,
                onPositive = HideCenterButtonAndStartNavigation(this),
                onNegative = StopNavigationAndClearRoute(this)
            )
        }
        binding.cancelNavigationButton.text = getTranslation(R.id.navigation_cancel_button_text)
        binding.cancelNavigationButton.setOnClickListener { StopNavigationAndClearRoute(this)() }
        binding.stopCl.setOnClickListener { StopNavigationAndClearRoute(this)() }

        // Returns to follow mode and swaps this button for the overview button.
        binding.recenter.setOnClickListener {
            isCenterEnabled = true
            recenterCamera()
            binding.recenter.visibility = View.GONE
            binding.routeOverview.visibility = View.VISIBLE
            binding.routeOverview.showTextAndExtend(1500L)
        }
        // Leaves follow mode, so later fixes no longer move the camera, and swaps in the recenter
        // button.
        binding.routeOverview.setOnClickListener {
            isCenterEnabled = false
            routeOverviewCamera()
            binding.routeOverview.visibility = View.GONE
            binding.recenter.visibility = View.VISIBLE
            binding.recenter.showTextAndExtend(1500L)
        }

        // A page reopened while navigating goes straight to the navigating state.
        if (navigationConstants.isPlaying) {
            binding.centerAndFreeMapButton.visibility = View.GONE
            startNavigation()
        } else {
            binding.tripProgressCard.visibility = View.GONE
            binding.stopCl.visibility = View.GONE
            binding.routeOverview.visibility = View.GONE
            binding.recenter.visibility = View.GONE
        }
    }

    /**
     * The initial zoom is set before the style loads; the follow camera later zooms to 18.5.
     */
    private fun onMapReady() {
        mapView.getMapboxMap().setCamera(CameraOptions.Builder().zoom(18.0).build())
        mapView.getMapboxMap().loadStyleUri(
            if (DalrarelOneApp.INSTANCE.isNightMode) "mapbox://styles/mapbox/dark-v10"
            else "mapbox://styles/mapbox/streets-v11"
        ) {
            // The listeners are added only once the style has loaded, so no fix reaches the page
            // before then.
            mapView.location.apply {
                updateSettings { enabled = true }
                addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
                addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
            }
        }
        mapView.compass.updateSettings {
            marginTop = resources.getDimension(R.dimen.compass_map_margin_top)
            marginRight = resources.getDimension(R.dimen.compass_map_margin_end)
        }
        // The map starts locked; only centerAndFreeMapButton unlocks it.
        setMapInteraction(false)
        // Each tap toggles free mode; going back to locked snaps the camera to the last fix right
        // away, without waiting for the next one.
        binding.centerAndFreeMapButton.setOnClickListener {
            isZoomMapEnabled = !isZoomMapEnabled
            if (!isZoomMapEnabled) recenterCamera()
            setMapInteraction(isZoomMapEnabled)
            binding.centerAndFreeMapButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (isZoomMapEnabled) R.drawable.center_map else R.drawable.move_map
                )
            )
        }
    }

    private fun setMapInteraction(enabled: Boolean) {
        mapView.gestures.apply {
            quickZoomEnabled = enabled
            doubleTapToZoomInEnabled = enabled
            pinchToZoomEnabled = enabled
            rotateEnabled = enabled
            scrollEnabled = enabled
        }
    }

    /**
     * Follow view on the last fix, turned to the direction of travel.
     */
    private fun recenterCamera() {
        val point = lastPoint ?: return
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder().center(point).zoom(18.5).bearing(lastBearing).build()
        )
        // Sets the gestures' focal point to the user's screen position, so zoom gestures centre on
        // the user and not on the screen centre.
        mapView.gestures.focalPoint = mapView.getMapboxMap().pixelForCoordinate(point)
    }

    /**
     * North-up view centred between the last fix and the point.
     */
    private fun routeOverviewCamera() {
        val point = lastPoint ?: return
        // With no destination, e.g. after clearRouteAndStopNavigation, the camera is left as it
        // is.
        val destination = navigationConstants.point ?: return
        // Turf's midpoint is geodesic, and the zoom is fixed at 12 whatever the distance between
        // the two points.
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder().center(TurfMeasurement.midpoint(point, destination))
                .zoom(12.0).bearing(0.0).build()
        )
    }

    /**
     * Shows the distance left, and, while the speed is known and not zero, the time left and the
     * arrival time at that speed; else the no-value texts.
     */
    private fun showTripProgress(point: Point) {
        val destination = navigationConstants.point ?: return
        // Great-circle distance, which does not follow roads.
        val meters = TurfMeasurement.distance(point, destination, TurfConstants.UNIT_METERS)
        val distance = measuresManager.formatCurrentDistanceFromMeters(meters.toInt())
        binding.kmLeft.showTextWithUnit(distance.second, distance.first, R.style.MonitorUnit)
        binding.tvRemainingValue.showTextWithUnit(distance.second, distance.first, R.style.MonitorUnit)

        // During a ride, whether playing or paused, the ride's speed is used; otherwise the live
        // speed is used, or 0 when it is not valid, which leads to the no-value texts.
        val speedMS = if (ActivityManager.isPlaying() || ActivityManager.isPaused()) {
            ActivitySpeed.activitySpeedData.speedMS
        } else {
            if (Speed.speedData.validData) Speed.speedData.speedMS else 0f
        }
        // E.g. 1200 m at 5 m/s gives 240 s; a speed of 0 gives null and so the no-value texts.
        val seconds = if (speedMS > 0f) (meters / speedMS).toInt() else null
        val timeLeft = seconds?.let { measuresManager.formatTimeNavigation(it) }
            ?: measuresManager.formatTimeWhenNoValue()
        val arrival = seconds?.let {
            // The arrival time is now plus the seconds, e.g. 240 s gives a time 4 minutes ahead,
            // shown in the device's 12 or 24 hour format.
            DateFormat.getTimeFormat(this).format(Date(System.currentTimeMillis() + it * 1000L))
        } ?: measuresManager.formatTimeWhenNoValue()
        binding.hoursLeft.text = timeLeft
        binding.tvTimeToArriveValue.text = timeLeft
        binding.arrivalTime.text = arrival
        binding.tvETAValue.text = arrival
    }

    /**
     * Starts the ride's activity if none runs, and swaps the pre-ride card and buttons for the
     * trip progress, the stop button and the route overview button.
     */
    fun startNavigation() {
        MonitorFragment.instance.binding.levelAssistanceButton.visibility = View.GONE
        // Only a ride that has not started is started, so a running or paused ride goes on
        // unchanged.
        if (ActivityManager.getRealTimeActivityState().state == ActivityState.NOT_STARTED) {
            ActivityManager.startActivity(this, MonitorFragment.resumeResultListener)
        }
        // The flag is shared, so a reopened page goes straight to the navigating state in
        // onCreate.
        navigationConstants.isPlaying = true
        isZoomMapEnabled = false
        isCenterEnabled = true
        setMapInteraction(false)
        binding.startOrCancelButtonsCl.visibility = View.GONE
        binding.preRideDataCv.visibility = View.GONE
        binding.tripProgressCard.visibility = View.VISIBLE
        binding.stopCl.visibility = View.VISIBLE
        binding.recenter.visibility = View.GONE
        binding.routeOverview.visibility = View.VISIBLE
        binding.routeOverview.showTextAndExtend(1500L)
        // Runs last, after follow mode is set; with no fix yet it does nothing, and the first fix
        // centres the camera.
        recenterCamera()
    }

    /**
     * The navigation fragment's LocalActivityManager stops and destroys this hosted page; its
     * onDestroy removes the location listeners, so no fix touches the page after teardown.
     */
    fun destroyActivity() {
    }

    /**
     * Resets the shared navigation state: not playing, point cleared, guidance muted. It then lets
     * the navigation fragment tear down this page and return to the simple map.
     */
    fun clearRouteAndStopNavigation() {
        binding.routeOverview.visibility = View.GONE
        binding.tripProgressCard.visibility = View.GONE
        binding.startOrCancelButtonsCl.visibility = View.GONE

        // Clearing the point makes later fixes skip showTripProgress and the overview camera.
        navigationConstants.isPlaying = false
        navigationConstants.point = null
        navigationConstants.isMuted = true
        MonitorFragment.instance.binding.levelAssistanceButton.visibility = View.VISIBLE
        destroyActivity()
        // Runs after the shared state is reset, so the fragment already sees navigation as
        // stopped.
        NavigationMainFragment.getInstance().finishNavigationActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, fixes would keep reaching a destroyed page and its binding.
        mapView.location.removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        mapView.location.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }
}
