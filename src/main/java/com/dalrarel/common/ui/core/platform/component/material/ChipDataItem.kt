/*
 * Pairs a chip's display label with an arbitrary attached value.
 */
package com.dalrarel.common.ui.core.platform.component.material

data class ChipDataItem(val label: String, val value: Any)
