package com.dalrarel.sbs.ui.features.changelog

/**
 * Kind of changelog page; the value is the adapter's view type.
 */
enum class ChangelogItemTypeEnum(val value: Int) {
    BASIC(0),
    ACTION(1)
}
