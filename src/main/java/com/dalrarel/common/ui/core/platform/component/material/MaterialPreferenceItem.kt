/*
 * Renders a preference row with label, help and value text plus one compound button chosen by
 * styleType: a switch, a checkbox, a radio button, or none. The visible button holds the checked
 * state, and isChecked reads it from that view. styleType, setChecked and the row click all go
 * through getCurrentCompoundButton or onUpdateCurrentCompoundButton, so they act only on the
 * button that is shown. XML attributes set the style and the texts in init, and a click on the
 * whole row toggles the button.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.dalrarel.common.domain.core.extension.getTextOrNull
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialPreferenceItemLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * MaterialPreferenceItem implementation.
 *
 * @constructor
 *
 * @param context The Context the view is running in, through which it can
 *                access the current theme, resources, etc.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 *                      reference to a style resource that supplies default values for
 *                      the view. Can be 0 to not look for defaults.
 */
class MaterialPreferenceItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    CustomViewBinding<MaterialPreferenceItemLayoutBinding> {
    /**
     * override binding.
     */
    public override val binding: MaterialPreferenceItemLayoutBinding =
        MaterialPreferenceItemLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Label text.
     */
    var labelText: String? = null
        set(value) {
            field = value
            // Makes the label visible again, because setAttributes makes it INVISIBLE, keeping its
            // space, when no label attribute is given.
            binding.labelTextView.apply {
                text = labelText
                visibility = VISIBLE
            }
        }

    /**
     * Help text.
     */
    var helpText: String?
        set(value) {
            _helpText = value
            binding.helpTextView.text = value
            // Shown on every assignment, because setAttributes sets it to GONE when no help
            // attribute is given.
            binding.helpTextView.visibility = VISIBLE
        }
        get() = _helpText
    private var _helpText: String? = null

    /**
     * The getter reads the TextView through getTextOrNull, not the stored field, so text put on
     * the view directly is returned as well.
     */
    var valueText: String? = null
        set(value) {
            field = value
            binding.valueTextView.text = value
        }
        get() = binding.valueTextView.getTextOrNull()

    var styleType: PreferenceStyleTypeEnum = PreferenceStyleTypeEnum.SWITCH
        set(value) {
            field = value
            // The field is assigned first, so isChecked() already reads the newly chosen button;
            // that button keeps its own state, and the previous button's state is not carried
            // over.
            onUpdateCurrentCompoundButton(isChecked())
        }

    private var checkedState = false


    fun setChecked(value: Boolean) {
        checkedState = value
        onUpdateCurrentCompoundButton(checkedState)
    }

    /**
     * Returns false for NONE, since that style has no button.
     */
    fun isChecked() = getCurrentCompoundButton()?.isChecked ?: false

    /**
     * Enables or disables only the current button, not the texts as setEnabled does; the row click
     * also respects it, because it toggles only an enabled button.
     */
    var isEditable: Boolean = true
        set(value) {
            field = value
            getCurrentCompoundButton()?.isEnabled = value
        }

    /**
     * On disable or enable button.
     *
     * @param enabled
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.labelTextView.isEnabled = enabled
        binding.helpTextView.isEnabled = enabled
        binding.valueTextView.isEnabled = enabled
        binding.divider.isEnabled = enabled
        getCurrentCompoundButton()?.isEnabled = enabled
    }

    /**
     * Call this after the last styleType change or setChecked, because
     * onUpdateCurrentCompoundButton clears the listener, and only the button visible at call time
     * receives it.
     */
    fun addChangedAction(action: () -> Unit = {}) {
        getCurrentCompoundButton()?.setOnCheckedChangeListener { _, _ ->
            action()
        }
    }

