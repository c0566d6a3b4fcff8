/*
 * A Material text field that shows a Date as formatted text and lets the user pick it through
 * DatePickerFragment instead of typing. Setting currentDate, dateFormat or currentLocale
 * re-renders the text through updateValue, so the field and the date stay in step. Tapping the
 * non-focusable edit text finds the activity's fragment manager, switches the default Locale to
 * currentLocale while the picker is created, and shows a picker bounded between the first day of
 * MIN_YEAR and MIN_AGE_ALLOWED years before now. The picked day is written back to currentDate,
 * and the clear icon resets it to null; either change fires the watchers added by
 * addChangedAction.
 */
package com.dalrarel.common.ui.core.platform.component.material.date_picker

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager

import com.google.android.material.textfield.TextInputLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.toStringFormat
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialEditTextLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

import java.util.Calendar
import java.util.Date
import java.util.Locale

class MaterialDatePickerText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialEditTextLayoutBinding> {
    override val binding: MaterialEditTextLayoutBinding =
        MaterialEditTextLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var labelText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.hint = value
        }

    /**
     * JvmName renames this JVM method so it does not clash with the property's generated
     * setLabelText; Kotlin callers still write setLabelText, Java callers call changeLabelText.
     */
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

    /**
     * Same renaming as changeLabelText, applied to errorText.
     */
    @JvmName("changeErrorText") fun setErrorText(errorText: String?) { this.errorText = errorText }
    /**
     * Null means no date, and updateValue then sets the text to an empty string.
     */
    var currentDate: Date? = null
        set(value) {
            field = value
            updateValue()
        }
    var dateFormat: String? = null
        set(value) {
            field = value
            updateValue()
        }
    var currentLocale: Locale? = null
        set(value) {
            field = value
            updateValue()
        }
    var isEditable: Boolean = true
        set(value) {
            field = value
            binding.textInputLayout.isEnabled = value
        }
    var isNullable: Boolean = true
        set(value) {
            field = value

            // With nulls allowed, the clear-text end icon lets the user reset currentDate; when
            // turned off, the icon is removed only if it is the clear-text one, so any other end
            // icon set elsewhere stays.
            if (value) binding.textInputLayout.endIconMode =
                TextInputLayout.END_ICON_CLEAR_TEXT
            else if (!value && binding.textInputLayout.endIconMode == TextInputLayout.END_ICON_CLEAR_TEXT)
                binding.textInputLayout.endIconMode =
                    TextInputLayout.END_ICON_NONE
        }

    init {
        with(binding) {
            // Reads the MaterialEditText XML attributes; the TypedArray is recycled right after
            // setAttributes has copied the values into the properties.
            val attributes = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaterialEditText,
                defStyleAttr, 0
            )
            setAttributes(attributes)
            attributes.recycle()

            // Installs the clear-text end icon by default.
            isNullable = true

            textInputLayout.isHintAnimationEnabled = false

            // Re-enable the hint animation only after the first draw
            textInputLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    // Removing itself first makes this a one-shot listener, so the hint animation
                    // is switched back on once.
                    textInputLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    textInputLayout.isHintAnimationEnabled = true
                    return false
                }

            })

            // Clearing currentDate empties the text through updateValue, which also fires the
            // addChangedAction watchers.
            textInputLayout.setEndIconOnClickListener {
                currentDate = null
            }
            textInputEditText.apply {
                // Not focusable, so the keyboard does not open; the value comes from the picker,
                // the clear icon or code.
                isFocusable = false
                setOnClickListener { showDatePicker() }
            }
        }
    }

    /**
     * Each call adds another watcher, so actions accumulate; they run on every text change,
     * including changes caused by setting currentDate, dateFormat or currentLocale from code.
     */
    fun addChangedAction(action: () -> Unit = {}) {
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                action()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun updateValue() {
        // Falls back to the birthday_date_format string and the default Locale when no format or
        // locale is set.
        val date = currentDate?.toStringFormat(
            dateFormat ?: context.getString(
            R.string.birthday_date_format
        ), currentLocale ?: Locale.getDefault()
        )
        binding.textInputEditText.setText(
            date ?: ""
        )
    }

    private fun updateLocaleContext(locale: Locale) {
        // Changes the JVM-wide default Locale as well as the configuration; showDatePicker later
        // restores the saved one.
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        context.createConfigurationContext(config)
    }

    private fun getFragmentManager(context: Context): FragmentManager? {

        // Walks down through ContextThemeWrapper layers until it reaches an AppCompatActivity; any
        // other context yields null, and showDatePicker then shows nothing.
        return if (context is AppCompatActivity) {
            context.supportFragmentManager
        } else if (context is ContextThemeWrapper) {
            this.getFragmentManager(context.baseContext)
        } else null
    }

    private fun showDatePicker() {
        val fragmentManager = getFragmentManager(context)

        fragmentManager?.let {
            // The app locale is saved before switching, so it can be put back once the picker is
            // shown.
            val appLocale = Locale.getDefault()
            currentLocale?.let { updateLocaleContext(currentLocale ?: appLocale) }

            val datePicker =
                DatePickerFragment({ day, month, year ->
                    val cal = Calendar.getInstance()
                    // Calendar.set keeps the current time of day, and the picker already delivers
                    // a zero-based month, so no adjustment is needed.
                    cal.set(year, month, day)
                    currentDate = Date(cal.timeInMillis)
                }, getMaxDateInMillisForCalendar(), getMinDateInMillisForCalendar())
            datePicker.dialog?.setOnShowListener {
                updateLocaleContext(appLocale)
            }
            // showNow adds the fragment synchronously, using this view's toString as the tag; the
            // default locale is restored on the next line.
            datePicker.showNow(it, toString())
            updateLocaleContext(appLocale)
        }
    }

    private fun getMinDateInMillisForCalendar(): Long {
        val calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, MIN_YEAR)
        // Calendar months are zero-based, so MIN_MONTH 1 becomes 0, January; the time of day stays
        // the current one.
        calendar.set(Calendar.MONTH, MIN_MONTH - 1)
        calendar.set(Calendar.DAY_OF_MONTH, MIN_DAY)
        return calendar.timeInMillis
    }

    private fun getMaxDateInMillisForCalendar(): Long {
        val maxCalendar = Calendar.getInstance()
        // Subtracts MIN_AGE_ALLOWED years from now, keeping month, day and time of day, so the
        // latest selectable day is the one on which someone turns 16 today; Calendar.add moves a
        // Feb 29 start to Feb 28.
        maxCalendar.add(
            Calendar.YEAR,
            -MIN_AGE_ALLOWED
        )

        return maxCalendar.timeInMillis
    }

    private fun setAttributes(attributes: TypedArray) {
        // getResourceId returns DEFAULT_NO_RESOURCE_ID when the attribute is absent, so unset
        // attributes leave the property untouched, while set ones are passed to getTranslation.
        var resId = attributes.getResourceId(
            R.styleable.MaterialEditText_labelText,
            DEFAULT_NO_RESOURCE_ID
        )

        if (resId != DEFAULT_NO_RESOURCE_ID) {
            labelText = context.getTranslation(resId)
        }
        resId = attributes.getResourceId(
            R.styleable.MaterialEditText_helpText,
            DEFAULT_NO_RESOURCE_ID
        )

        if (resId != DEFAULT_NO_RESOURCE_ID) {
            helpText = context.getTranslation(resId)
        }
        resId = attributes.getResourceId(
            R.styleable.MaterialEditText_errorText,
            DEFAULT_NO_RESOURCE_ID
        )

        if (resId != DEFAULT_NO_RESOURCE_ID) {
            errorText = context.getTranslation(resId)
        }

        // A missing attribute means editable; false disables the whole TextInputLayout.
        isEditable = attributes.getBoolean(
            R.styleable.MaterialEditText_editTextIsEditable,
            true
        )
    }

    companion object {
        const val DEFAULT_NO_RESOURCE_ID = -1
        const val MIN_YEAR = 1900
        const val MIN_MONTH = 1
        const val MIN_DAY = 1
        const val MIN_AGE_ALLOWED = 16
    }

}
