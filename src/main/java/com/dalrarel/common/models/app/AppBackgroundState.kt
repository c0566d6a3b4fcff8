/*
 * Lists four app states: visible, or invisible with the screen off, on or idle.
 */
package com.dalrarel.common.models.app

enum class AppBackgroundState {
    APP_VISIBLE,
    APP_INVISIBLE_SCREEN_OFF,
    APP_INVISIBLE_SCREEN_ON,
    APP_INVISIBLE_SCREEN_IDLE
}
