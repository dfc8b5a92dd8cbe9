package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.graphics.Color
import android.view.View
import com.obvizo.v2.core.common.utils.ui.UiUtils

/**
 * A section break: its title over a separator line.
 */
class GBFieldBreak(context: Context) : GBFieldCommon(context) {

    init {
        addView(View(context).apply { setBackgroundColor(Color.LTGRAY) },
            LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.convertDpToPixel(1f, context)))
    }
}
