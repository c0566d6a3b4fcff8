/*
 * Shows a dialog where the user picks a number with two NumberPickers, one for the part before the
 * decimal point and one for the single digit after it, and hands the result to a listener.
 * newInstance packs the arguments into a Bundle, onCreate turns the current, minimum and maximum
 * Float values into text split on '.', and onCreateDialog builds a Material alert dialog whose
 * inflated layout is bound in onBindDialogView. Moving the first picker re-bounds the second so
 * the pair stays between min and max. onClick records the pressed button, and onDismiss reads both
 * pickers and reports only after OK.
 */
package com.dalrarel.common.ui.core.platform.component.fieldview.inputnumberpicker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalrarel.common.ui.R

class NumberPickerDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    companion object {
        private const val UNIT_TEXT_ARG = "UNIT_TEXT_ARG"
        private const val CURRENT_VALUE_ARG = "CURRENT_VALUE_ARG"
        private const val CURRENT_MIN_VALUE_ARG = "CURRENT_MIN_VALUE_ARG"
        private const val CURRENT_MAX_VALUE_ARG = "CURRENT_MAX_VALUE_ARG"
        private const val DECIMAL_SEPARATOR_ARG = "DECIMAL_SEPARATOR_ARG"
        private const val IS_DECIMAL_MODE_ARG = "IS_DECIMAL_MODE_ARG"
        private const val TITLE_DIALOG_ARG = "TITLE_DIALOG_ARG"
        private const val DEFAULT_SECOND_NUMBER_MAX_VALUE = 9
        private const val DEFAULT_SECOND_NUMBER_MIN_VALUE = 0

