package com.dalrarel.sbs.ui.features.onboarding

/**
 * Kind of onboarding page; the value is the adapter's view type.
 */
enum class BoardItemTypeEnum(val value: Int) {
    BASIC(0),
    ACTION(1)
}
