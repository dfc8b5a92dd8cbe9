package com.obvizo.v2.core.common.views.shadow.v2.data

import android.view.View

import com.obvizo.v2.core.common.views.shadow.v2.ListShadowDrawingInfo
import com.obvizo.v2.core.data.models.GBPadding

/**
 * The place of a cell in a list group: the first and last cells give its bounds, and every cell
 * its shadow, so a group whose ends are off screen still draws.
 */
class ShadowListInfo(
    tag: String,
    isFirst: Boolean,
    isLast: Boolean,
    paddings: GBPadding = GBPadding(),
) : ShadowListAbstract<ListShadowDrawingInfo>(tag, isFirst, isLast, paddings) {

    override fun getDrawingInfo(): ListShadowDrawingInfo = ListShadowDrawingInfo()

    override fun doUpdateDrawingInfo(absShadowDrawingInfo: ListShadowDrawingInfo, child: View): ListShadowDrawingInfo =
        absShadowDrawingInfo

    override fun getShadowDrawingInfoClassType() = ListShadowDrawingInfo::class.java

    override fun shouldUpdateDrawingBounds(): Boolean = true
}
