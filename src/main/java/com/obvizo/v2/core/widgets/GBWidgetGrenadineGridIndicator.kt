/*
 * Base indicator for widget cells laid out in a grid. On each refresh it derives padding, shadow,
 * shape corners and border sides from the item's grid position. initCell first attaches a virtual
 * shadow built from the shadow and background shape parameters. refreshCell runs the base refresh
 * and then applies the position-dependent settings to a WidgetGrenadineCommonCell. Subclasses can
 * turn off padding management or cell spacing through the two open flags, which refreshCell and
 * getWidgetPadding consult.
 */
package com.obvizo.v2.core.widgets

import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewHolder
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters
import com.obvizo.gbuikit.drawing.data.GBUIShapeInfo as GBBackgroundShapeInfo
import com.obvizo.gbuikit.drawing.data.GBUIBorderInfo as GBBorderInfo
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowGridInfo
import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.widgets.common.views.WidgetGrenadineCommonCell

abstract class GBWidgetGrenadineGridIndicator(gbItem: GBWidgetItem) : WidgetBaseIndicator(gbItem) {


    override fun refreshCell(viewHolder: GBRecyclerViewHolder, adapter: GBBaseRecyclerAdapter, uiParameters: CommonListCellBaseUIParameters, position: Int, count: Int) {
        super.refreshCell(viewHolder, adapter, uiParameters, position, count)
        val view = viewHolder.view as WidgetGrenadineCommonCell<*>
        // The cast requires the parameters to be GrenadineWidgetUIParams; any other type throws.
        val uiParams = uiParameters as GrenadineWidgetUIParams

        val widgetPaddings = getWidgetPadding(uiParams)



        // When a subclass returns false, the padding is still computed but not applied to the
        // view.
        if(shouldManageWidgetPadding()) {
            view.setWidgetPaddings(widgetPaddings.paddingLeft,
                widgetPaddings.paddingTop,
                widgetPaddings.paddingRight,
                widgetPaddings.paddingBottom)
        }

        // Shadow grid info carries the item's first/last row and column flags; it is null when
        // shadowOnWidget is off.
        view.globalShadowListInfo = if(uiParams.shadowOnWidget) {
            ShadowGridInfo(widgetItem.widgetId,
                widgetItem.isFirstItem(),
                widgetItem.isLastItem(),
                widgetItem.isFirstColumn(),
                widgetItem.isLastColumn())
        } else {
            null
        }

        // A corner is rounded only when both its vertical and horizontal flags hold. For example,
        // a top-row, first-column item gets only the top-left corner, unless it is also the last
        // column. When shapeOnWidget is off, no shape is used.
        val backgroundShapeInfo : GBBackgroundShapeInfo = if (uiParams.shapeOnWidget) GBBackgroundShapeInfo(widgetItem.shouldApplyTopCorners() && widgetItem.shouldApplyLeftCorners(), widgetItem.shouldApplyTopCorners() && widgetItem.shouldApplyRightCorners(), widgetItem.shouldApplyBottomCorners() && widgetItem.shouldApplyLeftCorners(), widgetItem.shouldApplyBottomCorners() && widgetItem.shouldApplyRightCorners()) else GBBackgroundShapeInfo.asNoShape
        view.manageWidgetShape(uiParameters.mBackgroundShape, backgroundShapeInfo)
        // Left and right borders appear only on the outer columns and only when the parameters
        // have horizontal margins; the item decides the top and bottom borders.
        view.manageWidgetBorder(uiParams.widgetBorder, GBBorderInfo(widgetItem.isFirstColumn() && uiParameters.hasHorizontalMargins(), widgetItem.showBorderTop(), widgetItem.isLastColumn() && uiParameters.hasHorizontalMargins(), widgetItem.showBorderBottom()))
    }

    open fun shouldManageWidgetPadding() = true


    open fun shouldManageCellSpacing() = true

    override fun initCell(gbRecyclerViewHolder: GBRecyclerViewHolder, uiParameters: CommonListCellBaseUIParameters) {
        val mView = gbRecyclerViewHolder.view as WidgetGrenadineCommonCell<*>
        mView.globalVirtualShadow = GBVirtualShadow.newInstance(uiParameters.mShadow, uiParameters.mBackgroundShape, 0)

    }

    /**
     * Outer columns take the widget's own side padding, and inner sides take half the cell
     * spacing. With a spacing of 12, two neighbouring cells contribute 6 each, giving a 12-pixel
     * gap. An odd spacing of 13 gives 6 + 6. Top and bottom padding apply only where the item asks
     * for them.
     */
    fun getWidgetPadding(uiParams: GrenadineWidgetUIParams): GBPadding {
        val cellSpacing = if (shouldManageCellSpacing()) uiParams.getCellSpacing() else 0

        return GBPadding(
            if (widgetItem.isFirstColumn()) uiParams.widgetPadding.paddingLeft else cellSpacing / 2,
            if (widgetItem.shouldApplyPaddingTop()) uiParams.widgetPadding.paddingTop else 0,
            if (widgetItem.isLastColumn()) uiParams.widgetPadding.paddingRight else cellSpacing / 2,
            if (widgetItem.shouldApplyPaddingBottom()) uiParams.widgetPadding.paddingBottom else 0)

    }
}
