/*
 * Shows the heart-rate connected screen with an animated pulse GIF and a disconnect button, and
 * returns to the discover screen once the shared HrViewModel reports that the link has finished
 * disconnecting. Tapping disconnect opens a non-cancelable loading dialog, swaps the button for a
 * progress bar and asks the view model to disconnect. The connection observer later clears that
 * loading state and navigates away. The view model is taken from the activity, so its connection
 * data is shared with the activity's other fragments.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateConnectedFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

class HrConnectedFragment : SupportFragment<HeartRateConnectedFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateConnectedFragmentBinding =
        HeartRateConnectedFragmentBinding::inflate

    /**
     * Resolved lazily against the activity, so first access must happen after the fragment is
     * attached; onCreate is its first use.
     */
    private val hrViewModel by lazy { ViewModelProvider(requireActivity())[HrViewModel::class.java] }
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so there is one observer per fragment
        // instance rather than one per view.
        hrViewModel.connectionData.observe(this) { onConnectionStateChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the dialog here keeps it from outliving the view it was opened for.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun setLayout() {
        binding.hrDisconnectBtn.setOnClickListener {
            showLoading()
            hrViewModel.disconnect()
        }

        Glide.with(requireContext())
            .asGif()
            .load(R.drawable.hr_connected_pulse)
            .into(binding.hrConnectionImageView)
    }

    private fun onConnectionStateChanged(connectionData: ConnectionData) {
        // Only a DISCONNECTED state reached from RECONNECTING, RECONNECTING_WITH_CANCEL_REQUEST or
        // DISCONNECTING leaves the screen; for example, DISCONNECTING followed by DISCONNECTED
        // navigates, while a DISCONNECTED state with any other previous state does nothing.
        if (connectionData.connectionState == ConnectionState.DISCONNECTED &&
            (connectionData.previousConnectionState == ConnectionState.RECONNECTING ||
                    connectionData.previousConnectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST) ||
            connectionData.connectionState == ConnectionState.DISCONNECTED &&
            connectionData.previousConnectionState == ConnectionState.DISCONNECTING
        ) {
            hideLoading()
            navigate(R.id.action_hrConnectedFragment_to_hrDiscoverFragment)
        }
    }

    private fun showLoading() {
        // Any earlier dialog is dismissed first so that only one loading dialog is held at a time.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
        binding.hrDisconnectBtn.isEnabled = false
        binding.hrDisconnectBtn.visibility = View.INVISIBLE
        binding.hrDisconnectProgressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
        binding.hrDisconnectBtn.isEnabled = true
        binding.hrDisconnectBtn.visibility = View.VISIBLE
        binding.hrDisconnectProgressBar.visibility = View.INVISIBLE
    }
}
