/*
 * Shows a dropdown field as a spinner whose entries are a "choose" prompt followed by the data's
 * elements. Every spinner position is therefore one more than the data's selectedValueIndex.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.obvizo.v2.R
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldDropdownData

/**
 * The row of a dropdown: a spinner whose first entry stands for no choice (index -1).
 */
class GBFieldDropdown(context: Context) : GBFieldCommon(context) {

    val spinner = Spinner(context)

    init {
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Maps the position back to the data: position 0 (the prompt) gives -1, and position 3
            // gives index 2.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (boundData as GBFieldDropdownData?)?.selectedValueIndex = position - 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun bind(data: GBFieldDataCommon) {
        // super.bind sets boundData first, so any selection event caused by setSelection below
        // writes into this data.
        super.bind(data)
        data as GBFieldDropdownData
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item,
            listOf(context.getString(R.string.form_choose)) + data.elementsList)
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // An index of -1 (no choice) selects position 0, the prompt.
        spinner.setSelection(data.selectedValueIndex + 1)
        data.shouldCleanField = false
    }
}
