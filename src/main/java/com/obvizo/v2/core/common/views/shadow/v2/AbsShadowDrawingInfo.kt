/*
 * Keeps the shared virtual shadow, the first and last child bounds and the padding for one
 * shadowed group, and turns them into a shadow rectangle through a subclass's
 * calculateShadowBounds.
 */
package com.obvizo.v2.core.common.views.shadow.v2

import android.graphics.Rect
import android.view.ViewGroup

import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowBounds
import com.obvizo.v2.core.data.models.GBPadding

abstract class AbsShadowDrawingInfo(
    var virtualShadow: GBVirtualShadow?,
    var firstChildBounds: Rect?,
    var lastChildBounds: Rect?,
    var paddings: GBPadding,
) {
    fun getShadowBounds(parent: ViewGroup): ShadowBounds {
        // Starts from a box that spans the full width and three times the height, so height 100
        // gives Y from -100 to 200; any side a subclass leaves unset reaches past the parent.
        return calculateShadowBounds(
            parent = parent,
            shadowBounds = ShadowBounds(
                startX = 0,
                endX = parent.measuredWidth,
                startY = -parent.measuredHeight,
                endY = parent.measuredHeight * 2,
            )
        )
    }

    abstract fun calculateShadowBounds(shadowBounds: ShadowBounds, parent: ViewGroup): ShadowBounds

    /**
     * Reset the shadow bounds info (except the virtual shadow).
     */
    abstract fun resetShadowBounds()
}
