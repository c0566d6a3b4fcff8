/*
 * Fills the summary tab of an activity detail screen from the ActivityProcessed already loaded
 * into the DetailActivityViewModel that this fragment shares with its parent fragment.
 * onViewCreated reads that value once and hands it to onLoadingActivitySuccess, which runs the
 * configure methods for main metrics, secondary metrics, weather, activity attributes and the
 * rider profile. Numeric values go through a MeasuresManager built from the app-wide user and
 * preferences repositories; its formatters return pairs whose first element is written as the unit
 * and whose second is written as the value. Weather condition codes become icons through the code
 * ranges in the nested WeatherCodesEnum, and missing values fall back to placeholder text or the
 * "when no value" formatters.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.main

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.User
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.utils.OneClickListener
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivityMainDetailFragmentLayoutBinding
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.activity.ActivityWeather
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel
import com.dalrarel.sbs.ui.features.main.activities.detail.map.DetailMapActivityDialogFragment

/**
 * Holds no observers or state of its own beyond the cached root view; all data comes from the
 * parent-scoped ViewModel.
 */
class MainDetailFragment : SupportFragment<ActivityMainDetailFragmentLayoutBinding>() {

    /**
     * No inflater is supplied, because onCreateView creates the binding itself and passes it to
     * setBindingAndGetView.
     */
    override val bindingInflater = null

    /**
     * Caches the inflated root so that a later onCreateView on the same fragment instance reuses
     * the existing view and binding instead of inflating a new layout.
     */
    private var rootview: View? = null

    /**
     * Scoped to the parent fragment, so this resolves to the same DetailActivityViewModel instance
     * the parent holds; requireParentFragment throws if the fragment is not nested. Being lazy, it
     * is first resolved in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(DetailActivityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when no root is cached yet; otherwise the earlier view is returned
        // unchanged.
        rootview = rootview ?: setBindingAndGetView(
                ActivityMainDetailFragmentLayoutBinding.inflate(inflater, container, false))
        return rootview!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the value present at this moment is used, since nothing here observes
        // activityDetail; when it is null the views keep their layout defaults.
        viewModel.activityDetail.value?.let {
            onLoadingActivitySuccess(it)
        }
    }

    /**
     * Weather and user may be null; each configure method handles its own missing data, so the
     * order here only decides which views are filled first.
     */
    private fun onLoadingActivitySuccess(activity: ActivityProcessed) {
        configureMainMetrics(activity)
        configureSecondaryMetrics(activity)
        configureWeatherInformation(activity.weather)
        configureActivityData(activity)
        configureUserInfo(activity.user)
    }

    private fun configureMainMetrics(activity: ActivityProcessed) {
        // Tapping the map thumbnail opens the map dialog on the parent fragment manager under the
        // tag "MAP".
        binding.mapThumbnailImageView.setOnClickListener(object : OneClickListener() {
            override fun oneClick(v: View) {
                DetailMapActivityDialogFragment().show(parentFragmentManager, "MAP")
            }
        })
        // rideTime is passed as a count of seconds to the time view.
        binding.rideTimeView.setValueInSeconds(activity.rideTime)

        // Builds the MeasuresManager from the app-level repositories; the same four-step sequence
        // is repeated in the other formatting methods below.
        val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
        val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
        val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
        val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)

