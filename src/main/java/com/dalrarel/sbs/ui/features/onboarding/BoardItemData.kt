/*
 * Holds one onboarding page; the adapter reads textAction and onAction only for ACTION pages.
 */
package com.dalrarel.sbs.ui.features.onboarding

data class BoardItemData(
    val title: String,
    val text: String,
    val image: Int,
    val type: BoardItemTypeEnum = BoardItemTypeEnum.BASIC,
    var textAction: String? = null,
    var onAction: () -> Unit = {}
)
