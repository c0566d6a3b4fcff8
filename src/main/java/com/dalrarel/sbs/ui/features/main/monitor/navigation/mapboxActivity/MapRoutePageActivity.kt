/*
 * Shows a navigation route on a Mapbox map and follows the device along it. onCreate loads a day
 * or night style and draws the route GeoJSON from the shared navigationConstants as a red line
 * layer. It also flattens that GeoJSON into positionPointList for off-route checks and starts
 * location updates every five seconds. While isPlaying, each fix is appended to
 * navigationConstants.locationPoints and drawn as a green trail. When the camera is following, the
 * fix also recenters the map and toggles an error card if it lies over 0.05 km from the route.
 * mapboxMap is lateinit and set only in getMapAsync, so methods that may run earlier either wait
 * for the map or catch the failure.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RoutesMapboxMapBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.models.route.GeoJson
import com.dalrarel.sbs.models.route.getPointsFromCoordinates
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.DalrarelOneApp.Companion.navigationConstants
import com.dalrarel.sbs.ui.features.main.monitor.MonitorFragment
import com.dalrarel.sbs.ui.features.main.monitor.navigation.NavigationMainFragment
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMisc

class MapRoutePageActivity : AppCompatActivity(),
    HasViewBinding<RoutesMapboxMapBinding> by DefaultViewBinding() {

    /**
     * The engine and callback are kept so stopLocationCallback can unregister the same callback
     * object; both are null while no updates are registered.
     */
    private var locationEngine: LocationEngine? = null
    private var locationCallback: LocationEngineCallback<LocationEngineResult>? = null
    /**
     * Bearing of the latest appended fix, used by animateRecenterCamera to rotate the camera with
     * the direction of travel.
     */
    private var lastBearing: Double = 0.0
    /**
     * True in free-map mode, where gestures are enabled and location updates no longer move the
     * camera.
     */
    private var isZoomMapEnabled = false
    /**
     * When false, location updates skip the automatic recenter and the off-route check.
     * routeOverviewCamera leaves it false until recenterCamera sets it back to true.
     */
    private var isCenterEnabled = true
    /**
     * One shared options object: every fix adds its point here, so each addPolyline call draws the
     * whole trail collected so far.
     */
    private val polylineOptions = PolylineOptions()
    private lateinit var mapboxMap: MapboxMap
    /**
     * Route coordinates from the GeoJSON as Points, the line that checkDistanceBetweenPoints
     * measures fixes against.
     */
    private var positionPointList = mutableListOf<Point>()
    private var lineSource: GeoJsonSource? = null


    /**
     * Created on first use with this activity as ViewModel owner, so setObservers must run after
     * the activity exists (it does, from onCreate).
     */
    private val kineViewModel by lazy {
        ViewModelProvider(this)[KineViewModel::class.java]
    }

    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    /**
     * Wraps the base context before the activity uses it, so resources and translations resolve
     * through LanguageResourcesManager.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageResourcesManager.getInstance(ServiceLocator.get<ILanguageStringRepo>())
                .wrapContext(newBase)
        )
    }

    companion object {
        /**
         * Holds the most recently created page so other code can call into it; it is overwritten
         * by each onCreate.
         */
        lateinit var instance: MapRoutePageActivity
            private set
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Observers are registered before the binding is set, which works because LiveData
        // delivers values only once the lifecycle reaches STARTED, after setContentView.
        super.onCreate(savedInstanceState)
        setObservers()
        instance = this
        instance.onAttachFragment(NavigationMainFragment.getInstance())
        // The Mapbox SDK must be initialised before the layout containing the MapView is inflated
        // below.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token))

        setBindingAndGetView(RoutesMapboxMapBinding.inflate(layoutInflater))
        setContentView(binding.root)

        // Everything that needs the map runs in this callback, because the MapboxMap is only
        // available once the view is ready.
        binding.mapView.getMapAsync { mapboxMap: MapboxMap ->
            this.mapboxMap = mapboxMap
            val isDarkTheme = DalrarelOneApp.INSTANCE.isNightMode
            // Night mode selects the dark Mapbox style; otherwise the streets style is used.
            val styleUrl = if (isDarkTheme) "mapbox://styles/mapbox/dark-v10" else "mapbox://styles/mapbox/streets-v11"

            // The location component and the route layers need a fully loaded Style, so they are
            // set up only in this callback.
            mapboxMap.setStyle(styleUrl) loadMapin@{ style: Style ->

                val customLocationComponentOptions = LocationComponentOptions
                    .builder(this)
                    .accuracyColor(Color.RED)
                    .foregroundDrawable(R.drawable.ic_baseline_navigation_24)
                    .bearingName("")
                    .build()

                val locationComponentActivationOptions = LocationComponentActivationOptions
                    .builder(this, style)
                    .locationComponentOptions(customLocationComponentOptions)
                    .build()

                mapboxMap.locationComponent.let {
                    it.activateLocationComponent(locationComponentActivationOptions)
                    it.isLocationComponentEnabled = true
                    // TRACKING keeps the camera on the user's position; COMPASS rendering shows
                    // the puck's heading.
                    it.cameraMode = CameraMode.TRACKING
                    it.renderMode = RenderMode.COMPASS
                }

                // The source is added first because the line layer refers to it by the id
                // "LINE_SOURCE_ID", and the two ids must match.
                lineSource = initLineSource(style)
                initLineLayer(style)

                val collection: GeoJson =
                    Gson().fromJson(navigationConstants.geoJson, GeoJson::class.java)
                collection.features.forEach { feature ->
                    var lastPoint: List<Double>? = null
                    val pList = getPointsFromCoordinates(feature.geometry)
                    pList.forEach { point: List<Double> ->
                        lastPoint?.let {
                            TurfMeasurement.midpoint(
                                Point.fromLngLat(it[1], it[0]),
                                Point.fromLngLat(point[1], point[0])
                            )
                        }
                        positionPointList.add(Point.fromLngLat(point[0], point[1]))
                        positionPointList.add(Point.fromLngLat(point[0], point[1]))
                        lastPoint = point
                    }
                }
                // The route needs at least one coordinate: first() throws on an empty list.
                val positionPoint = positionPointList.first()
                val position = LatLng(positionPoint.latitude(), positionPoint.longitude())
                val cameraPosition =
                    CameraPosition.Builder()
                        .target(position)
                        .zoom(12.0)
                        .build()
                // Flies to the route start at zoom 12 over 4000 ms.
                mapboxMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    4000
                )

                // Redraws the trail already stored in navigationConstants, so a page created
                // mid-navigation shows the track driven so far.
                for (item in navigationConstants.locationPoints) {
                    polylineOptions.color(Color.GREEN).add(item)
                    mapboxMap.addPolyline(polylineOptions)
                }
            }

            // Location updates start only once the map exists, because the callback draws
            // polylines on it.
            startLocationCallback(mapboxMap)
            mapboxMap.uiSettings.setCompassMargins(
                0,
                resources.getDimension(R.dimen.compass_map_margin_top).toInt(),
                resources.getDimension(R.dimen.compass_map_margin_end_big).toInt(),
                0
            )
            // While navigating, the compass stays visible when facing north; otherwise it fades
            // out.
            mapboxMap.uiSettings.setCompassFadeFacingNorth(!navigationConstants.isPlaying)
            // The map starts locked. centerAndFreeMapButton switches gestures on and off.
            disableMapInteraction()
            setupClickListeners()
        }

        // The start button first shows a warning dialog. Accepting starts navigation; declining
        // tears the route down as if cancelled.
        binding.startNavigationButton.text =
            getTranslation(id = R.id.route_start_button_text)
        binding.startNavigationButton.setOnClickListener {
            Dialogs.showWarningNavigationDialog(
                this,
                onPositive = {
                    startRouteNavigation()
                },
                onNegative = {
                    navigationConstants.isPlaying = false
                    clearRouteAndStopNavigation()
                }
            )
        }

        binding.stopCl.setOnClickListener {
            navigationConstants.isPlaying = false
            clearRouteAndStopNavigation()
        }

        binding.cancelNavigationButton.text =
            getTranslation(id = R.id.route_cancel_button_text)
        binding.cancelNavigationButton.setOnClickListener {
            navigationConstants.isPlaying = false
            clearRouteAndStopNavigation()
        }

        // Recenter and overview swap with each other: pressing one hides it and reveals the other
        // with its label shown briefly.
        binding.recenter.setOnClickListener {
            recenterCamera()
            binding.routeOverview.showTextAndExtend(1500L)
        }

        binding.routeOverview.setOnClickListener {
            routeOverviewCamera()
            binding.recenter.showTextAndExtend(1500L)
        }

        // A page recreated while navigation is already playing goes straight back into navigation
        // mode. Otherwise the camera buttons stay hidden until the user starts.
        if (navigationConstants.isPlaying) {
            startRouteNavigation()
        } else {
            binding.routeOverview.visibility = View.GONE
            binding.recenter.visibility = View.GONE
        }
        setupViewTreeObserverErrorCv()
    }

    /**
     * Forwards state saving to the MapView so the map can restore its own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Updates are removed before teardown so no callback reaches a destroyed map.
     */
    override fun onDestroy() {
        stopLocationCallback()
        super.onDestroy()
    }

    private fun setObservers() {
        // Distance shows the accumulated metres only while an activity is playing or paused;
        // otherwise the no-value placeholder is shown.
        kineViewModel.getDistanceCombData().observe(this) {
            if (ActivityManager.isPlaying() || ActivityManager.isPaused()) {
                configureDistanceValue(distance = it.accDistanceM.toInt())
            } else {
                configureDistanceValue()
            }
        }
        // Both speed streams ignore the emitted value and make configureSpeedData read the current
        // singletons.
        kineViewModel.getSpeedData().observe(this) {
            configureSpeedData()
        }
        kineViewModel.getActivitySpeedData().observe(this) {
            configureSpeedData()
        }
    }

    /**
     * A null distance and a null result from formatCurrentDistanceFromMeters both fall back to
     * formatDistanceWhenNoValue. The pair's elements are passed to showTextWithUnit second first.
     */
    private fun configureDistanceValue(distance: Int? = null) {
        val formattedDistance: Pair<String, String> = if (distance != null) {
            measuresManager.formatCurrentDistanceFromMeters(distance)
                ?: measuresManager.formatDistanceWhenNoValue()
        } else {
            measuresManager.formatDistanceWhenNoValue()
        }
        binding.tvDistanceValue.showTextWithUnit(
            formattedDistance.second,
            formattedDistance.first,
            R.style.MonitorUnit
        )
    }

    /**
     * The source depends on state. A playing or paused activity uses ActivitySpeed; otherwise
     * device speed is used when validData is set, and the no-value placeholder when it is not.
     */
    private fun configureSpeedData() {
        val formattedSpeed: Pair<String, String> =
            if (ActivityManager.isPlaying() || ActivityManager.isPaused()) {
                measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
            } else {
                if (Speed.speedData.validData) {
                    measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
                } else {
                    measuresManager.formatCurrentSpeedWhenNoValue()
                }
            }
        binding.tvSpeedValue.showTextWithUnit(
            formattedSpeed.second,
            formattedSpeed.first,
            R.style.MonitorUnit
        )
    }

    /**
     * Switches the page and the hosting fragments into navigation mode. A new activity is started
     * only from NOT_STARTED, so resuming a running or paused one does not restart it.
     */
    internal fun startRouteNavigation() {
        MonitorFragment.instance.binding.levelAssistanceButton.visibility = View.VISIBLE
        NavigationMainFragment.getInstance().binding.searchCV.visibility = View.GONE
        if (ActivityManager.getRealTimeActivityState().state == ActivityState.NOT_STARTED) {
            ActivityManager.startActivity(
                this,
                MonitorFragment.resumeResultListener
            )
        }
        // isPlaying is set before the compass call so the fade setting reflects navigation being
        // on.
        navigationConstants.isPlaying = true
        binding.routeOverview.showTextAndExtend(1500L)
        binding.startOrCancelButtonsCl.visibility = View.GONE
        binding.routeOverview.visibility = View.VISIBLE
        binding.tripProgressCard.visibility = View.VISIBLE
        recenterCamera()
        // When called from onCreate before the map is ready, mapboxMap is still uninitialised and
        // the access throws; the catch ignores it. onCreate later applies the same setting once
        // the map exists.
        try {
            mapboxMap.uiSettings.setCompassFadeFacingNorth(!navigationConstants.isPlaying)
        } catch (ex: Exception) {
        }
    }

    /**
     * Location updates are removed first, so no callback touches the map after teardown. The
     * navigation fragment's LocalActivityManager then stops and destroys this hosted page; finish()
     * would finish the parent activity instead.
     */
    private fun destroyActivity() {
        stopLocationCallback()
    }

    /**
     * The source takes the whole GeoJSON string from navigationConstants as its data.
     */
    private fun initLineSource(loadedMapStyle: Style): GeoJsonSource {
        val lineSource = GeoJsonSource("LINE_SOURCE_ID", navigationConstants.geoJson)
        loadedMapStyle.addSource(lineSource)
        return lineSource
    }

    private fun initLineLayer(loadedMapStyle: Style) {
        val lineLayer = LineLayer("LINE_LAYER_ID", "LINE_SOURCE_ID")

        lineLayer.setProperties(
            lineColor(Color.RED),
            lineWidth(5f)
        )

        loadedMapStyle.addLayer(lineLayer)
    }

    /**
     * If the map is not ready yet, this waits for getMapAsync, stores the map and calls itself
     * again, so the animation runs once the map exists.
     */
    private fun recenterCamera() {
        isCenterEnabled = false
        if (::mapboxMap.isInitialized) {
            animateRecenterCamera()
        } else {
            binding.mapView.getMapAsync { mapBox: MapboxMap ->
                mapboxMap = mapBox
                recenterCamera()
            }
        }

        // After recentering, only the overview button remains, and only while navigation is
        // playing.
        binding.recenter.visibility = View.GONE
        binding.routeOverview.visibility =
            if (!navigationConstants.isPlaying) View.GONE else View.VISIBLE
        isCenterEnabled = true

    }

    /**
     * Close follow view: zoom 18.5, tilt 60 and the latest bearing. It targets the last fix, or
     * the last trail point when there is none yet. An empty trail with no fix throws inside
     * last(), and the catch ignores it.
     */
    private fun animateRecenterCamera() {
        try {
            mapboxMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .bearing(lastBearing)
                        .target(navigationConstants.lastPoint ?: navigationConstants.locationPoints.last())
                        .zoom(18.5)
                        .tilt(60.0)
                        .build()
                ), 4000
            )
        } catch (ex: Exception) {
        }
    }


    /**
     * Sets isCenterEnabled false and leaves it so, which stops automatic following until
     * recenterCamera is used again.
     */
    private fun routeOverviewCamera() {
        isCenterEnabled = false
        if (::mapboxMap.isInitialized) {
            animateRouteOverviewCamera()
        } else {
            binding.mapView.getMapAsync { mapBox: MapboxMap ->
                mapboxMap = mapBox
                animateRouteOverviewCamera()
            }
        }

        binding.routeOverview.visibility = View.GONE
        binding.recenter.visibility = View.VISIBLE
    }

    /**
     * Flat wide view: zoom 12, tilt 0 and no bearing, centred on the same point as the recenter
     * camera, over 4000 ms.
     */
    private fun animateRouteOverviewCamera() {
        try {
            mapboxMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(
                            navigationConstants.lastPoint
                                ?: navigationConstants.locationPoints.last()
                        )
                        .zoom(12.0)
                        .tilt(0.0)
                        .build()
                ), 4000
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * Picks the best engine available on the device and requests high-accuracy fixes every 5000
     * ms.
     */
    private fun startLocationCallback(mapboxMap: MapboxMap) {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this.applicationContext)
        locationCallback = object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult?) {
                // A result without a location is ignored. Every other fix updates lastPoint, even
                // when navigation is not playing.
                val lastLocation = result?.lastLocation ?: return
                navigationConstants.lastPoint = LatLng(lastLocation)
                // A fix is added only while playing and only if an equal LatLng is not already in
                // the trail. Repeated identical positions therefore add nothing and do not move
                // the camera.
                if (navigationConstants.isPlaying && !navigationConstants.locationPoints.contains(
                        navigationConstants.lastPoint
                    )
                ) {
                    navigationConstants.locationPoints.add(navigationConstants.lastPoint!!)
                    lastBearing = lastLocation.bearing.toDouble()
                    // Camera follow and the off-route check run only when recenter is active and
                    // the map is not in free mode. The trail grows either way.
                    if (isCenterEnabled && !isZoomMapEnabled) {
                        animateRecenterCamera()
                        checkDistanceBetweenPoints(navigationConstants.lastPoint!!)
                    }
                    polylineOptions.color(Color.GREEN)
                        .add(navigationConstants.lastPoint)
                    mapboxMap.addPolyline(polylineOptions)
                }
            }

            override fun onFailure(exception: java.lang.Exception) {}
        }
        val request = LocationEngineRequest.Builder(5000L)
            .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY).build()
        locationEngine?.requestLocationUpdates(request, locationCallback!!, null)
    }

    /**
     * locationEngine is accessed with ?., so locationCallback!! is evaluated only while updates
     * are registered. A second call, such as onDestroy after destroyActivity, does nothing.
     */
    private fun stopLocationCallback() {
        locationEngine?.removeLocationUpdates(locationCallback!!)
        locationEngine = null
        locationCallback = null
    }

    private fun checkDistanceBetweenPoints(lastLatLng: LatLng) {
        // A line needs at least two points, so shorter routes skip the check.
        if (positionPointList.size < 2) return
        val basePoint = Point.fromLngLat(lastLatLng.longitude, lastLatLng.latitude)
        // Projects the fix onto the route line; Turf returns the nearest point as a feature, whose
        // geometry is the Point.
        val point = TurfMisc.nearestPointOnLine(basePoint, positionPointList).geometry() as Point?
        point?.let {
            // Turf's distance is in kilometres by default, so the threshold is 50 m. A fix 80 m
            // from the line gives 0.08, which shows errorCv; one 30 m away gives 0.03, which hides
            // it.
            val distance = TurfMeasurement.distance(it, basePoint)
            binding.errorCv.visibility = if (distance > 0.05) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        // When locked, the listener returns true to consume touches so the map ignores them, and
        // lets the parent intercept. In free mode it returns false so the map handles gestures,
        // and stops the parent from stealing them.
        binding.mapView.setOnTouchListener { view, _ ->
            if (isZoomMapEnabled) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            } else {
                view.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
        }
        // Leaving free mode recenters first, then locks gestures. Entering it unlocks them.
        binding.centerAndFreeMapButton.setOnClickListener {
            isZoomMapEnabled = !isZoomMapEnabled
            if (!isZoomMapEnabled) {
                recenterCamera()
                disableMapInteraction()
            } else {
                enableMapInteraction()
            }
            reloadCenterAndFreeMapButton()
        }
    }

    private fun reloadCenterAndFreeMapButton() {
        // In free mode the button shows center_map; when locked it shows move_map.
        val resourceDrawable =
            if (isZoomMapEnabled) R.drawable.center_map else R.drawable.move_map
        binding.centerAndFreeMapButton.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                resourceDrawable
            )
        )
    }

    private fun enableMapInteraction() {
        mapboxMap.let {
            it.uiSettings.isZoomGesturesEnabled = true
            it.uiSettings.isQuickZoomGesturesEnabled = true
            it.uiSettings.isRotateGesturesEnabled = true
            it.uiSettings.isScrollGesturesEnabled = true
        }
    }

    private fun disableMapInteraction() {
        mapboxMap.let {
            it.uiSettings.isZoomGesturesEnabled = false
            it.uiSettings.isQuickZoomGesturesEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isScrollGesturesEnabled = false
        }
    }

    /**
     * The global layout listener fires on every layout pass, so the card's tag stores the last
     * visibility seen and the body runs only when visibility changes.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun setupViewTreeObserverErrorCv() {
        binding.errorCv.tag = binding.errorCv.visibility
        binding.errorCv.viewTreeObserver.addOnGlobalLayoutListener {
            val currentVisibility = binding.errorCv.visibility
            val pastVisibility = binding.errorCv.tag as Int
            if (pastVisibility != currentVisibility) binding.errorCv.tag = binding.errorCv.visibility
            else return@addOnGlobalLayoutListener
            //    for compass
            var marginCompass = resources.getDimension(R.dimen.compass_map_margin_top).toInt()
            if (currentVisibility == View.VISIBLE)
                marginCompass += binding.errorCv.height
            mapboxMap.uiSettings.setCompassMargins(
                0,
                marginCompass,
                resources.getDimension(R.dimen.compass_map_margin_end_big).toInt(),
                0
            )
            //    for buttons
            val marginButton =
                resources.getDimension(com.dalrarel.common.ui.R.dimen.app_margin_xxlarge).toInt()
            // Both camera buttons get the xxlarge top margin on each change. Their left, end and
            // bottom margins are kept.
            binding.routeOverview.apply {
                val routeOverviewParams = layoutParams as ConstraintLayout.LayoutParams
                routeOverviewParams.setMargins(
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    marginButton,
                    routeOverviewParams.marginEnd,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                layoutParams = routeOverviewParams
                requestLayout()
            }
            binding.recenter.apply {
                val recenterParams = layoutParams as ConstraintLayout.LayoutParams
                recenterParams.setMargins(
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    marginButton,
                    recenterParams.marginEnd,
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                layoutParams = recenterParams
                requestLayout()
            }
        }
    }

    /**
     * Resets the shared navigation state: not playing, destination point cleared, guidance muted.
     * It then stops location updates and lets the navigation fragment tear this screen down.
     */
    fun clearRouteAndStopNavigation() {
        // All three control groups are hidden; the page is about to be torn down by the fragment.
        binding.routeOverview.visibility = View.GONE
        binding.tripProgressCard.visibility = View.GONE
        binding.startOrCancelButtonsCl.visibility = View.GONE

        navigationConstants.isPlaying = false
        navigationConstants.point = null
        navigationConstants.isMuted = true
        // The assistance button stays visible after stopping, as it does after starting.
        MonitorFragment.instance.binding.levelAssistanceButton.visibility = View.VISIBLE
        destroyActivity()
        NavigationMainFragment.getInstance().finishNavigationActivity()
    }
}
