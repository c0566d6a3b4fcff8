/*
 * Shows a recorded activity's route in a full-screen map dialog. The view shows a loading overlay
 * and requests the map asynchronously. When the map is ready it gets a night style and callbacks,
 * and when it has loaded the route is read from the shared DetailActivityViewModel. The route is
 * drawn as flag markers and polylines split by al and pauses, then the camera fits the points and
 * the overlay fades out. setParentFragment must supply the view-model owner before the map
 * finishes loading.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.appbar.MaterialToolbar
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.models.activity.WayPointEnum
import com.dalrarel.sbs.ui.core.extension.toLatLng
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel

class DetailMapRouteDialogFragment : DialogFragment(), OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener {

    private lateinit var mMap: GoogleMap
    /**
     * Owner of the shared view model. It is lateinit, so reading viewModel before
     * setParentFragment has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelOwner: ViewModelStoreOwner

    /**
     * Resolved lazily on first use in onMapLoaded, so it gets the instance scoped to the supplied
     * owner and not one scoped to this dialog.
     */
    private val viewModel: DetailActivityViewModel by lazy {
        ViewModelProvider(viewModelOwner).get(DetailActivityViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.detail_map_route_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
        return dialog
    }

    override fun getTheme() = R.style.AppAlertDialogTheme_TranslucentNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialToolbar>(R.id.appToolbar)
            .setDefault { dismiss() }

        // The overlay stays up until showRouteLoadedState fades it out after the route is drawn.
        showLoadingState()
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.mapContainer) as SupportMapFragment
        // onMapReady is called back on the main thread once the map is available.
        mapFragment.getMapAsync(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (childFragmentManager
            .findFragmentById(R.id.mapContainer) as SupportMapFragment?)?.let {
                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved, where a plain commit would throw.
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                it.onDestroyView()
            }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // In night mode the dark JSON style resource is applied to the map.
        if (requireContext().isNightMode()) {
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.google_map_dark_style_json
                )
            )
        }

        // Route drawing waits for onMapLoaded because the camera fit with newLatLngBounds needs a
        // map that has been laid out.
        mMap.setOnMapLoadedCallback(this)
        mMap.setOnInfoWindowClickListener(this)
    }

    override fun onMapLoaded() {
        // With no route value yet, nothing is drawn and the loading overlay stays.
        viewModel.activityDetail.value?.let { onLoadRouteInMap(it) }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A geo: URI built from the marker's coordinates, such as geo:45.1,7.6.
        val gmmIntentUri = Uri.parse("geo:${marker.position.latitude},${marker.position.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // The activity is started only when the named package can handle the intent, so a device
        // without it does nothing and does not throw ActivityNotFoundException.
        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    fun setParentFragment(viewModelOwner: ViewModelStoreOwner) {
        this.viewModelOwner = viewModelOwner
    }

    private fun onLoadRouteInMap(route: ActivityProcessed) {

        // Points missing la or lo cannot be placed, so they are dropped before indexing. After
        // this, first, last and neighbours all refer to located points only.
        val availablePoints = route.allLocations.filter {
            it.la != null && it.lo != null
        }

        // A route needs at least two located points for a start, an end and one segment. Otherwise
        // the method returns before drawing anything or moving the camera.
        if (availablePoints.size < 2) {
            return
        }

        // Passed to newLatLngBounds as the padding in pixels between the route bounds and the map
        // edges.
        val padding = DEFAULT_ZOOM_LEVEL
        val builder = LatLngBounds.Builder()

        // Draw the start and end move type point it.
        val drawableIconStart = resources.getDrawable(R.drawable.route_flag_start, null)
        // The start and stop flags are rendered at 100 x 121 pixels. The pause and resume icons
        // below are 60 x 73, and the resume icon reuses the start flag drawable.
        val startIcon = BitmapDescriptorFactory.fromBitmap(drawableIconStart.toBitmap(100, 121))
        val startPoint = availablePoints.first()
        mMap.addMarker(
            MarkerOptions()
                .icon(startIcon)
                .title("Start Point")
                .snippet(route.startAddress ?: "Unknown")
                .position(startPoint.toLatLng()!!)
        )

        val drawableIconStop = resources.getDrawable(R.drawable.route_flag_stop, null)
        val stopIcon = BitmapDescriptorFactory.fromBitmap(drawableIconStop.toBitmap(100, 121))
        val stopPoint = availablePoints.last()
        mMap.addMarker(
            MarkerOptions()
                .icon(stopIcon)
                .title("End Point")
                .snippet(route.stopAddress ?: "Unknown")
                .position(stopPoint.toLatLng()!!)
        )

        // All move type point it here, except start/stop point.
        val drawableIconPause = resources.getDrawable(R.drawable.route_flag_pause, null)
        val pauseIcon = BitmapDescriptorFactory.fromBitmap(
            drawableIconPause.toBitmap(
                60,
                73
            )
        )

        val resumeIcon = BitmapDescriptorFactory.fromBitmap(
            drawableIconStart.toBitmap(
                60,
                73
            )
        )
        // The segment being collected. It starts at the first point and is flushed into a polyline
        // whenever a segment ends.
        val points = mutableListOf(availablePoints[0].toLatLng()!!)

        var prevPoint: ActivityProcessedLocation
        for (i in 1 until availablePoints.size) {
            val point = availablePoints[i]
            prevPoint = availablePoints[i-1]

            val latLng = point.toLatLng()!!
            // The bounds grow with each point from index 1 onward, and the camera fit at the end
            // uses them.
            builder.include(latLng)

            // A pause marker goes on each PAUSE point except the final one, which already carries
            // the stop flag.
            if (availablePoints[i].aw == WayPointEnum.PAUSE
                && availablePoints[i] != availablePoints.last()
            ) {
                mMap.addMarker(
                    MarkerOptions()
                        .icon(pauseIcon)
                        .title("Pause")
                        .position(latLng)
                )
            }
            // The point just after a PAUSE point gets a resume marker, again skipping the final
            // point.
            if (prevPoint.aw == WayPointEnum.PAUSE
                && availablePoints[i] != availablePoints.last()
            ) {
                mMap.addMarker(
                    MarkerOptions()
                        .icon(resumeIcon)
                        .title("Resume")
                        .position(latLng)
                )
            }

            // A segment continues while the point is not a pause, keeps the previous point's al
            // and is not the last point. Otherwise the point closes the segment, which is drawn in
            // the colour of this point's al. Example with al 2,2,3,3 and no pauses: at i=1 the
            // list becomes [p0,p1]. At i=2 the level changes, so [p0,p1,p2] is drawn in level 3's
            // colour and p2 starts the next list. At i=3 the point is last, so [p2,p3] is drawn.
            if (availablePoints[i].aw != WayPointEnum.PAUSE
                && prevPoint.al == availablePoints[i].al
                && availablePoints[i] != availablePoints.last()
            ) {
                points.add(latLng)
            } else {
                points.add(latLng)
                mMap.addPolyline(
                    PolylineOptions()
                        .clickable(true)
                        .color(getColorAssistLevel(availablePoints[i].al))
                        .addAll(points)
                )
                points.clear()
                // After a PAUSE point the list stays empty, so no line joins the pause to the next
                // point, and the next segment begins at the resume point.
                if (availablePoints[i].aw != WayPointEnum.PAUSE) {
                    points.add(latLng)
                }
            }
        }

        // Fits every included point on screen, using the padding.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
        showRouteLoadedState()
    }

    /**
     * Maps an al value to a colour resource. 87 (WALK_MODE_ASSIST) gives the walk colour, and 4
     * and 1 each have their own colour. 0, null and any unlisted value give the auto colour.
     */
    private fun getColorAssistLevel(assistLevel: Int?) =
        ContextCompat.getColor(
            requireContext(),
            when (assistLevel) {
                WALK_MODE_ASSIST -> R.color.level_assist_walk
                4 -> R.color.level_assist_4
                3 -> {
                    if (assistLevel!! > DEFAULT_MAX_LEVEL_ASSIST) R.color.level_assist_3
                    else R.color.level_assist_4
                }
                2 -> {
                    if (assistLevel!! > DEFAULT_MAX_LEVEL_ASSIST) R.color.level_assist_2
                    else R.color.level_assist_3
                }
                1 -> R.color.level_assist_1
                0 -> R.color.level_assist_auto
                else -> R.color.level_assist_auto
            }
        )

    private fun showLoadingState() {
        requireView().findViewById<FrameLayout>(R.id.loadingView)
            .isVisible = true
    }

    /**
     * Fades the overlay to transparent over 500 ms, then marks it invisible so it no longer covers
     * the map.
     */
    private fun showRouteLoadedState() {
        requireView().findViewById<FrameLayout>(R.id.loadingView)
            .animate()
            .alpha(0.0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // view can be null if the dialog's view was destroyed during the fade, so this
                    // lookup is null-safe.
                    view?.findViewById<FrameLayout>(R.id.loadingView)?.apply {
                        isInvisible = true
                    }
                }
            })
    }

    companion object {
        const val TAG = "ROUTE_MAP_DETAIL"
        const val WALK_MODE_ASSIST = 87
        const val DEFAULT_MAX_LEVEL_ASSIST = 3
        const val DEFAULT_ZOOM_LEVEL = 140
    }
}
