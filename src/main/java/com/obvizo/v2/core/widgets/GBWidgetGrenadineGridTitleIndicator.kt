/*
 * Shows a grenadine grid item's title in a cell that wraps a TextView. Each refresh runs the
 * parent's refresh and then sets the text to the item's title. The UI parameters given at
 * construction are returned for every key.
 */
package com.obvizo.v2.core.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.v2.core.widgets.common.views.WidgetGrenadineCommonCell

/**
 * A grenadine grid cell that shows its item's title.
 */
class GBWidgetGrenadineGridTitleIndicator(gbItem: GBWidgetItem, private val uiParams: GrenadineWidgetUIParams)
    : GBWidgetGrenadineGridIndicator(gbItem) {

    override fun getViewCell(context: Context, parent: ViewGroup) = WidgetGrenadineCommonCell(context, TextView(context))

    override fun refreshCell(viewHolder: GBRecyclerViewHolder, adapter: GBBaseRecyclerAdapter, uiParameters: CommonListCellBaseUIParameters, position: Int, count: Int) {
        // The parent's refresh runs first, then the title is written into the cell's content view.
        super.refreshCell(viewHolder, adapter, uiParameters, position, count)
        ((viewHolder.view as WidgetGrenadineCommonCell<*>).contentView as TextView).text = widgetItem.title
    }

    /**
     * The key is ignored.
     */
    override fun getUIParameters(key: String?) = uiParams
}
