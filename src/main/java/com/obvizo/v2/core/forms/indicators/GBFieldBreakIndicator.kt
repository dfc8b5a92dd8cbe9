/*
 * Makes a break row shown by a GBFieldBreak view. It sets no field data of its own.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.fields.GBFieldBreak
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings

class GBFieldBreakIndicator(fieldObjectSettings: GBFieldObjectSettings, formUIParameters: FormUIParameters)
    : GBFieldRowIndicator(fieldObjectSettings, formUIParameters) {

    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFieldBreak(context)
}
