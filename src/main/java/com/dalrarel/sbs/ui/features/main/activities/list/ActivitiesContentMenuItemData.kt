/*
 * Describes one display-mode menu entry: its mode id, icon and title resources, and a fragment
 * class.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum

data class ActivitiesContentMenuItemData(val id: ActivityModeDisplayEnum, @DrawableRes val icon: Int, @IdRes val title: Int, val fragment: Class<out Fragment>)
