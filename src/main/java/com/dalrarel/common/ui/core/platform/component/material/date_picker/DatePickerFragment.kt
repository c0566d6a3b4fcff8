package com.dalrarel.common.ui.core.platform.component.material.date_picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.dalrarel.common.ui.R

import java.util.Calendar

/**
 * The listener gets day, month, year in that order; month is zero-based as in Calendar. The
 * defaults give the no-argument constructor that the system uses to re-create the fragment, which
 * then has no listener and no bounds.
 */
class DatePickerFragment(
    val listener: (day: Int, month: Int, year: Int) -> Unit = { _, _, _ -> },
    val maxDate: Long? = null,
    val minDate: Long? = null
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        listener(dayOfMonth, month, year)
    }

    /**
     * Opens on today. Bounds are epoch millis and only applied when given; null keeps the picker's
     * own limit.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val currentDate = Calendar.getInstance()
        val year = currentDate[Calendar.YEAR]
        val month = currentDate[Calendar.MONTH]
        val day = currentDate[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.Widget_App_DatePickerDialog,
            this, year, month, day
        )

        maxDate?.let { datePickerDialog.datePicker.maxDate = it }
        minDate?.let { datePickerDialog.datePicker.minDate = it }

        return datePickerDialog
    }
}
