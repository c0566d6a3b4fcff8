/*
 * Loads a bike's coding through an activity-scoped PresettingsViewModel, shows it in the lights,
 * assistance, shifters and presets sub-views, and sends edits from those sub-views back as coding
 * updates. onViewCreated attaches the LiveData observers and sub-view listeners before it requests
 * the coding, so the loading and result events reach this fragment. The last coding loaded is kept
 * in codingDomain, and its codeHex goes with each update. Lock status for this bike, read from a
 * shared lock manager flow, decides whether the motor maps screen can be opened.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.utils.EventObserver
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PresettingsBikeFragmentBinding
import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.presets.OnPresetsClickListener
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import kotlinx.coroutines.launch

class PresettingsBikeFragment : SupportFragment<PresettingsBikeFragmentBinding>(), PresettingsBikeUpdateValuesListener, OnPresetsClickListener {

    private val args: PresettingsBikeFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java]
    }
    private val presettingsViewModel: PresettingsViewModel by lazy {
        ViewModelProvider(requireActivity())[PresettingsViewModel::class.java]
    }
    /**
     * Null until the first successful load, and updateCoding does nothing while it is null.
     */
    private var codingDomain: CodingDomain? = null
    private var loadingDialog: AlertDialog? = null
    /**
     * Holds the open info dialog; showInfoDialog treats a non-null value as a dialog already on
     * screen.
     */
    private var infoDialog: AlertDialog? = null

    /**
     * Process-wide singleton, so its lock state outlives this fragment and its view.
     */
    private val bikeLockManager: BikeLockManager = DefaultBikeLockManager.getInstance()
    /**
     * Starts false and changes only when the lock flow sends a status for this serial.
     */
    private var isLocked = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PresettingsBikeFragmentBinding =
        PresettingsBikeFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        binding.appToolbar.setDefaultWithTitle({ popBackStack() }, getTranslation(requireContext(), R.id.presettings_title_text))

        // PremiumPack
        childFragmentManager.beginTransaction()
            .add(
                R.id.premiumPackContainer,
                PremiumPackFragment.newInstance(myObjectsViewModel.getObjectBySerialOrDefault(args.serial))
            )
            .commitAllowingStateLoss()

        // Observers and listeners go in before getCoding, so the InProgress and result events of
        // the request find this fragment ready.
        observeLiveData()
        setUI()
        presettingsViewModel.getCoding()
        // Lock collection starts after setUI, so setUI styles the motor maps button from the
        // isLocked value held at that moment.
        observeBikeLockState(args.serial)
    }

    override fun onDestroyView() {
        removeObserveLiveData()
        super.onDestroyView()
    }

    /**
     * Sub-views call this with an edited coding; the codeHex comes from the coding loaded earlier,
     * not from the edited one.
     */
    override fun updateCoding(updatedCodingDomain: CodingDomain) {
        codingDomain?.let {
            presettingsViewModel.updateCoding(updatedCodingDomain, it.codeHex)
        }
    }

    /**
     * The click is checked against isLocked at the time of the click, so it stays blocked even
     * while the button still looks enabled.
     */
    override fun onClickMotorMapsListener() {
        if (!isLocked) {
            navigate(PresettingsBikeFragmentDirections.actionPresettingsBikeFragmentToEngineMapFragment())
        }
    }

    // ------------------------------------ METHODS --------------------------------- //

    private fun observeLiveData() {
        presettingsViewModel.coding.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is UIResult.InProgress -> showLoading()
                is UIResult.Success -> {
                    Log.d("GET_CODING", "Coding: ${it.data}")
                    hideLoading()
                    // A Success that carries null data is treated like an error, and that dialog
                    // pops back once accepted.
                    it.data?.let { coding ->
                        codingDomain = coding
                        binding.presettingsView.visibility = View.VISIBLE
                        updateUI(coding)
                    }
                        ?: showErrorDialog()
                }
                else -> {
                    hideLoading()
                    showErrorDialog()
                }
            }
        })
        presettingsViewModel.updateCoding.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is UIResult.InProgress -> showLoading()
                is UIResult.Success -> {
                    it.data?.let { coding ->
                        Log.d("GET_CODING", "Coding updated: $coding")
                        // codingDomain is not replaced here, so later edits still send the codeHex
                        // from the first load.
                        updateUI(coding)
                        hideLoading()
                        showSuccessDialog()
                    }
                }
                is UIResult.Error -> {
                    hideLoading()
                    showErrorDialog()
                }
            }
        })
    }

    private fun removeObserveLiveData() {
        presettingsViewModel.coding.removeObservers(viewLifecycleOwner)
        presettingsViewModel.updateCoding.removeObservers(viewLifecycleOwner)
    }

    private fun showSuccessDialog() {
        val message = getTranslation(requireContext(), R.id.presettings_alert_update_coding_success_message)
        showInfoDialog(message, getTranslation(requireContext(), R.id.presettings_alert_accept_button_text), false)
    }

    /**
     * Accepting this dialog leaves the screen, because the page cannot work without a coding.
     */
    private fun showErrorDialog() {
        val message = getTranslation(requireContext(), R.id.presettings_alert_get_coding_error_message)
        showInfoDialog(message, getTranslation(requireContext(), R.id.presettings_alert_accept_button_text), true)
    }

    /**
     * Only one info dialog at a time: if a success dialog is still open, a later error message is
     * dropped rather than stacked on top.
     */
    private fun showInfoDialog(message: String, positiveText: String, navigateToBack: Boolean) {
        // only show one dialog at a time
        if (infoDialog != null) return
        infoDialog = Dialogs.showDialogButtonPositive(
            requireContext(),
            message = message,
            positiveText = positiveText
        ) {
            // Clears the reference on accept so the next call to showInfoDialog can open a new
            // dialog.
            infoDialog?.hide()
            infoDialog = null
            if (navigateToBack) popBackStack()
        }
    }

    private fun setUI() {
        // Each sub-view gets this fragment as its listener for edits and preset clicks; the
        // assistance view also receives the object protocol from the nav args.
        binding.presettingsLightsView.configureUI(this)
        binding.presettingsAssistanceView.configureUI(this, args.objectProtocol)
        binding.presettingsShiftersView.configureUI(this)
        binding.presettingsPresetsView.configureUI(this)

        binding.presettingsInfoBtn.setOnClickListener {
            binding.presettingsView.visibility = View.GONE
            binding.presettingsInfoCL.visibility = View.VISIBLE
        }

        // Replaces the toolbar handler set in onViewCreated: while the info panel is open, back
        // closes it instead of leaving the screen.
        binding.appToolbar.setDefaultWithTitle({
            if (binding.presettingsInfoCL.visibility == View.VISIBLE) {
                binding.presettingsInfoCL.visibility = View.GONE
                binding.presettingsView.visibility = View.VISIBLE
            } else popBackStack()
        }, getTranslation(requireContext(), R.id.presettings_title_text))

        // Registered enabled and tied to the view lifecycle, so it is removed with the view and
        // intercepts system back while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // Same rule for system back; the callback is tied to viewLifecycleOwner, so it is
            // removed along with the view.
            if (binding.presettingsInfoCL.visibility == View.VISIBLE) {
                binding.presettingsInfoCL.visibility = View.GONE
                binding.presettingsView.visibility = View.VISIBLE
            } else popBackStack()
        }
        // The button is dimmed to half alpha while locked; lock changes that arrive later show up
        // only on the next updateUI.
        binding.presettingsPresetsView.binding.presetsMotorMapsBtn.isEnabled = !isLocked
        binding.presettingsPresetsView.binding.presetsMotorMapsBtn.alpha = if (isLocked) 0.5F else 1f
    }

    /**
     * Lights and shifters are shown only when the coding reports them installed, while assistance
     * is refreshed on every call.
     */
    private fun updateUI(codingDomain: CodingDomain) {
        if (codingDomain.isLightInstalled) {
            binding.presettingsLightsView.updateUI(codingDomain)
            binding.presettingsLightsView.visibility = View.VISIBLE
        } else {
            binding.presettingsLightsView.visibility = View.GONE
        }
        binding.presettingsAssistanceView.updateUI(codingDomain)
        if (codingDomain.isShiftersInstalled) {
            binding.presettingsShiftersView.updateUI(codingDomain)
            binding.presettingsShiftersView.visibility = View.VISIBLE
        } else {
            binding.presettingsShiftersView.visibility = View.GONE
        }

        binding.presettingsPresetsView.binding.presetsMotorMapsBtn.isEnabled = !isLocked
        binding.presettingsPresetsView.binding.presetsMotorMapsBtn.alpha = if (isLocked) 0.5F else 1f
    }

    private fun showLoading() {
        // Any current loader is closed first, so two InProgress events in a row leave a single
        // dialog open.
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Collects only while the view is at least STARTED and restarts on every return to STARTED.
     * Entries for other serials are ignored. When the map has no entry for this serial, isLocked
     * keeps its old value. Both Locked states lock the bike whether or not it is connected, and
     * both Unlocked states unlock it.
     */
    private fun observeBikeLockState(serial: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bikeLockManager.bikeLockStateFlow.collect { lockMap ->
                    lockMap[serial]?.let { status ->
                        isLocked = when (status) {
                            BikeLockStatus.LockedConnected, BikeLockStatus.LockedDisconnected -> true
                            BikeLockStatus.UnlockedConnected, BikeLockStatus.UnlockedDisconnected -> false
                        }
                    }
                }
            }
        }
    }
}
