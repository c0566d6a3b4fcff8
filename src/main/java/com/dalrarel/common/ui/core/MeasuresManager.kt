/*
 * Converts and formats measurement values (distance, speed, temperature, weight, height,
 * elevation, time, power, battery) for display according to the user's unit preferences. A single
 * shared instance loads a UserPreference once at construction and reloads it whenever a
 * PreferenceEvents.NEW_VALUE event arrives on RxBus. Most format methods return a Pair of unit
 * label and text, choosing the branch from the cached preference or the DEFAULT_* constant when
 * none is loaded. Text goes through DecimalFormat instances built from the default locale's
 * symbols, and updateDecimalFormats must run before any of them is read.
 */
package com.dalrarel.common.ui.core

import android.text.format.DateUtils
import com.dalrarel.common.domain.core.extension.round
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.DEFAULT_UNIT_DISTANCE_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_ELEVATION_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_HEIGHT_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_TEMPERATURE_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_WEIGHT_VALUE
import com.dalrarel.common.models.user.PreferenceEvents
import com.dalrarel.common.models.user.UnitConsumptionEnum
import com.dalrarel.common.models.user.UnitConsumptionPerDistanceEnum
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.UnitElevationEnum
import com.dalrarel.common.models.user.UnitHeightEnum
import com.dalrarel.common.models.user.UnitSpeedEnum
import com.dalrarel.common.models.user.UnitTemperatureEnum
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.ui.core.extension.mobileLocale
import com.dalrarel.common.utils.RxBus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.runBlocking

/**
 * Private constructor: instances are obtained only through the companion's getInstance, so every
 * caller shares one preference cache and one set of formats.
 */
