/*
 * A WebView that sets a CustomWebChromeClient when it is created.
 */
package com.obvizo.v2.core.common.views

import android.content.Context
import android.webkit.WebView
import com.obvizo.v2.core.common.utils.CustomWebChromeClient

/**
 * The app's web view.
 */
open class PluginWebView(context: Context) : WebView(context) {
    init {
        // Set in init, so every instance has it before any page loads.
        webChromeClient = CustomWebChromeClient()
    }
}
