/*
 * Builds the form's submit button cell: a full-width GBFormActionButton with 15dp margins above
 * and below, labelled and styled from the section's settings and wired to the click listener
 * passed in by the adapter. refreshCell is empty, so the button is set up only in initCell and
 * field error state never reaches it.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.common.utils.GBLog
import com.obvizo.v2.core.common.utils.TAG
import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.views.buttons.GBButtonGlobalStyleHelper
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.views.GBFormActionButton
import com.obvizo.v2.data.Settings

class GBFormsSubmitButtonIndicator(private val sectionId: String, private val buttonClickListener: View.OnClickListener, formUIParameters: FormUIParameters)
    : GBFieldCommonIndicator(null, formUIParameters) {

    override fun getViewCell(context: Context, parent: ViewGroup?): GBFormActionButton = GBFormActionButton(context)

    override fun refreshCell(holder: GBRecyclerViewHolder?,
                             gbBaseRecyclerAdapter: GBBaseRecyclerAdapter?,
                             uiParameters: FormUIParameters?,
                             position: Int,
                             count: Int) {
    }

    override fun initCell(holder: GBRecyclerViewHolder?, uiParameters: FormUIParameters) {
        // The base class first applies the shadow decoration, using the last-item flag the adapter
        // set on this cell.
        super.initCell(holder, uiParameters)
        (holder?.view as GBFormActionButton?)?.let { view ->
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = UiUtils.convertDpToPixel(15f, view.context)
            params.bottomMargin = UiUtils.convertDpToPixel(15f, view.context)
            view.layoutParams = params

            view.textView.text = Settings.getGbsettingsSectionsSubmitbuttontext(sectionId)
            view.setOnClickListener(buttonClickListener)
            view.gravity = Gravity.CENTER
            // One line keeps long button text from making the button taller.
            view.textView.maxLines = 1

            val buttonStyleParams = Settings.getGbsettingsSectionsSubmitbutton(sectionId)
            // A styling failure is logged and swallowed, so the button still appears with its
            // text, gravity and click listener already set.
            try {
                GBButtonGlobalStyleHelper.startHelperButton(view).styleButtonWithLevel(1, buttonStyleParams)
            } catch (e: Exception) {
                GBLog.e(view.TAG, e.message)
            }
        }
    }
}
