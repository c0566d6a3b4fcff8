/*
 * Shows two range-extender power buttons with translated labels, the external one drawn as
 * inactive and the internal one as active. Tapping either button does not change which one is
 * active; both taps open the same alert with a single positive button. The alert is built on the
 * first tap and kept in pendingDialog, so later taps reuse it. setLayout runs from onViewCreated,
 * once the binding exists.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RangeExtenderButtonsStateFragmentBinding

class DynamicREButtonsMonitorFragment : SupportFragment<RangeExtenderButtonsStateFragmentBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> RangeExtenderButtonsStateFragmentBinding
        get() = RangeExtenderButtonsStateFragmentBinding::inflate

    /**
     * Null until the first tap. After that it holds the one alert for this fragment instance.
     */
    private var pendingDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
    }

    /**
     * Init all Layout elements values and listeners*/
    private fun setLayout() {
        binding.externalPowerBtn.apply {
            // The isActive flags only fix which button looks selected. Neither click listener
            // changes them.
            isActive = false
            setOnClickListener {
                showPendingDialog()
            }
            text = getTranslation(requireContext(), R.id.monitor_bike_textview_external_battery_text)
        }

        binding.internalPowerBtn.apply {
            isActive = true
            setOnClickListener {
                showPendingDialog()
            }
            text = getTranslation(requireContext(), R.id.my_ebike_label_internal_battery_text)
        }


    }

    private fun showPendingDialog() {
        // A reused dialog is shown again only when it is hidden, so repeated taps while it is open
        // do nothing.
        pendingDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        } ?: run {
            // The positive-button callback is empty, so pressing it runs no code of this fragment.
            pendingDialog = Dialogs.showDialogButtonPositive(
                context = requireContext(),
                message = getTranslation(requireContext(), R.id.alert_smart_assist_not_enable_message_text),
                positiveText = getTranslation(requireContext(), R.id.alert_map_motor_not_enable_x20_button_text)
            ) {
                // EMPTY
            }
        }
    }
}
