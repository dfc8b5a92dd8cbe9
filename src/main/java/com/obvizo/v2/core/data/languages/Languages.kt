package com.obvizo.v2.core.data.languages

import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.R

/**
 * The app's words, from its strings.
 */
object Languages {
    @JvmStatic
    fun getOk(): String = GBUIKit.appContext.getString(R.string.gb_ok)
}
