/*
 * Maps integer codes to device kinds, with codeOf returning the matching entry or UNKNOWN.
 */
package com.dalrarel.common.models.objects.diagnosis

enum class DeviceTypeEnum(val code: Int) {
    UNKNOWN(-1),
    ALL(0),
    JOYSTICK(1),
    DISPLAY(2),
    TRACKER(3),
    CONTROLLER(4),
    BATTERY(5),
    MOTOR(6),
    RANGE_EXTENDER(7),
    RADAR(8);

    companion object{
        fun codeOf(code: Int): DeviceTypeEnum {
            for (item in DeviceTypeEnum.values()) {
                if (item.code == code)
                    return item
            }
            return UNKNOWN
        }

        /**
         * Keeps only positive codes, so both UNKNOWN (-1) and ALL (0) are left out.
         */
        fun devices(): List<DeviceTypeEnum> {
            return DeviceTypeEnum.values().filter{ it.code > 0 }
        }
    }
}
