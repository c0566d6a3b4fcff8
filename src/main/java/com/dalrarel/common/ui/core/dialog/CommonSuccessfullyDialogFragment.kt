/*
 * Shows a success dialog that takes its title, subtitle and optional inbox button text from string
 * arguments keyed by the companion constants. onCreateView inflates the binding and registers it
 * through the delegated HasViewBinding, so onViewCreated can read `binding` afterwards. The inbox
 * button closes the dialog and then opens the device's main email app.
 */
package com.dalrarel.common.ui.core.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.CommonSuccessfullyDialogBinding
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding

class CommonSuccessfullyDialogFragment: DialogFragment(), HasViewBinding<CommonSuccessfullyDialogBinding> by DefaultViewBinding() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommonSuccessfullyDialogBinding.inflate(layoutInflater, container, false)
        return setBindingAndGetView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the dialog was created without a Bundle; a missing title or
        // subtitle key leaves the layout's own text in place.
        requireArguments().getString(TITLE_ARG)?.let { title ->
            binding.titleSuccessTextView.text = title
        }

        requireArguments().getString(SUBTITLE_ARG)?.let { subtitle ->
            binding.subTitleTextView.text = subtitle
        }

        // apply returns the button itself, so inBoxBtn is null only when INBOX_ACTION_ARG is
        // absent; that null then hides the button while it keeps its layout space (INVISIBLE, not
        // GONE).
        val inBoxBtn = requireArguments().getString(INBOX_ACTION_ARG)?.let { inBox ->
            binding.inBoxBtn.apply {
                text = inBox
                visibility = View.VISIBLE
            }
        }

        if (inBoxBtn == null) {
            binding.inBoxBtn.visibility = View.INVISIBLE
        }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        binding.inBoxBtn.setOnClickListener {
            dialog?.dismiss()
            openInBox()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppAlertDialogTheme)
        return dialog
    }

    override fun getTheme() = R.style.AppAlertDialogTheme

    private fun openInBox() {
        // The selector intent targets the default email category app, and the resolveActivity
        // check means a device with no such app does nothing instead of failing in startActivity.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        const val TITLE_ARG = "title"
        const val SUBTITLE_ARG = "subtitle"
        const val INBOX_ACTION_ARG = "inbox_action"
    }
}
