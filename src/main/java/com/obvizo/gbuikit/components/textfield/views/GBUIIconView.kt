package com.obvizo.gbuikit.components.textfield.views

import android.content.Context
import android.widget.ImageView
import com.obvizo.gbuikit.styles.GBUIIcon

/** Shows a field's left or right icon. */
class GBUIIconView(context: Context) : ImageView(context) {
    fun setIcon(icon: GBUIIcon) {
        setImageDrawable(icon.drawable)
    }
}
