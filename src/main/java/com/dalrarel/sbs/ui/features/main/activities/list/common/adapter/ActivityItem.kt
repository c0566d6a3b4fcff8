/*
 * Shows one activity as a card that extends FrameLayout. Assigning activityData stores the value
 * and immediately fills in the date, map thumbnail, title, distance, duration and average speed.
 * If userSessionLocale is null, the device default locale is used for the date. A null
 * activityData leaves the views showing their previous content.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.toStringFormatLong
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivityItemLayoutBinding
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import java.util.Locale

class ActivityItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<ActivityItemLayoutBinding> {

    var activityData: ActivityDataItem? = null
        set(value) {
            field = value
            val localeToUse = userSessionLocale ?: Locale.getDefault()
            updateViews(value, localeToUse)
        }

    /**
     * Setting this alone does not redraw the card. It is only read the next time activityData is
     * assigned.
     */
    var userSessionLocale: Locale? = null

    /**
     * The layout is inflated with attachToRoot set to true, so it becomes a child of this frame as
     * soon as the view is constructed.
     */
    override val binding: ActivityItemLayoutBinding =
        ActivityItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private fun updateViews(activityData: ActivityDataItem?, userSessionLocale: Locale) {
        activityData?.let { data ->
            binding.apply {
                // The binding exposes dateActivity as nullable. When that view is absent, the date
                // is simply not shown.
                dateActivity?.apply {
                    text = data.date.toStringFormatLong(userSessionLocale)
                }
                // If there is no thumbnail location, the map view keeps whatever image it already
                // had.
                data.thumbnailMap?.let { location ->
                    thumbnailMapActivity.loadFromCacheIfExists(location)
                }
                // A missing title falls back to the translated default name, then " #", then the
                // id. For example, id 42 gives "<default name> #42".
                titleActivity.text = data.title?.toStringOrEmpty() ?: String.format(
                    "%s #%s",
                    context.getTranslation(R.id.activity_detail_activity_name_default),
                    data.id
                )
                distanceActivity.apply {
                    measureValue = data.distanceValue
                    measureUnit = data.distanceUnit
                    sizeMode = 4
                }
                durationActivity.apply {
                    valueInSeconds = data.durationSec
                    gravity = Gravity.CENTER
                    sizeMode = 4
                }
                avgSpeedActivity.apply {
                    measureValue = data.avgSpeedValue
                    measureUnit = data.avgSpeedUnit
                    sizeMode = 4
                }
            }
        }
    }
}
