package com.dalrarel.common.ui.core.extension

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.R

/** Walk-mode assist level constant. */
const val WALK_MODE_ASSIST = 87

/**
 * Gets a color from the [ContextCompat] based on the assist level passed.
 *
 * @param assistLevel The assist level to get the color for.
 * @param context The context used to fetch the color.
 * @return The color int corresponding to the assist level.
 */
@ColorInt
fun getColorAssistLevel(
    assistLevel: Int?,
    context: Context,
): Int {
    // The drive system comes from the default argument, which is read from the current ebike model
    // on each call, so the same level can map to a different color once the model changes.
    return ContextCompat.getColor(context, getColorResourceAssistLevel(assistLevel))
}

/**
 * Gets a color resource based on the assist level and drive system.
 *
 * @param assistLevel The assist level or drive mode.
 * @param driveSystem The drive system type (e.g., Legend, BH). Defaults to the drive system of the current ebike model.
 * @return The corresponding color resource ID.
 */
@ColorRes
fun getColorResourceAssistLevel(
    assistLevel: Int?,
    driveSystem: ObjectInstanceDriveSystemEnum? =
        Ebike.objectModel.model?.objectModel?.driveSystem,
): Int {
    // A null drive system, as when no model is loaded, goes to the last branch. A null or unlisted
    // level takes its branch's fallback color instead of failing.
    return when (driveSystem) {
        ObjectInstanceDriveSystemEnum.LEGEND ->
            when (assistLevel) {
                // Walk mode gets the same color in every drive-system branch.
                WALK_MODE_ASSIST -> R.color.level_walk
                0 -> R.color.level_0_legend
                1 -> R.color.level_1_legend
                2 -> R.color.level_2_legend
                3 -> R.color.level_3_legend
                4 -> R.color.level_4_legend
                5 -> R.color.level_5_legend
                else -> R.color.level_0_legend
            }

        // An unknown or null level falls back to level 3's color here, not level 0's as in the
        // Legend branch.
        ObjectInstanceDriveSystemEnum.BH ->
            when (assistLevel) {
                WALK_MODE_ASSIST -> R.color.level_walk
                0 -> R.color.level_0_bh
                1 -> R.color.level_1_bh
                2 -> R.color.level_2_bh
                3 -> R.color.level_3_bh
                4 -> R.color.level_4_bh
                5 -> R.color.level_5_bh
                else -> R.color.level_3_bh
            }

        ObjectInstanceDriveSystemEnum.X20,
        ObjectInstanceDriveSystemEnum.X30,
        ObjectInstanceDriveSystemEnum.M20,
        ObjectInstanceDriveSystemEnum.M40 ->
            when (assistLevel) {
                WALK_MODE_ASSIST -> R.color.level_walk
                0 -> R.color.level_0
                1 -> R.color.level_1
                2 -> R.color.level_2
                3 -> R.color.level_3
                4 -> R.color.level_4
                5 -> R.color.level_5
                else -> R.color.level_0
            }

        else ->
            when (assistLevel) {
                WALK_MODE_ASSIST -> R.color.level_walk
                0 -> R.color.level_0
                1 -> R.color.level_1
                2 -> R.color.level_2
                3 -> R.color.level_3
                4 -> R.color.level_4
                5 -> R.color.level_5
                else -> R.color.level_3
            }
    }
}
