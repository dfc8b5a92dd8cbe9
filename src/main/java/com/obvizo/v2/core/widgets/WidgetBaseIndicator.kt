package com.obvizo.v2.core.widgets

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.recyclerindicator.GBRecyclerViewIndicator
import com.obvizo.v2.R
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters

/**
 * A cell of a widget: it carries its item under R.id.gb_widget_item_id; cells of one widget share
 * UI parameters.
 */
abstract class WidgetBaseIndicator(gbItem: GBWidgetItem)
    : GBRecyclerViewIndicator<String, CommonListCellBaseUIParameters>(gbItem) {

    val widgetItem = gbItem

    override fun refreshCell(viewHolder: GBRecyclerViewHolder, adapter: GBBaseRecyclerAdapter, uiParameters: CommonListCellBaseUIParameters, position: Int, count: Int) {
        viewHolder.view.setTag(R.id.gb_widget_item_id, widgetItem)
    }

    override fun getUIParamsId() = widgetItem.widgetId
}
