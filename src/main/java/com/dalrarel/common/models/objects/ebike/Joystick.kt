/*
 * A process-wide joystick singleton that holds its firmware version, which defaults to "0.0", and
 * a discovery event.
 */
package com.dalrarel.common.models.objects.ebike

object Joystick {
    enum class Events {
        DISCOVERED
    }
    var firmwareVersion: String = "0.0"
}
