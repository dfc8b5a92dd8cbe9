/*
 * Provides a non-clickable inset cell for the swipe browsing mode. getViewCell builds a
 * SwipeMenuEInsetView. initCell colours it once per holder, and refreshCell sets its minimum
 * height from insetHeight before running the base refresh. Callers assign insetHeight before a
 * refresh, and later changes appear only when the cell is refreshed again.
 */
package com.obvizo.v2.core.roots.indicators.swipe

import android.content.Context
import android.view.ViewGroup
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.roots.BrowsingSettings
import com.obvizo.v2.core.roots.elements.swipe.SwipeBrowsingElementInset
import com.obvizo.v2.core.roots.indicators.GBBaseBrowsingElementIndicator
import com.obvizo.v2.core.roots.views.swipe.SwipeBaseElementUIParams
import com.obvizo.v2.core.roots.views.swipe.SwipeMenuEInsetView

class SwipeBrowsingEInsetIndicator(objectData: SwipeBrowsingElementInset,
                                   private val backgroundColor : Int) : GBBaseBrowsingElementIndicator<SwipeBaseElementUIParams>(objectData, BrowsingSettings.GBBrowsingModeType.BROWSING_MODE_SWIPE) {

    /**
     * Pixel value applied as minimumHeight on each refreshCell; 0 means no minimum.
     */
    var insetHeight = 0

    override fun initCell(
        gbRecyclerViewHolder: GBRecyclerViewHolder,
        uiParameters: SwipeBaseElementUIParams?
    ) {
        // Set during initCell so the base indicator treats the inset as non-interactive.
        clickable = false
        val cell = gbRecyclerViewHolder.view as SwipeMenuEInsetView

        cell.setBackgroundColor(backgroundColor)

    }

    override fun refreshCell(
        viewHolder: GBRecyclerViewHolder,
        adapter: GBBaseRecyclerAdapter?,
        uiParameters: SwipeBaseElementUIParams,
        position: Int,
        count : Int
    ) {
        val mView = viewHolder.view as SwipeMenuEInsetView
        // The view may still measure taller than this minimum if its content needs it.
        mView.minimumHeight = insetHeight

        super.refreshCell(viewHolder, adapter, uiParameters, position, count)
    }


    override fun getUIParameters(browsingModeType: BrowsingSettings.GBBrowsingModeType?): SwipeBaseElementUIParams {
        // The cast relies on objectData being the SwipeBrowsingElementInset passed in. Its
        // browsingElementLocation drives the generated parameters.
        return SwipeBaseElementUIParams().generateParameters(browsingModeType, (objectData as SwipeBrowsingElementInset).browsingElementLocation)
    }


    override fun getViewCell(context: Context, parent: ViewGroup): SwipeMenuEInsetView {
        return SwipeMenuEInsetView(context)
    }
}
