package com.dalrarel.common.models.objects.ebike

/**
 * Zero defaults make an unset reading look like a real zero; only temperatureMos and cycles use
 * null for absent.
 */
data class BatteryData(
    var voltage: Float = 0f, // battery total voltage
    var chargePercentage: Float = 0f, // battery remaining level (percentage)
    var temperature: Int = 0, // battery temperature in celsius degree
    var temperatureMos: Int? = null, // battery MOS temperature
    var currentBatteryAmp: Float = 0f, // battery current amp
    var nominalCapacity: Float = 0f, // battery capacity in Ah
    var remainingWh: Float = 0f, // battery energy remaining in Wh
    var cycles: Int? = null, // battery total charge cycles
    var turnOn: Boolean = true // battery turn on information
)
