/*
 * Asks the user to accept or decline a health permission, passes the choice to
 * PermissionHealthViewModel and reacts to its state LiveData with one follow-up alert at a time.
 * The accept and decline buttons store the choice in acceptHealth and call updatePermissionHealth.
 * Each state emission then goes through showDialog, which closes any open alert before showing the
 * next one. Successful results, and failures when isFinish is false, are written to the
 * activity-scoped HrViewModel, where other screens that share it can read the answer. The OK
 * button on every follow-up alert closes this fragment as well.
 */
package com.dalrarel.sbs.ui.features.main.monitor.permision

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PermissionHealthDialogBinding
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

class PermissionHealthDialog : DialogFragment() {
    private var _binding: PermissionHealthDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val args: PermissionHealthDialogArgs by navArgs()

    /**
     * Keeps the follow-up alert that is currently shown so that showDialog can dismiss it before
     * the next one appears. For example, the loading alert is replaced by the accepted alert.
     */
    private var dialogInfo: AlertDialog? = null
    /**
     * The last choice the user made. It is read only when saving fails and isFinish is false, so
     * that answer is still recorded.
     */
    private var acceptHealth = true

    /**
     * Scoped to this fragment, so its state lasts only as long as this dialog.
     */
    private val viewModelPermissionHealth: PermissionHealthViewModel by lazy {
        ViewModelProvider(this)[PermissionHealthViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the recorded answer outlives this dialog and is shared with other
     * fragments of the same activity.
     */
    internal val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = PermissionHealthDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelPermissionHealth.state.observe(viewLifecycleOwner) { status ->
            when (status) {
                is PermissionHealthStatus.PermissionHealthSuccessfullyAccepted -> {
                    // showDialog runs its lambda at once, so in both success branches HrViewModel
                    // is updated before the alert appears.
                    showDialog {
                        hrViewModel.setAcceptedPermissionHealth(true)
                        showAccepted()
                    }
                }

                is PermissionHealthStatus.PermissionHealthSuccessfullyDeclined -> {
                    hrViewModel.setAcceptedPermissionHealth(false)
                    showDialog {
                        showDeclined()
                    }
                }

                is PermissionHealthStatus.PermissionHealthFail -> {
                    // isFinish only picks which failure message is shown; when it is false,
                    // the answer given is still recorded in the shared HrViewModel.
                    if (args.isFinish) {
                        showDialog {
                            showErrorSaveFinish()
                        }
                    } else {
                        showDialog {
                            hrViewModel.setAcceptedPermissionHealth(acceptHealth)
                            showErrorSaveReplay()
                        }
                    }
                }

                is PermissionHealthStatus.PermissionHealthLoading -> {
                    showDialog {
                        showLoading()
                    }
                }
            }
        }

        binding.apply {
            // Closes without calling the view model, so no answer is recorded in either view
            // model.
            closeButton.setOnClickListener { dialog?.dismiss() }

            acceptHealthBtn.apply {
                setBackgroundColor(requireContext().getPrimaryColor())
                setTextColor(requireContext().getPrimaryColorText())
                text = context.getTranslation(R.id.pulsometer_policy_button_accept)
                setOnClickListener {
                    // Set before the update call, so the value is already in place if a failure
                    // state arrives.
                    acceptHealth = true
                    viewModelPermissionHealth.updatePermissionHealth(true)
                }
            }

            noAllowHealthBtn.apply {
                // Set the TextView to Underline
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    acceptHealth = false
                    viewModelPermissionHealth.updatePermissionHealth(false)
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppAlertDialogTheme_TranslucentNavigation)
        return dialog
    }

    override fun getTheme(): Int {
        return com.dalrarel.common.ui.R.style.AppAlertDialogTheme
    }
    //region Show Dialogs
    internal fun showLoading() = Dialogs.showDialogLoading(requireContext())

    internal fun showAccepted() = Dialogs.showDialogButtonPositive(
        requireContext(),
        message = requireContext().getTranslation(R.id.pulsometer_policy_popup_accepted),
        positiveText = requireContext().getTranslation(R.id.pulsometer_policy_popup_ok),
    ) {
        // dismiss() removes the fragment, and dialog?.dismiss() closes its window. The same pair
        // ends every follow-up alert below.
        dismiss()
        dialog?.dismiss()
    }

    internal fun showDeclined() = Dialogs.showDialogButtonPositive(
        requireContext(),
        message = requireContext().getTranslation(R.id.pulsometer_policy_popup_declined),
        positiveText = requireContext().getTranslation(R.id.pulsometer_policy_popup_ok),
    ) {
        dismiss()
        dialog?.dismiss()
    }

    internal fun showErrorSaveReplay() = Dialogs.showDialogButtonPositive(
        requireContext(),
        message = requireContext().getTranslation(R.id.pulsometer_policy_popup_nointernet_after),
        positiveText = requireContext().getTranslation(R.id.pulsometer_policy_popup_ok),
    ) {
        dismiss()
        dialog?.dismiss()
    }

    internal fun showErrorSaveFinish() = Dialogs.showDialogButtonPositive(
        requireContext(),
        message = requireContext().getTranslation(R.id.pulsometer_policy_popup_nointernet_before),
        positiveText = requireContext().getTranslation(R.id.pulsometer_policy_popup_ok),
    ) {
        dismiss()
        dialog?.dismiss()
    }
    //endregion

    /**
     * On Show Dialog. Clear Previous Dialog if exists.
     */
    private fun showDialog(show: () -> AlertDialog) {
        // Closing the previous alert first keeps only one follow-up alert on screen. For example,
        // the loading alert closes when success or failure arrives.
        dialogInfo?.let {
            it.dismiss()
            dialogInfo = null
        }
        // The lambda must both build and show the alert, and its return value is kept so the next
        // call can replace it.
        dialogInfo = show()
    }

    companion object {
        /**
         * Matches the isFinish argument that args reads through navArgs.
         */
        const val ARG_IS_FINISH = "isFinish"
    }

}
