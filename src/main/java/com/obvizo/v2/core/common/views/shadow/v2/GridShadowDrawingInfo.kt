/*
 * Computes a grid group's shadow rectangle: column bounds give the horizontal edges, and first and
 * last child bounds give the vertical ones, each edge pulled inward by its padding.
 */
package com.obvizo.v2.core.common.views.shadow.v2

import android.graphics.Rect
import android.view.ViewGroup

import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowBounds
import com.obvizo.v2.core.data.models.GBPadding

class GridShadowDrawingInfo(
    shadow: GBVirtualShadow? = null,
    firstChildBounds: Rect? = null,
    lastChildBounds: Rect? = null,
    paddings: GBPadding = GBPadding(),
    var firstColumnBounds: Rect? = null,
    var lastColumnBounds: Rect? = null,
) : AbsShadowDrawingInfo(
    virtualShadow = shadow,
    firstChildBounds = firstChildBounds,
    lastChildBounds = lastChildBounds,
    paddings = paddings,
) {
    override fun calculateShadowBounds(shadowBounds: ShadowBounds, parent: ViewGroup): ShadowBounds {
        // Each side is set only when its bounds are known, otherwise the default from
        // getShadowBounds stays; a column left of 10 with paddingLeft 4 gives startX 14.
        firstColumnBounds?.let {
            shadowBounds.startX = it.left + paddings.paddingLeft
        }

        lastColumnBounds?.let {
            shadowBounds.endX = it.right - paddings.paddingRight
        }

        firstChildBounds?.let {
            shadowBounds.startY = it.top + paddings.paddingTop
        }

        lastChildBounds?.let {
            shadowBounds.endY = it.bottom - paddings.paddingBottom
        }

        return shadowBounds
    }

    /**
     * Clears all four bounds but keeps the virtual shadow and the paddings.
     */
    override fun resetShadowBounds() {
        firstChildBounds = null
        lastChildBounds = null
        firstColumnBounds = null
        lastColumnBounds = null
    }
}