        // The returned pair is split so the unit goes to the unit slot and the formatted number to
        // the value slot.
        val measure = measuresManager.formatDistanceFromMeters(activity.rideDistance)
        with(binding) {
            rideDistanceMeasure.setMeasureValue(measure.second)
            rideDistanceMeasure.setMeasureUnit(measure.first)
        }
    }

    private fun configureSecondaryMetrics(activity: ActivityProcessed) {
        val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
        val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
        val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
        val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
        measuresManager.formatSpeedFromKmH(activity.avgSpeed).apply {
            with(binding) {
                avgSpeedMeasure.setMeasureValue(second)
                avgSpeedMeasure.setMeasureUnit(first)
            }
        }
        // When elevation gain is null the no-value formatter supplies both parts, so the view
        // never keeps stale text from the layout.
        activity.elevationGain?.let {
            measuresManager.formatElevationFromMeters(it).apply {
                with(binding) {
                    elevationGainMeasure.setMeasureValue(second)
                    elevationGainMeasure.setMeasureUnit(first)
                }
            }
        } ?: run {
            measuresManager.formatElevationWhenNoValue().apply {
                with(binding) {
                    elevationGainMeasure.setMeasureValue(second)
                    elevationGainMeasure.setMeasureUnit(first)
                }
            }
        }
        // Pace follows the user's distance unit: KM selects bestPaceKm, and any other unit selects
        // bestPaceMi.
        binding.bestPaceTimeView.setValueInSeconds(
                if (measuresManager.getUnitEnumDistance() == UnitDistanceEnum.KM)
                    activity.bestPaceKm else activity.bestPaceMi)
    }

    private fun configureActivityData(activity: ActivityProcessed) {
        with(binding) {
            // Night mode selects the dark map tile; a missing tile makes the thumbnail INVISIBLE,
            // which keeps its space in the layout, unlike GONE.
            val tileUrl = if (requireContext().isNightMode()) activity.thumbnailDark else activity.thumbnail
            if (tileUrl != null) {
                mapThumbnailImageView.loadFromCacheIfExists(tileUrl)
            } else {
                mapThumbnailImageView.visibility = View.INVISIBLE
            }
            // The whole description group is shown only when a description exists; GONE removes
            // its space when it is null.
            activity.description?.let { description ->
                descriptionTextView.text = description
                activityDescriptionGroup.visibility = View.VISIBLE
            } ?: run {
                activityDescriptionGroup.visibility = View.GONE
            }
            // Each known difficulty sets both a label and a matching color; a null difficulty sets
            // only the placeholder text and leaves the color as it was.
            with(difficultyMetricView) {
                activity.activityDifficulty?.let {
                    when (it) {
                        ActivityDifficultyEnum.HIGH -> {
                            setMetricTextData(context.getTranslation(R.id.activity_detail_main_textview_difficulty_high_label_text))
                            setMetricTextDataColor(com.dalrarel.common.ui.R.color.activity_difficulty_hard)
                        }
                        ActivityDifficultyEnum.MEDIUM -> {
                            setMetricTextData(context.getTranslation(R.id.activity_detail_main_textview_difficulty_medium_label_text))
                            setMetricTextDataColor(com.dalrarel.common.ui.R.color.activity_difficulty_medium)
                        }
                        ActivityDifficultyEnum.LOW -> {
                            setMetricTextData(context.getTranslation(R.id.activity_detail_main_textview_difficulty_low_label_text))
                            setMetricTextDataColor(com.dalrarel.common.ui.R.color.activity_difficulty_low)
                        }
                    }
                } ?: run {
                    setMetricTextData(requireContext().getTranslation(R.id.common_no_value_placeholder))
                }
            }


            // Both road qualities share one road label and both trail qualities share the forest
            // label; when getTranslation returns null, or terrainType is null, the placeholder is
            // used.
            terrainMetricView.setMetricTextData(activity.terrainType?.let { type ->
                terrainMetricView.context.getTranslation(when (type) {
                    ActivityTerrainTypeEnum.HIGH_QUALITY_ROAD,
                    ActivityTerrainTypeEnum.POOR_QUALITY_ROAD -> R.id.activity_detail_main_textview_terrain_road_label_text
                    ActivityTerrainTypeEnum.HIGH_QUALITY_TRAIL,
                    ActivityTerrainTypeEnum.POOR_QUALITY_TRAIL -> R.id.activity_detail_main_textview_terrain_forest_label_text
                    ActivityTerrainTypeEnum.MOUNTAIN_TRAIL -> R.id.activity_detail_main_textview_terrain_mountain_label_text
                }) ?: requireContext().getTranslation(R.id.common_no_value_placeholder)
            } ?: requireContext().getTranslation(R.id.common_no_value_placeholder))

            // Same fallback pattern as terrain: the placeholder is used for a null visibility or
            // for a label with no translation.
            rideVisibilityMetricView.setMetricTextData(activity.activityVisibility?.let {
                rideVisibilityMetricView.context.getTranslation(when (it) {
                    ActivityVisibilityEnum.PUBLIC -> R.id.activity_detail_main_textview_visibility_public_label_text
                    ActivityVisibilityEnum.PRIVATE -> R.id.activity_detail_main_textview_visibility_private_label_text
                }) ?: requireContext().getTranslation(R.id.common_no_value_placeholder)
            } ?: requireContext().getTranslation(R.id.common_no_value_placeholder))

            // Linear and circular types map to their own labels, with the placeholder used for a
            // null type or a missing translation.
            typeMetricView.setMetricTextData(activity.activityTypeEnum?.let {
                typeMetricView.context.getTranslation(when (it) {
                    ActivityTypeEnum.LINEAR -> R.id.activity_detail_main_textview_type_linear_text
                    ActivityTypeEnum.CIRCULAR -> R.id.activity_detail_main_textview_type_circular_text
                }) ?: requireContext().getTranslation(R.id.common_no_value_placeholder)
            } ?: requireContext().getTranslation(R.id.common_no_value_placeholder))

        }
    }

    /**
     * When the whole weather object is null, none of the weather views are touched.
     */
    private fun configureWeatherInformation(activityWeather: ActivityWeather?) {
        // Only the first condition's id is used. An empty list, a null id or a code outside every
        // range hides the icon and shows the placeholder; for example, id 501 falls in 500..509
        // and shows the rain icon.
        activityWeather?.let { weatherInfo ->
            weatherInfo.conditions?.firstOrNull()?.id?.let { getWeatherResourceForIconId(it) }?.let { resId ->
                with(binding.weatherConditionMeasure) {
                    setIconSrc(resId)
                    setIconVisible(true)
                }
            } ?: with(binding.weatherConditionMeasure) {
                setIconVisible(false)
                setMeasureValue(requireContext().getTranslation(R.id.common_no_value_placeholder))
            }

            // The average temperature fills the value and unit, while the optional minimum and
            // maximum are built as styled labels for the bottom title.
            weatherInfo.main.tempInDegrees?.let { temperatureC ->
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val temperature = measuresManager.formatTemperatureFromCelsius(temperatureC)

                // Label, value and unit are joined with single spaces, and MinTemperatureStyle
                // covers the full string from index 0 to its length.
                val weatherMinTemp = weatherInfo.main.tempInDegreesMin?.let { minTemperatureC ->
                    measuresManager.formatTemperatureFromCelsius(minTemperatureC).let {
                        "${requireContext().getTranslation(R.id.activity_detail_main_textview_weather_min_temperature_label_text)} ${it.second} ${it.first}"
                    }.let { label ->
                        SpannableString(label).also { spannable ->
                            spannable.setSpan(TextAppearanceSpan(context,
                                    R.style.MinTemperatureStyle), 0, label.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                // Built like the minimum but with two spaces after the label and
                // MaxTemperatureStyle applied across the whole string.
                val weatherMaxTemp = weatherInfo.main.tempInDegreesMax?.let { maxTemperatureC ->
                    measuresManager.formatTemperatureFromCelsius(maxTemperatureC).let {
                        "${requireContext().getTranslation(R.id.activity_detail_main_textview_weather_max_temperature_label_text)}  ${it.second} ${it.first}"
                    }.let { label ->
                        SpannableString(label).also { spannable ->
                            spannable.setSpan(TextAppearanceSpan(context,
                                    R.style.MaxTemperatureStyle), 0, label.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                with(binding.weatherAvgTemperatureMeasure) {
                    setMeasureValue(temperature.second)
                    setMeasureUnit(temperature.first)
                    // Minimum and maximum are separated by two spaces; a missing side becomes an
                    // empty string, so with both missing only the two spaces remain.
                    setBottomTitle(SpannableStringBuilder()
                            .append(weatherMinTemp ?: "").append("  ").append(weatherMaxTemp ?: ""))
                }

            } ?: with(binding.weatherAvgTemperatureMeasure) {
                // With no average temperature the no-value formatter fills value and unit, and the
                // bottom title is left unchanged even if min or max exist.
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val temperature = measuresManager.formatTemperatureWhenNoValue()

                setMeasureValue(temperature.second)
                setMeasureUnit(temperature.first)
            }

            // Humidity is formatted as a percentage; a null humidity uses the percentage no-value
            // formatter instead.
            weatherInfo.main.humidity?.let {
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val humidity = measuresManager.formatPercentage(it)

                with(binding.weatherHumidityMeasure) {
                    setMeasureValue(humidity.second)
                    setMeasureUnit(humidity.first)
                }
            } ?: with(binding.weatherHumidityMeasure) {
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val humidity = measuresManager.formatPercentageWhenNoValue()

                setMeasureValue(humidity.second)
                setMeasureUnit(humidity.first)
            }

            // Wind speed is passed to formatWindSpeed as stored; a null speed uses the wind
            // no-value formatter.
            weatherInfo.wind.speed?.let {
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val windSpeed = measuresManager.formatWindSpeed(it)

                with(binding.weatherWindMeasure) {
                    setMeasureValue(windSpeed.second)
                    setMeasureUnit(windSpeed.first)
                }
            } ?: with(binding.weatherWindMeasure) {
                val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
                val preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                val getPreferencesInteract = GetPreferencesInteract.getInstance(userRepo, preferencesRepo)
                val measuresManager = MeasuresManager.getInstance(getPreferencesInteract)
                val windSpeed = measuresManager.formatWindSpeedWhenNoValue()

                setMeasureValue(windSpeed.second)
                setMeasureUnit(windSpeed.first)
            }
        }
    }

    /**
     * A null user leaves both the name and the avatar views as they were.
     */
    private fun configureUserInfo(userProfile: User?) {
        userProfile?.let { user ->
            binding.profileUserName.text = if (user.firstName.isNullOrEmpty() && user.surname.isNullOrEmpty()) {
                // When both names are null or empty, the default label is followed by "#" and the
                // user id, so id 42 gives the label then " #42". Otherwise the two names are
                // joined with one space, with an empty string for a missing one.
                String.format("%s #%s", requireContext().getTranslation(R.id.activity_detail_main_user_default), user.id)
            } else {
                "${user.firstName.toStringOrEmpty()} ${user.surname.toStringOrEmpty()}"
            }
            // The avatar is loaded through loadFromCacheIfExists, the same loader used for the map
            // thumbnail.
            binding.profileImageView.loadFromCacheIfExists(user.avatar)
        }
    }

    // Maps a weather condition code to its icon, or null when no range matches
    private fun getWeatherResourceForIconId(iconId: Int) =
            WeatherCodesEnum.values().firstOrNull {
                // Takes the first entry, in declaration order, whose range contains the code. The
                // ranges do not overlap, so at most one can match. Codes such as 400, 510 or 900
                // match none and yield null; 511 matches DAY_SNOW_1 and gives the snow icon.
                it.range.contains(iconId)
            }?.let {
                // The when is exhaustive over the enum, so adding an entry to WeatherCodesEnum
                // requires adding its icon here.
                when (it) {
                    WeatherCodesEnum.DAY_SUNNY -> R.drawable.ic_wi_day_sunny
                    WeatherCodesEnum.DAY_CLOUDY -> R.drawable.ic_wi_day_cloudy
                    WeatherCodesEnum.DAY_HAZE -> R.drawable.ic_wi_day_haze
                    WeatherCodesEnum.CLOUDY_1,
                    WeatherCodesEnum.CLOUDY_2 -> R.drawable.ic_wi_cloudy
                    WeatherCodesEnum.DAY_SHOWERS -> R.drawable.ic_wi_day_showers
                    WeatherCodesEnum.DAY_RAIN -> R.drawable.ic_wi_day_rain
                    WeatherCodesEnum.DAY_THUNDERSTORM -> R.drawable.ic_wi_day_thunderstorm
                    WeatherCodesEnum.DAY_SNOW_1,
                    WeatherCodesEnum.DAY_SNOW_2 -> R.drawable.ic_wi_day_snow
                    WeatherCodesEnum.DAY_FOG -> R.drawable.ic_wi_day_fog
                }
            }

    companion object {
        /**
         * Takes no arguments, because the fragment reads its data from the parent-scoped ViewModel
         * rather than from a Bundle.
         */
        @JvmStatic
        fun newInstance() = MainDetailFragment()
    }


    // Ranges of weather condition codes per icon
    enum class WeatherCodesEnum(
            val range: IntRange
    ) {
        /**
         * IntRange bounds are inclusive at both ends, so single-code entries use equal bounds,
         * while grouped entries cover whole hundreds or, for rain, 500 to 509.
         */
        DAY_SUNNY(IntRange(800, 800)),
        DAY_CLOUDY(IntRange(801, 801)),
        DAY_HAZE(IntRange(802, 802)),
        CLOUDY_1(IntRange(803, 803)),
        CLOUDY_2(IntRange(804, 804)),
        DAY_SHOWERS(IntRange(300, 399)),
        DAY_RAIN(IntRange(500, 509)),
        DAY_THUNDERSTORM(IntRange(200, 299)),
        DAY_SNOW_1(IntRange(511, 511)),
        DAY_SNOW_2(IntRange(600, 699)),
        DAY_FOG(IntRange(700, 799)),
    }


}
