/*
 * Makes a radio field's row: radio data for the field, shown by a GBFieldRadio that rebuilds its
 * buttons from the data's choices on each refresh.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldRadio
import com.obvizo.v2.core.forms.models.GBFieldRadioData
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldRadioIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    init {
        // The data is kept by the indicator, so the selection outlives the row's view.
        fieldData = GBFieldRadioData(fieldObjectSettings)
    }

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldRadio(context)
}
