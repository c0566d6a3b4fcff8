/*
 * Callbacks through which ConnectCallback reports an attempt's outcome.
 */
package com.dalrarel.common.ble

interface IConnectListener {
    fun onConnection()
    fun onDisconnected()
    fun onRepeatConnecting()
}
