package com.obvizo.gbuikit.components.textfield.views

import android.content.Context

/** Shows how many characters a field holds. */
class GBUICharCounterView(context: Context) : GBUITextView(context) {
    fun setCharCount(count: Int) {
        text = count.toString()
    }
}
