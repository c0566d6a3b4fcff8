/*
 * Shows a time value as text in a single text view inside the BaseMetricView frame;
 * bindInParentLayout inflates that view into binding.metricHolderFrameLayout. A value arrives
 * either as a Date or as whole seconds, and seconds are turned into a Date. Every setter that
 * affects formatting calls updateValue. updateValue chooses a mask from the value format, the hour
 * format and, for the system option, the device's 24-hour setting, then writes either the
 * formatted text or a dashed placeholder. Styled attributes are applied once in init, and the
 * seconds value is applied last.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.extension.sumHoursInDaysToHH
import com.dalrarel.common.domain.core.extension.toStringFormat
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MetricsTimeViewLayoutBinding

import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * MV View to display Time
 */
class TimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMetricView<MetricsTimeViewLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * getMask compares valueFormat and hourFormat against these ints, so the values that getInt
     * reads from the metricTimeFormat and metricHourFormat attributes pick the mask.
     */
    companion object {
        const val FORMAT_SYSTEM_H = 0
        const val FORMAT_12_H = 1
        const val FORMAT_24_H = 2

        const val VALUE_FORMAT_HH_MM = 0
        const val VALUE_FORMAT_HH_MM_SS = 1

        private const val HH_MM_24_MASK = "HH:mm"
        private const val HH_MM_12_MASK = "hh:mm a"
        private const val HH_MM_SS_24_MASK = "HH:mm:ss"
        private const val HH_MM_SS_12_MASK = "hh:mm:ss a"
        private const val HH_MM_FORMAT_NOT_VALUE = "--:--"
        private const val HH_MM_SS_FORMAT_NOT_VALUE = "--:--:--"
        private const val DEFAULT_VALUE_FORMAT = VALUE_FORMAT_HH_MM_SS
        private const val DEFAULT_SHOW_IN_GMT = false
        private const val DEFAULT_TEXT_ALIGNMENT = 0
        private const val DEFAULT_HOUR_FORMAT = FORMAT_24_H
        private const val DEFAULT_DURANTION = false
    }

    /**
     * This is a plain property with no update call, so changing it has no visible effect until
     * another setter runs updateValue.
     */
    var isDuration: Boolean = DEFAULT_DURANTION

    var valueDate: Date? = null
        set(value) {
            field = value
            updateValue()
        }

    @JvmName("changeValueDate") fun setValueDate(valueDate: Date?) { this.valueDate = valueDate }

    var valueInSeconds: Int? = null
        set(value) {
            field = value
            // Seconds become epoch milliseconds, and widening to Long first keeps the multiply
            // from overflowing Int. For example, 3725 becomes Date(3725000), which formats as
            // 01:02:05 with HH:mm:ss in GMT. Null clears valueDate, which brings back the
            // placeholder.
            valueDate = value?.let { Date(it.toLong() * 1000) }
        }

    @JvmName("changeValueInSeconds") fun setValueInSeconds(valueInSeconds: Int?) { this.valueInSeconds = valueInSeconds }

    var valueFormat: Int = DEFAULT_VALUE_FORMAT
        set(value) {
            field = value
            updateValue()
        }

    var metricShowInGMT: Boolean = DEFAULT_SHOW_IN_GMT
        set(value) {
            field = value
            updateValue()
        }

    var gravity = DEFAULT_TEXT_ALIGNMENT
        set(value) {
            field = value
            (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.gravity = value
        }

    var hourFormat = DEFAULT_HOUR_FORMAT
        set(value) {
            field = value
            updateValue()
        }

    /**
     * -1 means no style, and updateValueStyle ignores it. onUpdateSizeMode also calls
     * setTextAppearance on the same view, so whichever of the two runs last decides the look.
     */
    var valueAppearanceStyle: Int = -1
        set(value) {
            field = value
            updateValueStyle()
        }

    override fun bindInParentLayout() {
        metricHolderBinding =
            MetricsTimeViewLayoutBinding.inflate(
                LayoutInflater.from(context),
                binding.metricHolderFrameLayout,
                true
            )
    }

    var timeLocale: Locale = Locale.getDefault()
        set(value) {
            field = value
            updateValue()
        }

    @JvmName("changeTimeLocale") fun setTimeLocale(timeLocale: Locale) { this.timeLocale = timeLocale }

    override fun onUpdateSizeMode() {
        super.onUpdateSizeMode()
        // A sizeMode not listed here gets the plain DefaultMetricViewTheme_Value style.
        when (sizeMode) {
            SIZE_MODE_TINY ->
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                    com.dalrarel.common.ui.R.style.DefaultMetricViewTheme_Value_Tiny
                )
            SIZE_MODE_SMALL ->
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                    com.dalrarel.common.ui.R.style.DefaultMetricViewTheme_Value_Small
                )
            SIZE_MODE_LARGE ->
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                    com.dalrarel.common.ui.R.style.DefaultMetricViewTheme_Value_Large
                )
            SIZE_MODE_TINY_BOLD ->
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                    com.dalrarel.common.ui.R.style.DefaultMetricViewTheme_Value_Tiny_Bold
                )
            else ->
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                    com.dalrarel.common.ui.R.style.DefaultMetricViewTheme_Value
                )
        }
    }

    private fun updateValue() {
        // The let block gives a non-null result whenever valueDate is set, even though it only
        // assigns text, so metricValueString is null only when there is no date. GMT is passed
        // only when metricShowInGMT is true; otherwise null is passed and toStringFormat picks the
        // zone.
        val metricValueString = valueDate?.let { value ->
            val formatted = value.toStringFormat(getMask(), timeLocale,
                TimeZone.getTimeZone("GMT").takeIf { metricShowInGMT })
            // In duration mode, the formatted text and the date both go to sumHoursInDaysToHH
            // before the result is shown.
            if (isDuration) {
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.text =
                    value.sumHoursInDaysToHH(formatted)
            } else {
                (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.text =
                    formatted
            }
        }
        // With no date, getMask returns a dashed placeholder such as --:--:--, and that
        // placeholder is shown as the text.
        if (metricValueString == null) {
            (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.text = getMask()
        }
    }

    private fun getMask(): String {
        // The date check switches between real format masks and dash placeholders. For example,
        // VALUE_FORMAT_HH_MM with FORMAT_12_H gives hh:mm a, while the same pair with no date
        // gives --:--.
        return if (valueDate != null) {
            return if (valueFormat == VALUE_FORMAT_HH_MM_SS && hourFormat == FORMAT_SYSTEM_H
            ) {
                if (DateFormat.is24HourFormat(context)) {
                    HH_MM_SS_24_MASK
                } else {
                    HH_MM_SS_12_MASK
                }
            } else if (valueFormat == VALUE_FORMAT_HH_MM_SS && hourFormat == FORMAT_24_H) {
                HH_MM_SS_24_MASK
            } else if (valueFormat == VALUE_FORMAT_HH_MM_SS && hourFormat == FORMAT_12_H) {
                HH_MM_SS_12_MASK
            } else if (valueFormat == VALUE_FORMAT_HH_MM && hourFormat == FORMAT_SYSTEM_H) {
                if (DateFormat.is24HourFormat(context)) {
                    HH_MM_24_MASK
                } else {
                    HH_MM_12_MASK
                }
            } else if (valueFormat == VALUE_FORMAT_HH_MM && hourFormat == FORMAT_12_H) {
                HH_MM_12_MASK
            } else if (valueFormat == VALUE_FORMAT_HH_MM && hourFormat == FORMAT_24_H) {
                HH_MM_24_MASK
            } else {
                // Unknown combinations fall back to the system hour format with seconds
                if (DateFormat.is24HourFormat(context)) {
                    HH_MM_SS_24_MASK
                } else {
                    HH_MM_SS_12_MASK
                }
            }
        } else {
            // Any valueFormat other than VALUE_FORMAT_HH_MM_SS, unknown ones included, gets the
            // shorter placeholder.
            if (valueFormat == VALUE_FORMAT_HH_MM_SS) {
                HH_MM_SS_FORMAT_NOT_VALUE
            } else {
                HH_MM_FORMAT_NOT_VALUE
            }
        }
    }

    private fun updateValueStyle() {
        if (valueAppearanceStyle != -1) {
            (metricHolderBinding as MetricsTimeViewLayoutBinding).timeViewValueTextView.setTextAppearance(
                valueAppearanceStyle
            )
        }
    }

    private fun setAttributes(attrs: TypedArray) {
        valueFormat = attrs.getInt(
            R.styleable.TimeView_metricTimeFormat,
            DEFAULT_VALUE_FORMAT
        )
        hourFormat = attrs.getInt(
            R.styleable.TimeView_metricHourFormat,
            DEFAULT_HOUR_FORMAT
        )
        val metricAppearanceStyle =
            attrs.getResourceId(R.styleable.TimeView_metricTimeAppearanceStyle, -1)
        if (metricAppearanceStyle != -1) {
            valueAppearanceStyle = metricAppearanceStyle
        }
        metricShowInGMT = attrs.getBoolean(
            R.styleable.TimeView_metricShowInGMT,
            DEFAULT_SHOW_IN_GMT
        )
        // isDuration is read before the seconds so that the first formatted value already uses it,
        // because its own setter never reformats.
        isDuration = attrs.getBoolean(
            R.styleable.TimeView_metricTimeIsDuration,
            DEFAULT_DURANTION
        )
        // -1 means the attribute is missing and valueInSeconds stays null. Applying it last means
        // the first formatted text uses every format setting read above.
        val timeSeconds = attrs.getInt(R.styleable.TimeView_metricTimeInSeconds, -1)
        if (timeSeconds != -1) {
            valueInSeconds = timeSeconds
        }
    }

    init {
        with(
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TimeView,
                defStyleAttr,
                0
            )
        ) {
            setAttributes(this)
            recycle()
        }
    }
}
