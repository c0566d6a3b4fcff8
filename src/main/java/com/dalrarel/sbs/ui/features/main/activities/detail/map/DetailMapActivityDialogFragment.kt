/*
 * Shows one recorded activity as a full-screen map dialog, reading the activity from the
 * DetailActivityViewModel owned by the parent fragment. Control runs in a fixed order:
 * onViewCreated shows the loading overlay and asks the nested SupportMapFragment for the map,
 * onMapReady stores it and registers the load callback, and onMapLoaded draws the route. The route
 * is drawn as start, end, pause and resume markers plus polylines split wherever the point's al
 * value changes or a pause occurs. Tapping a marker's info window hands its coordinates to the
 * Google Maps app.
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
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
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
import com.google.android.gms.maps.model.PolylineOptions
import com.dalrarel.common.ui.core.extension.getColorAssistLevel
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.DetailMapActivityLayoutBinding
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.WayPointEnum
import com.dalrarel.sbs.ui.core.extension.toLatLng
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel

class DetailMapActivityDialogFragment : DialogFragment(), OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener,
    HasViewBinding<DetailMapActivityLayoutBinding> by DefaultViewBinding<DetailMapActivityLayoutBinding>() {

    /**
     * Scoped to the parent fragment so this dialog reads the same activity data the parent already
     * loaded; requireParentFragment throws IllegalStateException if the dialog is not hosted as a
     * child fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(DetailActivityViewModel::class.java)
    }

    /**
     * Assigned in onMapReady before any map callback is registered, so it is initialized whenever
     * onMapLoaded and onLoadActivityInMap run.
     */
    private lateinit var mMap: GoogleMap

    companion object {

        const val WALK_MODE_ASSIST = 87

        const val DEFAULT_ZOOM_LEVEL = 140

        const val DEFAULT_MAX_LEVEL_ASSIST = 3

        const val TAG = "ACTIVITY_MAP_DETAIL"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DetailMapActivityLayoutBinding.inflate(inflater, container, false)
        return setBindingAndGetView(binding)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE, R.style.AppAlertDialogTheme_TranslucentNavigation
        )
        return dialog
    }

    /**
     * The dialog theme is supplied here because the base DialogFragment reads getTheme() when it
     * builds the dialog.
     */
    override fun getTheme(): Int = R.style.AppAlertDialogTheme_TranslucentNavigation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appToolbar.setDefault {
            dismiss()
        }
        showLoadingState()
        ((childFragmentManager.findFragmentById(com.dalrarel.sbs.R.id.mapContainer)!!) as SupportMapFragment).getMapAsync(
            this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val mapFragment =
            childFragmentManager.findFragmentById(com.dalrarel.sbs.R.id.mapContainer) as SupportMapFragment?
        if (mapFragment != null) {
            // commitAllowingStateLoss lets the removal go through even when it runs after the host
            // has saved its state, where a plain commit would throw.
            childFragmentManager.beginTransaction().remove(mapFragment)
                .commitAllowingStateLoss()
            mapFragment.onDestroyView()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Swaps in the dark raw style only in night mode; otherwise the default map style stays.
        val isNightMode = requireContext().isNightMode()
        if (isNightMode) {
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(), R.raw.google_map_dark_style_json
                )
            )
        }
        mMap.setOnMapLoadedCallback(this)
        mMap.setOnInfoWindowClickListener(this)
    }

    override fun onMapLoaded() {
        // If the activity is not loaded yet (null value), nothing is drawn and the loading overlay
        // stays visible.
        viewModel.activityDetail.value?.run {
            onLoadActivityInMap(this)
        }
    }

    override fun onInfoWindowClick(marker: Marker) {
        // A geo: URI carries only the marker position, not its title or snippet.
        val intentUri =
            Uri.parse("geo:${marker.position.latitude},${marker.position.longitude}")
        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // Starting only when an activity resolves avoids ActivityNotFoundException when the Maps
        // app is absent.
        if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(mapIntent)
        }
    }


    /** Show map and load markers */
    private fun onLoadActivityInMap(activity: ActivityProcessed) {

        // Points lacking la or lo are dropped, which is what the later toLatLng()!! calls rely on.
        val activityLocations =
            activity.allLocations.filter { it.la != null && it.lo != null }

        // With fewer than two usable points nothing is drawn and showActivityLoadedState is never
        // called.
        if (activityLocations.size >= 2) {
            val bounds = LatLngBounds.Builder()
            val startFlagDrawable = resources.getDrawable(R.drawable.route_flag_start, null)
            val markerStart = BitmapDescriptorFactory.fromBitmap(
                startFlagDrawable.toBitmap(100, 121)
            )
            val activityStartPoint = activityLocations.first()
            mMap.addMarker(
                MarkerOptions().icon(markerStart).title("Start Point")
                    .snippet(activity.startAddress ?: "Unknown")
                    .position(
                        activityStartPoint.toLatLng()!!
                    )
            )

            val endingFlagDrawable = resources.getDrawable(R.drawable.route_flag_stop, null)
            val markerEnd = BitmapDescriptorFactory.fromBitmap(
                endingFlagDrawable.toBitmap(100, 121)
            )
            val activityEndPoint = activityLocations.last()
            mMap.addMarker(
                MarkerOptions().icon(markerEnd).title("End Point")
                    .snippet(activity.stopAddress ?: "Unknown")
                    .position(
                        activityEndPoint.toLatLng()!!
                    )
            )

            val pausedFlagDrawable = resources.getDrawable(R.drawable.route_flag_pause, null)
            val markerPaused = BitmapDescriptorFactory.fromBitmap(
                pausedFlagDrawable.toBitmap(60, 73)
            )
            // The resume icon reuses the start flag drawable at the smaller pause-marker size of
            // 60 by 73 pixels.
            val resumeFlagDrawable =
                BitmapDescriptorFactory.fromBitmap(startFlagDrawable.toBitmap(60, 73))

            var currentAssistLevel = activityLocations[0].toLatLng()!!
            val path: MutableList<LatLng> = mutableListOf(currentAssistLevel)

            for (i in 1 until activityLocations.size) {
                currentAssistLevel = activityLocations[i].toLatLng()!!
                val lastAssistLevel = activityLocations[i - 1]
                // Bounds collect points from index 1 onward.
                bounds.include(currentAssistLevel)

                // The not-last test compares by equality with the last element, so the end marker
                // is not overlaid with a pause flag.
                if (activityLocations[i].aw == WayPointEnum.PAUSE && activityLocations[i] != activityLocations.last()) {
                    mMap.addMarker(
                        MarkerOptions().icon(markerPaused).title("Pause").position(
                            currentAssistLevel
                        )
                    )
                }

                // A resume flag goes on the first point after a paused point.
                if (lastAssistLevel.aw == WayPointEnum.PAUSE && activityLocations[i] != activityLocations.last()) {
                    mMap.addMarker(
                        MarkerOptions().icon(resumeFlagDrawable)
                            .title("Resume")
                            .position(currentAssistLevel)
                    )
                }

                // Extends the current run while the point is not a pause, keeps the same al as the
                // previous point and is not last. Example: A(al 1), B(al 1), C(al 2), D(al 2,
                // last) gives path [A,B] at B; at C the al changes, so [A,B,C] is drawn in C's
                // colour and the path restarts as [C]; at D, being last, [C,D] is drawn.
                if (activityLocations[i].aw != WayPointEnum.PAUSE && lastAssistLevel.al == activityLocations[i].al && activityLocations[i] != activityLocations.last()) {
                    path.add(currentAssistLevel)
                } else {
                    path.add(currentAssistLevel)
                    val polyLine = PolylineOptions().clickable(true)
                    // The colour comes from the point that closes the run, so a run ending at a
                    // level change takes the new level's colour.
                    val color = getColorAssistLevel(activityLocations[i].al, requireContext())


                    mMap.addPolyline(
                        polyLine.color(color).addAll(path)
                    )

                    path.clear()
                    // After a pause point the path is left empty, so no line joins the pause point
                    // to the next point.
                    if (activityLocations[i].aw != WayPointEnum.PAUSE) {
                        path.add(currentAssistLevel)
                    }
                }
            }
            // newLatLngBounds needs the map to have been laid out, which is why this runs only
            // from onMapLoaded; 140 is the padding in pixels around the bounds.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 140))
            showActivityLoadedState()
        }

    }

    private fun showLoadingState() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun showActivityLoadedState() {
        // Fades the overlay out over 500 ms; alpha stays at zero afterwards.
        binding.loadingView.animate().alpha(0.0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // INVISIBLE keeps the overlay's layout space.
                binding.loadingView.visibility = View.INVISIBLE
            }
        })
    }

}
