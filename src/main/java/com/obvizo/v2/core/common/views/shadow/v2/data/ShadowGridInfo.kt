/*
 * Describes one grid item's place in a shadowed group, including whether it sits in the first or
 * last column, and records the item's view bounds into a GridShadowDrawingInfo.
 */
package com.obvizo.v2.core.common.views.shadow.v2.data

import android.view.View

import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.views.shadow.v2.GridShadowDrawingInfo
import com.obvizo.v2.core.data.models.GBPadding

class ShadowGridInfo(
    tag: String,
    isFirst: Boolean,
    isLast: Boolean,
    private val isFirstColumn: Boolean = false,
    private val isLastColumn: Boolean = false,
    paddings: GBPadding = GBPadding(),
) : ShadowListAbstract<GridShadowDrawingInfo>(tag, isFirst, isLast, paddings) {

    override fun getDrawingInfo(): GridShadowDrawingInfo {
        return GridShadowDrawingInfo()
    }

    /**
     * Called from getUpdatedDrawingInfo after the row flags are handled; an item that is in both
     * edge columns sets both column bounds from its own view.
     */
    override fun doUpdateDrawingInfo(absShadowDrawingInfo: GridShadowDrawingInfo, child: View): GridShadowDrawingInfo {
        if (isFirstColumn) {
            absShadowDrawingInfo.firstColumnBounds = UiUtils.getViewBounds(child)
        }
        if (isLastColumn) {
            absShadowDrawingInfo.lastColumnBounds = UiUtils.getViewBounds(child)
        }

        return absShadowDrawingInfo
    }

    override fun getShadowDrawingInfoClassType() = GridShadowDrawingInfo::class.java
    override fun shouldUpdateDrawingBounds(): Boolean = isFirstColumn || isLastColumn || isFirst || isLast
}
