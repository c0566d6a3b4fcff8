/*
 * Shows discovered heart-rate BLE devices in a RecyclerView, each row with a name and either a
 * signal-strength icon or a connecting spinner. Rows are read from bleDevices. replaceBleDevices
 * swaps the whole list, while removeBleDevice and updateBleDeviceState find a row by address,
 * change the list and notify only that row. That notification leads onBindViewHolder to rebind the
 * row through the holder's bind. Row clicks go to the optional listener, and touches recolor the
 * signal icon while the row is pressed.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.results

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.sbs.ui.viewmodels.hr.HrBleDevice

/**
 * Position i in the RecyclerView maps to bleDevices[i], so each change to the list has to be
 * followed by a matching notify call.
 */
class HrDevicesDiscoveredAdapter(
    var bleDevices: MutableList<HrBleDevice>,
    val activity: Activity
) :
    RecyclerView.Adapter<HrDevicesDiscoveredAdapter.DeviceDiscoveredViewHolder>() {
    /**
     * When null, row clicks do nothing.
     */
    var listener: IDeviceDiscoveredListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceDiscoveredViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.ble_device_discovered, parent, false)
        return DeviceDiscoveredViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bleDevices.size
    }

    override fun onBindViewHolder(holder: DeviceDiscoveredViewHolder, position: Int) {
        holder.bind(bleDevices[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceBleDevices(newBleDevices: MutableList<HrBleDevice>) {
        // Keeps the given list object rather than a copy, so later remove and update calls change
        // the caller's list too.
        bleDevices = newBleDevices
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun removeBleDevice(deviceAddress: String) {
        // Only the first device with a matching address is taken; an unknown address leaves the
        // list unchanged.
        val found = bleDevices.withIndex().firstOrNull { it.value.address == deviceAddress }
        found?.let {
            bleDevices.removeAt(it.index)
            // The index was read before removal, so it is the row's old position, which is what
            // notifyItemRemoved expects.
            notifyItemRemoved(found.index)
        }
    }

    fun updateBleDeviceState(deviceAddress: String, isConnecting: Boolean) {
        val found = bleDevices.withIndex().firstOrNull { it.value.address == deviceAddress }
        // takeIf skips devices already in the requested state, so repeated calls with the same
        // flag cause no rebind.
        found?.takeIf { it.value.isConnecting != isConnecting }?.let {
            it.value.isConnecting = isConnecting
            notifyItemChanged(it.index)
        }
    }

    fun hasBleDevices(): Boolean {
        return bleDevices.isNotEmpty()
    }

    interface IDeviceDiscoveredListener {
        /**
         * Called when a discovered device that is not connecting is clicked.
         * @param device the clicked device
         */
        fun onDeviceClicked(device: HrBleDevice)
    }

    inner class DeviceDiscoveredViewHolder(val rootView: View) : RecyclerView.ViewHolder(
        rootView
    ) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(bleDevice: HrBleDevice) {
            // Pressing a row shows the inverted signal style, and releasing or cancelling the
            // touch restores the normal one.
            rootView.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
                if (motionEvent != null) {
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        configureSignalImage(bleDevice.rssi, true)
                    } else if (motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP) {
                        configureSignalImage(bleDevice.rssi)
                    }
                }
                //return false to keep inner element responding with default behavior
                // return false to keep its default behavior
                return@setOnTouchListener false
            }
            val deviceName: TextView? = rootView.findViewById(R.id.deviceName)
            deviceName?.let {
                it.text = bleDevice.name
            }

            // Both branches set both views because holders are recycled from other rows and may
            // still show the previous row's state.
            if (bleDevice.isConnecting) {
                val signalImage: ImageView? = rootView.findViewById(R.id.signalImage)
                signalImage?.let {
                    it.visibility = View.GONE
                }

                val progressBar: CircularProgressIndicator? =
                    rootView.findViewById(R.id.connectingProgressBar)
                progressBar?.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                configureSignalImage(bleDevice.rssi)

                val progressBar: CircularProgressIndicator? =
                    rootView.findViewById(R.id.connectingProgressBar)
                progressBar?.let {
                    it.visibility = View.GONE
                }
            }

            // Clearing the listener for connecting rows stops a recycled holder from firing a
            // click for an earlier device.
            if (!bleDevice.isConnecting)
                rootView.rootView.setOnClickListener {
                    listener?.onDeviceClicked(bleDevice)
                }
            else
                rootView.rootView.setOnClickListener(null)
        }

        /**
         * Maps rssi to one of three styles: -40 and above is High, -79 to -41 is Medium, and -80
         * and below is Low. For example, -60 is Medium and -80 is Low. invert picks the pressed
         * variant of each style.
         */
        private fun configureSignalImage(rssi: Int, invert: Boolean = false) {
            val signalImage: ImageView? = rootView.findViewById(R.id.signalImage)
            signalImage?.visibility = View.VISIBLE
            signalImage?.let {
                when {
                    rssi >= -40 -> {
                        it.setThemeColor(
                            if (invert) R.style.SignalStrength_HighInvert
                            else R.style.SignalStrength_High,
                            R.drawable.ic_signal
                        )
                    }
                    rssi < -40 && rssi > -80 -> {
                        it.setThemeColor(
                            if (invert) R.style.SignalStrength_MediumInvert
                            else R.style.SignalStrength_Medium,
                            R.drawable.ic_signal
                        )
                    }
                    else -> {
                        it.setThemeColor(
                            if (invert) R.style.SignalStrength_LowInvert
                            else R.style.SignalStrength_Low,
                            R.drawable.ic_signal
                        )
                    }
                }
            }
        }
    }
}
