package com.obvizo.v2.core.widgets

/**
 * An item of a widget: its title and its place among the widget's count items laid out in columns.
 * The first row takes the widget's top margin, padding, corners and border; the last row the bottom ones.
 */
open class GBWidgetItem(val widgetId: String, val title: String, private val index: Int = 0,
                        private val count: Int = 1, private val columns: Int = 1) {
    fun isFirstItem() = index == 0
    fun isLastItem() = index == count - 1
    fun isFirstColumn() = index % columns == 0
    fun isLastColumn() = index % columns == columns - 1
    fun shouldApplyMarginTop() = index < columns
    fun shouldApplyMarginBottom() = index / columns == (count - 1) / columns
    fun shouldApplyTopCorners() = shouldApplyMarginTop()
    fun shouldApplyBottomCorners() = shouldApplyMarginBottom()
    fun shouldApplyLeftCorners() = isFirstColumn()
    fun shouldApplyRightCorners() = isLastColumn()
    fun showBorderTop() = shouldApplyMarginTop()
    fun showBorderBottom() = shouldApplyMarginBottom()
    fun shouldApplyPaddingTop() = shouldApplyMarginTop()
    fun shouldApplyPaddingBottom() = shouldApplyMarginBottom()
}
