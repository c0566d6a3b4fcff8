/*
 * Callback pair that a network monitor uses to report connection gains and losses.
 */
package com.dalrarel.sbs.receivers.network

interface IConnectivityListener {
    fun onConnected()
    fun onDisconnected()
}
