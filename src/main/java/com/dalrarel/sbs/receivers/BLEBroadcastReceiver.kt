package com.dalrarel.sbs.receivers

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager

/*
*  Receives Bluetooth adapter state broadcasts such as "Bluetooth has been turned on/off"
*/
class BLEBroadcastReceiver : BroadcastReceiver() {

    private var activity: Activity? = null

    fun setMainActivity(activity: Activity) {
        this.activity = activity
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        System.out.println("LOG598 - BLEBroadcastReceiver onReceive")
        // A null intent or a missing extra ends up in the empty else branch, so nothing happens.
        when (intent?.getIntExtra(
            BluetoothAdapter.EXTRA_STATE,
            BluetoothAdapter.ERROR
        )) {
            // Only a fully off adapter stops reconnection attempts.
            BluetoothAdapter.STATE_OFF -> {
                // Bluetooth is off: stop trying to reconnect to the e-bike
                EbikeReconnectManager.cancel()
            }
            // Transitional and on states are ignored here.
            BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_ON -> {}
            else -> {}
        }
    }
}
