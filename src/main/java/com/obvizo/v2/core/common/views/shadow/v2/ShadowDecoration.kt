/*
 * Before the cells draw, it groups the visible children that implement ShadowDecorator by tag and
 * draws one shadow for each group.
 */
package com.obvizo.v2.core.common.views.shadow.v2

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws, behind the cells, one virtual shadow per group of ShadowDecorator children sharing a tag.
 */
class ShadowDecoration : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // LinkedHashMap keeps the groups in the order their first visible cell appears, and the
        // shadows draw in that order.
        val drawingInfos = LinkedHashMap<String, AbsShadowDrawingInfo>()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val listInfo = (child as? ShadowDecorator)?.globalShadowListInfo ?: continue
            // The first child of a tag creates the group's drawing info; later children with that
            // tag update the same instance.
            val drawingInfo = drawingInfos.getOrPut(listInfo.tag) { listInfo.getDrawingInfo() }
            if (listInfo.shouldUpdateDrawingBounds()) {
                listInfo.getUpdatedDrawingInfo(drawingInfo, child)
            }
        }
        drawingInfos.values.forEach {
            it.virtualShadow?.draw(c, it.getShadowBounds(parent))
            // Reset after drawing, so the next frame's bounds start again from the cells then
            // visible.
            it.resetShadowBounds()
        }
    }
}
