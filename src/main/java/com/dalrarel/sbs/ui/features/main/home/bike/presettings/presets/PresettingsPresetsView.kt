/*
 * Shows the presets section's title, description and motor-maps button, and passes a tap on that
 * button to an OnPresetsClickListener. The caller must call configureUI after construction. That
 * call stores the listener, then fills in the texts and wires the button.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.presets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PresettingsPresetsViewBinding

/**
 * View for the Presets option.
 */
class PresettingsPresetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), CustomViewBinding<PresettingsPresetsViewBinding> {

    /**
     * Inflating with attachToParent true adds the layout's views as children of this LinearLayout
     * as soon as the view is constructed.
     */
    override val binding: PresettingsPresetsViewBinding =
        PresettingsPresetsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var presetsClickListener: OnPresetsClickListener? = null

    fun configureUI(presetsClickListener: OnPresetsClickListener) {
        this.presetsClickListener = presetsClickListener
        this.setUI()
    }

    private fun setUI() = with(binding) {
        presettingsPresetsTitle.text = getTranslation(
            context,
            R.id.presettings_presets_presetting_title_text
        )
        presettingsPresetsSubtitle.text = getTranslation(
            context,
            R.id.presettings_presets_presetting_description_text
        )
        presetsMotorMapsTv.text = getTranslation(
            context,
            R.id.presettings_presets_presetting_button_text
        )

        /**
         * View click listeners.
         */
        presetsMotorMapsBtn.setOnClickListener {
            // While no listener is set, the safe call makes a tap do nothing.
            presetsClickListener?.onClickMotorMapsListener()
        }
    }
}
