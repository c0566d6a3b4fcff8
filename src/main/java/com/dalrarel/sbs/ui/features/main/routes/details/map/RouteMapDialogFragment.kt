/*
 * Shows a route's GeoJSON track on a Google Map inside a full-screen dialog, with start and stop
 * flags and an elevation chart underneath. The caller must call setRoute before the view is
 * created, because both the chart setup in onViewCreated and the map loading read routeDetail. The
 * map arrives asynchronously through onMapReady, then onMapLoaded, and only then is the track
 * drawn, the camera fitted and mapCoordinates filled. Tapping a chart point uses the index stored
 * in the entry to look up a coordinate in mapCoordinates and moves a single bike marker there,
 * while the distance and altitude labels update.
 */
package com.dalrarel.sbs.ui.features.main.routes.details.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonLineString
import com.google.maps.android.data.geojson.GeoJsonPoint
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.views.charts.ConfigAxis
import com.dalrarel.common.ui.core.platform.views.charts.LineChartView
import com.dalrarel.common.ui.core.platform.views.charts.NumberAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.DetailMapActivityLayoutBinding
import com.dalrarel.sbs.models.route.AltimetryPoint
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

import kotlin.math.roundToInt

import org.json.JSONObject

class RouteMapDialogFragment : DialogFragment(), OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener, HasViewBinding<DetailMapActivityLayoutBinding> by DefaultViewBinding() {

    companion object {
        const val TAG = "ROUTE_MAP_DETAIL"
        /**
         * Passed as the padding argument of CameraUpdateFactory.newLatLngBounds, so it is a pixel
         * margin around the track rather than a zoom level.
         */
        const val DEFAULT_ZOOM_LEVEL = 140
    }

    /**
     * Flattened track coordinates in feature order. It stays null until onLoadRouteInMap finishes,
     * so chart taps made before the map has loaded are ignored.
     */
    private var mapCoordinates: List<LatLng>? = null
    /**
     * Kept so the previous bike marker can be removed before a new one is added, leaving at most
     * one on the map.
     */
    private var bikeMarker: Marker? = null

    private lateinit var mMap: GoogleMap
    private lateinit var routeDetail: RouteDetailProcessed

