/*
 * Wraps a Material TextInputLayout and its TextInputEditText as one field that can be configured
 * from XML or from code. Each property setter forwards straight to the inflated views: the label
 * becomes the hint, the help and error texts become helper and error text, and editability becomes
 * the layout's enabled state. inputDataType and isNullable interact through the end icon. A
 * clearable field shows the clear-text icon, while PASSWORD forces isNullable to false and
 * installs the password toggle instead. init reads the attributes first and then sets isNullable
 * to true, so any field not declared as a password ends up with the clear icon. The listener
 * helpers attach directly to the inner edit text.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.dalrarel.common.domain.core.extension.getTextOrNull
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialEditTextLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr),
    CustomViewBinding<MaterialEditTextLayoutBinding> {

    /**
     * Declaration order matters, because setAttributes uses the XML integer as the ordinal: 0 is
     * TEXT and 3 is PASSWORD.
     */
    enum class InputDataType{
        TEXT,
        NUMBER,
        PHONE,
        PASSWORD,
        EMAIL,
    }

    /**
     * Inflated and attached to this FrameLayout before init, so the setters called from
     * setAttributes find the views in place.
     */
    override val binding = MaterialEditTextLayoutBinding
        .inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var labelText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.hint = field
        }

    /**
     * The JvmName keeps this explicit setter from clashing with the property's generated
     * setLabelText; the other change-named functions follow the same pattern.
     */
    @JvmName("changeLabelText") fun setLabelText(labelText: String?) { this.labelText = labelText }

    var helpText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.helperText = helpText
        }

    @JvmName("changeHelpText") fun setHelpText(helpText: String?) { this.helpText = helpText }

    var errorText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.error = field
        }

    @JvmName("changeErrorText") fun setErrorText(errorText: String?) { this.errorText = errorText }

    /**
     * The text in the field; the same as [getValueText] and [setValueText].
     */
    var valueText: String?
        @JvmName("readValueText") get() = getValueText()
        /**
         * Both accessors are renamed on the JVM because getValueText and setValueText already
         * exist as functions; the property has no backing field and only delegates.
         */
        @JvmName("changeValueText") set(value) = setValueText(value)

    var isEditable: Boolean = true
        set(value) {
            field = value
            // Applied to the TextInputLayout rather than to the inner edit text.
            binding.textInputLayout.isEnabled = field
        }

    @JvmName("changeEditable") fun setEditable(editable: Boolean) { isEditable = editable }

    var isSingleLine: Boolean = false
        set(value) {
            field = value
            binding.textInputEditText.isSingleLine = field
        }

    var isNullable: Boolean = true
        set(value) {
            field = value
            // Shows the clear-text icon only for a clearable field that is not a password. Turning
            // nullability off removes the icon only when it is the clear-text one, so a password
            // toggle set by inputDataType survives.
            value.takeIf {
                it && inputDataType != InputDataType.PASSWORD
            }?.let {
                binding.textInputLayout.endIconMode = END_ICON_CLEAR_TEXT
            } ?: run {
                if(value.not() && binding.textInputLayout.endIconMode == END_ICON_CLEAR_TEXT)
                    binding.textInputLayout.endIconMode = END_ICON_NONE
            }
        }

    @JvmName("changeInputDataType") fun setInputDataType(inputDataType: InputDataType) { this.inputDataType = inputDataType }

    var inputDataType: InputDataType = InputDataType.TEXT
        set(value) {
            // The field is stored before the when, so the isNullable assignment in the PASSWORD
            // branch already sees PASSWORD and takes the removal path.
            field = value
            binding.textInputEditText.inputType = when (field) {
                InputDataType.TEXT -> InputType.TYPE_CLASS_TEXT
                InputDataType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                InputDataType.PHONE -> InputType.TYPE_CLASS_PHONE
                InputDataType.PASSWORD -> {
                    //Disable (delete) clear text button for password
                    isNullable = false
                    // Set after isNullable has removed any clear-text icon, so the toggle is what
                    // remains at the end.
                    binding.textInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
                    binding.textInputLayout.errorIconDrawable = null
                    binding.textInputEditText.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    // Only this branch touches the end icon, the error icon and the transformation
                    // method; the other branches change just the input type.
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                InputDataType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialEditText,
            defStyleAttr,
            0
        )
        setAttributes(typedArray)
        typedArray.recycle()

        // Reapplied after the attributes so that the default clear-text icon is installed; for a
        // password field read from XML, the setter leaves the toggle untouched.
        isNullable = true
        binding.textInputLayout.isHintAnimationEnabled = false

    }

    fun getValueText() = binding.textInputEditText.getTextOrNull()

    fun setValueText(value: String?) {
        binding.textInputEditText.setText(value)
    }

    /**
     * Makes the field display-only: with no key listener, typing cannot change the text, and both
     * this view and the edit text stop taking clicks and focus. setValueText can still change the
     * text.
     */
    fun setKeyInputToNull() = binding.run {
        textInputEditText.keyListener = null
        isClickable = false
        isFocusable = false
        textInputEditText.isClickable = false
        textInputEditText.isFocusable = false
    }

    /**
     * Each call adds a new watcher without removing earlier ones; the action runs on every text
     * change, including changes made by setValueText.
     */
    fun addTextChangedAction(action: () -> Unit = {}) = binding.textInputEditText.addTextChangedListener(object :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = action()
        override fun afterTextChanged(p0: Editable?) = Unit
    })

    /**
     * Unlike addTextChangedAction, this replaces any earlier click listener.
     */
    fun addOnClickAction(action: () -> Unit = {}) =
        binding.textInputEditText.setOnClickListener { action() }

    /**
     * Receives the edit text's new focus state and replaces any earlier focus listener.
     */
    fun addOnFocusChange(action: (Boolean) -> Unit = {}) =
            binding.textInputEditText.setOnFocusChangeListener { _, b -> action(b) }

    /**
     * Replaces the edit text's whole filter array with the given list, so an empty list removes
     * every filter.
     */
    fun setTextFilters(filters: List<InputFilter>) =
        binding.textInputEditText.setFilters(filters.toTypedArray())

    companion object {
        // Sentinel default for getResourceId, so a missing text attribute leaves its property
        // null.
        const val DEFAULT_NO_RESOURCE_ID = -1
    }

    /**
     * Each text resource is passed through getTranslation and then through its property setter, so
     * it reaches the TextInputLayout.
     */
    private fun setAttributes(attrs: TypedArray) {
        attrs.getResourceId(
            R.styleable.MaterialEditText_labelText,
            DEFAULT_NO_RESOURCE_ID
        ).run {
            takeIf { it != DEFAULT_NO_RESOURCE_ID }
                ?.let { labelText = context.getTranslation(it) }
        }

        attrs.getResourceId(
            R.styleable.MaterialEditText_helpText,
            DEFAULT_NO_RESOURCE_ID
        ).run {
            takeIf { it != DEFAULT_NO_RESOURCE_ID }
                ?.let { helpText = context.getTranslation(it) }
        }

        attrs.getResourceId(
            R.styleable.MaterialEditText_errorText,
            DEFAULT_NO_RESOURCE_ID
        ).run {
            takeIf { it != DEFAULT_NO_RESOURCE_ID }
                ?.let { errorText = context.getTranslation(it) }
        }

        // These defaults match the property defaults, so absent attributes change nothing.
        isEditable = attrs.getBoolean(R.styleable.MaterialEditText_editTextIsEditable, true)

        isSingleLine = attrs.getBoolean(R.styleable.MaterialEditText_editTextIsSingleLine, false)

        // -1 means the attribute is absent and keeps TEXT; any other value is used as an index
        // into InputDataType.values().
        attrs.getInt(
            R.styleable.MaterialEditText_inputDataType,
            -1
        ).run {
            takeIf { it != -1 }
                ?.let { inputDataType = InputDataType.values()[it] }
        }

    }
}
