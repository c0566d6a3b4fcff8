/*
 * Shows a tappable error icon only while a bike is connected and has EBM data to show. Tapping it
 * opens the error options screen for a bike serial. The serial comes from the arguments set by
 * newInstance. Changes in the connection data and the EBM data, from activity-scoped view models,
 * both rerun the same visibility check, which also runs once when the view is created.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.extension.isVisible
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ErrorIndicatorFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import kotlin.jvm.JvmStatic

class ErrorIndicatorFragment : SupportFragment<ErrorIndicatorFragmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(objectSerial: String): ErrorIndicatorFragment {
            return ErrorIndicatorFragment().apply {
                arguments = Bundle().apply {
                    putString(OBJECT_SERIAL_ARG_KEY, objectSerial)
                }
            }
        }

        @JvmStatic
        val TAG = "ERROR_INDICATOR_FRAG"

        @JvmStatic
        val OBJECT_SERIAL_ARG_KEY = "OBJECT_SERIAL_ARG"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ErrorIndicatorFragmentBinding =
        ErrorIndicatorFragmentBinding::inflate

    private var objectSerialArg: String? = null

    /**
     * These view models are scoped to the activity, so they are the same instances other fragments
     * in that activity get.
     */
    private val ebikeDataViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeDataViewModel::class.java]
    }
    private val ebikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java]
    }
    private val myObjectsViewModel by lazy {
        ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These observers use the fragment lifecycle, so LiveData delivers only once the fragment
        // is started. That is after onViewCreated has set up the binding and objectSerialArg.
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is read before the click listener and configureEbmStatus below, because both
        // compare against it. A null value means no bike is fixed.
        objectSerialArg = arguments?.getString(OBJECT_SERIAL_ARG_KEY)

        binding.errorIndicatorImageView.setOnClickListener {
            // With no argument, the tap targets the connected bike's VIN, if diagnosis data
            // exists.
            val serialNumber = objectSerialArg ?: Ebike.diagnosis.diagnosisData?.vinNumber

            // A missing serial or a temporary object makes the tap do nothing.
            if (serialNumber != null && !myObjectsViewModel.isTmpObject(serialNumber)) {
                val bundle = bundleOf("serial" to serialNumber)
                navigate(R.id.action_global_ErrorOptionsEbikeFragment, bundle)
            }
        }

        configureEbmStatus()
    }

    private fun observeLiveData() {
        ebikeConnectionViewModel.ebikeConnectionData.observe(this) {
            configureEbmStatus()
        }
        ebikeDataViewModel.ebmData.observe(this) {
            configureEbmStatus()
        }
    }

    // Shown only while connected, when the given serial (if any) matches the connected bike
    // and the EBM data has something to show.
    private fun configureEbmStatus() {
        // INVISIBLE rather than GONE keeps the icon's layout space, so nearby views do not shift
        // as it toggles.
        binding.errorIndicatorImageView.visibility =
            if (Ebike.connection.isConnected) {
                // Example: an argument A while the connected bike reports VIN B hides the icon. A
                // null argument skips the comparison, so only ebmData.isVisible decides.
                if ((objectSerialArg != null && objectSerialArg != Ebike.diagnosis.diagnosisData?.vinNumber)
                    || !Ebike.ebm.ebmData.isVisible) View.INVISIBLE else View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
