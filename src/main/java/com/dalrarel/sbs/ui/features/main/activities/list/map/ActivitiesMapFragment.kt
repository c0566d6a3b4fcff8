/*
 * Shows the filtered activities as clustered markers on a Google map, with a card for the one the
 * user taps. The map arrives asynchronously, so configureMap builds the cluster manager first and
 * only then starts the first load; filter changes and onResume reload through the same onLoad
 * dispatcher. Every load answer comes back through the view model's result LiveData, observed from
 * onCreate, and fills the cluster manager, the empty-state view or the selected-activity card.
 * Tapping the card navigates to the detail screen through ActivitiesMapFragmentDirections.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesMapFragmentBinding
import com.dalrarel.sbs.models.location.NewLocation
import com.dalrarel.sbs.ui.features.main.activities.list.OnContentFrontChange
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.filters.FilterOperationEnum

class ActivitiesMapFragment : SupportLCEFragment<ActivitiesMapFragmentBinding>(), OnMapReadyCallback {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesMapFragmentBinding =
        ActivitiesMapFragmentBinding::inflate

    private val viewModel by lazy { ViewModelProvider(this)[ActivitiesMapViewModel::class.java] }

    private val userSessionViewModel by lazy { ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java] }

    private val filtersViewModel by lazy { ViewModelProvider(requireActivity())[ActivitiesFiltersViewModel::class.java] }

    private var resultListener: OnContentFrontChange? = null

    private var googleMap: GoogleMap? = null

    private lateinit var clusterManager: ClusterManager<ActivityClusterItem>

    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> =
        viewModel.loadOperationResult

    override fun requireInitialView(): Boolean = true

    /**
     * Dispatches by request code. Null does nothing, LOAD_ACTIVITY_SELECTED reloads the selected
     * activity, and every other code, unknown ones included, reloads the clustered list with the
     * current filters.
     */
    override fun onLoad(requestCode: Int?) {

        when (requestCode) {
            null -> Unit
            LOAD_ACTIVITIES_FOR_MAP -> viewModel.loadActivitiesClustered(filtersViewModel.getFilters())
            // If there is no user profile id, nothing is reloaded and the card keeps its previous
            // data.
            LOAD_ACTIVITY_SELECTED -> userSessionViewModel.userProfile?.id?.let { userId ->
                viewModel.loadActivity(userId = userId)
            }
            else -> viewModel.loadActivitiesClustered(filtersViewModel.getFilters())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment as lifecycle owner, so they are registered once per fragment
        // instance and not again each time the view is recreated.
        liveDataObserver()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapViewFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment
        // Until onMapReady runs, googleMap is null and clusterManager is not initialised, so early
        // list results are not drawn.
        mapViewFragment.getMapAsync(this)

        binding.closeActivity.setOnClickListener {
            onCloseSelectedActivity()
        }

        binding.activityCard.setOnClickListener {
            viewModel
                .activitySelected
                ?.let { activity ->

                    val currentUserId =
                        userSessionViewModel.userProfile?.id
                    val activityUserId = activity.user?.id

                    // The action is built only when activity.id is non-null; otherwise the
                    // listener returns without navigating. isMine needs matching ids and a
                    // non-null current id, so two null ids do not count as mine.
                    navigate(
                        ActivitiesMapFragmentDirections.actionGlobalContainerDetailActivityFragment(
                            routeId = activity.id ?: return@setOnClickListener,
                            isMine = activityUserId == currentUserId && currentUserId != null
                        )
                    )
                }
        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap?.let { this.configureMap(it) }

    }

    /**
     * Sets up the map before any markers are added: dark style in night mode and zoom limited to
     * 2–22. The camera goes to the last known location at zoom 10, or to the fixed default
     * coordinates at zoom 2 when no location is known.
     */
    private fun configureMap(mMap: GoogleMap) {

        if (requireContext().isNightMode())
            mMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_map_dark_style_json)
            )

        mMap.setMinZoomPreference(DEFAULT_MIN_ZOOM_LEVEL)
        mMap.setMaxZoomPreference(DEFAULT_MAX_ZOOM_LEVEL)

        NewLocation.locationData?.let {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), ZOOM_LOCATION))

        } ?: run {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(DEFAULT_LOCATION_LAT, DEFAULT_LOCATION_LNG), ZOOM_DEFAULT_LOCATION))

        }

        // The renderer takes the same cluster manager it is assigned to, so the manager has to
        // exist before its renderer.
        clusterManager = ClusterManager<ActivityClusterItem>(context, mMap)
        clusterManager.renderer = ActivityClusterItemRender(requireContext(), mMap, clusterManager)

        // With a signed-in user, belongToMe compares item.idUser with the user's id; without one
        // it falls back to false.
        clusterManager.setOnClusterItemClickListener { item ->

            userSessionViewModel.userProfile?.id?.let { userId ->
                this.onActivitySelected(item.id, item.idUser == userId)
            } ?: this.onActivitySelected(item.id)

            // Returning true marks the tap as handled, so the map does not apply its default
            // marker behaviour.
            true

        }

        // The cluster manager must receive camera-idle and marker-click events, or it would not
        // recluster on pan or zoom and would never see marker taps.
        mMap.setOnCameraIdleListener(clusterManager)
        mMap.setOnMarkerClickListener(clusterManager)

        // AddMarkers
        this.onLoad(LOAD_ACTIVITIES_FOR_MAP)

    }

    override fun onResume() {
        super.onResume()

        // A selection kept in the view model is refreshed on return from another screen; without
        // one, the card is hidden, and this happens on the first resume as well.
        if (viewModel.activitySelected != null) {
            this.onLoad(LOAD_ACTIVITY_SELECTED)
        } else {
            onCloseSelectedActivity()
        }

    }

    fun addOnResultChange(listener: OnContentFrontChange) {
        this.resultListener = listener
    }

    /**
     * Hides the card and clears the selection, so a later onResume does not reload it.
     */
    private fun onCloseSelectedActivity() {

        binding.selectedActivityView.visibility = View.GONE

        viewModel.removeActivitySelected()

    }

    private fun onActivitySelected(idActivity: Int, belongToMe: Boolean = false) {

        viewModel.loadActivity(idActivity, belongToMe)

    }

    private fun liveDataObserver() {
        viewModel.result.observe(this) { result ->
            when (result) {
                is ActivitiesMapOperationResult.LoadingActivitiesMapSuccess -> {
                    this.onActivitiesMapLoaded(result.activities, result.results)
                }

                is ActivitiesMapOperationResult.LoadingActivitiesMapNotFound -> {
                    this.onActivitiesMapNotFound()
                }

                is ActivitiesMapOperationResult.LoadingActivitiesMapError -> {
                    this.onActivitiesMapError(result.ex)
                }

                is ActivitiesMapOperationResult.LoadingActivitySuccess -> {
                    this.onActivityLoaded(result.activityDataItem)
                }

                is ActivitiesMapOperationResult.LoadingActivityError -> {
                    this.onActivityError(result.ex)
                }

            }
        }

        // Adding and resetting filters both reload the clustered list with the filters now
        // current; other operations are ignored.
        filtersViewModel.filterOperation.observe(this) { result ->
            when (result) {
                is FilterOperationEnum.AddFilter -> {
                    this.onLoad(LOAD_ACTIVITIES_FOR_MAP)
                }

                is FilterOperationEnum.ResetFilters -> {
                    this.onLoad(LOAD_ACTIVITIES_FOR_MAP)
                }

                else -> {
                    //NO-OP
                }
            }
        }

    }

    /**
     * The result count reaches the listener even when the map is not ready yet; in that case no
     * markers are drawn and the items are discarded, because configureMap requests a fresh load
     * once the manager exists.
     */
    private fun onActivitiesMapLoaded(activities: List<ActivityClusterItem>, results: Int) {

        this.binding.noActivitiesFound.root.visibility = View.GONE

        resultListener?.onResultsChange(results)

        if (!::clusterManager.isInitialized) return
        // Items are cleared before the new ones are added, so markers from an earlier filter do
        // not remain, and cluster() redraws the result.
        clusterManager.clearItems()
        clusterManager.addItems(activities)

        clusterManager.cluster()

    }

    /**
     * Hides the empty-state view and reports the error; markers already on the map stay as they
     * were.
     */
    private fun onActivitiesMapError(ex: Exception) {

        this.binding.noActivitiesFound.root.visibility = View.GONE

        requireView().snackError(ex)

    }

    /**
     * Reports zero results and shows the empty-state view; cluster items from an earlier load are
     * not cleared here.
     */
    private fun onActivitiesMapNotFound() {

        resultListener?.onResultsChange(0)

        this.binding.noActivitiesFound.root.visibility = View.VISIBLE

    }

    /**
     * The card only becomes visible once its data is bound.
     */
    private fun onActivityLoaded(activityItem: ActivityDataItem) {

        this.binding.activityCard.activityData = activityItem

        this.binding.selectedActivityView.visibility = View.VISIBLE

    }

    private fun onActivityError(ex: Exception) {

        requireView().snackError(ex)

    }

    /**
     * The zoom values match the limits set in configureMap. The two request codes are public so
     * they can be passed to onLoad.
     */
    companion object {

        private const val ZOOM_DEFAULT_LOCATION = 2.0f
        private const val ZOOM_LOCATION = 10.0f
        private const val DEFAULT_MIN_ZOOM_LEVEL = 2.0f
        private const val DEFAULT_MAX_ZOOM_LEVEL = 22.0f
        private const val DEFAULT_LOCATION_LAT = 42.006725760611090
        private const val DEFAULT_LOCATION_LNG = -4.508225513275945

        const val LOAD_ACTIVITIES_FOR_MAP = 1
        const val LOAD_ACTIVITY_SELECTED = 2

    }

}
