/*
 * Maps each BLE device type (EBIKE, HR, DFU) to its scan filter and GATT service singleton, then
 * drives scanning, connecting, reconnecting, command sending and disconnecting through BleManager,
 * ScannerGattTime and StartConnect. Scans run for a fixed time that depends on the type and report
 * back through callbacks. The scan-and-connect path connects at once only when exactly one result
 * passes the filter; otherwise it hands the list to the caller. State is shared through the
 * GattService singletons: protocolVersion on GattServiceEbike can be overwritten here, and the
 * reconnect, cancel and disconnect methods read and notify each service's modelConnectionData.
 */
package com.dalrarel.common.domain.core.actions.connect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.util.Log

import com.dalrarel.common.ble.BleManager
import com.dalrarel.common.ble.connect.StartConnect
import com.dalrarel.common.ble.mappers.mapperBtDeviceToBleDevice
import com.dalrarel.common.ble.mappers.mapperScanResultToBleDevice
import com.dalrarel.common.ble.models.gatt.GattService
import com.dalrarel.common.ble.models.gatt.GattServiceDfu
import com.dalrarel.common.ble.models.gatt.GattServiceEbike
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.ble.scan.IScanListener
import com.dalrarel.common.ble.scan.ScannerGattTime
import com.dalrarel.common.ble.scan.filters.BleFilter
import com.dalrarel.common.ble.scan.filters.FactoryBleFilter
import com.dalrarel.common.ble.scan.filters.GattServiceFilter
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike

/**
 * Helpers para conectar com dispositivos BLE.
 * Cada um dos métodos deve ser usado de acordo com o caso de uso.
 */
object ConnectHelper {

    /**
     * Scan duration for every type other than EBIKE, so HR and DFU both scan for 2.5 seconds.
     */
    private const val DEFAULT_SCAN_TIME_IN_MILLIS_HR = 2500L
    /**
     * Scan duration used only when typeBle is EBIKE: 5 seconds.
     */
    private const val DEFAULT_SCAN_TIME_IN_MILLIS_EBIKE = 5000L

    /**
     * Este método procura dispositivos e conecta se encontrar apenas um.
     * Caso contrário, retorna a lista de dispositivos encontrados.
     */
    fun findOrConnectFirst(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        onCompletion: (List<ScanResult>) -> Unit,
        onError: (Int) -> Unit,
    ) {
        // Not a reconnection. When exactly one device matches, onCompletion is never called and a
        // connection starts instead, so the caller only receives lists with zero or two or more
        // entries.
        scanAndConnectIfOnlyOne(
            context = context,
            bleFilter = getBleFilter(typeBle),
            onCompletion,
            onError,
            false,
            typeBle = typeBle
        )
    }

    /**
     * Este método procura e retorna todos os dispositivos que encontrar.
     * Use para tela de scan que lista todos os dispositivos encontrados.
     */
    fun findDevices(
        typeBle: BleDeviceTypeEnum,
        onCompletion: (List<ScanResult>) -> Unit,
        onError: (Int) -> Unit,
    ) = scan(typeBle, onCompletion, onError)

    /**
     * Este método procura e conecta com dispositivo específico, pelo MacAddress.
     */
    fun findAndConnectWithMac(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        macAddress: String,
        onNotFound: () -> Unit = {},
        onError: (Int) -> Unit = {},
        isReconnecting: Boolean = false,
    ) {
        // The filter matches only the given address. One match connects directly, and no match
        // calls onNotFound. A non-empty list reaches this lambda only when two or more results
        // pass, and the lambda does nothing with it.
        scanAndConnectIfOnlyOne(
            context,
            getBleFilterWithMac(typeBle, macAddress),
            onCompletion = { scanResultList ->
                if (scanResultList.isEmpty()) {
                    onNotFound.invoke()
                }
            },
            onError,
            isReconnecting,
            typeBle,
        )
    }

    /**
     * Conecta com dispositivo específico, pelo MacAddress.
     */
    fun connectWithMac(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        macAddress: String
    ) {
        // Connects without scanning; the filter is still built from the address and handed to
        // StartConnect.
        connectWithMac(
            context,
            getBleFilterWithMac(typeBle, macAddress),
            typeBle,
            macAddress,
            false
        )
    }

