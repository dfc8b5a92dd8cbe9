/*
 * Base for browsing menu cells. On each refresh it copies the indicator's clickable flag onto the
 * cell's view. The browsing mode given at construction is the key used to pick UI parameters.
 */
package com.obvizo.v2.core.roots.indicators

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.recyclerindicator.GBRecyclerViewIndicator
import com.obvizo.v2.core.roots.BrowsingSettings

/**
 * A cell of a browsing menu; its UI parameters are keyed by the browsing mode.
 */
abstract class GBBaseBrowsingElementIndicator<P>(objectData: Any,
                                                 private val browsingModeType: BrowsingSettings.GBBrowsingModeType)
    : GBRecyclerViewIndicator<BrowsingSettings.GBBrowsingModeType, P>(objectData) {

    override fun refreshCell(viewHolder: GBRecyclerViewHolder, adapter: GBBaseRecyclerAdapter?, uiParameters: P, position: Int, count: Int) {
        // Subclasses that override refreshCell keep this only if they call super.
        viewHolder.view.isClickable = clickable
    }

    /**
     * All cells of one browsing mode therefore share one parameter key.
     */
    override fun getUIParamsId() = browsingModeType
}
