/*
 * Holds the title and optional extra message string resources for each switch state.
 */
package com.dalrarel.common.ui.core.platform.component.material

data class SwitchMessage(
    val titleCheckedResId: Int,
    val messageExtCheckedResId: Int? = null,
    val titleUncheckedResId: Int,
    val messageExtUncheckedResId: Int? = null
)