    /**
     * The listener is detached before isChecked is set, so programmatic changes do not fire it;
     * then only the matching button is shown, and NONE hides all three.
     */
    private fun onUpdateCurrentCompoundButton(isCheckedP: Boolean) {
        when (styleType) {
            PreferenceStyleTypeEnum.SWITCH -> binding.materialSwitchView.apply {
                setOnCheckedChangeListener(null)
                visibility = VISIBLE
                isChecked = isCheckedP
                binding.materialCheckBoxView.visibility = GONE
                binding.materialRadioButtonView.visibility = GONE
            }

            PreferenceStyleTypeEnum.CHECKBOX -> binding.materialCheckBoxView.apply {
                setOnCheckedChangeListener(null)
                visibility = VISIBLE
                isChecked = isCheckedP
                binding.materialSwitchView.visibility = GONE
                binding.materialRadioButtonView.visibility = GONE
            }

            PreferenceStyleTypeEnum.RADIO -> binding.materialRadioButtonView.apply {
                setOnCheckedChangeListener(null)
                visibility = VISIBLE
                isChecked = isCheckedP
                binding.materialSwitchView.visibility = GONE
                binding.materialCheckBoxView.visibility = GONE
            }

            else -> {
                binding.materialRadioButtonView.visibility = GONE
                binding.materialSwitchView.visibility = GONE
                binding.materialCheckBoxView.visibility = GONE
            }
        }
    }

    private fun getCurrentCompoundButton(): CompoundButton? {
        return when (styleType) {
            PreferenceStyleTypeEnum.SWITCH -> binding.materialSwitchView
            PreferenceStyleTypeEnum.CHECKBOX -> binding.materialCheckBoxView
            PreferenceStyleTypeEnum.RADIO -> binding.materialRadioButtonView
            else -> null
        }
    }

    private fun setAttributes(attrs: TypedArray) {
        with(attrs) {

            // The attribute's integer is used as an ordinal, so its values must follow the enum
            // order SWITCH 0, CHECKBOX 1, RADIO 2, NONE 3; SWITCH is the default when the
            // attribute is absent.
            val styleEnum = PreferenceStyleTypeEnum.values()[
                getInt(
                    R.styleable.MaterialPreferenceItem_preferenceStyleType,
                    PreferenceStyleTypeEnum.SWITCH.ordinal
                )]
            styleType = styleEnum

            val labelText = getResourceId(
                R.styleable.MaterialPreferenceItem_labelText, DEFAULT_NO_RESOURCE_ID
            )
            // Without a label resource the label becomes INVISIBLE and keeps its space, whereas
            // missing help text below is removed with GONE.
            if (labelText != DEFAULT_NO_RESOURCE_ID) this@MaterialPreferenceItem.labelText =
                context.getTranslation(labelText)
            else binding.labelTextView.visibility = INVISIBLE

            val valueText = getResourceId(
                R.styleable.MaterialPreferenceItem_valueText, DEFAULT_NO_RESOURCE_ID
            )
            if (valueText != DEFAULT_NO_RESOURCE_ID) this@MaterialPreferenceItem.valueText =
                context.getTranslation(valueText)


            val helpText = getResourceId(
                R.styleable.MaterialPreferenceItem_helpText, DEFAULT_NO_RESOURCE_ID
            )
            if (helpText != DEFAULT_NO_RESOURCE_ID) this@MaterialPreferenceItem.helpText =
                context.getTranslation(helpText)
            else binding.helpTextView.visibility = GONE
        }
    }

    init {
        val prefStyleType = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MaterialPreferenceItem, defStyleAttr, 0
        )
        setAttributes(prefStyleType)
        prefStyleType.recycle()
        setOnClickListener {
            // A checked radio button cannot be turned off from the row, so a row click can only
            // turn it on; the other styles toggle both ways. A disabled button ignores the click,
            // and NONE has no button to toggle.
            if (styleType != PreferenceStyleTypeEnum.RADIO || !isChecked()) {
                getCurrentCompoundButton()?.apply {
                    if (isEnabled) isChecked = !isChecked
                }
            }
        }
    }

    companion object {
        /**
         * Marks a missing resource id.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
    }

    enum class PreferenceStyleTypeEnum { SWITCH, CHECKBOX, RADIO, NONE }
}
