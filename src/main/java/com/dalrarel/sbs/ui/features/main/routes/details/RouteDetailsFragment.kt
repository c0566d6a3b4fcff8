/*
 * Shows the details of one route, chosen by the navigation arguments. onLoad asks the view model
 * to load the route by id, and each time the view model's routeDetails LiveData emits, loadMetrics
 * fills in the toolbar title, distance, elevation gain, type, date, map thumbnail and elevation
 * chart. Units and number formats come from MeasuresManager, which is built over the user and
 * preferences repositories. The system back button and the toolbar back arrow both go through
 * overrideOnBack, so the two paths behave the same. The use-route button stores the route's
 * GeoJSON in an app-wide holder before it navigates to the monitor screen.
 */
package com.dalrarel.sbs.ui.features.main.routes.details

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.core.extension.toStringFormatFull
import com.dalrarel.common.domain.core.extension.toTimeStringFormatShort
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.core.platform.utils.OneClickListener
import com.dalrarel.common.ui.core.platform.views.charts.ConfigAxis
import com.dalrarel.common.ui.core.platform.views.charts.LineChartView
import com.dalrarel.common.ui.core.platform.views.charts.NumberAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RouteDetailFragmentBinding
import com.dalrarel.sbs.models.route.AltimetryPoint
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.routes.getStringByRouteType
import com.dalrarel.sbs.ui.features.main.routes.details.map.RouteMapDialogFragment
import kotlin.math.roundToInt

class RouteDetailsFragment : SupportLCEFragment<RouteDetailFragmentBinding>() {

    /**
     * Supplies routeId for loading and isFromCreateRoute for back handling.
     */
    private val args: RouteDetailsFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RouteDetailFragmentBinding
        get() = RouteDetailFragmentBinding::inflate

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is separate from any other
     * fragment's instance.
     */
    private val routeDetailsViewModel: RouteDetailsViewModel by lazy {
        ViewModelProvider(this)[RouteDetailsViewModel::class.java]
    }

    /**
     * Scoped to the activity, so it is shared across fragments in that activity; here it only
     * supplies the locale used to format the date.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    /**
     * Lazy, so it is first built when the chart formatting helpers need it; loadMetrics gets its
     * own local instance through the same getInstance call.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    /**
     * Copied from args in onViewCreated and read only by overrideOnBack.
     */
    private var isFromCreateRoute: Boolean = false

    /**
     * Gives the base class the view model's load state to follow.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> =
        routeDetailsViewModel.loadOperationResult

    /**
     * requestCode is ignored, so every load fetches the same route; the result comes back through
     * routeDetails, not as a return value.
     */
    override fun onLoad(requestCode: Int?) {
        routeDetailsViewModel.loadRouteComplete(args.routeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the back callback is registered, so overrideOnBack never sees the default
        // false for a route that was opened from creation.
        isFromCreateRoute = args.isFromCreateRoute

        // Tied to viewLifecycleOwner, so the callback is removed together with the view and is not
        // called after it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            overrideOnBack()
        }

        (binding.appToolbar.root as Toolbar?)?.setDefaultWithTitle({ overrideOnBack() }, "Route details")

        // Registered after the view and binding exist, because the observer writes straight into
        // binding views.
        setObservers()
    }

    private fun setObservers() {
        // Fires for every emission, including the cached value when the view is recreated, so the
        // screen is rebuilt each time.
        routeDetailsViewModel.routeDetails.observe(viewLifecycleOwner) { route ->
            loadMetrics(route)
        }
    }

    /**
     * Runs in full on every emission; each setOnClickListener call replaces the previous listener,
     * so click handlers do not pile up.
     */
    private fun loadMetrics(route: RouteDetailProcessed) {
        // Title
        val name = route.name
        (binding.appToolbar.root as Toolbar?)?.setDefaultWithTitle({ overrideOnBack() }, name)

        // Shadows the lazy property within this method.
        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )

        // Distance
        val distanceFormatted = measuresManager.formatDistanceFromMeters(route.totalDistance.toInt())
        // The pair's second element is shown as the text and the first as its unit, matching the
        // Pair<unit, value> shape the helpers below document.
        binding.tvDistanceValue.showTextWithUnit(distanceFormatted.second, distanceFormatted.first, R.style.MonitorUnit)

        // Elevation gain
        val elevationGainFormatted = measuresManager.formatElevationFromMeters(route.elevationGain ?: 0f)
        val elevationGainValue = if (elevationGainFormatted.second.contains(",")) {
            elevationGainFormatted.second.replace(",", ".").toDouble().roundToInt()
        } else elevationGainFormatted.second.toDouble().roundToInt()
        binding.tvElevationGainValue.showTextWithUnit(elevationGainValue.toString(), elevationGainFormatted.first, R.style.MonitorUnit)

        // Route Type
        binding.routeTypeTv.text = getStringByRouteType(requireContext(), route.type)

        // Date
        binding.dateTv.text = "${route.createdAt.toStringFormatFull(locale = userSessionViewModel.getUserLocale())}, " +
                route.createdAt.toTimeStringFormatShort(locale = userSessionViewModel.getUserLocale())

