/*
 * Shows one activity as a card: the layout is inflated into this FrameLayout at construction, and
 * each assignment to activityData refills the child views from an ActivityDataItem. The setter
 * calls updateViews, which writes date, time, filter, map thumbnail, title, distance, avatar and
 * duration, then calls updateInfo. updateInfo empties the info_activity LinearLayout and appends
 * sections in a fixed order: stars, track type, difficulty, terrain type, battery. Each section
 * after stars is added only when its value is non-null and starts with a dot from addDotSeparator.
 * Every lookup is null-checked, so a missing view id skips that piece without an error.
 */
package com.dalrarel.sbs.ui.core.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.imageview.ShapeableImageView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.toStringFormatLong
import com.dalrarel.common.domain.core.extension.toTimeStringFormatShort
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

/**
 * Activity card view.
 *
 * @constructor Create empty Activity card view
 */
class ActivityCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Thresholds used by updateBattery to pick a level for consumedCapacityValue; the Float
     * constants are widened to Double for the comparisons. The battery unit string plays no part
     * in the choice.
     */
    companion object {
        /**
         * Values at or below this level get the Low theme and colour; for example, 100.0 is still
         * Low.
         */
        const val WATTS_FOR_BATT_LOW: Float = 100f
        /**
         * Values above this level get the High theme; values above WATTS_FOR_BATT_LOW and up to
         * this one get Medium. For example, 150.0 is Medium and 200.5 is High.
         */
        const val WATTS_FOR_BATT_MEDIUM: Float = 200f
    }

    /**
     * Activity data item. Set to [ActivityCardView].
     */
    var activityData: ActivityDataItem? = null
        set(value) {
            // The field is stored before the refresh, but updateViews receives the new value as a
            // parameter, not through the field. Assigning null stores null and leaves the views
            // showing the previous item, because updateViews has no branch for null.
            field = value
            updateViews(value)
        }

    init {
        // attachToRoot is true, so the layout's views become children of this card, and
        // findViewById on this view can reach them. The property initialiser sets the backing
        // field directly without calling the setter, so no update runs before this inflate.
        LayoutInflater.from(context)?.inflate(R.layout.activity_card_view_layout, this, true)
    }

    /**
     * Update views. Use [ActivityDataItem] params to fill card.
     *
     * @param activityData Activity data item.
     */
    private fun updateViews(
        activityData: ActivityDataItem?
    ) {

        // There is only the non-null branch, so a null item changes nothing on screen and leaves
        // the info row as it was.
        when {
            (activityData != null) -> {

                // Date (dateActivity)
                findViewById<TextView>(R.id.date_activity)?.also {

                    // The long date format and the short time format below both come from the same
                    // date value, which is split across two TextViews.
                    it.text = activityData.date.toStringFormatLong()

                }

                // Time (timeActivity)
                findViewById<TextView>(R.id.time_activity)?.also {

                    // The time text is written on every update, so a recycled card never shows the
                    // previous item's time.
                    it.text = activityData.date.toTimeStringFormatShort()

                }

                // Filter (filterActivity)
                findViewById<TextView>(R.id.filter_activity)?.also {

                    // The filter text is assigned as it stands, with no fallback or formatting.
                    it.text = activityData.filter

                }

                // Map (thumbnailMapActivity)
                activityData.thumbnailMap?.also { thumbnailMap ->

                    findViewById<ImageView>(R.id.thumbnail_map_activity)?.also {

                        // Without a thumbnail, the map view is cleared.
                        it.loadFromCacheIfExists(thumbnailMap)

                    }

                } ?: findViewById<ImageView>(R.id.thumbnail_map_activity)?.setImageDrawable(null)

                // Title (titleActivity)
                findViewById<TextView>(R.id.title_activity)?.also {

                    // The fallback applies only when title is null. With a null title and id 42,
                    // the text becomes the translated default name followed by " #42". A non-null
                    // title goes through toStringOrEmpty and is shown without the id.
                    it.text = activityData.title?.toStringOrEmpty() ?: String.format(
                        "%s #%s",
                        context.getTranslation(R.id.activity_detail_activity_name_default),
                        activityData.id
                    )

                }

                // Distance (distanceActivity)
                findViewById<MeasureView?>(R.id.distance_activity)?.also {
                    // Value and unit are set separately on MeasureView, so both are refreshed on
                    // every update.
                    it.setMeasureValue(activityData.distanceValue)
                    it.setMeasureUnit(activityData.distanceUnit)
                }

                // Image (avatarActivity)
                activityData.avatar?.also { avatar ->

                    findViewById<ShapeableImageView>(R.id.avatar_activity)?.apply {
                        // Convert the ShapeableImageView from circle to rounded corner.
                        val rounderCorner = getResources().getDimension(R.dimen.shapeable_image_view_small_rounded_radius)
                        // The avatar view's current shape is copied with toBuilder, and all four
                        // corners are replaced with the small rounded radius, so a circular shape
                        // becomes a rounded rectangle. This runs only when an avatar is present;
                        // apply returns the view, so the following also loads the image into the
                        // reshaped view.
                        val modifiedShapeAppearance = getShapeAppearanceModel().toBuilder()
                            .setAllCornerSizes(rounderCorner)
                            .build()
                        // The rebuilt model has no effect until it is assigned back; without this
                        // step the view keeps its original shape.
                        shapeAppearanceModel = modifiedShapeAppearance
                    }?.also {

                        // Without an avatar, the image view is cleared.
                        it.loadFromCacheIfExists(avatar)

                    }

                } ?: findViewById<ShapeableImageView>(R.id.avatar_activity)?.setImageDrawable(null)

                // Duration (durationActivity)
                findViewById<TimeView>(R.id.duration_activity)?.also {

                    // The duration is passed in seconds, and TimeView does the formatting. Gravity
                    // END aligns the duration to the end edge on every update.
                    it.setValueInSeconds(activityData.durationSec)
                    it.gravity = Gravity.END

                }

                // INFO
                updateInfo(activityData)

            }
        }

    }

    /**
     * Update activity information. Use [ActivityDataItem] params to fill card with optionals views
     * into [LinearLayout].
     *
     * @param data Activity data item.
     */
    private fun updateInfo(
        data: ActivityDataItem
    ) {

        // Clean.
        findViewById<LinearLayout?>(R.id.info_activity)
            ?.removeAllViewsInLayout()

        // Step 1 -> STARS POINTS
        updateStars(data.stars, data.starsCount)

        // Step 2 -> TRACK TYPE
        updateTrackType(data.activityType)

        // Step 3 -> DIFFICULTY
        updateDifficult(data.difficulty)

        // Step 4 -> TERRAIN TYPE
        updateTerrainType(data.terrainType)

        // Step 5 -> BATTERY
        updateBattery(data.consumedCapacityValue, data.consumedCapacityUnit)

    }

    /**
     * Update [LinearLayout] with stars.
     *
     * @param stars Stars rating.
     * @param starsCount Stars count.
     */
    private fun updateStars(stars: Float?, starsCount: Int?) {

        // The stars section depends on starsCount. A rating without a count shows nothing, and a
        // count without a rating shows only the "(n)" box. No dot is added here, so if stars are
        // absent the row begins with the dot of the next section present.
        starsCount?.also {

            // Stars box
            stars?.also { currentValue ->

                findViewById<LinearLayout?>(R.id.info_activity)
                    ?.addView(
                        TextView(context)
                            .apply {

                                // Both star boxes use the same Subtitle2 text appearance and are
                                // centred inside the row.
                                setTextAppearance(R.style.TextAppearance_App_Subtitle2)
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply { gravity = Gravity.CENTER }
                                // The rating is shown with Float.toString, so 4.5f reads "4.5" and
                                // 4f reads "4.0".
                                text = currentValue.toString()

                            }
                    )

            }

            // Stars count box
            findViewById<LinearLayout?>(R.id.info_activity)
                ?.addView(
                    TextView(context)
                        .apply {

                            // The count box is added after the rating box, so the rating appears
                            // first when both are present.
                            setTextAppearance(R.style.TextAppearance_App_Subtitle2)
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                // The end margin keeps the count box apart from the dot that the
                                // next section adds.
                                setMarginEnd(resources.getDimension(R.dimen.app_margin_small).toInt())
                            }
                            // A count of 12 reads "(12)". The int overload puts ic_star in the
                            // start (left) slot at its intrinsic size.
                            text = String.format("(%d)", starsCount)
                            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)

                        }
                )

        }

    }

    /**
     * Update [LinearLayout] with track type (circular or linear).
     *
     * @param trackType Track type.
     */
    private fun updateTrackType(trackType: ActivityTypeEnum?) {

        // Any non-null track type adds a dot and an ImageView. Constants other than CIRCULAR and
        // LINEAR reach the empty else, so the ImageView is added without a drawable.
        trackType?.also {

            addDotSeparator()

            // Trace type
            findViewById<LinearLayout?>(R.id.info_activity)
                ?.addView(
                    ImageView(context)
                        .apply {

                            // WRAP_CONTENT sizes the icon from its drawable, centred in the row
                            // with a small end margin like the other info items.
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                                setMarginEnd(resources.getDimension(R.dimen.app_margin_small).toInt())
                            }

                            // Set drawable
                            when (it) {

                                // Circular
                                ActivityTypeEnum.CIRCULAR -> {

                                    // Circular tracks use the circular icon.
                                    setImageResource(R.drawable.ic_activity_type_circular)

                                }

                                // Linear
                                ActivityTypeEnum.LINEAR -> {

                                    // Linear tracks use the linear icon.
                                    setImageResource(R.drawable.ic_activity_type_linear)

                                }

                                else -> {}

                            }

                        }
                )

        }

    }

    /**
     * Update [LinearLayout] with track difficulty.
     *
     * @param difficulty Difficulty enum.
     */
    private fun updateDifficult(difficulty: ActivityDifficultyEnum?) {

        // A null difficulty adds neither a dot nor an icon.
        difficulty?.also {

            // Add separator
            addDotSeparator()

            // Difficulty theme
            val resId = when (difficulty) {
                // This when is used as an expression without else, so it must cover every
                // ActivityDifficultyEnum constant. Adding a constant to the enum requires a branch
                // here before the code compiles.
                ActivityDifficultyEnum.HIGH -> R.style.ActivityCardViewStatusTheme_High
                // MEDIUM maps to the Medium status theme, which is also used for the middle
                // battery level.
                ActivityDifficultyEnum.MEDIUM -> R.style.ActivityCardViewStatusTheme_Medium
                // LOW maps to the Low status theme.
                ActivityDifficultyEnum.LOW -> R.style.ActivityCardViewStatusTheme_Low
            }

            // setThemeColor receives both the theme style and ic_difficult, so the difficulty
            // icon's colour comes from the chosen style.
            findViewById<LinearLayout?>(R.id.info_activity)?.also { linearLayout ->

                linearLayout.addView(
                    ImageView(context).apply {

                        // The layout is the same as the track type icon: wrapped size, centred,
                        // small end margin.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                            // The end margin keeps the icon apart from the next dot separator.
                            setMarginEnd(resources.getDimension(R.dimen.app_margin_small).toInt())
                        }

                        // Difficulty color
                        setThemeColor(resId, R.drawable.ic_difficult)
                    }
                )

            }

        }

    }

    /**
     * Update [LinearLayout] with terrain type.
     *
     * @param terrainType Terrain type enum.
     */
    private fun updateTerrainType(terrainType: ActivityTerrainTypeEnum?) {

        // A null terrain type adds no dot. Any other constant adds a dot and a TextView, even if
        // the when below leaves that view empty.
        terrainType?.also {

            addDotSeparator()

            // Terrain type
            findViewById<LinearLayout?>(R.id.info_activity)
                ?.addView(
                    TextView(context)
                        .apply {

                            // The layout param gravity BOTTOM aligns this box to the bottom of the
                            // row. setGravity below separately centres the text and icon
                            // vertically inside the box.
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM
                                setMarginEnd(resources.getDimension(R.dimen.app_margin_small).toInt())
                            }

                            // Set common attrs
                            setTextAppearance(R.style.TextAppearance_App_Subtitle2)
                            // Vertical centring keeps the start drawable aligned with the single
                            // line of text.
                            setGravity(Gravity.CENTER_VERTICAL)

                            // Icon, text and color by terrain type
                            when (terrainType) {
                                // Each branch sets the same colour resource as the icon tint and
                                // the text colour, so the icon and label match.
                                ActivityTerrainTypeEnum.MOUNTAIN_TRAIL -> {
                                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_terrain_mountain, 0, 0, 0)
                                    // The tint is applied after the drawable is set, so the tint
                                    // list covers the icon just assigned.
                                    compoundDrawableTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.activity_terrain_type_mountain
                                        )
                                    )
                                    // The mountain label is fetched through getTranslation.
                                    text = context.getTranslation(R.id.activity_detail_main_textview_terrain_mountain_label_text)
                                    setTextColor(context.getColor(R.color.activity_terrain_type_mountain))
                                }

                                // Both trail qualities share one icon, colour and label, so the
                                // quality difference does not show on the card.
                                ActivityTerrainTypeEnum.HIGH_QUALITY_TRAIL, ActivityTerrainTypeEnum.POOR_QUALITY_TRAIL -> {
                                    // Trail terrain uses the trail icon.
                                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_terrain_trail, 0, 0, 0)
                                    compoundDrawableTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.activity_terrain_type_trail
                                        )
                                    )
                                    // Trail terrain is labelled with the forest translation.
                                    text = context.getTranslation(R.id.activity_detail_main_textview_terrain_forest_label_text)
                                    setTextColor(context.getColor(R.color.activity_terrain_type_trail))
                                }

                                // Both road qualities collapse to a single road appearance in the
                                // same way.
                                ActivityTerrainTypeEnum.HIGH_QUALITY_ROAD, ActivityTerrainTypeEnum.POOR_QUALITY_ROAD -> {
                                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_terrain_road, 0, 0, 0)
                                    compoundDrawableTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.activity_terrain_type_road
                                        )
                                    )
                                    // The road label is fetched the same way as the other terrain
                                    // labels.
                                    text = context.getTranslation(R.id.activity_detail_main_textview_terrain_road_label_text)
                                    setTextColor(context.getColor(R.color.activity_terrain_type_road))
                                }

                                else -> {}

                            }

                        }
                )

        }

    }

    /**
     * Update [LinearLayout] with battery consumed data.
     *
     * @param batteryValue Battery consumed.
     * @param batteryUnit Battery unit measure.
     */
    private fun updateBattery(batteryValue: Double?, batteryUnit: String?) {

        // The battery section appears whenever a consumed value exists. A null value drops the
        // section even if a unit is present.
        batteryValue?.also {

            addDotSeparator()

            // Battery
            findViewById<LinearLayout?>(R.id.info_activity)
                ?.addView(
                    TextView(context)
                        .apply {

                            // Unlike the other info items, this box has no end margin, because it
                            // is the last section in the row.
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM
                            }

                            // Set common attrs
                            setTextAppearance(R.style.TextAppearance_App_Subtitle2)
                            // The padding separates the battery icon from the text. The text uses
                            // one decimal with the default locale, so 152.34 with "Wh" gives
                            // "152.3 Wh", and a null unit prints as "null".
                            setCompoundDrawablePadding(resources.getDimension(R.dimen.app_margin_small).toInt())

                            // Set text
                            text = String.format("%.1f %s", batteryValue, batteryUnit)

                            // Set level
                            val valuesForBatt: Double = batteryValue

                            // Trace with the thresholds: 250.0 takes this branch (High), 150.0
                            // takes the middle branch (Medium), and 100.0 or 0.0 take the last
                            // branch (Low). NaN fails every comparison, so it gets no icon and
                            // keeps the default text colour.
                            if (valuesForBatt > WATTS_FOR_BATT_MEDIUM) {
                                // The vector is inflated with a theme built from the status style,
                                // so theme attributes inside ic_battery_horizontal resolve to that
                                // level's colours. create can return null, and then no icon is
                                // set.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    VectorDrawableCompat.create(
                                        context.resources,
                                        R.drawable.ic_battery_horizontal,
                                        ContextThemeWrapper(
                                            context,
                                            R.style.ActivityCardViewStatusTheme_High
                                        ).theme
                                    ),
                                    null,
                                    null,
                                    null
                                )
                                // The text colour reuses the difficulty palette, so a high battery
                                // value matches the colour of a hard difficulty.
                                setTextColor(context.getColor(R.color.activity_difficulty_hard))
                            } else if (valuesForBatt > WATTS_FOR_BATT_LOW && valuesForBatt <= WATTS_FOR_BATT_MEDIUM) {
                                // This branch uses the same icon, themed with the Medium status
                                // style.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    VectorDrawableCompat.create(
                                        context.resources,
                                        R.drawable.ic_battery_horizontal,
                                        ContextThemeWrapper(
                                            context,
                                            R.style.ActivityCardViewStatusTheme_Medium
                                        ).theme
                                    ),
                                    null,
                                    null,
                                    null
                                )
                                // The medium text colour pairs with the Medium theme above.
                                setTextColor(context.getColor(R.color.activity_difficulty_medium))
                            } else if (valuesForBatt <= WATTS_FOR_BATT_LOW) {
                                // This branch uses the same icon, themed with the Low status
                                // style.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    VectorDrawableCompat.create(
                                        context.resources,
                                        R.drawable.ic_battery_horizontal,
                                        ContextThemeWrapper(
                                            context,
                                            R.style.ActivityCardViewStatusTheme_Low
                                        ).theme
                                    ),
                                    null,
                                    null,
                                    null
                                )
                                // The low text colour pairs with the Low theme above.
                                setTextColor(context.getColor(R.color.activity_difficulty_low))
                            }

                        }
                )

        }

    }

    /**
     * Add dot separator.
     */
    private fun addDotSeparator() {

        // Each section except stars calls this before adding its own view, so dots fall between
        // sections. Because the stars section adds no dot, a missing stars section leaves a
        // leading dot.
        findViewById<LinearLayout?>(R.id.info_activity)?.also {

            it.addView(
                ImageView(context)
                    .apply {
                        // The dot reuses tab_indicator_default as its drawable, scaled into a
                        // square whose width and height both come from the dot separator size
                        // dimension.
                        setImageResource(R.drawable.tab_indicator_default)
                        layoutParams = LinearLayout.LayoutParams(
                            this.resources
                                .getDimension(R.dimen.activity_card_view_dot_separator_size)
                                .toInt(),
                            this.resources
                                .getDimension(R.dimen.activity_card_view_dot_separator_size)
                                .toInt()
                        ).apply {
                            // The dot is centred vertically in the row, and its end margin leaves
                            // space before the item that follows.
                            gravity = Gravity.CENTER
                            setMarginEnd(resources.getDimension(R.dimen.app_margin_small).toInt())
                        }
                    }
            )

        }

    }

}
