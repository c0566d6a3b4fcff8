/*
 * Shows a Mapbox map that follows the device's location indicator at zoom 18, with one button that
 * switches between a locked follow mode and a free mode where the user can move the map. onCreate
 * inflates the binding and calls onMapReady, which sets the zoom, loads a night or day style and,
 * only once that style has loaded, registers the position and bearing listeners. The
 * isZoomMapEnabled flag ties the pieces together: the position listener, the touch listener, the
 * gesture settings and the button icon all follow it. The listeners are removed in onDestroy.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NavigationSimpleMapFragmentBinding
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

class NavigationSimpleMapActivity : AppCompatActivity(),
    HasViewBinding<NavigationSimpleMapFragmentBinding> by DefaultViewBinding() {

    private lateinit var mapView: MapView

    /**
     * False by default, meaning locked: the camera follows the indicator and all map gestures are
     * off. True lets the user pan, zoom and rotate freely.
     */
    private var isZoomMapEnabled = false
    /**
     * One-shot flag, so only the first bearing update turns the camera and later heading changes
     * leave the bearing alone.
     */
    private var isSetInitialBearing = true

    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
        if (isSetInitialBearing) {
            isSetInitialBearing = false
            mapView.getMapboxMap().apply {
                setCamera(CameraOptions.Builder().bearing(it).build())
            }
        }
    }

    /**
     * Runs on every indicator update, but recenters only while locked. It also keeps the gesture
     * focal point on the indicator's screen pixel.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
        if (!isZoomMapEnabled) {
            mapView.getMapboxMap().apply {
                setCamera(CameraOptions.Builder().center(point).build())
            }
            mapView.gestures.focalPoint = mapView.getMapboxMap().pixelForCoordinate(point)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is stored first because binding.root and binding.mapView are read on the
        // next lines.
        setBindingAndGetView(NavigationSimpleMapFragmentBinding.inflate(layoutInflater))
        setContentView(binding.root)
        mapView = binding.mapView
        onMapReady()
    }

    /**
     * Every resource lookup in this activity goes through the wrapped context, which comes from
     * the language repository found in ServiceLocator under the class's toString key.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageResourcesManager.getInstance(
                ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
            ).wrapContext(newBase)
        )
    }

    private fun onMapReady() {
        mapView.getMapboxMap().apply {
            setCamera(CameraOptions.Builder().zoom(18.0).build())
        }
        // Listeners are attached in the style-loaded callback, so no position or bearing update is
        // handled before a style exists.
        mapView.getMapboxMap().loadStyleUri(
            if (DalrarelOneApp.INSTANCE.isNightMode) "mapbox://styles/mapbox/dark-v10"
            else "mapbox://styles/mapbox/streets-v11"
        ) {
            initLocationComponent()
        }
        mapView.compass.updateSettings {
            marginTop = resources.getDimension(R.dimen.compass_map_margin_top)
            marginRight = resources.getDimension(R.dimen.compass_map_margin_end)
        }
        // Starts locked, which matches the initial false value of isZoomMapEnabled.
        disableMapInteraction()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // While the map is locked, touches are consumed and the parent may intercept them
        mapView.setOnTouchListener { view, _ ->
            if (isZoomMapEnabled) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            } else {
                view.parent.requestDisallowInterceptTouchEvent(false)
                true
            }
        }

        binding.centerAndFreeMapButton.setOnClickListener {
            // Example: the first tap sets the flag to true, enables gestures and shows center_map.
            // A second tap resets the zoom to 18, locks gestures and shows move_map, and the next
            // position update recenters the camera.
            isZoomMapEnabled = !isZoomMapEnabled
            if (!isZoomMapEnabled) {
                setDefaultMapZoom()
                disableMapInteraction()
            } else {
                enableMapInteraction()
            }
            reloadCenterAndFreeMapButton()
        }
    }

    private fun reloadCenterAndFreeMapButton() {
        binding.centerAndFreeMapButton.setImageDrawable(
            if (isZoomMapEnabled) ContextCompat.getDrawable(
                this,
                R.drawable.center_map
            ) else ContextCompat.getDrawable(this, R.drawable.move_map)
        )
    }

    private fun setDefaultMapZoom() {
        // Only the zoom is set here, so the centre stays where the user left it until the next
        // indicator update.
        mapView.getMapboxMap().apply {
            setCamera(CameraOptions.Builder().zoom(18.0).build())
        }
    }

    private fun enableMapInteraction() {
        mapView.gestures.apply {
            quickZoomEnabled = true
            doubleTapToZoomInEnabled = true
            pinchToZoomEnabled = true
            rotateEnabled = true
            scrollEnabled = true
        }
    }

    private fun disableMapInteraction() {
        mapView.gestures.apply {
            quickZoomEnabled = false
            doubleTapToZoomInEnabled = false
            pinchToZoomEnabled = false
            rotateEnabled = false
            scrollEnabled = false
        }
    }

    private fun initLocationComponent() {
        mapView.location.apply {
            updateSettings {
                enabled = true
            }
            addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
            addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal matches the two registrations in initLocationComponent.
        mapView.location.removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        mapView.location.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

}
