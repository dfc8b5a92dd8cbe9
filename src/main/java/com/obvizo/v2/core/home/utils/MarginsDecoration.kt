/*
 * Sets per-item offsets for a grid RecyclerView from margin settings keyed by widget id. Each
 * child view must carry its widget item under the gb_widget_item_id tag. A view with no tag, or
 * whose widget id has no entry in the map, gets no offsets. Header items are skipped. Horizontal
 * offsets depend on the item's span size and span index, and vertical offsets depend on the item's
 * own top and bottom flags.
 */
package com.obvizo.v2.core.home.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.v2.R
import com.obvizo.v2.core.widgets.GBWidgetItem
import com.obvizo.v2.core.widgets.GBWidgetMarginsInfo
import com.obvizo.v2.core.widgets.common.header.data.GBWidgetHeader

class MarginsDecoration(private val widgetsMarginsInfoMap: Map<String, GBWidgetMarginsInfo>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        (view.getTag(R.id.gb_widget_item_id) as GBWidgetItem?)?.let { item ->
            widgetsMarginsInfoMap[item.widgetId]?.let { widgetMarginsInfo ->

                if (widgetMarginsInfo.shouldApplyHorizontalMargins && item !is GBWidgetHeader) {
                    // Single-span items share the horizontal margins between the left and right columns
                    when {
                        (view.layoutParams as GridLayoutManager.LayoutParams).spanSize != 1 -> {
                            outRect.left = widgetMarginsInfo.gbSettingsMargin.marginLeft
                            outRect.right = widgetMarginsInfo.gbSettingsMargin.marginRight
                        }
                        (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex == 0 -> {
                            // Left column: with marginLeft 16 and marginRight 24, the inner right
                            // offset is 24/2 - 16/2 = 4.
                            outRect.left = widgetMarginsInfo.gbSettingsMargin.marginLeft
                            outRect.right = widgetMarginsInfo.gbSettingsMargin.marginRight / 2 - widgetMarginsInfo.gbSettingsMargin.marginLeft / 2
                        }
                        else -> {
                            // Right column mirrors the left column's inner offset: with the same
                            // values, left is -24/2 + 16/2 = -4. The two inner offsets cancel, so
                            // only the outer margins differ from zero on the row.
                            outRect.left = -widgetMarginsInfo.gbSettingsMargin.marginRight / 2 + widgetMarginsInfo.gbSettingsMargin.marginLeft / 2
                            outRect.right = widgetMarginsInfo.gbSettingsMargin.marginRight
                        }
                    }
                }
                if (widgetMarginsInfo.shouldApplyVerticalMargins && item !is GBWidgetHeader) {
                    // When the item declines a top margin, outRect.top is not set here.
                    if (item.shouldApplyMarginTop()) {
                        outRect.top = widgetMarginsInfo.gbSettingsMargin.marginTop
                    }
                    if (item.shouldApplyMarginBottom()) {
                        outRect.bottom = widgetMarginsInfo.gbSettingsMargin.marginBottom

                    }
                }
            }
        }
    }
}