        @JvmStatic
        fun newInstance(
            title: String,
            currentValue: Float,
            currentMinValue: Float,
            currentMaxValue: Float,
            unitText: String,
            isDecimalMode: Boolean = false,
            decimalSeparator: String
        ) = NumberPickerDialogFragment().apply {
            // Values go into the fragment arguments rather than fields, so onCreate can read them
            // back after the fragment is recreated.
            arguments = bundleOf(
                TITLE_DIALOG_ARG to title,
                CURRENT_VALUE_ARG to currentValue,
                CURRENT_MIN_VALUE_ARG to currentMinValue,
                CURRENT_MAX_VALUE_ARG to currentMaxValue,
                IS_DECIMAL_MODE_ARG to isDecimalMode,
                UNIT_TEXT_ARG to unitText,
                DECIMAL_SEPARATOR_ARG to decimalSeparator
            )
        }
    }

    private val TAG = "NUM_PICK_FRAG"
    private var mUnitTextView: TextView? = null
    private var isDecimalMode: Boolean = false
    private var decimalModeGroupView: View? = null
    private var firstNumberPicker: NumberPicker? = null
    private var secondNumberPicker: NumberPicker? = null
    private var decimalSeparatorTextView: TextView? = null
    /**
     * Each list holds the text of a Float split on '.', for example 12.5 gives ["12", "5"] and 3f
     * gives ["3", "0"]; index 0 feeds the first picker and index 1 the second.
     */
    private lateinit var valueDecimalParts: List<String>
    private lateinit var minValueDecimalParts: List<String>
    private lateinit var maxValueDecimalParts: List<String>
    /**
     * Holds the DialogInterface button constant from the last click, and onDismiss compares it to
     * decide whether to report a value.
     */
    private var mWhichButtonClicked = 0
    private lateinit var unitText: String
    private lateinit var decimalSeparator: String
    private lateinit var titleDialog: String
    var numberSelectedListener: OnNumberSelectedListener? = null

    interface OnNumberSelectedListener {
        fun onNumberSelected(numberSelected: Float)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            valueDecimalParts = getFloat(CURRENT_VALUE_ARG).toString().split('.')
            minValueDecimalParts = getFloat(CURRENT_MIN_VALUE_ARG).toString().split('.')
            maxValueDecimalParts = getFloat(CURRENT_MAX_VALUE_ARG).toString().split('.')
            // Missing string arguments fall back to an empty string.
            unitText = getString(UNIT_TEXT_ARG, "")
            decimalSeparator = getString(DECIMAL_SEPARATOR_ARG, "")
            isDecimalMode = getBoolean(IS_DECIMAL_MODE_ARG, false)
            titleDialog = getString(TITLE_DIALOG_ARG, "")
        }
    }

    // Reports the picked number when the dialog was closed with the positive button
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mWhichButtonClicked == AlertDialog.BUTTON_POSITIVE) {
            val firstNumberSelected = firstNumberPicker?.run {
                // Clearing focus lets a number typed into the picker's text field be committed
                // before value is read.
                clearFocus()
                value
            } ?: 0
            val secondNumberSelected = secondNumberPicker?.run {
                clearFocus()
                value
            } ?: 0
            // The two parts are always joined with '.', because toFloat parses that character;
            // decimalSeparator is only shown in the label. Picking 4 and 7 gives "4.7" and 4.7f,
            // and a picker not found in the layout contributes 0.
            numberSelectedListener?.onNumberSelected("$firstNumberSelected.$secondNumberSelected".toFloat())
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // AlertDialog calls this before it dismisses, so onDismiss sees the button that closed it.
        mWhichButtonClicked = which
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(TAG, "onCreateDialog CALLED")

        // Starting as negative means closing with back or an outside tap reports nothing, since
        // only onClick can set the positive button.
        mWhichButtonClicked = DialogInterface.BUTTON_NEGATIVE
        val alertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleDialog)
            .setPositiveButton(getString(android.R.string.ok), this)
            .setNegativeButton(getString(android.R.string.cancel), this)
        onCreateDialogView(requireContext())?.run {
            alertDialogBuilder.setView(this)
        }

        return alertDialogBuilder.create()
    }

    private fun onCreateDialogView(context: Context): View {
        Log.d(TAG, "onCreateDialogView CALLED")

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layout = inflater
            .inflate(R.layout.preference_number_picker_dialog_layout, null, false)
        onBindDialogView(layout)
        return layout
    }

    private fun onBindDialogView(view: View) {
        Log.d(TAG, "onBindDialogView CALLED")

        // Each view is looked up null-safely, so a field stays null when the layout lacks that id,
        // and later code skips it through safe calls.
        view.findViewById<View>(R.id.decimalModeGroup)?.run {
            visibility = if (isDecimalMode) {
                View.VISIBLE
            } else {
                View.GONE
            }

            decimalModeGroupView = this
        }

        view.findViewById<NumberPicker>(R.id.firstNumber)?.run {
            firstNumberPicker = this
        }

        view.findViewById<NumberPicker>(R.id.secondNumber)?.run {
            secondNumberPicker = this
        }

        view.findViewById<TextView>(R.id.unitText)?.run {
            text = unitText
            mUnitTextView = this
        }

        view.findViewById<TextView>(R.id.decimalSeparator)?.run {
            text = decimalSeparator
            decimalSeparatorTextView = this
        }

        configureFirstNumberPicker()
        configureSecondNumberPicker()
    }

    private fun configureFirstNumberPicker() {
        // An unparsable integer part falls back to 0 for the bounds and to the minimum for the
        // current value.
        val firstNumberMinValue = minValueDecimalParts[0].toIntOrNull() ?: 0
        val firstNumberMaxValue = maxValueDecimalParts[0].toIntOrNull() ?: 0
        val firstNumberValue = valueDecimalParts[0].toIntOrNull() ?: firstNumberMinValue
        firstNumberPicker?.also { fnPicker ->
            fnPicker.minValue = firstNumberMinValue
            fnPicker.maxValue = firstNumberMaxValue
            fnPicker.value = firstNumberValue
            // Each change of the integer part recomputes the second picker's bounds; NumberPicker
            // pulls its current value into a new range when min or max changes.
            fnPicker.setOnValueChangedListener { _, _, newVal ->
                configureMaxValueForSecondNumberPicker(newVal)
                configureMinValueForSecondNumberPicker(newVal)
            }
        }
    }

    private fun configureSecondNumberPicker() {
        val secondNumberMinValue = minValueDecimalParts[1].toIntOrNull() ?: DEFAULT_SECOND_NUMBER_MIN_VALUE
        val secondNumberValue = valueDecimalParts[1].toIntOrNull() ?: 0

        // Bounds come from the integer part of the starting value, not from what the first picker
        // may have clamped it to.
        configureMaxValueForSecondNumberPicker(valueDecimalParts[0].toIntOrNull() ?: secondNumberMinValue)
        configureMinValueForSecondNumberPicker(valueDecimalParts[0].toIntOrNull() ?: secondNumberMinValue)
        // The value is set only after the bounds, so it lands inside them.
        secondNumberPicker?.also { snPicker ->
            snPicker.value = secondNumberValue
        }
    }

    private fun configureMaxValueForSecondNumberPicker(currentFirstNumberValue: Int) {
        val firstNumberMaxValue = maxValueDecimalParts[0].toIntOrNull() ?: 0

        secondNumberPicker?.also { snPicker ->
            snPicker.maxValue = if (currentFirstNumberValue == firstNumberMaxValue) {
                maxValueDecimalParts[1].toIntOrNull() ?: 0
            } else {
                DEFAULT_SECOND_NUMBER_MAX_VALUE
            }
        }
    }

    private fun configureMinValueForSecondNumberPicker(currentFirstNumberValue: Int) {
        val firstNumberMinValue = minValueDecimalParts[0].toIntOrNull() ?: 0

        secondNumberPicker?.also { snPicker ->
            snPicker.minValue = if (currentFirstNumberValue == firstNumberMinValue) {
                minValueDecimalParts[1].toIntOrNull() ?: DEFAULT_SECOND_NUMBER_MIN_VALUE
            } else {
                DEFAULT_SECOND_NUMBER_MIN_VALUE
            }
        }
    }
}
