/*
 * Makes a dropdown field's row: dropdown data for the field, shown by a GBFieldDropdown whose
 * spinner writes the picked index back to it.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldDropdown
import com.obvizo.v2.core.forms.models.GBFieldDropdownData
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldDropdownIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    init {
        // The spinner shows selectedValueIndex + 1, so -1 in the data stands for the prompt entry.
        fieldData = GBFieldDropdownData(fieldObjectSettings)
    }

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldDropdown(context)
}
