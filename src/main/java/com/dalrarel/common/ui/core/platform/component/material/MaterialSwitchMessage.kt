/*
 * A switch row whose title and optional extra message follow the switch state, using the resource
 * ids of the assigned SwitchMessage. Clicking the row and toggling the switch itself both end in
 * the isChecked setter, which refreshes the texts through updateMessage.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.databinding.MaterialSwitchMessageBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialSwitchMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialSwitchMessageBinding> {

    override var binding : MaterialSwitchMessageBinding = MaterialSwitchMessageBinding.inflate(LayoutInflater.from(context), this, true)
    var switchMessage : SwitchMessage? = null
        set(value) { field = value; updateMessage() }
    /**
     * Backed only by the switch, so reading it returns the switch's current state.
     */
    var isChecked : Boolean
        get() = binding.switchMaterial.isChecked
        set(value) { binding.switchMaterial.isChecked = value; updateMessage() }

    init {
        setOnClickListener { isChecked = binding.switchMaterial.isChecked.not() }
        // Writing back through isChecked re-applies the same value to the switch and refreshes the
        // message texts.
        binding.switchMaterial.setOnCheckedChangeListener { _, isChecked -> this.isChecked = isChecked }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.title.isEnabled = enabled
        binding.messageExt.isEnabled = enabled
        binding.switchMaterial.isEnabled = enabled
    }

    /**
     * Replaces the listener installed in init, so the message refresh is repeated here before the
     * extra action runs. Each call drops any action given earlier.
     */
    fun addChangedAction(action: () -> Unit = {}) { binding.switchMaterial.setOnCheckedChangeListener { _, isChecked -> this.isChecked = isChecked; action() } }

    private fun updateMessage() {
        // Each branch sets the title and shows the extra message only when its resource id is
        // non-null, hiding it otherwise. With no SwitchMessage, both texts are cleared and the
        // message is hidden.
        switchMessage?.let {
            if (isChecked) {
                binding.title.text = getTranslation(context, it.titleCheckedResId)
                it.messageExtCheckedResId?.let { messageExt -> binding.messageExt.text = getTranslation(binding.messageExt.context, messageExt); binding.messageExt.isVisible = true }
                if (it.messageExtCheckedResId == null) { binding.messageExt.isVisible = false }
            } else {
                binding.title.text = getTranslation(context, it.titleUncheckedResId)
                it.messageExtUncheckedResId?.let { messageExt -> binding.messageExt.text = getTranslation(binding.messageExt.context, messageExt); binding.messageExt.isVisible = true }
                if (it.messageExtUncheckedResId == null) { binding.messageExt.isVisible = false }
            }
        } ?: run {
            binding.title.text = ""
            binding.messageExt.text = ""
            binding.messageExt.isVisible = false
        }
    }
}
