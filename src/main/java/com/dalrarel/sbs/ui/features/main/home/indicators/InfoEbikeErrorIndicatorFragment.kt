/*
 * Shows an error badge for one e-bike, identified by a serial passed in the fragment arguments.
 * Two activity-scoped view models supply LiveData for EBM data and connection state, and each
 * change re-runs onConfigureStatus, which reads the shared Ebike object. The badge appears only
 * while a bike is connected, its diagnosis VIN equals the serial and the EBM data passes
 * isVisible. Otherwise the badge is hidden and its text cleared. Tapping the badge opens the error
 * options screen unless the object is a temporary one.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.extension.isVisible
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.InfoEbikeErrorIndicatorFragmentBinding
import com.dalrarel.sbs.ui.features.main.home.bike.options.lastlocation.EbikeLastLocationFragmentDirections
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class InfoEbikeErrorIndicatorFragment :
    SupportFragment<InfoEbikeErrorIndicatorFragmentBinding>() {

    companion object {
        
        @JvmStatic
        val TAG = "INFO_ERROR_INDICATOR_FRAG"

        @JvmStatic
        val OBJECT_SERIAL_ARG_KEY = "OBJECT_SERIAL_ARG"

        /**
         * Stores the serial under OBJECT_SERIAL_ARG_KEY, which onViewCreated requires to be
         * present.
         */
        @JvmStatic
        fun newInstance (
            objectSerial: String
        ) : InfoEbikeErrorIndicatorFragment {
            val viewFragment = InfoEbikeErrorIndicatorFragment()
            val args = Bundle()
            args.putString(OBJECT_SERIAL_ARG_KEY, objectSerial)
            viewFragment.arguments = args
            return viewFragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InfoEbikeErrorIndicatorFragmentBinding =
        InfoEbikeErrorIndicatorFragmentBinding::inflate

    /**
     * Assigned in onViewCreated. LiveData observers deliver only once the fragment is started,
     * which comes after onViewCreated, so onConfigureStatus finds it set.
     */
    lateinit var objectSerialArg: String

    /**
     * Scoped to the host activity through requireActivity, so this fragment shares these view
     * models with the activity's other fragments.
     */
    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    private val ebikeConnectionViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when the argument is missing, rather than leaving the lateinit unassigned.
        objectSerialArg = requireArguments().getString(OBJECT_SERIAL_ARG_KEY) ?: throw IllegalArgumentException("Object Serial can not be null")

        binding.infoErrorIndicatorContainer.setOnClickListener {
            val objectSerial = objectSerialArg
            if (!myObjectsViewModel.isTmpObject(objectSerial)) {
                navigate(
                    EbikeLastLocationFragmentDirections.actionGlobalErrorOptionsEbikeFragment(objectSerial)
                )
            }
        }

        // Draws the initial state as soon as the view exists, without waiting for an observer to
        // fire.
        onConfigureStatus()
    }

    private fun observeLiveData() {
        ebikeDataViewModel.ebmData.observe(this) {
            onConfigureStatus()
        }

        ebikeConnectionViewModel.ebikeConnectionData.observe(this) {
            onConfigureStatus()
        }
    }

    private fun onConfigureStatus() {
        val currentConnectedSerial = if (Ebike.connection.isConnected) {
            Ebike.diagnosis.diagnosisData?.vinNumber
        } else {
            null
        }

        if (currentConnectedSerial != null && currentConnectedSerial == objectSerialArg) {
            if (Ebike.ebm.ebmData.isVisible) {
                // If the data is visible but its status is null, neither handler runs and the
                // badge keeps whatever it last showed.
                Ebike.ebm.ebmData?.status?.let { onActiveError(it) }
            } else {
                onNoActiveError()
            }
        } else {
            onNoActiveError()
        }
    }

    private fun onActiveError(errorCode : Int) {
        // Nothing to do if the same error is already shown
        if (binding.infoErrorIndicatorContainer.visibility != View.INVISIBLE && errorCode == Ebike.ebm.ebmStatus.last) {
            return
        }

        val toggleAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.info_ebike_error_indicator_anim)
        binding.infoErrorIndicatorContainer.startAnimation(toggleAnim)

        binding.infoErrorIndicatorContainer.visibility = View.VISIBLE  
        // For error code 42 the text reads "ERROR #42".
        binding.infoErrorTextView.text = String.format("ERROR #%d", errorCode)
    }

    private fun onNoActiveError() {
        binding.infoErrorIndicatorContainer.visibility = View.INVISIBLE
        binding.infoErrorTextView.text = ""
    }
}
