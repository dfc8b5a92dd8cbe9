/*
 * Makes a checkboxes field's row: checkbox data for the field, shown by a GBFieldCheckbox whose
 * boxes write the ticked choices back into this data.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldCheckbox
import com.obvizo.v2.core.forms.models.GBFieldCheckboxData
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldCheckboxIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    init {
        // The data is held by the indicator, so the ticks survive the view being recycled.
        fieldData = GBFieldCheckboxData(fieldObjectSettings)
    }

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldCheckbox(context)
}
