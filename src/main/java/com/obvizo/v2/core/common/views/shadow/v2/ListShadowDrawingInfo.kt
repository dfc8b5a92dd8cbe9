/*
 * Computes a list group's shadow rectangle from its first and last child bounds, taking both
 * horizontal edges from a child and insetting each edge by its padding.
 */
package com.obvizo.v2.core.common.views.shadow.v2

import android.graphics.Rect
import android.view.ViewGroup

import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowBounds
import com.obvizo.v2.core.data.models.GBPadding

class ListShadowDrawingInfo(
    shadow: GBVirtualShadow? = null,
    firstChildBounds: Rect? = null,
    lastChildBounds: Rect? = null,
    paddings: GBPadding = GBPadding(),
) : AbsShadowDrawingInfo(
    virtualShadow = shadow,
    firstChildBounds = firstChildBounds,
    lastChildBounds = lastChildBounds,
    paddings = paddings,
) {
    override fun calculateShadowBounds(shadowBounds: ShadowBounds, parent: ViewGroup): ShadowBounds {
        firstChildBounds?.let {
            shadowBounds.startX = it.left + paddings.paddingLeft
            shadowBounds.endX = it.right - paddings.paddingRight
            shadowBounds.startY = it.top + paddings.paddingTop
        }

        // Runs after the first-child block, so when both are known the last child's left and right
        // edges replace the first child's, while the top still comes from the first child.
        lastChildBounds?.let {
            shadowBounds.startX = it.left + paddings.paddingLeft
            shadowBounds.endX = it.right - paddings.paddingRight
            shadowBounds.endY = it.bottom - paddings.paddingBottom
        }

        return shadowBounds
    }

    /**
     * Keeps the virtual shadow and the paddings.
     */
    override fun resetShadowBounds() {
        firstChildBounds = null
        lastChildBounds = null
    }
}
