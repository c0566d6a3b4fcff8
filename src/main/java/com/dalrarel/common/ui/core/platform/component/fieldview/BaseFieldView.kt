package com.dalrarel.common.ui.core.platform.component.fieldview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.BaseFieldViewBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * Vista [ConstraintLayout] classe astratta per creare campi personalizzati.
 *
 * @param VB view binding.
 * @constructor crea un'istanza di un field.
 */
abstract class BaseFieldView<VB : ViewBinding> : ConstraintLayout, CustomViewBinding<BaseFieldViewBinding> {

    /**
     * Costanti.
     */
    companion object {
        const val DEFAULT_BOOLEAN_VALUE = false

        const val DEFAULT_INT_VALUE = -1
    }
    /**
     * View binding vista personalizzato.
     */
    override val binding = BaseFieldViewBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * View binding del valore del campo.
     */
    protected lateinit var valueBinding: VB

    /**
     * Indica se l'oggetto è nullabile.
     */
    var nullable = false
        set(value) {
            field = value
            onNullable()
        }

    /**
     * Indica se l'oggetto solo lettura.
     */
    var readOnly = false
        set(value) {
            field = value
            onReadOnly()
        }

    /**
     * Richiamata quando cambia [readOnly].
     */
    open fun onReadOnly(){ }

    /**
     * Richiamata quando cambia [nullable].
     */
    open fun onNullable(){ }

    abstract fun bindInParentLayout()

    /**
     * Richiamata al termine della costruzione per inizializzare il campo.
     */
    abstract fun onCreateField(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)

    /**
     * Costruttore con contesto.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Costruttore con contesto e attributi di set.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Costruttore con contesto, attributi di set e stile di attributi.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Runs from the base constructor before the subclass's own property initializers, so it
        // may only touch base members such as binding. valueBinding must be assigned here because
        // the readOnly and nullable setters below call hooks that use it.
        bindInParentLayout()

        // Set attributi.
        val setAttr: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.base_field_attributes, 0, 0)
        try {
            // Load attributi.
            loadAttrString(setAttr, R.styleable.base_field_attributes_label_text) { setLabel(it) }
            loadAttrString(setAttr, R.styleable.base_field_attributes_info_text) { setInfo(it) }
            // Assigning through the setter fires onReadOnly during construction, with the
            // attribute value or false.
            this.readOnly =
                setAttr.getBoolean(R.styleable.base_field_attributes_read_only, DEFAULT_BOOLEAN_VALUE)

            // Assigning through the setter fires onNullable, which decides whether the reset
            // button can appear.
            this.nullable =
                setAttr.getBoolean(R.styleable.base_field_attributes_nullable, DEFAULT_BOOLEAN_VALUE)

            val separator: Boolean =
                setAttr.getBoolean(R.styleable.base_field_attributes_separator, DEFAULT_BOOLEAN_VALUE)

            val color: Int =
                setAttr.getColor(R.styleable.base_field_attributes_separator_tint, DEFAULT_INT_VALUE)

            // The tint is applied only when separator_tint is really present, so the -1 default
            // from getColor never reaches the tint list.
            if (separator && setAttr.hasValue(R.styleable.base_field_attributes_separator_tint)) {
                setBackgroundResource(R.drawable.inputfield_background)
                backgroundTintList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(color)
                )
            } else if (separator) {
                setBackgroundResource(R.drawable.inputfield_background)
            }

            this.nullable =
                setAttr.getBoolean(R.styleable.base_field_attributes_nullable, DEFAULT_BOOLEAN_VALUE)

            // Routes the reset button to the overridable onResetValue.
            binding.resetValue.setOnClickListener { onResetValue() }

        } finally {
            // Attributi di riciclaggio.
            setAttr.recycle()
        }

        // Runs last, after the base attributes are read and the TypedArray is recycled, so
        // subclasses open their own styleable here.
        onCreateField(context, attrs, defStyleAttr)
    }

    /**
     * Funzione di reset del valore.
     */
    open fun onResetValue() {
        // Subclasses that clear their value should call this too, so the button is hidden and the
        // error is cleared.
        visibilityResetValue(false)
        cleanError()
    }

    /**
     * Mostra il messaggio di errore, oppure lo rimuove se [errorString] è null.
     */
    open fun setError(errorString: String? = null, requireFocus: Boolean = true) {
        // Focus is requested only when there is a message to show and requireFocus is true.
        val newError: TextView? = errorString?.let {
            if(requireFocus)
                requestFocus()

            binding.error.apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        if (newError == null)
            cleanError()
    }

    /**
     * Funzione per la visibilità del reset.
     */
    fun visibilityResetValue(visible: Boolean) {
        // The button shows only if the field is nullable. INVISIBLE keeps its space, so the layout
        // does not shift.
        binding.resetValue.visibility = if (this.nullable && visible) VISIBLE else INVISIBLE
    }

    /**
     * Carica la stringa di attributo.
     * @param attr attributi da cui leggere la stringa.
     * @param index identifica l'attributo.
     * @param defval valore predefinito dell'attributo.
     * @param onSuccess lambda da richiamare in caso di successo del caricamento dell'attributo.
     */
    fun loadAttrString(attr: TypedArray, @StyleableRes index: Int, defval: String = "", onSuccess: (String) -> Unit) {
        // getString returns null when the attribute is absent. In that case onSuccess is never
        // called.
        val sText = attr.getString(index)
        sText?.let {sStringAttr ->
            if(sStringAttr == "false"){
                // A value of "false" is read again as a resource id and translated. A negative id
                // skips the callback.
                val nationID = attr.getResourceId(index, DEFAULT_INT_VALUE)
                if(nationID >= 0)
                    onSuccess( context.getTranslation(nationID) )
            }else{
                onSuccess(sStringAttr)
            }
        }
    }


    /*** Funzioni label. ***/

    /**
     * Imposta un'etichetta di testo informativo.
     * @param newLabel testo da visualizzare in questa etichetta.
     */
    fun setInfo(newLabel: String) {
        // An empty label is hidden with GONE, so it takes no space.
        if (newLabel.isEmpty()) {
            binding.info.text = ""
            binding.info.visibility = View.GONE
        } else {
            binding.info.text = newLabel
            binding.info.visibility = View.VISIBLE
        }
    }

    /**
     * Ritorna il testo informativo.
     * @return [String]
     */
    fun getInfo(): String? {
        // Returns "" rather than null after an empty text has been set.
        return binding.info.text?.toString()
    }

    /**
     * Imposta il testo dell'etichetta.
     * @param newLabel testo da visualizzare in questa etichetta.
     */
    fun setLabel(newLabel: String) {
        if (newLabel.isEmpty()) {
            binding.label.text = ""
            binding.label.visibility = View.GONE
        } else {
            binding.label.text = newLabel
            binding.label.visibility = View.VISIBLE
        }
    }

    /**
     * Ritorna il testo dell'etichetta.
     * @return [String]
     */
    fun getLabel(): String? {
        return binding.label.text?.toString()
    }

    private fun cleanError() {
        binding.error.text = ""
        // INVISIBLE rather than GONE keeps the error row's height reserved.
        binding.error.visibility = View.INVISIBLE
    }
}
