/*
 * Shows a section's HTML intro in a web view cell. When the cell is set up, JavaScript is switched
 * on and an AnchorsJavascriptInterface wrapping the listener is exposed under its NAME. The intro
 * from settings is then loaded with the interface's SCRIPT appended after it. The indicator passes
 * null as its field settings, since the cell belongs to no field.
 */
package com.obvizo.v2.core.forms.indicators

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.common.utils.AnchorsJavascriptInterface
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.views.GBFormWebView
import com.obvizo.v2.data.Settings

/**
 * The section's intro (HTML); a click on one of its "#anchor" links reaches the listener.
 */
class GBFormsWebViewIndicator(private val sectionId: String, private val anchorClickListener: AnchorsJavascriptInterface.AnchorClickListener,
                              formUIParameters: FormUIParameters) : GBFieldCommonIndicator(null, formUIParameters) {

    /**
     * Full width; the height follows the loaded content.
     */
    override fun getViewCell(context: Context, parent: ViewGroup?) = GBFormWebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initCell(holder: GBRecyclerViewHolder?, uiParameters: FormUIParameters) {
        super.initCell(holder, uiParameters)
        (holder?.view as GBFormWebView?)?.let { view ->
            view.settings.javaScriptEnabled = true
            // Added before the load, so the page loaded next can reach the interface.
            view.addJavascriptInterface(AnchorsJavascriptInterface(anchorClickListener), AnchorsJavascriptInterface.NAME)
            // Runs on every initCell, so the intro is reloaded each time the cell is set up.
            view.loadDataWithBaseURL(null, Settings.getGbsettingsSectionsInfosIntro(sectionId) + AnchorsJavascriptInterface.SCRIPT,
                "text/html", "utf-8", null)
        }
    }
}
