/*
 * Provides one shared UIMotorMapX20 sample with fixed peak power, acceleration and responsiveness
 * entries. getUiMotorMapX20DummyObject returns that same instance on every call, not a copy.
 */
@file:JvmName("EngineMapX20Kt")

package com.dalrarel.common.models.objects.ebike

private val uiMotorMapX20DummyObject = UIMotorMapX20(
    1, true,
    //peakPowerMotor:
    UIMotorMapValue(name = "Peak Power", maxValue = 60, value = 20, editable = true),
    //acceleration:
    UIMotorMapValue("Acceleration", 10, editable = false),
    //responsiveness:
    UIMotorMapValue("Responsiveness", 100, editable = true)
)

fun getUiMotorMapX20DummyObject(): UIMotorMapX20 {
    return uiMotorMapX20DummyObject
}