    private fun connectWithMac(
        context: Context,
        bleFilter: BleFilter,
        typeBle: BleDeviceTypeEnum,
        macAddress: String,
        isReconnecting: Boolean
    ) {
        val mBluetoothDevice = BleManager.adapter.getRemoteDevice(macAddress)
        // The device is paired with the GATT service for typeBle, which decides which service
        // StartConnect works with.
        val bleDevice = mapperBtDeviceToBleDevice(mBluetoothDevice, getGattService(typeBle))
        StartConnect(
            bleFilter,
            context,
            bleDevice,
            isReconnecting
        ).connect()
    }

    /**
     * Shared scan step for findOrConnectFirst and findAndConnectWithMac. The bleFilter passed in
     * is the same object the listener receives back, with its scanResultsPassed filled by the
     * scan.
     */
    private fun scanAndConnectIfOnlyOne(
        context: Context,
        bleFilter: BleFilter,
        onCompletion: (List<ScanResult>) -> Unit,
        onError: (Int) -> Unit,
        isReconnecting: Boolean,
        typeBle: BleDeviceTypeEnum
    ) {
        // getDefaultAdapter returns null on hardware without Bluetooth, so both null and disabled
        // lead to the -1 error below without starting a scan.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val isBtEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled
        if (isBtEnabled) {
            val scannerGattTime = ScannerGattTime(bleFilter)
            // The second argument is the scan time, 5000 ms for EBIKE and 2500 ms otherwise.
            scannerGattTime.scan(object : IScanListener {
                override fun onFinishScan(bleFilter: BleFilter) {
                    // Worked cases: 1 passed result connects; 0 or 3 passed results go to
                    // onCompletion unchanged, so the caller must pick one.
                    if (bleFilter.scanResultsPassed.size == 1) {
                        val scanResult = bleFilter.scanResultsPassed[0]
                        // Relies on the filter's first gattServiceFilters entry being a
                        // GattServiceFilter; the cast throws otherwise. Its gattService becomes
                        // the device's service.
                        val gattServiceFilter =
                            bleFilter.gattServiceFilters[0] as GattServiceFilter
                        val bleDevice =
                            mapperScanResultToBleDevice(
                                scanResult = scanResult,
                                gattService = gattServiceFilter.gattService
                            )
                        // Passes the same filter used for scanning, along with the isReconnecting
                        // flag from the caller.
                        StartConnect(
                            bleFilter,
                            context,
                            bleDevice,
                            isReconnecting
                        ).connect()
                    } else {
                        onCompletion.invoke(bleFilter.scanResultsPassed)
                    }
                }

                override fun onFinishScanNoResult() {
                    // Callers see an empty list here the same way as an empty list from
                    // onFinishScan.
                    onCompletion.invoke(emptyList())
                }

                override fun onErrorScan(error: Int) {
                    // Scanner error codes are passed through unchanged; -1 from the Bluetooth-off
                    // branch arrives on the same callback.
                    onError.invoke(error)
                }
            },
                if (typeBle == BleDeviceTypeEnum.EBIKE) {
                    DEFAULT_SCAN_TIME_IN_MILLIS_EBIKE
                } else {
                    DEFAULT_SCAN_TIME_IN_MILLIS_HR
                }
            )
        } else {
            // Bluetooth indisponível ou desligado
            onError.invoke(-1)
        }
    }

    /**
     * Procura dispositivos do tipo informado e retorna os resultados encontrados.
     */
    fun scan(
        typeBle: BleDeviceTypeEnum,
        onCompletion: (List<ScanResult>) -> Unit = {},
        onError: (Int) -> Unit = {},
    ) {
        // Same adapter check as scanAndConnectIfOnlyOne, and -1 is reported the same way.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val isBtEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled
        if (isBtEnabled) {
            val bleFilter: BleFilter = getBleFilter(typeBle)
            val scannerGattTime = ScannerGattTime(bleFilter)
            scannerGattTime.scan(object : IScanListener {
                override fun onFinishScan(bleFilter: BleFilter) {
                    // Returns every passed result, even a single one; this path never connects.
                    onCompletion.invoke(bleFilter.scanResultsPassed)
                }

                override fun onFinishScanNoResult() {
                    onCompletion.invoke(emptyList())
                }

                override fun onErrorScan(error: Int) {
                    onError.invoke(error)
                }
            },
                if (typeBle == BleDeviceTypeEnum.EBIKE) {
                    DEFAULT_SCAN_TIME_IN_MILLIS_EBIKE
                } else {
                    DEFAULT_SCAN_TIME_IN_MILLIS_HR
                }
            )
        } else {
            // Bluetooth indisponível ou desligado
            onError.invoke(-1)
        }
    }

