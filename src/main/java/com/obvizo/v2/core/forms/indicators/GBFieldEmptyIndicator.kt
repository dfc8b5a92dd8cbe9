package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

/**
 * The row of a field of unknown type: empty, with no data.
 */
class GBFieldEmptyIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldCommonIndicator(fieldObjectSettings, formUIParameters) {

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldCommon(context)
}
