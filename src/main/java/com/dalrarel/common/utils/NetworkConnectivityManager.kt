/*
 * Tracks whether a network with internet capability is present, and publishes the answer as a
 * StateFlow that starts false. startNetworkMonitoring must run first, because it sets the lateinit
 * connectivity manager and registers the callback. A network becoming available, or a call to
 * refreshInternetState, launches a background check that waits a transport-dependent delay and
 * then publishes the result. Losing a network sets the flag false at once.
 */
package com.dalrarel.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object NetworkConnectivityManager {
    /**
     * Set only by startNetworkMonitoring; any check or stop before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private val _isNetworkConnected = MutableStateFlow(false)
    val isNetworkConnected: StateFlow<Boolean> = _isNetworkConnected

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            checkInternetConnection() // Internetovou konektivitu budeme ověřovat při dostupnosti sítě
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // This clears the flag even if another network is still up; only a later onAvailable
            // or refresh check sets it true again.
            _isNetworkConnected.value = false
        }
    }

    fun startNetworkMonitoring(context: Context) {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        registerNetworkCallback()
    }

    fun refreshInternetState() {
        checkInternetConnection()
    }

    private fun checkInternetConnection() {
        // Each call launches an independent coroutine, so when checks overlap, whichever finishes
        // last decides the published value.
        CoroutineScope(Dispatchers.IO).launch {
            val activeNetwork = connectivityManager.activeNetwork
            // Capabilities are read before the delay, so the value published after waiting
            // reflects the network as it was when the check started.
            val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            if (activeNetwork != null && capabilities != null) {
                // Zjištění typu připojení (Wi-Fi nebo mobilní data)
                val networkType = getNetworkType(capabilities)

                // Nastavení zpoždění podle typu připojení
                val delayMs = getDelayForNetworkType(networkType)

                // Čekání podle zjištěného typu připojení
                delay(delayMs)

                val isInternetAvailable =
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                _isNetworkConnected.value = isInternetAvailable
            } else {
                // With no active network or no capabilities, the flag goes false without any wait.
                _isNetworkConnected.value = false
            }
        }
    }

    /**
     * Získá typ připojení (Wi-Fi, mobilní data nebo neznámé)
     */
    private fun getNetworkType(capabilities: NetworkCapabilities): NetworkType {
        return when {
            // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports
            // counts as WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.UNKNOWN
        }
    }

    /**
     * Vrátí zpoždění v milisekundách podle typu sítě
     */
    private fun getDelayForNetworkType(networkType: NetworkType): Long {
        // Example: Wi-Fi waits 1000 ms and cellular 3000 ms, while a network with neither
        // transport, such as Ethernet, falls to UNKNOWN and waits 2000 ms.
        return when (networkType) {
            NetworkType.WIFI -> 1000L        // Wi-Fi: 1 sekunda
            NetworkType.MOBILE -> 3000L      // Mobilní data: 3 sekundy
            else -> 2000L
        }
    }

    private fun registerNetworkCallback() {
        val request = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * This does not reset isNetworkConnected, so the last published value remains after monitoring
     * stops.
     */
    fun stopNetworkMonitoring() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Typy dostupných sítí
     */
    private enum class NetworkType {
        WIFI,     // Wi-Fi připojení
        MOBILE,   // Mobilní data
        UNKNOWN   // Neznámý typ
    }
}