    /**
     * Conecta com dispositivo, por um [scanResult] específico.
     */
    fun connect(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        scanResult: ScanResult,
    ) {
        // The device is built from scanResult. The filter is built from its device address.
        val macAddress = scanResult.device.address
        // The filter is rebuilt from the scan result's own address so that StartConnect gets a
        // filter matching that exact device.
        val bleFilter: BleFilter = getBleFilterWithMac(
            typeBle,
            macAddress
        )
        val scannedResult = scanResult
        // Same first-entry cast as in the scan path; its gattService is attached to the device
        // built from the given scanResult.
        val gattServiceFilter = bleFilter.gattServiceFilters[0] as GattServiceFilter
        val bleDevice =
            mapperScanResultToBleDevice(
                scanResult = scannedResult,
                gattService = gattServiceFilter.gattService
            )
        // Always a fresh connection, never marked as reconnecting.
        StartConnect(
            bleFilter,
            context,
            bleDevice,
            false
        ).connect()
    }

    /**
     * Envia os fragmentos de comando para o device via BLE.
     */
    fun sendCommand(
        typeBle: BleDeviceTypeEnum,
        commandFragments: Array<ByteArray>,
        protocolVersion: String? = null
    ) {
        // Logs the EBIKE protocol version before any change, for comparison with the log after the
        // when block.
        Log.d("${"VMM"} :: ${this.javaClass.simpleName} => ", "sendCommand::GattServiceEbike = ${GattServiceEbike.protocolVersion}")
        val service: GattService = when (typeBle) {
            BleDeviceTypeEnum.EBIKE -> {
                // A null argument keeps the current version. A non-null one overwrites the shared
                // singleton field, and later EBIKE commands use it until something else changes
                // it.
                GattServiceEbike.protocolVersion = protocolVersion ?: GattServiceEbike.protocolVersion
                GattServiceEbike
            }
            // protocolVersion is ignored for HR and DFU.
            BleDeviceTypeEnum.HR -> {
                GattServiceHR
            }
            BleDeviceTypeEnum.DFU -> {
                GattServiceDfu
            }
        }
        Log.d("${"VMM"} :: ${this.javaClass.simpleName} => ", "**sendCommand::GattServiceEbike = ${GattServiceEbike.protocolVersion}")
        // Hands every fragment to BleManager in one call, with the service chosen above.
        return BleManager.sendCommand(service, commandFragments)
    }

    /**
     * Seta o protocolo e depois a notificação do serviço correspondente.
     * @param typeBle: tipo do dispositivo BLE
     * @param protocolVersion: versão do protocolo, aplicada apenas ao EBIKE
     */
    fun setProtocol(typeBle: BleDeviceTypeEnum, protocolVersion: String) {
        // Unlike sendCommand, the EBIKE version here is always overwritten, because the parameter
        // is not nullable.
        val gattService: GattService
        when (typeBle) {
            BleDeviceTypeEnum.EBIKE -> {
                GattServiceEbike.protocolVersion = protocolVersion
                gattService = GattServiceEbike
            }
            BleDeviceTypeEnum.HR -> {
                gattService = GattServiceHR
            }
            BleDeviceTypeEnum.DFU -> {
                gattService = GattServiceDfu
            }
        }
        // The protocol must be stored on the singleton before this call, so that the notification
        // setup sees the new version.
        return BleManager.setProtocolNotification(gattService)
    }

    /**
     * Reconecta com mesmo device, caso a conexão tenha sido perdida.
     */
    fun reconnect(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        macAddress: String,
        deviceName: String,
        onNotFound: () -> Unit = {},
        onError: (Int) -> Unit = {},
    ) {
        // The model is told about the reconnection before the scan starts, so its state changes
        // even if the device is never found.
        getGattService(typeBle).notifyModelToReconnecting(macAddress, deviceName)
        findAndConnectWithMac(
            context = context,
            typeBle = typeBle,
            macAddress = macAddress,
            onNotFound = onNotFound,
            onError = onError,
            isReconnecting = true
        )
    }

