/*
 * Holds every value a menu row reads, all of them mutable. With only an id set, the row is enabled
 * and visible, with no error indicator, badge or full divider.
 */
package com.dalrarel.common.ui.core.menu

import android.graphics.drawable.Drawable

import com.dalrarel.common.ui.R

class MenuItem(
    var id: Int,
    var titleRes: Int? = null,
    var title: String? = null,
    var colorRes: Int? = null,
    var iconRes: Int? = null,
    var iconDrawable: Drawable? = null,
    var iconUrl: String? = null,

    var hasErrorIndicator: Boolean = false,
    var isEnabled: Boolean = true,
    var isVisible: Boolean = true,
    var errorIndicatorColorRes: Int = R.color.colorAppRedCoral,
    var showDividerComplete: Boolean = false,
    var badgeText: String? = null
)
