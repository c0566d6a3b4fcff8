package com.dalrarel.sbs.ui.features.main.menu

import androidx.annotation.DrawableRes
import com.dalrarel.sbs.R

/**
 * State for the action of the circle view
 *
 * [drawableResId] Get the drawable for the state
 */
enum class OneButtonActionView(@DrawableRes val drawableResId: Int) {
    /**
     * PLAY and RESUME share the play icon, PAUSE and AUTOPAUSE the stop icon.
     */
    PLAY(R.drawable.icon_menu_one_play),
    PAUSE(R.drawable.icon_menu_one_stop),
    AUTOPAUSE(R.drawable.icon_menu_one_stop),
    RESUME(R.drawable.icon_menu_one_play),
    NONE(R.drawable.icon_menu_one_background)
}
