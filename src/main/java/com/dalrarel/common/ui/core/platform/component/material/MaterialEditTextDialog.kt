/*
 * Shows a Material alert dialog whose content is a freshly inflated edit-text layout, prefilled
 * from valueText and titled from title. Set both, and register onPositiveButtonClick, before
 * calling show, because show reads them only once, when it inflates. Each call to show inflates a
 * new binding.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.DialogEditTextLayoutBinding

class MaterialEditTextDialog(
    val context: Context,
    val isNumberFormat: Boolean = false
) {

    private val builder = MaterialAlertDialogBuilder(context, R.style.AppAlertDialogTheme)

    lateinit var binding: DialogEditTextLayoutBinding

    var valueText = ""

    var title: String = ""

    fun onPositiveButtonClick(callback: (String) -> Unit) {

        // The callback reads binding when the button is clicked, not when it is registered, and
        // gets the trimmed text or an empty string if the text is null.
        builder.setPositiveButton(context.getString(android.R.string.ok)) { _, _ ->
            callback(binding.descriptionEditText.valueText?.trim() ?: "")
        }
    }

    fun show() {

        binding = DialogEditTextLayoutBinding.inflate(LayoutInflater.from(context))
        binding.title.text = title

        if (isNumberFormat)
            binding.descriptionEditText.setInputDataType(MaterialEditText.InputDataType.NUMBER)

        binding.descriptionEditText.valueText = valueText

        builder
            .setView(binding.root)
            .setNegativeButton(context.getString(android.R.string.cancel)) { di, _ -> di.dismiss() }
            .show()
    }
}
