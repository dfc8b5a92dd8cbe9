/*
 * Makes a time field's row: a text data filled by a GBFieldPicker, which opens the time dialog for
 * the TIME type and writes "HH:mm".
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldPicker
import com.obvizo.v2.core.forms.models.GBFieldTextData
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldTimePickerIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    init {
        // Stays empty until a time is picked.
        fieldData = GBFieldTextData(fieldObjectSettings)
    }

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldPicker(context)
}
