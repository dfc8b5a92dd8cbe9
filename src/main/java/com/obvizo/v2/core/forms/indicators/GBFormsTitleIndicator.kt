/*
 * Builds the section title cell shown at the top of the form, taking font, text and horizontal
 * alignment from the section's settings and direction from the UI parameters. When the configured
 * title is not a valid string, the cell is collapsed to zero height instead of being removed, so
 * it stays in the list at the same position. refreshCell is empty, so all setup happens in
 * initCell.
 */
package com.obvizo.v2.core.forms.indicators

import android.content.Context
import android.view.ViewGroup

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.common.utils.Utils
import com.obvizo.v2.core.forms.FormUIParameters
import com.obvizo.v2.core.forms.views.GBFormTitle
import com.obvizo.v2.data.Settings

class GBFormsTitleIndicator(private val sectionId: String, formUIParameters: FormUIParameters) : GBFieldCommonIndicator(null, formUIParameters) {

    override fun getViewCell(context: Context, parent: ViewGroup?): GBFormTitle {
        val titleView = GBFormTitle(context)
        // initCell later changes the height of these params in place when there is no title, which
        // relies on params being set here.
        val globalParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleView.layoutParams = globalParams
        return titleView
    }

    override fun initCell(holder: GBRecyclerViewHolder?, uiParameters: FormUIParameters) {
        // The base class first applies the shadow decoration, using the first-item flag the
        // adapter set on this cell.
        super.initCell(holder, uiParameters)
        (holder?.view as GBFormTitle?)?.let { view ->
            view.setGBSettingsFont(Settings.getGbsettingsSectionsTitlefont(sectionId))
            if (Utils.isStringValid(Settings.getGbsettingsSectionsInfosTitle(sectionId))) {
                view.setText(Settings.getGbsettingsSectionsInfosTitle(sectionId))
            } else {
                view.layoutParams.height = 0
            }
            // Direction is set before gravity, and alignment is looked up with the same isRtl
            // value.
            view.setIsRtl(uiParameters.isRtl)
            view.setGravity(Settings.getGbsettingsSectionsTitlehorizontalalign(sectionId, uiParameters.isRtl).gravity)
        }
    }

    override fun refreshCell(holder: GBRecyclerViewHolder?,
                             gbBaseRecyclerAdapter: GBBaseRecyclerAdapter?,
                             uiParameters: FormUIParameters?,
                             position: Int,
                             count: Int) {
    }
}
