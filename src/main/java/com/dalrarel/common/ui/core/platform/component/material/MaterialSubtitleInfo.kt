/*
 * A subtitle row with an action button that shows or hides an extra info text beneath it. Setting
 * infoText decides whether the button is shown at all. The visibility of the info text itself is
 * the checked state that isChecked reads.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalrarel.common.ui.databinding.MaterialSubtitleInfoBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialSubtitleInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialSubtitleInfoBinding> {

    override val binding : MaterialSubtitleInfoBinding = MaterialSubtitleInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A null or empty value hides the action button through isActionInfo and collapses the info
     * text. A non-empty value shows the button, with the info still hidden.
     */
    var infoText: String? = null
        set(value) { field = value; binding.infoTextView.text = value ?: ""; isActionInfo = value.isNullOrEmpty().not() }
    /**
     * The getter ignores the backing field and reports the info text's visibility, so button taps
     * are reflected. The setter has no visible effect while isActionInfo is false.
     */
    var isChecked: Boolean = false
        get() = binding.infoTextView.isVisible
        set(value) { field = value; if (isActionInfo) binding.infoTextView.isVisible = value }
    var subtitleText: String = ""
        set(value) { field = value; binding.subtitleTextView.text = value }
    var isActionInfo: Boolean = true
        set(value) { field = value; toggleActionInfo(value) }

    init {
        binding.actionButton.setOnClickListener { binding.infoTextView.isVisible = binding.infoTextView.isVisible.not() }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.actionButton.isEnabled = enabled
        binding.infoTextView.isEnabled = enabled
        binding.subtitleTextView.isEnabled = enabled
    }

    private fun toggleActionInfo(status: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.actionButton.visibility = if (status) View.VISIBLE else View.INVISIBLE
        binding.infoTextView.isVisible = false
    }
}
