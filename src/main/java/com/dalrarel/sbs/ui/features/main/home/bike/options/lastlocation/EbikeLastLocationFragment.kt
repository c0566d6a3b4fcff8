package com.dalrarel.sbs.ui.features.main.home.bike.options.lastlocation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.EbikeLastLocationFragmentLayoutBinding
import com.dalrarel.sbs.ui.features.main.home.bike.options.information.EbikeInformationOptionsBikeFragmentArgs
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeErrorIndicatorFragment
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class EbikeLastLocationFragment :
    SupportFragment<EbikeLastLocationFragmentLayoutBinding>(),
    OnMapReadyCallback {

    companion object {
        private const val DEFAULT_MIN_ZOOM_LEVEL = 6f          // Defines the minimum zoom level for Google Maps
        private const val DEFAULT_MAX_ZOOM_LEVEL = 22f         // Defines the maximum zoom level for Google Maps
        private const val DEFAULT_ZOOM_LEVEL = 18f             // Defines the default zoom level for the ebike last location
    }

    private val args: EbikeInformationOptionsBikeFragmentArgs by navArgs()     // Navigation arguments holding the SERIAL of the ebike
    private var googleMap: GoogleMap? = null                                   // This value references map
    private var ebikeMarker: Marker? = null                                    // This value represents in Google Maps the ebike marker position (view)
    /**
     * requireActivity throws if the fragment is not attached. The first access happens in
     * onCreate, when it is attached.
     */
    private val myObjectsViewModel: MyObjectsViewModel by lazy {               // Reference to a MyObjectsViewModel in LazyThreadSafetyMode.SYNCHRONIZED (thread-safety)
        ViewModelProvider(requireActivity())                          // Onwer (scope) is the activity
            .get(MyObjectsViewModel::class.java)                               // ViewModel is shared within the parent activity scope
    }
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {     // Reference to a UserSessionGlobalViewModel in LazyThreadSafetyMode.SYNCHRONIZED (thread-safety)
        ViewModelProvider(requireActivity())                          // Onwer (scope) is the activity
            .get(UserSessionGlobalViewModel::class.java)                       // ViewModel is shared within the parent activity scope
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EbikeLastLocationFragmentLayoutBinding =
        EbikeLastLocationFragmentLayoutBinding::inflate    // Reference to the binding layout inflater

    // ---------------------------------------------------------------------------------------
    // region: FRAGMENT LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing from onCreate with the fragment as owner lets updates arrive before the map
        // exists. Those updates are dropped in the observer, and configureMap draws the current
        // state once the map is ready.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appToolbar.root.run {
            setDefaultWithTitle(
                onBack = { popBackStack() },
                appbarTitle = requireContext().getTranslation(R.id.locate_my_ebike_title_text)
            )
        }

        // Using replace with fixed tags swaps out children restored after recreation instead of
        // stacking duplicates. commitAllowingStateLoss avoids the exception when state is already
        // saved, but the commit may then be lost.
        childFragmentManager.beginTransaction()
            // Attaches the PREMIUM PACK fragment to the fragment's layout
            .replace(
                R.id.premiumPackContainer,
                PremiumPackFragment.newInstance(myObjectsViewModel.getObjectBySerialOrDefault(args.serial)),
                PremiumPackFragment.TAG
            )
            // Attaches the INFO EBIKE ERROR INDICATOR fragment to the fragment's layout
            .replace(
                R.id.infoEbikeErrorIndicatorContainer,
                InfoEbikeErrorIndicatorFragment.newInstance(args.serial),
                InfoEbikeErrorIndicatorFragment.TAG
            )
            .commitAllowingStateLoss()

        // The cast throws if mapContainer does not hold a SupportMapFragment.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment)
        mapFragment.getMapAsync(this)
    }

    // endregion: FRAGMENT LIFECYCLE
    // ---------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------
    // region: FRAGMENT LISTENERS

    /**
     * The google map is ready for configuration
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        configureMap(googleMap)
    }

    // endregion: FRAGMENT LISTENERS
    // ---------------------------------------------------------------------------------------

    // ---------------------------------------------------------------------------------------
    // region: FRAGMENT METHODS

    /**
     * Observes all the live data (viewmodels)
     */
    private fun observeLiveData() {
        // Observe the CONNECTED object model changes
        myObjectsViewModel.objectModelConnected.observe(this) {
            // googleMap stays null until onMapReady, so changes that come before then are ignored
            // rather than queued.
            googleMap?.let { map -> configureMarkerForObjectInstance(map, it) }
        }
    }

    /**
     * Configures the google map
     */
    private fun configureMap(mMap: GoogleMap) {
        // Checks if we are in night mode
        if (requireContext().isNightMode()) {
            // The dark style is applied only in night mode; otherwise the map keeps its default
            // style.
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_map_dark_style_json))
        }

        // Zoom is limited to the range 6–22, and the default of 18 lies inside it.
        mMap.setMinZoomPreference(DEFAULT_MIN_ZOOM_LEVEL)
        mMap.setMaxZoomPreference(DEFAULT_MAX_ZOOM_LEVEL)

        // A serial with no known object leaves the map without a marker until the connected object
        // changes.
        myObjectsViewModel.getObjectBySerial(args.serial)?.let { connectedObjectInstance ->
            configureMarkerForObjectInstance(mMap, connectedObjectInstance)
        }
    }

    /**
     * Configures the bike marker on the map. This methods requests the object model image.
     */
    private fun configureMarkerForObjectInstance(mMap: GoogleMap, connectedObjectInstance: ObjectInstance) {
        // The object instance must have a valid latitude and longitude coordinates, otherwise the bike location can't be placed in the map
        connectedObjectInstance.latitude?.let { latitude ->
            connectedObjectInstance.longitude?.let { longitude ->
                ebikeMarker?.remove()

                // The old marker was removed just above, so repeated updates keep a single ebike
                // marker on the map. The camera is moved to these coordinates even if addMarker
                // returns null.
                val googleMapLatLng = LatLng(latitude, longitude)

                // The default drawable makes the marker visible at once. The Glide load below may
                // swap it for the model image later.
                val markerOptions = MarkerOptions()
                    .position(googleMapLatLng)
                    .visible(true)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.activity_default_ebike)
                    )

                // The title is only set when the last position date exists
                connectedObjectInstance.lastPositionDate?.let { lastPositionDate ->
                    markerOptions.title(
                        String.format(
                            "%s %s",
                            requireContext().getTranslation(R.id.locate_my_ebike_tooltip_date_text),
                            Formats.formatDateToShortFormat(
                                lastPositionDate,
                                userSessionViewModel.userLocale
                            )
                        )
                    )
                }

                // Sets the place's coordinates as the description
                markerOptions.snippet(
                    String.format(
                        "%s: %s, %s",
                        requireContext().getTranslation(R.id.locate_my_ebike_tooltip_coords_text),
                        latitude,
                        longitude
                    )
                )

                // Adds the marker, shows its info window and opens Google Maps when the info window is clicked
                mMap.addMarker(markerOptions)?.also { createdMarker ->
                    createdMarker.tag = "Last Location Marker"
                    createdMarker.showInfoWindow()
                    // A map holds only one info window listener, so each new marker replaces it.
                    // Clicks then open the latest coordinates.
                    mMap.setOnInfoWindowClickListener {
                        // Produces e.g. "geo:40.4168,-3.7038" from latitude 40.4168 and longitude
                        // -3.7038.
                        val gmmIntentUri =
                            Uri.parse("geo:$latitude,$longitude")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // This limits the intent to the Google Maps app. If that app is absent,
                        // resolveActivity returns null and the click does nothing instead of
                        // throwing ActivityNotFoundException.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        // Attempt to start an activity that can handle the Intent
                        mapIntent.resolveActivity(requireActivity().packageManager)?.let {
                            startActivity(mapIntent)
                        }
                    }

                    // The returned marker, or null when addMarker fails, becomes ebikeMarker
                    // through the also call below.
                    connectedObjectInstance.objectModel?.let { objectModel ->
                        loadObjectModelImageIntoMarker(objectModel, createdMarker)
                    }
                }.also { ebikeMarker = it }

                // Sets the map camera to the specific lat lng
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(googleMapLatLng, DEFAULT_ZOOM_LEVEL))
            }
        }
    }

    /**
     * Load the selected ebike image into the google maps marker
     */
    private fun loadObjectModelImageIntoMarker(objectModel: ObjectModel, marker: Marker) {
        // getDimension returns pixels as a float. toInt truncates, so 120.7 becomes 120.
        val imageWidth = resources.getDimension(com.dalrarel.common.ui.R.dimen.default_locate_my_ebike_image_width).toInt()
        val imageHeight = resources.getDimension(com.dalrarel.common.ui.R.dimen.default_locate_my_ebike_image_height).toInt()

        Glide.with(requireContext())
            .asBitmap()
            .load(objectModel.resource ?: R.drawable.activity_default_ebike)
            .override(imageWidth, imageHeight)
            .fitCenter()
            .error(R.drawable.activity_default_ebike)                                                   // Image used when the resource load fails
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // The tag is set before the load starts, so the icon only changes on a marker
                    // that still carries it.
                    if (marker.tag != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.activity_default_ebike))            // We use the bike default image if the bike image fails
                    }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (marker.tag != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Nothing to handle
                }

            })
    }

    // endregion: FRAGMENT METHODS
    // ---------------------------------------------------------------------------------------
}
