/*
 * Shows BLE scan results in a RecyclerView, one row per ScanResult with a name and a
 * signal-strength icon. Each bind sets the label, tints the icon from the RSSI, and installs the
 * touch and click listeners. While a row is pressed, the icon switches to an inverted style, and a
 * click passes the device MAC address to onItemListener. bleDevices is read on every bind and
 * count, so after reassigning it the caller must notify the adapter for the list to refresh.
 */
package com.dalrarel.common.ui.core.adapters

import android.annotation.SuppressLint
import android.bluetooth.le.ScanResult
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setThemeColor

/**
 * The suppression covers the permission-guarded device.name read in bind.
 */
@SuppressLint("MissingPermission")
class AdapterBleDevices(
    var bleDevices: Array<ScanResult>,
    val onItemListener: (String) -> Unit
) : RecyclerView.Adapter<AdapterBleDevices.MyViewHolder>() {

    inner class MyViewHolder(val layout: View) : RecyclerView.ViewHolder(layout) {
        fun bind(bleDevice: ScanResult) {
            // Returning false leaves the event unconsumed, so the click listener still fires. The
            // inverted icon is set on DOWN and restored on UP or CANCEL.
            layout.setOnTouchListener { _, event ->
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        configureSignalImage(bleDevice.rssi, true)
                    } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                        configureSignalImage(bleDevice.rssi)
                    }
                }
                false
            }
            layout.findViewById<TextView>(R.id.deviceName)?.let {
                // A null or blank name falls back to the MAC address.
                it.text = if (bleDevice.device.name.isNullOrBlank()) bleDevice.device.address else bleDevice.device.name
            }
            configureSignalImage(bleDevice.rssi)
            layout.setOnClickListener {
                val mac = bleDevice.device.address
                onItemListener(mac)
            }
        }

        /**
         * An RSSI of -40 or higher is High, -41 to -79 is Medium, and -80 or lower is Low; for
         * example, -60 gives Medium and -80 gives Low. isActive picks the Invert variant of each
         * style.
         */
        fun configureSignalImage(rssi: Int, isActive: Boolean = false) {
            layout.findViewById<ImageView>(R.id.signalImage)?.let {
                it.visibility = View.VISIBLE
                val levelStyle = if (rssi >= -40) if (isActive) R.style.SignalStrength_HighInvert else R.style.SignalStrength_High
                else if (rssi < -40 && rssi > -80) if (isActive) R.style.SignalStrength_MediumInvert else R.style.SignalStrength_Medium
                else if (isActive) R.style.SignalStrength_LowInvert else R.style.SignalStrength_Low
                it.setThemeColor(levelStyle, R.drawable.ic_signal)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(bleDevices[position])
    }

    override fun getItemCount(): Int {
        return bleDevices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.ble_device_discovered, parent, false)
        return MyViewHolder(layout)
    }
}