class MeasuresManager private constructor(
    private val getPreferencesInteract: GetPreferencesInteract
) {

    /**
     * Last loaded preferences, written by the initial load and by the event subscription on an io
     * thread; null after a failed initial load, in which case every getter falls back to the
     * matching DEFAULT_* value.
     */
    var userPreferences: UserPreference? = null

    /**
     * The formats below stay unassigned until updateDecimalFormats runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var decimalFormat0: DecimalFormat
    lateinit var decimalFormat1: DecimalFormat
    lateinit var decimalFormat2: DecimalFormat
    lateinit var decimalFormatLog: DecimalFormat
    lateinit var speedLogFormat: DecimalFormat
    lateinit var currentDistanceFormat: DecimalFormat
    lateinit var currentSpeedFormat: DecimalFormat
    lateinit var decimalFormatSymbols: DecimalFormatSymbols

    /**
     * updateDecimalFormats runs first so the lateinit formats exist before any other member can
     * use them.
     */
    init {
        updateDecimalFormats()
        // Each NEW_VALUE event triggers a fresh load; a failing load becomes an empty Observable,
        // so the previous userPreferences is kept and the subscription stays alive for later
        // events.
        RxBus.listen(PreferenceEvents.NEW_VALUE::class.java)
            .subscribeOn(Schedulers.io())
            .flatMap {
                Observable.fromCallable { runBlocking { getPreferencesInteract.execute() } }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribe { preference ->
                userPreferences = preference
            }
        // Blocks the constructing thread until the first load reports back, so getInstance returns
        // with userPreferences already set or null.
        runBlocking {
            getPreferencesInteract.execute(
                null,
                onSuccess = {
                    userPreferences = it
                },
                onError = {
                    userPreferences = null
                }
            )
        }
    }


    /**
     * Rebuilds every format from the current default locale; calling it again after a locale
     * change updates separators, but only formats created here see the new symbols. DecimalFormat
     * rounds half-even by default.
     */
    fun updateDecimalFormats() {
        val currentLocale = java.util.Locale.getDefault()
        decimalFormatSymbols = DecimalFormatSymbols.getInstance(currentLocale.mobileLocale)
        decimalFormat0 = DecimalFormat("###", decimalFormatSymbols)
        // Up to one fraction digit: 12.34 gives "12.3", 12.0 gives "12".
        decimalFormat1 = DecimalFormat("###.#", decimalFormatSymbols)
        decimalFormat2 = DecimalFormat("###.##", decimalFormatSymbols)
        // Forces exactly two decimals with the "###.##" pattern: 3.5 gives "3.50".
        decimalFormat2.minimumFractionDigits = 2
        // At least two integer digits and one decimal: 5.27 gives "05.3", 123.4 gives "123.4".
        currentSpeedFormat = DecimalFormat("#00.0", decimalFormatSymbols)
        currentDistanceFormat = DecimalFormat("#00.0", decimalFormatSymbols)
        // At least one integer digit and one decimal: 0.04 gives "0.0".
        speedLogFormat = DecimalFormat("#0.0", decimalFormatSymbols)
        decimalFormatLog = DecimalFormat("#0.0", decimalFormatSymbols)
    }

    // FORMATS
    fun formatPercentageEngineMapValue(value: Int) = "$value %"
    /**
     * Always two decimals, e.g. 4.5 gives "4.50".
     */
    fun formatRating(rating: Float): String = decimalFormat2.format(rating)
    /**
     * Text comes from Android's elapsed-time layout, MM:SS under an hour and H:MM:SS from an hour
     * on.
     */
    fun formatTimeHHMMSS(seconds: Int): String = DateUtils.formatElapsedTime(seconds.toLong())
    /**
     * Leftover seconds are dropped. Example: 3725 s gives 62 total minutes, 1 hour and 2 minutes,
     * so "1h 2m"; 59 s gives "0m".
     */
    fun formatTimeNavigation(seconds: Int): String {
        val totalMinutes = seconds / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60

        return if (hours > 0) {
            "${hours}h ${minutes}m"
        } else {
            "${minutes}m"
        }
    }

    /**
     * Returns hours, minutes and seconds as separate strings, padding the leading non-zero part
     * only when it has two digits and zeroing every higher part.
     */
    fun getTimeHMS(seconds: Int): Triple<String, String, String> {
        // Example 3725 s: remainingSeconds 5, minutes 2, hours 1, so the hours > 0 branch gives
        // ("1", "02", "05").
        val remainingSeconds = seconds % 60
        val minutes = (seconds / 60) % 60
        val hours = (seconds / 60) / 60

        return when {
            // Example 45000 s: hours 12, minutes 30, so ("12", "30", "00").
            hours > 9 -> {
                val hoursString = String.format("%02d", hours)
                val minutesString = String.format("%02d", minutes)
                val secondsString = String.format("%02d", remainingSeconds)
                Triple(hoursString, minutesString, secondsString)
            }

            hours > 0 -> {
                val hoursString = String.format("%01d", hours)
                val minutesString = String.format("%02d", minutes)
                val secondsString = String.format("%02d", remainingSeconds)
                Triple(hoursString, minutesString, secondsString)
            }

            minutes > 9 -> {
                val minutesString = String.format("%02d", minutes)
                val secondsString = String.format("%02d", remainingSeconds)
                Triple("0", minutesString, secondsString)
            }

            // Example 125 s: minutes 2, so ("0", "2", "05").
            minutes > 0 -> {
                val minutesString = String.format("%01d", minutes)
                val secondsString = String.format("%02d", remainingSeconds)
                Triple("0", minutesString, secondsString)
            }

            else -> {
                val secondsString = String.format("%02d", remainingSeconds)
                Triple("0", "0", secondsString)
            }
        }
    }

    /**
     * Only the largest unit and the one below it are shown, each zero-padded, and seconds only
     * below one minute: 3725 s gives "01 hr 02 min", 45 s gives "45 s". String.format uses the
     * default locale.
     */
    fun formatTimeHHMMWithUnit(seconds: Int): String {
        val remainingSeconds = seconds % 60
        val minutes = (seconds / 60) % 60
        val hours = (seconds / 60) / 60
        val hoursFormatted = "hr"
        val minutesFormatted = "min"
        val secondsFormatted = "s"

        return when {
            hours > 0 -> String.format("%02d $hoursFormatted %02d $minutesFormatted", hours, minutes)
            minutes > 0 -> String.format("%02d $minutesFormatted", minutes)
            else -> String.format("%02d $secondsFormatted", remainingSeconds)
        }
    }

    /**
     * Reads from the symbols captured by the latest updateDecimalFormats, e.g. "," in a comma
     * locale.
     */
    val decimalSeparator: String get() = decimalFormatSymbols.decimalSeparator.toString()
    /**
     * The enum name lowercased with the root locale, e.g. KM becomes "km".
     */
    fun getUnitDistance() =
        (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE).name.lowercase(
            java.util.Locale.ROOT
        )

    /**
     * Returns the bare lowercased name, without the degree sign that formatTemperatureFromCelsius
     * adds.
     */
    fun getUnitTemperature() =
        (userPreferences?.unitTemperature ?: DEFAULT_UNIT_TEMPERATURE_VALUE).name.lowercase(
            java.util.Locale.getDefault()
        )

    fun getUnitElevation() =
        (userPreferences?.unitElevation ?: DEFAULT_UNIT_ELEVATION_VALUE).name.lowercase(
            java.util.Locale.getDefault()
        )

    /**
     * Returns the enum itself rather than its text, for callers that branch on the unit.
     */
    fun getUnitEnumDistance() = userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE
    fun getUnitHeartRate() = "ppm"
    fun getUnitPercentage() = "%"
    fun getUnitMinutes() = "min"
    /**
     * Keeps only the last three digits and pads to four: 12345 gives 345, shown as "0345".
     */
    fun formatCycles(value: Int): String = String.format("%04d", value % 1000)

    /**
     * The placeholder follows the locale separator, e.g. "--.--" or "--,--".
     */
    fun formatDistanceWhenNoValue(): Pair<String, String> =
        Pair(getUnitDistance(), "--${decimalFormatSymbols.decimalSeparator}--")

    fun formatDistanceWhenNoValueWithoutSeparator(): Pair<String, String> =
        Pair(getUnitDistance(), "--")

    /**
     * Non-current values use two fixed decimals, current ones the "#00.0" layout: 12340 m in KM
     * gives "12.34", and as current distance "12.3"; 1500 m current gives "01.5".
     */
    fun formatDistanceFromMeters(
        distanceInMeters: Int,
        isCurrentDistance: Boolean = false
    ): Pair<String, String> {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitDistanceEnum.KM.name.lowercase(java.util.Locale.getDefault()),
                formatDistanceKm(distanceInMeters, isCurrentDistance)
            )

            // Example: 1609 m times 0.00062137 is about 0.9998, shown as "1.00".
            UnitDistanceEnum.MI -> Pair(
                UnitDistanceEnum.MI.name.lowercase(java.util.Locale.ROOT),
                formatDistanceMi(distanceInMeters, isCurrentDistance)
            )
        }
    }

    /**
     * Same conversion with the "#00.0" current-distance layout.
     */
    fun formatCurrentDistanceFromMeters(distanceInMeters: Int): Pair<String, String> =
        formatDistanceFromMeters(distanceInMeters, true)

    /**
     * Raw converted value without text: 2500 m gives 2.5 in KM or about 1.553 in MI.
     */
    fun getDistanceFromMeters(distanceInMeters: Int): Float {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> transformFromMetersToKm(distanceInMeters)
            UnitDistanceEnum.MI -> transformFromMetersToMi(distanceInMeters)
        }
    }

    /**
     * Keyed on the distance preference, not the elevation one; MI turns meters into feet, e.g. 100
     * m gives 328.084.
     */
    fun getAltitudeFromMeters(altitudeInMeters: Float): Float {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> altitudeInMeters
            UnitDistanceEnum.MI -> transformFromMetersToFeet(altitudeInMeters)
        }
    }

    /**
     * Input already in km/h; MI divides by 1.60934, so 100 gives about 62.14.
     */
    fun getSpeedFromKmH(speedInKmH: Float): Float {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> speedInKmH
            UnitDistanceEnum.MI -> transformFromKmToMi(speedInKmH)
        }
    }

    /**
     * Converts km to meters first, so the Int multiplication limit of transformFromKmToMeters
     * applies here too.
     */
    fun formatDistanceFromKm(distanceInKm: Int): Pair<String, String> =
        formatDistanceFromMeters(transformFromKmToMeters(distanceInKm), false)

    /**
     * A negative distance means no value and yields the dash placeholder; otherwise the value is
     * truncated, not rounded: 12999 m gives "12".
     */
    fun formatRangeFromMeters(distanceInMeters: Int): Pair<String, String> {
        return if (distanceInMeters >= 0) {
            when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
                UnitDistanceEnum.KM -> Pair(
                    UnitDistanceEnum.KM.name.lowercase(java.util.Locale.ROOT),
                    formatDistanceKmInteger(distanceInMeters)
                )

                UnitDistanceEnum.MI -> Pair(
                    UnitDistanceEnum.MI.name.lowercase(java.util.Locale.ROOT),
                    formatDistanceMiInteger(distanceInMeters)
                )
            }
        } else {
            formatRangeWhenNoValue()
        }
    }

    /**
     * Whole units only: 10 km in MI is 10000 m, about 6.21 mi, shown as "6".
     */
    fun formatRangeFromKm(distanceInKm: Int): Pair<String, String> {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitDistanceEnum.KM.name.lowercase(java.util.Locale.ROOT),
                formatDistanceKmInteger(transformFromKmToMeters(distanceInKm))
            )

            UnitDistanceEnum.MI -> Pair(
                UnitDistanceEnum.MI.name.lowercase(java.util.Locale.ROOT),
                formatDistanceMiInteger(transformFromKmToMeters(distanceInKm))
            )
        }
    }

    /**
     * Unit text comes from getUnitDistance, so it follows the preference like the value branches.
     */
    fun formatRangeWhenNoValue(): Pair<String, String> = Pair(getUnitDistance(), "--")

    /**
     * Transform and format the speed
     *
     * @param speedInMetersPerSeconds Speed to convert and format
     * @param isCurrentSpeed Is current value to apply a specific format
     * @return [Pair] containing the unit and the formatted value
     */
    fun formatSpeedFromMS(
        speedInMetersPerSeconds: Float,
        isCurrentSpeed: Boolean = false
    ): Pair<String, String> = when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
        // Input is m/s: 10 m/s gives 36 km/h, shown as "36.00", or "36.0" as current speed.
        UnitDistanceEnum.KM -> Pair(
            UnitSpeedEnum.KM_H.text,
            formatSpeedInKmH(speedInMetersPerSeconds, isCurrentSpeed)
        )

        // Example: 10 m/s times 2.23694 gives about 22.37 mi/h.
        UnitDistanceEnum.MI -> Pair(
            UnitSpeedEnum.MI_H.text,
            formatSpeedInMiH(speedInMetersPerSeconds, isCurrentSpeed)
        )
    }

    /**
     * Input already in km/h, shown with at most one decimal: 25.46 gives "25.5".
     */
    fun formatSpeedFromKmH(speedInKmH: Float): Pair<String, String> =
        when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitSpeedEnum.KM_H.text,
                decimalFormat1.format(speedInKmH)
            )

            UnitDistanceEnum.MI -> Pair(
                UnitSpeedEnum.MI_H.text,
                decimalFormat1.format(transformFromKmToMi(speedInKmH))
            )
        }

    /**
     * Log variant always shows one decimal: 25 gives "25.0".
     */
    fun formatSpeedLogFromKmH(speedInKmH: Float): Pair<String, String> =
        when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitSpeedEnum.KM_H.text,
                speedLogFormat.format(speedInKmH)
            )

            UnitDistanceEnum.MI -> Pair(
                UnitSpeedEnum.MI_H.text,
                speedLogFormat.format(transformFromKmToMi(speedInKmH))
            )
        }

    /**
     * One dash after the separator, matching the single decimal of the speed formats; only the
     * unit text differs between branches.
     */
    fun formatSpeedWhenNoValue(): Pair<String, String> {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitSpeedEnum.KM_H.text,
                "--" + decimalFormatSymbols.decimalSeparator + "-"
            )

            UnitDistanceEnum.MI -> Pair(
                UnitSpeedEnum.MI_H.text,
                "--" + decimalFormatSymbols.decimalSeparator + "-"
            )
        }
    }

    /**
     * prependIndent puts "°" before the single-line enum name, giving "°C" or "°F"; values are
     * shown without decimals.
     */
    fun formatTemperatureFromCelsius(temperature: Float): Pair<String, String> {
        return when (userPreferences?.unitTemperature ?: DEFAULT_UNIT_TEMPERATURE_VALUE) {
            UnitTemperatureEnum.C -> Pair(
                UnitTemperatureEnum.C.name.prependIndent("°"),
                decimalFormat0.format(temperature)
            )

            // transformToFahrenheit returns a Double: 20 °C gives 68.0, shown as "68".
            UnitTemperatureEnum.F -> Pair(
                UnitTemperatureEnum.F.name.prependIndent("°"),
                decimalFormat0.format(transformToFahrenheit(temperature))
            )
        }
    }

    fun formatTemperatureWhenNoValue(): Pair<String, String> = Pair(getUnitTemperature(), "--")
    /**
     * Returns the number unformatted for the caller to render: 70 kg in LB gives about 154.32.
     */
    fun formatWeight(weightInKg: Float): Pair<String, Float> =
        when (userPreferences?.unitWeight ?: DEFAULT_UNIT_WEIGHT_VALUE) {
            UnitWeightEnum.KG -> Pair(
                UnitWeightEnum.KG.name.lowercase(),
                weightInKg
            )

            UnitWeightEnum.LB -> Pair(
                UnitWeightEnum.LB.name.lowercase(),
                transformFromKgToLb(weightInKg)
            )
        }

    fun getUnitForWeight() = userPreferences?.unitWeight ?: DEFAULT_UNIT_WEIGHT_VALUE
    /**
     * 180 cm in IN gives about 70.87; the value stays a Float for the caller to format.
     */
    fun formatHeight(heightInCm: Float): Pair<String, Float> =
        when (userPreferences?.unitHeight ?: DEFAULT_UNIT_HEIGHT_VALUE) {
            UnitHeightEnum.CM -> Pair(
                UnitHeightEnum.CM.name.lowercase(java.util.Locale.getDefault()),
                heightInCm
            )

            UnitHeightEnum.IN -> Pair(
                UnitHeightEnum.IN.name.lowercase(java.util.Locale.ROOT),
                transformFromCmToIn(heightInCm)
            )
        }

    fun getUnitForHeight() = userPreferences?.unitHeight ?: DEFAULT_UNIT_HEIGHT_VALUE
    fun formatCurrentSpeed(speedInMetersPerSeconds: Float): Pair<String, String> =
        formatSpeedFromMS(speedInMetersPerSeconds, true)

    fun formatCurrentSpeedWhenNoValue(): Pair<String, String> = formatSpeedWhenNoValue()
    fun formatPaceWhenNoValue(): String = "--:--"
    fun formatPaceWhenNoValueWithUnit(): Pair<String, String> =
        Pair(getUnitDistance(), formatPaceWhenNoValue())

    fun formatTimeWhenNoValue(): String = "--:--"
    /**
     * Milliseconds are truncated to whole seconds before formatting: 125000 ms gives "02:05".
     */
    fun formatPaceWithUnit(millis: Long): Pair<String, String> =
        Pair(getUnitDistance(), formatTimeHHMMSS((millis / 1000).toInt()))

    fun formatWhenNoValue(): String = "--"
    fun formatPercentageWhenNoValue(): Pair<String, String> =
        Pair(getUnitPercentage(), formatWhenNoValue())

    /**
     * Float percentages show at most one decimal, Int ones their plain digits.
     */
    fun formatPercentage(percentage: Float): Pair<String, String> =
        Pair(getUnitPercentage(), decimalFormat1.format(percentage))

    fun formatPercentage(percentage: Int): Pair<String, String> =
        Pair(getUnitPercentage(), percentage.toString())
    /**
     * Wind speed is shown in m/s with two fixed decimals whatever the distance preference.
     */
    fun formatWindSpeed(windSpeed: Float): Pair<String, String> =
        Pair("m/s", decimalFormat2.format(windSpeed))

    fun formatWindSpeedWhenNoValue(): Pair<String, String> = Pair("m/s", "--")
    fun formatAvgConsumed(value: Float): Pair<String, String> = Pair(
        "Wh",
        decimalFormat2.format(value)
    )

    /**
     * Input is energy per meter: 0.012 gives 12 per km, "12.00", or about 19.31 per mile.
     */
    fun formatAvgConsumedPerDistance(consumptionInMeters: Float): Pair<String, String> {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> {
                Pair(
                    UnitConsumptionPerDistanceEnum.W_KM.text,
                    decimalFormat2.format(transformFromWMetersToWKm(consumptionInMeters))
                )
            }

            UnitDistanceEnum.MI -> {
                Pair(
                    UnitConsumptionPerDistanceEnum.W_MI.text,
                    decimalFormat2.format(transformFromWMetersToWMi(consumptionInMeters))
                )
            }
        }
    }

    fun formatWatts(value: Float): Pair<String, String> = Pair(
        "W",
        decimalFormat0.format(value)
    )

    fun formatWattsLog(value: Float): Pair<String, String> = Pair(
        "W",
        decimalFormatLog.format(value)
    )

    /**
     * A null value gives "--"; otherwise the same text as formatWatts, e.g. 250.6 gives "251".
     */
    fun formatWattsWhenNoValue(value: Float?): Pair<String, String> = Pair(
        "W",
        value?.let { formatWatts(it).second } ?: "--"
    )

    /**
     * A null value gives "--"; otherwise the plain integer digits.
     */
    fun formatRpmWhenNoValue(value: Int?): Pair<String, String> = Pair(
        "rpm",
        value?.toString() ?: "--"
    )

    fun formatConsumed(value: Float): Pair<String, String> = Pair(
        UnitConsumptionEnum.W.name,
        decimalFormat2.format(value)
    )

    fun formatBattCurrentAmp(value: Float): Pair<String, String> = Pair(
        "A",
        decimalFormat2.format(value)
    )

    fun formatBattCurrentAmpLog(value: Float): Pair<String, String> = Pair(
        "A",
        decimalFormatLog.format(value)
    )

    fun formatBattVoltage(value: Float): Pair<String, String> = Pair(
        "V",
        decimalFormat1.format(value)
    )

    fun formatBattVoltageLog(value: Float): Pair<String, String> = Pair(
        "V",
        decimalFormatLog.format(value)
    )

    /**
     * Returns unit, current value and maximum, both values with two fixed decimals.
     */
    fun formatMotorPowerAmp(
        value: Float,
        valueMax: Float
    ) = Triple(
        "A",
        decimalFormat2.format(value),
        decimalFormat2.format(valueMax)
    )

    /**
     * 100 m in FT gives 328.084, shown as "328.1".
     */
    fun formatElevationFromMeters(value: Float): Pair<String, String> =
        when (userPreferences?.unitElevation ?: DEFAULT_UNIT_ELEVATION_VALUE) {
            UnitElevationEnum.M -> Pair(
                UnitElevationEnum.M.name.lowercase(java.util.Locale.getDefault()),
                decimalFormat1.format(value)
            )

            UnitElevationEnum.FT -> Pair(
                UnitElevationEnum.FT.name.lowercase(java.util.Locale.getDefault()),
                decimalFormat1.format(transformFromMetersToFeet(value))
            )
        }

    /**
     * Same conversion as formatElevationFromMeters but returns the raw Float.
     */
    fun formatAltimetryFromMeters(value: Float): Pair<String, Float> =
        when (userPreferences?.unitElevation ?: DEFAULT_UNIT_ELEVATION_VALUE) {
            UnitElevationEnum.M -> Pair(
                UnitElevationEnum.M.name.lowercase(java.util.Locale.getDefault()),
                value
            )

            UnitElevationEnum.FT -> Pair(
                UnitElevationEnum.FT.name.lowercase(java.util.Locale.getDefault()),
                transformFromMetersToFeet(value)
            )
        }

    fun formatAltimetryWhenNoValue(): Pair<String, String> =
        when (userPreferences?.unitElevation ?: DEFAULT_UNIT_ELEVATION_VALUE) {
            UnitElevationEnum.M -> Pair(
                UnitElevationEnum.M.name.lowercase(java.util.Locale.getDefault()),
                "--"
            )

            UnitElevationEnum.FT -> Pair(
                UnitElevationEnum.FT.name.lowercase(java.util.Locale.getDefault()),
                "--"
            )
        }

    fun formatDistanceFloatFromMeters(distanceInMeters: Int): Pair<String, Float> {
        return when (userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) {
            UnitDistanceEnum.KM -> Pair(
                UnitDistanceEnum.KM.name.lowercase(java.util.Locale.ROOT),
                transformFromMetersToKm(distanceInMeters)
            )

            UnitDistanceEnum.MI -> Pair(
                UnitDistanceEnum.MI.name.lowercase(java.util.Locale.ROOT),
                transformFromMetersToMi(distanceInMeters)
            )
        }
    }

    /**
     * Placeholder with the locale separator, e.g. "--.--"; unit text from getUnitElevation.
     */
    fun formatElevationWhenNoValue(): Pair<String, String> =
        Pair(getUnitElevation(), "--${decimalFormatSymbols.decimalSeparator}--")

    fun formatEbmLightsState(lightsState: Boolean): String =
        if (lightsState) "1" else "0"


    /**
     * Maps a value entered in the preferred distance unit back to km: 10 in MI gives 16.09344,
     * other units return the value unchanged.
     */
    fun transformToKm(value: Float) =
        if ((userPreferences?.unitDistance ?: DEFAULT_UNIT_DISTANCE_VALUE) == UnitDistanceEnum.MI) {
            transformFromMiToKm(value)
        } else {
            value
        }

    /**
     * Maps a height entered in the preferred unit back to cm before passing it to the round
     * extension with decimals: 70 in gives 177.8.
     */
    fun transformToCm(value: Float, decimals: Int = 2) =
        (
            if ((userPreferences?.unitHeight ?: DEFAULT_UNIT_HEIGHT_VALUE) == UnitHeightEnum.IN) {
                value * 2.54f
            } else {
                value
            }
        ).round(decimals)

    /**
     * Maps a weight entered in the preferred unit back to kg before passing it to round: 150 lb
     * gives about 68.04.
     */
    fun transformToKg(value: Float, decimals: Int = 2) =
        (
            if ((userPreferences?.unitWeight ?: DEFAULT_UNIT_WEIGHT_VALUE) == UnitWeightEnum.LB) {
                value * 0.45359236f
            } else {
                value
            }
        ).round(decimals)

    /**
     * Transform and format the distance
     *
     * @param distanceInMeters Distance to convert and format
     * @param isCurrentDistance Is current value to apply a specific format
     * @return [String] containing the formatted value
     */
    private fun formatDistanceKm(
        distanceInMeters: Int,
        isCurrentDistance: Boolean = false
    ): String =
        if (isCurrentDistance) {
            currentDistanceFormat.format(transformFromMetersToKm(distanceInMeters))
        } else {
            decimalFormat2.format(transformFromMetersToKm(distanceInMeters))
        }

    private fun formatDistanceMi(
        distanceInMeters: Int,
        isCurrentDistance: Boolean = false
    ): String =
        if (isCurrentDistance) {
            currentDistanceFormat.format(transformFromMetersToMi(distanceInMeters))
        } else {
            decimalFormat2.format(transformFromMetersToMi(distanceInMeters))
        }

    /**
     * Converts m/s to km/h, then picks "#00.0" for current speed or two fixed decimals otherwise:
     * 2.5 m/s gives 9.0 km/h, "09.0" or "9.00".
     */
    private fun formatSpeedInKmH(
        speedInMetersPerSeconds: Float,
        isCurrentSpeed: Boolean = false
    ): String =
        if (isCurrentSpeed) {
            currentSpeedFormat.format(transformFromMSToKmH(speedInMetersPerSeconds))
        } else {
            decimalFormat2.format(transformFromMSToKmH(speedInMetersPerSeconds))
        }

    private fun formatSpeedInMiH(
        speedInMetersPerSeconds: Float,
        isCurrentSpeed: Boolean = false
    ): String =
        if (isCurrentSpeed) {
            currentSpeedFormat.format(transformFromMSToMiH(speedInMetersPerSeconds))
        } else {
            decimalFormat2.format(transformFromMSToMiH(speedInMetersPerSeconds))
        }

    /**
     * Format the distance to display an integer value
     *
     * @param distanceInMeters Distance in meters
     * @return [String] containing the formatted value
     */
    private fun formatDistanceKmInteger(distanceInMeters: Int): String =
        transformFromMetersToKm(distanceInMeters).toInt().toString()

    private fun formatDistanceMiInteger(distanceInMeters: Int): String =
        transformFromMetersToMi(distanceInMeters).toInt().toString()

    /**
     * Result is a Double because 1.8 is a Double literal: 0 gives 32.0, 100 gives 212.0.
     */
    fun transformToFahrenheit(celsius: Float) =
        (1.8 * celsius) + 32

    fun transformFromMSToKmH(speedInMetersPerSeconds: Float) =
        speedInMetersPerSeconds * 3.6f

    fun transformFromMSToMiH(speedInMetersPerSeconds: Float) =
        speedInMetersPerSeconds * 2.23694f

    /**
     * Example: 418 kJ gives about 99.9 kcal.
     */
    fun transformKilojoulesToKcal(kilojoules: Int): Double {
        return kilojoules / 4.184
    }

    fun transformFromMetersToKm(distanceInMeters: Int) =
        distanceInMeters / 1000f

    /**
     * Int multiplication: inputs above 2147483 km exceed Int range and wrap.
     */
    fun transformFromKmToMeters(distanceInKm: Int) =
        distanceInKm * 1000

    fun transformFromMetersToMi(distanceInMeters: Int) =
        distanceInMeters * 0.00062137f

    fun transformFromMetersToFeet(distanceInMeters: Float) =
        distanceInMeters * 3.28084f

    fun transformFromMiToMeters(distanceInMi: Float) =
        distanceInMi / 0.00062137f

    fun transformFromMiToKm(distanceInMi: Float) =
        distanceInMi * 1.609344f

    /**
     * Two overloads share this name; the Float one divides by 1.60934, the Int one by 1.609344.
     */
    fun transformFromKmToMi(distanceInMi: Float) =
        distanceInMi / 1.60934f

    fun transformFromKmToMi(distanceInKm: Int) =
        distanceInKm / 1.609344f

    fun transformFromWMetersToWKm(consumptionInMeters: Float) =
        consumptionInMeters * 1000f

    fun transformFromWMetersToWMi(consumptionInMeters: Float) =
        consumptionInMeters * 1609.34f

    fun transformFromCmToIn(heightInCm: Float) =
        heightInCm * 0.393701f

    fun transformFromKgToLb(weightInKg: Float) =
        weightInKg * 2.20462f


    companion object {
        /**
         * Volatile makes a write of instance visible to the unsynchronized read in getInstance.
         */
        @Volatile
        private var instance: MeasuresManager? = null

        @JvmStatic
        @Synchronized
        private fun createInstance(getPreferencesInteract: GetPreferencesInteract) {
            if (instance == null)
                instance =
                    MeasuresManager(getPreferencesInteract)
        }

        @JvmStatic
        fun getInstance(getPreferencesInteract: GetPreferencesInteract): MeasuresManager {
            if (instance == null) {
                createInstance(getPreferencesInteract)
            }
            return instance!!
        }
    }

}
