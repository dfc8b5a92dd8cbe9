/*
 * Provides a grid cell that acts as a non-clickable inset in the little swipe browsing mode.
 * getViewCell creates the LittleSwipeMenuEInsetView. initCell paints the background colour once
 * per holder, and each refreshCell applies insetHeight as a minimum height before handing over to
 * the base refresh. Because insetHeight is a public mutable field, callers set it before the cell
 * is refreshed. A change takes effect only on the next refreshCell.
 */
package com.obvizo.v2.core.roots.indicators.little_swipe

import android.content.Context
import android.view.ViewGroup
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.roots.BrowsingSettings
import com.obvizo.v2.core.roots.elements.little_swipe.LittleSwipeBrowsingElementInset
import com.obvizo.v2.core.roots.indicators.GBBaseBrowsingElementIndicator
import com.obvizo.v2.core.roots.views.little_swipe.LittleSwipeBaseElementUIParams
import com.obvizo.v2.core.roots.views.little_swipe.LittleSwipeMenuEInsetView

class LittleSwipeBrowsingEInsetIndicator(objectData: LittleSwipeBrowsingElementInset,
                                         private val backgroundColor : Int) : GBBaseBrowsingElementIndicator<LittleSwipeBaseElementUIParams>(objectData, BrowsingSettings.GBBrowsingModeType.BROWSING_MODE_LITTLE_SWIPE) {

    /**
     * Read on every refreshCell and used as the view's minimum height, which is in pixels; the
     * default 0 sets no minimum.
     */
    var insetHeight = 0

    override fun initCell(
        gbRecyclerViewHolder: GBRecyclerViewHolder,
        uiParameters: LittleSwipeBaseElementUIParams?
    ) {
        // Marks this indicator as not interactive; the inherited flag is set during cell setup.
        clickable = false
        val cell = gbRecyclerViewHolder.view as LittleSwipeMenuEInsetView

        cell.setBackgroundColor(backgroundColor)

    }

    override fun refreshCell(
        viewHolder: GBRecyclerViewHolder,
        adapter: GBBaseRecyclerAdapter?,
        uiParameters: LittleSwipeBaseElementUIParams,
        position: Int,
        count : Int
    ) {
        val gbLittleSwipeMenuEInsetViewCell = viewHolder.view as LittleSwipeMenuEInsetView
        // A minimum rather than a fixed height, so the view can still grow taller than
        // insetHeight.
        gbLittleSwipeMenuEInsetViewCell.minimumHeight = insetHeight

        super.refreshCell(viewHolder, adapter, uiParameters, position, count)
    }


    override fun getUIParameters(browsingModeType: BrowsingSettings.GBBrowsingModeType?): LittleSwipeBaseElementUIParams {
        // The cast assumes objectData is the LittleSwipeBrowsingElementInset given to the
        // constructor. Its location selects the generated parameters.
        return LittleSwipeBaseElementUIParams().generateParameters(browsingModeType, (objectData as LittleSwipeBrowsingElementInset).browsingElementLocation)
    }


    override fun getViewCell(context: Context, parent: ViewGroup): LittleSwipeMenuEInsetView {
        return LittleSwipeMenuEInsetView(context)
    }
}
