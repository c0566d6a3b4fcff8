/*
 * Matches scan results for one GATT service: an AND of the service-UUID check and any filters
 * added later.
 */
package com.dalrarel.common.ble.scan.filters

import android.bluetooth.le.ScanResult

import com.dalrarel.common.ble.models.gatt.GattService
import com.dalrarel.common.ble.scan.filters.passFilters.BelongsToFilter
import com.dalrarel.common.ble.scan.filters.passFilters.CompositeFilterAND
import com.dalrarel.common.ble.scan.filters.passFilters.IPassFilter
import com.dalrarel.common.ble.scan.filters.scanResultValues.SRServiceUuids

/**
 * Passes a scan result that advertises the UUID of [gattService] and passes every added filter.
 */
class GattServiceFilter(val gattService: GattService) : IPassFilter {

    /**
     * The UUID check always comes first, so added filters can only narrow the match.
     */
    private val filters = CompositeFilterAND(
        mutableListOf(BelongsToFilter(gattService.uuid.toString(), SRServiceUuids))
    )

    /**
     * Appends to the AND list; results checked after this call must also pass the new filter.
     */
    fun addFilter(filter: IPassFilter) {
        filters.filters.add(filter)
    }

    override fun passFilter(scanResult: ScanResult): Boolean = filters.passFilter(scanResult)
}
