/*
 * Describes one changelog page. ChangelogAdapter reads textAction and onAction only for ACTION
 * pages.
 */
package com.dalrarel.sbs.ui.features.changelog

data class ChangelogItemData(
    val version: String,
    val title: String,
    val description: String,
    val image: Int,
    val type: ChangelogItemTypeEnum = ChangelogItemTypeEnum.BASIC,
    var textAction: String? = null,
    var onAction: () -> Unit = {}
)
