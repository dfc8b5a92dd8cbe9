package com.obvizo.v2.core.common.views

import android.content.Context
import android.webkit.WebView

/**
 * The app's web view.
 */
open class PluginWebView(context: Context) : WebView(context)
