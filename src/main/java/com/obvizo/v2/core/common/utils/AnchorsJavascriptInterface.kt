package com.obvizo.v2.core.common.utils

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Added to a web view as [NAME]: its page calls onAnchorClick with the anchor a link points to
 * ("#anchor"), and the listener hears it on the main thread.
 */
class AnchorsJavascriptInterface(private val anchorClickListener: AnchorClickListener) {

    fun interface AnchorClickListener {
        fun onAnchorClicked(anchor: String)
    }

    @JavascriptInterface
    fun onAnchorClick(anchor: String) {
        Handler(Looper.getMainLooper()).post { anchorClickListener.onAnchorClicked(anchor) }
    }

    companion object {
        const val NAME = "GBAnchors"

        /** The script that sends the page's clicks on "#anchor" links to onAnchorClick. */
        const val SCRIPT = "<script>document.addEventListener('click',function(e){var a=e.target.closest('a');" +
            "if(a&&a.hash){e.preventDefault();$NAME.onAnchorClick(a.hash.substring(1));}});</script>"
    }
}
