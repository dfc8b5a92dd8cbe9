package com.obvizo.v2.core.widgets

import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.v2.core.data.models.GBPadding

/**
 * A grenadine widget's look: its paddings, the spacing between cells (px), whether the widget
 * takes one shadow and one shape, and its border.
 */
class GrenadineWidgetUIParams(
    val widgetPadding: GBPadding = GBPadding(),
    private val cellSpacing: Int = 0,
    val shadowOnWidget: Boolean = false,
    val shapeOnWidget: Boolean = false,
    val widgetBorder: GBUIBorderStyleV2? = null,
) : CommonListCellBaseUIParameters() {
    fun getCellSpacing() = cellSpacing
}
