/*
 * Two-value screen power state: on or off.
 */
package com.dalrarel.common.models.app

enum class ScreenState {
    SCREEN_ON,
    SCREEN_OFF
}
