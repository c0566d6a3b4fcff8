/*
 * Holds two mutable, nullable wattage floats, both null until a caller sets them.
 */
package com.dalrarel.common.models.objects.output_power

class OutputPowerInstance(
    var bikeWatts: Float? = null,
    var yourWatts: Float? = null
)
