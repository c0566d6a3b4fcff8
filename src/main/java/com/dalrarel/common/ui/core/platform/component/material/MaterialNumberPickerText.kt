/*
 * Shows a read-only Material text field whose number is picked in a NumberPickerDialogFragment
 * instead of typed. A tap opens the dialog with the current value, bounds, scale and unit. The
 * dialog reports back through onNumberSelected, which assigns currentValue, and that setter
 * re-renders the text through updateValue. Attribute parsing in init sets the label, help and
 * error text and whether the layout is enabled, and the clear end icon resets currentValue to
 * null.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.round
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.findAppCompatActivity
import com.dalrarel.common.ui.core.platform.component.fieldview.inputnumberpicker.NumberPickerDialogFragment
import com.dalrarel.common.ui.databinding.MaterialEditTextLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * MaterialNumberPickerText.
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
class MaterialNumberPickerText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NumberPickerDialogFragment.OnNumberSelectedListener,
    CustomViewBinding<MaterialEditTextLayoutBinding> {
    /**
     * override binding.
     */
    public override val binding: MaterialEditTextLayoutBinding = MaterialEditTextLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var currentMaxValue: Float = CURRENT_MAX_VALUE

    @JvmName("changeCurrentMaxValue") fun setCurrentMaxValue(currentMaxValue: Float) { this.currentMaxValue = currentMaxValue }
    var currentMinValue: Float = CURRENT_MIN_VALUE

    @JvmName("changeCurrentMinValue") fun setCurrentMinValue(currentMinValue: Float) { this.currentMinValue = currentMinValue }

    /**
     * Maximum fraction digits shown when isDecimal is true, and the precision that the value and
     * both bounds are rounded to before they are passed to the dialog.
     */
    var scale: Int = SCALE_DEFAULT
    /**
     * Every assignment rewrites the field text through updateValue, including null or a repeat of
     * the same value, so watchers added by addChangedAction fire each time.
     */
    var currentValue: Float? = null
        set(value) {
            field = value
            updateValue()
        }
    var isDecimal: Boolean = IS_DECIMAL_DEFAULT

    @JvmName("changeDecimal") fun setDecimal(decimal: Boolean) { this.isDecimal = decimal }

    /**
     * Read by updateValue only when currentValue is non-null, and by showDialog; reading it before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var unitText: String

    @JvmName("changeUnitText") fun setUnitText(unitText: String) { this.unitText = unitText }
    var decimalSeparator: String? = null

    @JvmName("changeDecimalSeparator") fun setDecimalSeparator(decimalSeparator: String?) { this.decimalSeparator = decimalSeparator }

    var isEditable: Boolean = true
        set(value) {
            field = value
            binding.textInputLayout.isEnabled = value
        }

    var labelText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.hint = value
        }

    @JvmName("changeLabelText") fun setLabelText(labelText: String?) { this.labelText = labelText }

    var helpText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.helperText = value
        }

    var errorText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.error = value
        }

    @JvmName("changeErrorText") fun setErrorText(errorText: String?) { this.errorText = errorText }

    /**
     * The clear icon is installed only when switching into nullable mode, so repeated true
     * assignments do not add it again; its listener goes through currentValue, so the stored value
     * and the text stay in step.
     */
    var isNullable: Boolean = true
        set(value) {
            field = value
            if (value && binding.textInputLayout.endIconMode != END_ICON_CLEAR_TEXT) {
                binding.textInputLayout.endIconMode = END_ICON_CLEAR_TEXT
                binding.textInputLayout.setEndIconOnClickListener {
                    if (isNullable == true) {
                        currentValue = null
                    }
                }
            } else if (!value && binding.textInputLayout.endIconMode == END_ICON_CLEAR_TEXT) {
                binding.textInputLayout.endIconMode = END_ICON_NONE
                binding.textInputLayout.setEndIconOnClickListener(null)
            }
        }

    /**
     * Each call adds another TextWatcher, and the action runs on every text change, including the
     * setText done by updateValue; it receives no value, so callers read currentValue themselves.
     */
    fun addChangedAction(action: () -> Unit = {}) {
        binding.textInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    action()
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
    }

    override fun onNumberSelected(numberSelected: Float) {
        currentValue = numberSelected
    }

    /**
     * Example: with isDecimal true, scale 2, a value of 3.14159 and unitText "kg", the text is
     * "3.14 kg", using the default locale's separators and grouping; with isDecimal false, 7.6
     * rounds to "8 kg". A null value clears the text.
     */
    private fun updateValue() {
        binding.textInputEditText.setText(
                if (currentValue != null) ((if (isDecimal == true) {
                    NumberFormat.getInstance().apply {
                        maximumFractionDigits = scale
                    }.format(currentValue)
                } else "${currentValue!!.roundToInt()}") + " " + unitText) else ""
        )
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialEditText, defStyleAttr, 0).also {
            setAttributes(it)
            it.recycle()
        }
        // The default of true never runs the setter, so this assignment is what first installs the
        // clear icon.
        isNullable = true
        // Hint animation stays off until the first pre-draw, so a label set during construction
        // appears in place instead of animating; the listener removes itself so it runs once, and
        // returning false cancels that one draw pass.
        binding.textInputLayout.isHintAnimationEnabled = false
        binding.textInputLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.textInputLayout.viewTreeObserver.removeOnPreDrawListener(this)
                binding.textInputLayout.isHintAnimationEnabled = true
                return false
            }
        })
        binding.textInputEditText.apply {
            // The field is not focusable, so no keyboard opens and a tap reaches the click
            // listener that opens the picker.
            isFocusable = false
            setOnClickListener {
                showDialog()
            }
        }
    }

    /**
     * When there is no value yet, the dialog starts at currentMinValue, and the value and both
     * bounds are rounded to scale first. If no AppCompatActivity is found for the context, no
     * dialog is shown.
     */
    private fun showDialog() {
        context.findAppCompatActivity()?.apply {
            NumberPickerDialogFragment.newInstance(
                labelText ?: "",
                currentValue?.round(scale) ?: currentMinValue,
                currentMinValue.round(scale),
                currentMaxValue.round(scale),
                unitText,
                isDecimal,
                decimalSeparator ?: ""
            ).apply {
                // The dialog calls onNumberSelected on this view, and that call is what updates
                // currentValue.
                numberSelectedListener = this@MaterialNumberPickerText
                show(supportFragmentManager, "")
            }
        }
        isEnabled = true
    }

    /**
     * A resource id of -1 marks a missing attribute and leaves the default in place; ids that are
     * found are resolved through context.getTranslation and passed to the setters, which push them
     * into the layout.
     */
    private fun setAttributes(attrs: TypedArray) {
        with(attrs) {
            val labelText = getResourceId(R.styleable.MaterialEditText_labelText, DEFAULT_NO_RESOURCE_ID)
            if (labelText != DEFAULT_NO_RESOURCE_ID) this@MaterialNumberPickerText.labelText =
                context.getTranslation(labelText)
            val helpText = getResourceId(R.styleable.MaterialEditText_helpText, DEFAULT_NO_RESOURCE_ID)
            if (helpText != DEFAULT_NO_RESOURCE_ID) this@MaterialNumberPickerText.helpText =
                context.getTranslation(helpText)
            val errorText = getResourceId(R.styleable.MaterialEditText_errorText, DEFAULT_NO_RESOURCE_ID)
            if (errorText != DEFAULT_NO_RESOURCE_ID) this@MaterialNumberPickerText.errorText =
                context.getTranslation(errorText)

            isEditable = getBoolean(R.styleable.MaterialEditText_editTextIsEditable, true)
        }
    }

    companion object {
        const val DEFAULT_NO_RESOURCE_ID = -1
        /**
         * Both bounds default to 0, so until they are changed the dialog receives a 0..0 range.
         */
        const val CURRENT_MIN_VALUE = 0F
        const val CURRENT_MAX_VALUE = 0F
        const val SCALE_DEFAULT = 1
        const val IS_DECIMAL_DEFAULT = false
    }
}
