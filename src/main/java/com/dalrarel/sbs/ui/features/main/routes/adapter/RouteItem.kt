/*
 * Custom view that inflates its own layout and fills it from a RouteDataItem. Only the routeData
 * setter redraws, and it reads userSessionLocale at that moment, so the locale must be set first.
 */
package com.dalrarel.sbs.ui.features.main.routes.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalrarel.common.domain.core.extension.toStringFormatLong
import com.dalrarel.common.domain.core.extension.toTimeStringFormatShort
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RouteItemLayoutBinding
import java.util.Locale

class RouteItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<RouteItemLayoutBinding> {

    override val binding: RouteItemLayoutBinding =
        RouteItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Storing a new locale does not redraw; the text keeps the old locale until routeData is
     * assigned again.
     */
    var userSessionLocale: Locale? = null
        set(value) {
            field = value
        }
    var routeData: RouteDataItem? = null
        set(value) {
            field = value
            // Falls back to the device default locale when no session locale has been set.
            updateViews(value, userSessionLocale ?: Locale.getDefault())
        }

    private fun updateViews(routeDataItem: RouteDataItem?, userSessionLocale: Locale) {
        // A null item changes nothing, so the views keep what they showed before.
        if (routeDataItem != null) {
            // Shows the long date, a comma, then the short time, both formatted in the given
            // locale.
            binding.dateActivity.text =
                "${routeDataItem.date.toStringFormatLong(userSessionLocale)}, ${
                    routeDataItem.date.toTimeStringFormatShort(userSessionLocale)
                }"
            // With no thumbnail, the image view is left untouched.
            routeDataItem.thumbnailMap?.let {
                binding.thumbnailMapActivity.loadFromCacheIfExists(it)
            }
            // A null title falls back to the translated default name, "#" and the id, e.g. id 12
            // gives "<default name> #12".
            binding.titleActivity.text = routeDataItem.title?.toStringOrEmpty()
                ?: String.format(
                    "%s #%s",
                    context.getTranslation(R.id.activity_detail_activity_name_default),
                    routeDataItem.id
                )
            binding.distanceRoute.apply {
                setMeasureValue(routeDataItem.distanceValue)
                setMeasureUnit(routeDataItem.distanceUnit)
                setSizeMode(4)
            }
            binding.elevationGainRoute.apply {
                setMeasureValue(routeDataItem.elevationGainValue)
                setMeasureUnit(routeDataItem.elevationGainUnit)
                setSizeMode(4)
            }
        }
    }
}
