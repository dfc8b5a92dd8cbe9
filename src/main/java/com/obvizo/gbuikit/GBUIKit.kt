package com.obvizo.gbuikit

import android.content.Context

/**
 * Entry point of the UI kit: the application context is set when the app starts.
 */
object GBUIKit {
    @JvmStatic
    lateinit var appContext: Context
}
