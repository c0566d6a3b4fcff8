/*
 * Describes one chip group: id, optional title, chips, style attribute.
 */
package com.dalrarel.common.ui.core.platform.component.material

data class ChipGroupData(
    val id: Int,
    var title: String? = null,
    val items: List<ChipDataItem>,
    var chipGroupAttrStyle: Int? = null,
)
