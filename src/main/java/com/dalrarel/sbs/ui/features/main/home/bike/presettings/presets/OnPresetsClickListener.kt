/*
 * Declares the single callback for a tap on the motor-maps button.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.presets

interface OnPresetsClickListener {

    fun onClickMotorMapsListener()
}