    /**
     * Built on first use from the app-wide user and preferences repositories. It converts meters
     * into the user's display units.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DetailMapActivityLayoutBinding.inflate(inflater, container, false)
        return setBindingAndGetView(binding)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppAlertDialogTheme_TranslucentNavigation)
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.AppAlertDialogTheme_TranslucentNavigation
    }

    /**
     * The map is requested asynchronously here, but the chart is filled at once. Until onMapLoaded
     * runs, the loading view stays visible and chart taps do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appToolbar.setDefault { dismiss() }
        showLoadingState()
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment
        mapFragment.getMapAsync(this)

        updateChartViews(routeDetail)
    }

    /**
     * Removes the child SupportMapFragment when the dialog's view goes away.
     * commitAllowingStateLoss lets this run even after the host has saved its state, where a plain
     * commit would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment?

        if (mapFragment != null) {
            childFragmentManager
                .beginTransaction()
                .remove(mapFragment)
                .commitAllowingStateLoss()
            mapFragment.onDestroyView()
        }
    }

    /**
     * Only stores the map and applies the dark style. Drawing waits for onMapLoaded, so the track
     * is added after the map has finished rendering.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Get a handle to the GoogleMap object.
        mMap = googleMap

        if (requireContext().isNightMode()) {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_map_dark_style_json)
            )
        }

        mMap.setOnMapLoadedCallback(this)
    }

    override fun onMapLoaded() {
        onLoadRouteInMap(routeDetail)
    }

    /**
     * Opens the tapped flag's position as a geo: URI, restricted to the Google Maps package. The
     * resolveActivity check skips startActivity when nothing can handle the intent, which would
     * otherwise throw ActivityNotFoundException.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val gmmIntentUri = Uri.parse("geo:${marker.position.latitude},${marker.position.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    fun setRoute(route: RouteDetailProcessed) {
        this.routeDetail = route
    }

    /**
     * Gson turns the route's geoJson model into a JSON string, which is parsed into the JSONObject
     * that GeoJsonLayer requires. Every point, line-string vertex and polygon ring vertex is
     * appended in order to routeCoordinates and added to the bounds. Geometry types other than
     * these three add nothing.
     */
    private fun onLoadRouteInMap(route: RouteDetailProcessed) {
        val builder = LatLngBounds.builder()
        val routeCoordinates = mutableListOf<LatLng>()

        val json = Gson().toJson(route.geoJson)

        // The layer's marker manager takes the map's marker listeners: the flags are a collection
        // of that manager, whose info-window taps come to this fragment.
        val markerManager = MarkerManager(mMap)
        // Passing the marker manager lets the flags created below share the layer's marker
        // listeners. The null arguments mean no polygon, polyline or ground-overlay managers are
        // given.
        val layer = GeoJsonLayer(mMap, JSONObject(json), markerManager, null, null, null)
        layer.defaultLineStringStyle.color = Color.RED
        layer.addLayerToMap()

        // Coordinates are appended in the order features appear. The chart's entry indexes are
        // read against this order, so reordering here would move the bike marker to the wrong
        // place.
        layer.features.forEach {
            when (it.geometry) {
                is GeoJsonPoint -> {
                    val point = it.geometry as GeoJsonPoint
                    routeCoordinates.add(point.coordinates)
                    builder.include(point.coordinates)
                }
                is GeoJsonLineString -> {
                    val polyline = it.geometry as GeoJsonLineString
                    polyline.coordinates
                        .forEach { coordinate ->
                            routeCoordinates.add(coordinate)
                            builder.include(coordinate)
                        }
                }
                is GeoJsonPolygon -> {
                    val polygon = it.geometry as GeoJsonPolygon
                    polygon.coordinates
                        .forEach { spline ->
                            routeCoordinates.addAll(spline)
                            spline.forEach { coordinate ->
                                builder.include(coordinate)
                            }
                        }
                }
            }
        }

        // The flag drawable is rasterised at a fixed 100 by 121 pixels, because
        // BitmapDescriptorFactory needs a bitmap.
        val startBitmap = resources.getDrawable(R.drawable.route_flag_start, null)
            .toBitmap(100, 121)

        val start = BitmapDescriptorFactory.fromBitmap(startBitmap)
        // first() throws NoSuchElementException when no feature contributed a coordinate. With no
        // coordinates, builder.build() below would also throw IllegalStateException.
        val startPoint = routeCoordinates.first()
        // The info-window listener is set on this collection, so only the start and stop flags
        // open the external maps app when tapped.
        val flags = markerManager.newCollection().apply { setOnInfoWindowClickListener(this@RouteMapDialogFragment) }

        flags.addMarker(
            MarkerOptions()
                .icon(start)
                .title(requireContext().getTranslation(R.id.map_detail_textview_annotation_start_text))
                .position(startPoint)
        )

        val stopBitmap = resources.getDrawable(R.drawable.route_flag_stop, null)
            .toBitmap(100, 121)

        val stop = BitmapDescriptorFactory.fromBitmap(stopBitmap)
        // The stop flag goes on the last coordinate collected, which is the final vertex of the
        // last supported feature.
        val stopPoint = routeCoordinates.last()
        flags.addMarker(
            MarkerOptions()
                .icon(stop)
                .title(requireContext().getTranslation(R.id.map_detail_textview_annotation_stop_text))
                .position(stopPoint)
        )

        mapCoordinates = routeCoordinates

        mMap.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                DEFAULT_ZOOM_LEVEL
            )
        )
        showRouteLoadedState()
    }

    private fun showLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Fades the loading overlay out over 500 ms, then makes it INVISIBLE so it stops covering the
     * map. Its alpha stays at 0 afterwards.
     */
    private fun showRouteLoadedState() {
        binding.loadingView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.loadingView.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Both labels start with the placeholder text until a chart point is selected. With no
     * altimetry nothing more is set up and the chart stays empty.
     */
    private fun updateChartViews(route: RouteDetailProcessed) {
        binding.graphContainer.visibility = View.VISIBLE
        binding.tvDistanceValue.text = requireContext().getTranslation(R.id.common_no_value_placeholder)
        binding.tvAltitudeValue.text = requireContext().getTranslation(R.id.common_no_value_placeholder)

        route.altimetry?.let { altimetry ->
            val distanceUnit = altimetry.values.firstOrNull()?.let { formatDistance(it.x).first} ?: "km"
            val altimetryUnit = altimetry.values.firstOrNull()?.let { formatAltimetry(it.y).first} ?: "m"

            // Axis bounds are the minimum and maximum values in display units. They are null when
            // the list is empty.
            LineChartView(
                binding.elevationChart,
                getSeriesDischargeChart(altimetry.values),
                xAxisConf = ConfigAxis(
                    enabled = true,
                    numberOfLabels = 4,
                    min = altimetry.values.map { formatDistance(it.x).second }.minOrNull(),
                    max = altimetry.values.map { formatDistance(it.x).second }.maxOrNull(),
                    axisFormat = NumberAxisFormat(measuresManager.decimalFormat0),
                    unit = distanceUnit
                ),
                yAxisConf = ConfigAxis(
                    enabled = true,
                    numberOfLabels = 4,
                    min = altimetry.values.map { formatAltimetry(it.y).second }.minOrNull(),
                    max = altimetry.values.map { formatAltimetry(it.y).second }.maxOrNull(),
                    axisFormat = NumberAxisFormat(measuresManager.decimalFormat0),
                    unit = altimetryUnit,
                    drawGridLinesEnabled = false
                ),
                backgroundColorFill = ContextCompat.getColor(DalrarelOneApp.INSTANCE.appContext, com.dalrarel.common.ui.R.color.colorAppLightGreen),
                drawValues = false,
                highLightColor = DalrarelOneApp.INSTANCE.appContext.getPrimaryColor(),
            )

            binding.elevationChart.apply {
                setTouchEnabled(true)
                isDragEnabled = true
                setScaleEnabled(false)
                setHighlightPerTapEnabled(true)
                setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry, h: Highlight) {
                        if (e.data != null) {
                            // Selection only acts when the entry's data is an Int and the map has
                            // loaded. An index past the end of mapCoordinates would throw
                            // IndexOutOfBoundsException.
                            val index = e.data as? Int
                            if (index != null && mapCoordinates != null) {
                                val coordinate = mapCoordinates!![index]
                                addedBikeMarkerToMap(coordinate)
                                showSelectedDistance(e.x)
                                showSelectedAltitude(e.y)
                            }
                        }
                    }

                    override fun onNothingSelected() {
                        // Nothing to do.
                    }
                })
            }
        }
    }

    /**
     * Converts the chart x value, which is in display units, back to meters.
     * formatDistance(1000.0).second is how 1000 m displays, so if that is 1.0, then x = 2.5 gives
     * 2.5 * 1000 / 1.0 = 2500 m, which is reformatted for the label.
     */
    private fun showSelectedDistance(selectedDistance: Float) {
        val formattedText = measuresManager.formatDistanceFromMeters(
            (selectedDistance * 1000 / formatDistance(1000.0).second).roundToInt()
        )
        binding.tvDistanceValue.showTextWithUnit(formattedText.second, formattedText.first, R.style.MonitorUnit)
    }

    private fun showSelectedAltitude(selectedAltitude: Float) {
        // Dividing by how 1 m displays converts the chart y value back to meters. If 1 m displays
        // as 1.0, then y = 312.4 stays 312.4 m before formatting.
        val (altitudeUnit, altitudeValue) = measuresManager.formatAltimetryFromMeters(selectedAltitude / formatAltimetry(1.0).second)
        val roundValue = altitudeValue.toString().toDouble().roundToInt().toString() // Show 1 instead of 1.0.
        binding.tvAltitudeValue.showTextWithUnit(roundValue, altitudeUnit, R.style.MonitorUnit)
    }

    /**
     * Does nothing if the drawable cannot be loaded. The marker is added straight to the map
     * rather than to the flags collection, so tapping it does not open the maps app.
     */
    private fun addedBikeMarkerToMap(coordinates: LatLng) {
        ContextCompat.getDrawable(requireContext(), R.drawable.map_location)?.let {
            val startBitmap = it.toBitmap(100, 140)

            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap)
            bikeMarker?.remove()
            bikeMarker = mMap.addMarker(
                MarkerOptions()
                    .icon(bitmapDescriptor)
                    .position(coordinates)
            )
        }
    }

    /**
     * Builds one series whose points follow the altimetry list order, with both coordinates
     * converted to display units to match the axis bounds.
     */
    private fun getSeriesDischargeChart(altimetries: List<AltimetryPoint>): MutableList<Serie> {
        return mutableListOf(
            Serie(
                listPoints =  altimetries.map { Point(formatDistance(it.x).second, formatAltimetry(it.y).second) }.toMutableList(),
                color = ContextCompat.getColor(DalrarelOneApp.INSTANCE.appContext, com.dalrarel.common.ui.R.color.colorAppLightGreen),
                fillColor = ContextCompat.getColor(DalrarelOneApp.INSTANCE.appContext, com.dalrarel.common.ui.R.color.colorAppLightGreen)
            )
        )
    }

    /**
     * distance.toInt() truncates toward zero, so 1234.9 m is formatted as 1234 m. Both helpers
     * return a (unit, value) pair.
     */
    private fun formatDistance(distance: Double) = measuresManager.formatDistanceFloatFromMeters(distance.toInt())
    private fun formatAltimetry(height: Double) = measuresManager.formatAltimetryFromMeters(height.toFloat())
}
