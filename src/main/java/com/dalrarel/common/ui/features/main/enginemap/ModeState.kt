/*
 * Three display states that a preset mode button can be drawn in.
 */
package com.dalrarel.common.ui.features.main.enginemap

enum class ModeState {
    DISABLED,
    ENABLED,
    SELECTED
}
