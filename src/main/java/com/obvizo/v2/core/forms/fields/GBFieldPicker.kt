/*
 * Shows a time or date field as a tappable text. setField picks time mode for the TIME type and
 * date mode for any other type. A tap on a bound row opens the platform dialog, preset to the
 * current time or date. The picked value is written to the data as zero-padded text and shown in
 * the row while it still shows that data.
 */
package com.obvizo.v2.core.forms.fields

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.TextView
import com.obvizo.v2.R
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.core.forms.models.GBFieldTextData
import com.obvizo.v2.data.SettingsConstants.FormsFieldType
import java.util.Calendar
import java.util.Locale

/**
 * The row of a time or a date: a tap opens the platform's picker, which writes "HH:mm" or
 * "yyyy-MM-dd".
 */
class GBFieldPicker(context: Context) : GBFieldCommon(context) {

    val valueView = TextView(context)
    /**
     * Defaults to true until setField runs. After that, any type other than TIME selects the date
     * picker.
     */
    private var isTime = true

    init {
        valueView.setHint(R.string.form_choose)
        addView(valueView)
        valueView.setOnClickListener { (boundData as GBFieldTextData?)?.let { pick(it) } }
    }

    override fun setField(settings: GBFieldObjectSettings) {
        super.setField(settings)
        isTime = settings.fieldType == FormsFieldType.TIME
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        valueView.text = (data as GBFieldTextData).text
    }

    private fun pick(data: GBFieldTextData) {
        val now = Calendar.getInstance()
        if (isTime) {
            // Hour 9 and minute 5 give "09:05"; Locale.US keeps the digits ASCII whatever the
            // device locale.
            TimePickerDialog(context, { _, hour, minute -> set(data, String.format(Locale.US, "%02d:%02d", hour, minute)) },
                now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], DateFormat.is24HourFormat(context)).show()
        } else {
            // The dialog counts months from 0, hence month + 1: month 0 with day 7 ends in
            // "-01-07".
            DatePickerDialog(context, { _, year, month, day -> set(data, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)) },
                now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).show()
        }
    }

    /**
     * The dialog can outlive recycling of the row, so the text view is updated only while this row
     * still shows this data.
     */
    private fun set(data: GBFieldTextData, value: String) {
        data.text = value
        if (boundData === data) valueView.text = value
    }
}