    /**
     * Reconnects by address without scanning. The notification and filter follow typeBle, while
     * the connection itself always uses the EBIKE GATT service.
     */
    fun reconnectEbike(
        context: Context,
        typeBle: BleDeviceTypeEnum,
        macAddress: String,
        deviceName: String,
    ) {
        getGattService(typeBle).notifyModelToReconnecting(macAddress, deviceName)
        connectWithMac(
            context,
            getBleFilterWithMac(
                typeBle,
                macAddress
            ),
            BleDeviceTypeEnum.EBIKE,
            macAddress,
            true
        )
    }

    /**
     * cancelar a reconexão
     */
    fun cancelReconnection(typeBle: BleDeviceTypeEnum) {
        // Reads address and name from the service's current connection data to identify which
        // reconnection to cancel.
        val service = getGattService(typeBle)
        val data = service.modelConnectionData
        service.notifyModelToRequestCancelReconnection(data.deviceAddress, data.deviceName)
    }

    /**
     * desconectar de todos os dispositivos BLE
     */
    fun disconnectAll() {
        // Goes through every enum value. A type in RECONNECTING state gets its reconnection
        // cancelled; every other type gets a disconnect call, even if it is already disconnected.
        BleDeviceTypeEnum.values().forEach { service ->
            val connectionData = getConnectionData(service)
            if (connectionData.connectionState == ConnectionState.RECONNECTING) {
                cancelReconnection(service)
            } else {
                disconnect(service)
            }
        }
    }

    /**
     * desconectar de um device BLE específico
     */
    fun disconnect(typeBle: BleDeviceTypeEnum) {
        // Disconnects only the service mapped to typeBle.
        BleManager.disconnect(getGattService(typeBle))
    }

    /**
     * Reseta as informações de conexão.
     */
    fun resetConnectionInfo() {
        // Only the Ebike connection data is reset; both current and previous state become
        // DISCONNECTED before the disconnect request.
        Ebike.connection.connectionData.connectionState = ConnectionState.DISCONNECTED
        Ebike.connection.connectionData.previousConnectionState = ConnectionState.DISCONNECTED
        disconnect(BleDeviceTypeEnum.EBIKE)
    }

    /**
     * retorna o tipo de filtro (FactoryBleFilter)
     */
    private fun getBleFilter(typeBle: BleDeviceTypeEnum): BleFilter {
        // Filters without an address match any device of the type; used by scan and
        // findOrConnectFirst.
        return when (typeBle) {
            BleDeviceTypeEnum.EBIKE -> FactoryBleFilter.getFilterEbm()
            BleDeviceTypeEnum.HR -> FactoryBleFilter.getFilterHr()
            BleDeviceTypeEnum.DFU -> FactoryBleFilter.getFilterDfu()
        }
    }

    private fun getBleFilterWithMac(
        typeBle: BleDeviceTypeEnum,
        macAddress: String
    ): BleFilter {
        return when (typeBle) {
            // Address-restricted filters, used by the connect-by-address, reconnect and connect
            // methods.
            BleDeviceTypeEnum.EBIKE -> FactoryBleFilter.getFilterEbmEqualMac(macAddress)
            BleDeviceTypeEnum.HR -> FactoryBleFilter.getFilterHrEqualMac(macAddress)
            BleDeviceTypeEnum.DFU -> FactoryBleFilter.getFilterDfuEqualMac(macAddress)
        }
    }

    /**
     * Returns the same data as the matching GattService's modelConnectionData, used by
     * disconnectAll to read connectionState.
     */
    private fun getConnectionData(bleDeviceTypeEnum: BleDeviceTypeEnum): ConnectionData {
        return when (bleDeviceTypeEnum) {
            BleDeviceTypeEnum.EBIKE -> GattServiceEbike.modelConnectionData
            BleDeviceTypeEnum.HR -> GattServiceHR.modelConnectionData
            BleDeviceTypeEnum.DFU -> GattServiceDfu.modelConnectionData
        }
    }

    /**
     * Type-to-singleton mapping used by connectWithMac, reconnect, reconnectEbike,
     * cancelReconnection and disconnect.
     */
    private fun getGattService(typeBle: BleDeviceTypeEnum): GattService {
        return when (typeBle) {
            BleDeviceTypeEnum.EBIKE -> GattServiceEbike
            BleDeviceTypeEnum.HR -> GattServiceHR
            BleDeviceTypeEnum.DFU -> GattServiceDfu

        }
    }
}
