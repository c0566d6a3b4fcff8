@file:JvmName("EngineMapX20Kt")

package com.dalrarel.common.models.objects.ebike

/**
 * Built once at file load. Unnamed arguments rely on UIMotorMapValue's parameter order.
 */
private val uiMotorMapX20DummyObject = UIMotorMapX20(
    1, true,
    //peakPowerMotor:
    UIMotorMapValue(label = "Peak Power", max = 60, defaultValue = 75, current = 20, enabled = true),
    //acceleration:
    UIMotorMapValue("Acceleration", 10, enabled = false),
    //responsiveness:
    UIMotorMapValue("Responsiveness", 100, enabled = true)
)

/**
 * Every call returns the same instance held in uiMotorMapX20DummyObject, not a new one.
 */
fun getUiMotorMapX20DummyObject(): UIMotorMapX20 {
    return uiMotorMapX20DummyObject
}
