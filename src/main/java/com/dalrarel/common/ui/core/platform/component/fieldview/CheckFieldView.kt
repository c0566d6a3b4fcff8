package com.dalrarel.common.ui.core.platform.component.fieldview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton.OnCheckedChangeListener

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.CheckFieldViewBinding

/**
 * Vista [BaseFieldView] per creare inputfield personalizzati.
 *
 * @constructor crea un'istanza
 */
class CheckFieldView: BaseFieldView<CheckFieldViewBinding> {

    /**
     * Shadows the base constant with the same value.
     */
    companion object {
        const val DEFAULT_BOOLEAN_VALUE = false
    }

    /**
     * Written only by setChecked. isChecked reads the widget instead, so user taps are reflected
     * there.
     */
    private var checked: Boolean = false

    private var isLink: Boolean = false

    /**
     * Costruttore principale.
     *
     * @param context Contesto in cui viene utilizzata questa vista.
     */
    constructor(context: Context): super(context)

    /**
     * Costruttore principale.
     *
     * @param context Contesto in cui viene utilizzata questa vista.
     * @param attrs [AttributeSet] dal layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    /**
     * Costruttore principale.
     *
     * @param context Contesto in cui viene utilizzata questa vista.
     * @param attrs [AttributeSet] dal layout XML.
     * @param defStyleAttr Difinendo lo stile predefinito di questa vista [Int].
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun bindInParentLayout() {
        // Attaches to the base layout's valueFrameLayout. It is called from the base constructor.
        valueBinding = CheckFieldViewBinding
            .inflate(LayoutInflater.from(context), binding.valueFrameLayout, true)
    }

    /**
     * Imposta lo stato checked di questo [CompoundButton].
     * @param newValue [Boolean].
     */
    fun setChecked(newValue: Boolean) {
        checked = newValue
        // Changing isChecked here also fires the registered change listener when the state
        // differs.
        valueBinding.check.isChecked = checked
    }

    /**
     * Ritorna lo stato checked di questo [CompoundButton].
     * @return [Boolean].
     */
    fun isChecked() : Boolean {
        return valueBinding.check.isChecked
    }


    /**
     * Setta se il check field è un link.
     *
     * @param newValue Booleano che indica se il check field è un link o meno.
     */
    private fun setLink(newValue: Boolean){
        isLink = newValue
        if(newValue)
            valueBinding.checkText.setTextAppearance(R.style.Fields_CheckText_Link)
        else
            valueBinding.checkText.setTextAppearance(R.style.Fields_CheckText)
    }

    /**
     * Funzione onCreateField.
     */
    override fun onCreateField(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.check_field_attributes, 0, 0)
        try {

            loadAttrString(array, R.styleable.check_field_attributes_check_text) {
                setCheckText(it)
            }

            setLink(
                array.getBoolean(R.styleable.check_field_attributes_check_isLink, DEFAULT_BOOLEAN_VALUE)
            )
        } finally {
            array.recycle()
        }

        // Overrides any nullable attribute from XML. The reset button then stays hidden unless
        // nullable is set again later.
        nullable = false
    }

    override fun onReadOnly() {
        // Disables the checkbox while read-only and enables it again otherwise.
        valueBinding.check.isEnabled = !readOnly
    }

    /**
     * Setta il testo della checkbox.
     * @param newText [String]
     */
    fun setCheckText(newText: String) {
        valueBinding.checkText.text = newText
    }

    /**
     * Ritorna il testo della checkbox.
     * @return [String]
     */
    fun getCheckText(): String? {
        return valueBinding.checkText.text?.toString()
    }

    /**
     * Imposta l'ascoltatore per il click sul link.
     *
     * @param onClick funzione lambda richiamata al setOnClickListener().
     */
    fun setOnClickLink(onClick: () -> Unit = {}){
        // Attaches the listener only if isLink is true at call time. Otherwise the call has no
        // effect.
        if(isLink) valueBinding.checkText.setOnClickListener{ onClick() }
    }

    /**
     * Imposta l'ascoltatore per il cambio di stato checked della checkbox.
     *
     * @param onCheckedChange funzione lambda richiamata al setOnCheckedChangeListener().
     */
    fun setOnCheckedChangeListener(onCheckedChange: () -> Unit = {}) {
        // Replaces any previous listener. Every state change clears the error before calling
        // onCheckedChange.
        valueBinding.check.setOnCheckedChangeListener ( OnCheckedChangeListener { _, _ -> setError(); onCheckedChange() } )
    }
}