        // Use route
        binding.useRouteButton.apply {
            // The button takes the theme's primary color, and the text and icon use the matching
            // text color so they stay readable on it.
            setBackgroundColor(requireContext().getPrimaryColor())
            setTextColor(requireContext().getPrimaryColorText())
            iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
            text = requireContext().getTranslation(R.id.route_detail_use_route_button_title)
        }

        // Map
        binding.thumbnailMapActivity.loadFromCacheIfExists(
            if (requireContext().isNightMode()) route.bannerDark else route.banner
        )
        // Opens the full map dialog for this route under the fragment tag "MAP".
        binding.thumbnailMapActivity.setOnClickListener(object: OneClickListener() {
            override fun oneClick(v: View) {
                RouteMapDialogFragment().apply {
                    setRoute(route)
                }.show(parentFragmentManager, "MAP")
            }
        })

        binding.useRouteButton.setOnClickListener {
            // The GeoJSON goes through a static holder on the app class as a JSON string, not as a
            // navigation argument, so it must be set before navigate is called.
            DalrarelOneApp.navigationConstants.geoJson = Gson().toJson(route.geoJson)
            this@RouteDetailsFragment.navigate(RouteDetailsFragmentDirections.actionRouteDetailFragmentToMonitorFragment(10))
        }

        updateChartViews(route)

        // The chart does not handle gestures itself; taps on the surrounding layout open the same
        // map dialog as the thumbnail.
        binding.elevationChart.setTouchEnabled(false)
        binding.elevationChartLayout.setOnClickListener {
            RouteMapDialogFragment().apply {
                setRoute(route)
            }.show(parentFragmentManager, "MAP")
        }

    }

    /**
     * Does nothing when altimetry is null. Axis units are taken from the first point only. With an
     * empty list the units fall back to "km" and "m" and every axis min and max is null. The axis
     * ranges are the smallest and largest values after conversion, so they match the plotted
     * series.
     */
    private fun updateChartViews(route: RouteDetailProcessed) {
        route.altimetry?.let {
            val unitX = it.values.firstOrNull()?.let { formatDistance(it.x).first } ?: "km"
            val unitY = it.values.firstOrNull()?.let { formatAltimetry(it.y).first } ?: "m"

            LineChartView(
                chartLayout = binding.elevationChart,
                series = getSeriesDischargeChart(it.values),
                xAxisConf = ConfigAxis(
                    enabled = true,
                    numberOfLabels = 4,
                    min = it.values.map { formatDistance(it.x).second }.minOrNull(),
                    max = it.values.map { formatDistance(it.x).second }.maxOrNull(),
                    axisFormat = NumberAxisFormat(measuresManager.decimalFormat0),
                    unit = unitX

                ),
                yAxisConf = ConfigAxis(
                    enabled = true,
                    numberOfLabels = 4,
                    min = it.values.map { formatAltimetry(it.y).second }.minOrNull(),
                    max = it.values.map { formatAltimetry(it.y).second }.maxOrNull(),
                    axisFormat = NumberAxisFormat(measuresManager.decimalFormat0),
                    unit = unitY,
                    drawGridLinesEnabled = true

                ),
                backgroundColorFill = ContextCompat.getColor(
                    DalrarelOneApp.INSTANCE.appContext,
                    com.dalrarel.common.ui.R.color.colorAppLightGreen
                ),
                drawValues = false
            )
        }

    }

    /**
     * Builds a single series in which each altimetry point is converted to user units: distance on
     * x, altitude on y. Both color arguments use the same light green as the chart fill.
     */
    private fun getSeriesDischargeChart(
        altimetries: List<AltimetryPoint>
    ): MutableList<Serie> {
        return mutableListOf(
            Serie(
                altimetries.map { Point(formatDistance(it.x).second, formatAltimetry(it.y).second) }
                    .toMutableList(),
                ContextCompat.getColor(DalrarelOneApp.INSTANCE.appContext, com.dalrarel.common.ui.R.color.colorAppLightGreen),
                ContextCompat.getColor(DalrarelOneApp.INSTANCE.appContext, com.dalrarel.common.ui.R.color.colorAppLightGreen),
            )
        )
    }

    /**
     * Return Pair<UnitChart, Value formatted>
     */
    private fun formatDistance(meters: Double): Pair<String, Float> =
        measuresManager.formatDistanceFloatFromMeters(meters.toInt())

    /**
     * Return Pair<UnitChart, Value formatted>
     */
    private fun formatAltimetry(meters: Double): Pair<String, Float> =
        measuresManager.formatAltimetryFromMeters(meters.toFloat())


    /**
     * When the screen was reached from route creation, this navigates to the route list instead of
     * popping the back stack; otherwise it is an ordinary pop.
     */
    private fun overrideOnBack() {
        if (isFromCreateRoute) {
            navigate(RouteDetailsFragmentDirections.actionRouteDetailFragmentToRouteListFragment())
        } else popBackStack()
    }
}
