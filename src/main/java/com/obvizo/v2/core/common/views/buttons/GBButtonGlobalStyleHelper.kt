package com.obvizo.v2.core.common.views.buttons

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.obvizo.v2.core.common.utils.ui.UiUtils
import org.json.JSONObject

/**
 * Styles a button from its settings ("backgroundcolor", "textcolor", "cornerradius" in dp).
 */
class GBButtonGlobalStyleHelper private constructor(private val button: GBButtonIcon) {

    /**
     * Level 1 fills the button with its colour; other levels draw only its outline.
     */
    fun styleButtonWithLevel(level: Int, params: JSONObject) {
        val color = Color.parseColor(params.getString("backgroundcolor"))
        button.background = GradientDrawable().apply {
            cornerRadius = UiUtils.convertDpToPixel(params.optDouble("cornerradius", 0.0).toFloat(), button.context).toFloat()
            if (level == 1) setColor(color) else setStroke(UiUtils.convertDpToPixel(1f, button.context), color)
        }
        button.textView.setTextColor(if (level == 1) Color.parseColor(params.getString("textcolor")) else color)
    }

    companion object {
        fun startHelperButton(button: GBButtonIcon) = GBButtonGlobalStyleHelper(button)
    }
}
