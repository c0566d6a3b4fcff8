/*
 * Builds BleFilter instances for the ebike, heart-rate and DFU GATT services, each holding one
 * GattServiceFilter for that service. The plain variants add no further condition. The EqualMac
 * variants add an EqualFilter that compares SRMacAddress with the given address. Each call builds
 * a new filter.
 */
package com.dalrarel.common.ble.scan.filters

import com.dalrarel.common.ble.models.gatt.GattServiceDfu
import com.dalrarel.common.ble.models.gatt.GattServiceEbike
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.ble.scan.filters.passFilters.EqualFilter
import com.dalrarel.common.ble.scan.filters.scanResultValues.SRMacAddress

object FactoryBleFilter {

    /**
     * Colon-separated address prefixes, in the same notation as full MAC addresses.
     */
    val EBM_MAC_PREFFIXES_ALLOWED = arrayOf("00:1E:C0", "D8:80:39")

    /**
     * Gatt EBM search for given mac address
     */
    fun getFilterEbmEqualMac(macAddress: String): BleFilter {
        val filter = BleFilter()
        // apply attaches the MAC condition to the service filter before the service filter is
        // added to the list.
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceEbike).apply {
            addFilter(EqualFilter(macAddress, SRMacAddress))
        })
        return filter
    }

    /**
     * Gatt EBM search any device
     */
    fun getFilterEbm(): BleFilter {
        val filter = BleFilter()
        // No extra condition is added beyond the service itself.
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceEbike))
        return filter
    }

    /**
     * Gatt HR search any device
     */
    fun getFilterHr(): BleFilter {
        val filter = BleFilter()
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceHR))
        return filter
    }

    /**
     * Gatt HR search for given mac address
     */
    fun getFilterHrEqualMac(macAddress: String): BleFilter {
        val filter = BleFilter()
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceHR).apply {
            addFilter(EqualFilter(macAddress, SRMacAddress))
        })
        return filter
    }

    /**
     * Gatt DFU search any device
     */
    fun getFilterDfu(): BleFilter {
        val filter = BleFilter()
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceDfu))
        return filter
    }

    /**
     * Gatt DFU search for given mac address
     */
    fun getFilterDfuEqualMac(macAddress: String): BleFilter {
        val filter = BleFilter()
        // Same pattern as the ebike and heart-rate MAC variants, with the DFU service.
        filter.gattServiceFilters.add(GattServiceFilter(GattServiceDfu).apply {
            addFilter(EqualFilter(macAddress, SRMacAddress))
        })
        return filter
    }


}
