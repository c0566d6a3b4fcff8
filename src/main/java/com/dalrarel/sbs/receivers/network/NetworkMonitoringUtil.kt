/*
 * Watches network connectivity through ConnectivityManager and forwards each change to an
 * IConnectivityListener as onConnected or onDisconnected. Callbacks arrive only between
 * registerNetworkCallbackEvents and unregisterNetworkCallbackEvents, so the owner registers first
 * and unregisters once when done. checkNetworkState pushes a one-off answer for the current active
 * network through the same listener.
 */
package com.dalrarel.sbs.receivers.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

class NetworkMonitoringUtil(context: Context, listener: IConnectivityListener) :
    ConnectivityManager.NetworkCallback() {

    private val mConnectivityManager: ConnectivityManager
    private var mNetworkRequest: NetworkRequest

    private var listener: IConnectivityListener

    companion object {
        private const val TAG = "NetworkMonitoringUtil"
    }

    init {
        // Several transport types in one request match a network that has any of them, so Wi-Fi,
        // Ethernet or cellular networks all trigger callbacks.
        mNetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        this.listener = listener
        mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Called once per matching network, so with Wi-Fi and cellular both up the listener can hear
     * onConnected more than once.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        Log.d(TAG, "NetworkMonitoringUtil onAvailable() called: Connected to network")
        listener.onConnected()
    }

    override fun onLost(network: Network) {
        super.onLost(network)

        Log.d(TAG, "NetworkMonitoringUtil onLost() called: Lost network connection")
        listener.onDisconnected()
    }

    fun registerNetworkCallbackEvents() {
        Log.d(TAG, "NetworkMonitoringUtil registerNetworkCallbackEvents() called")
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, this)
    }

    fun unregisterNetworkCallbackEvents() {
        Log.d(TAG, "NetworkMonitoringUtil unregisterNetworkCallback() called")
        mConnectivityManager.unregisterNetworkCallback(this)
    }

    fun checkNetworkState(context: Context) {
        Log.d(TAG, "NetworkMonitoringUtil checkNetworkState() called")
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only the transport is checked, not whether the network has validated internet access.
        // With no active network the capabilities are null, so the result is false and
        // onDisconnected is called.
        val hasInternet = capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        Log.d(TAG, "NetworkMonitoringUtil checkNetworkState() hasInternet: $hasInternet")
        if (hasInternet) {
            listener.onConnected()
        } else {
            listener.onDisconnected()
        }
    }

}
