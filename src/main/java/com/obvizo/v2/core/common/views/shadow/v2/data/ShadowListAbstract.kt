/*
 * Base for per-item shadow info: getUpdatedDrawingInfo folds one child view's data into a shared
 * drawing info, then passes it to the subclass's doUpdateDrawingInfo when the info has the
 * subclass's type.
 */
package com.obvizo.v2.core.common.views.shadow.v2.data

import android.view.View

import com.obvizo.v2.core.common.utils.ui.UiUtils
import com.obvizo.v2.core.common.views.shadow.v2.AbsShadowDrawingInfo
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecorator
import com.obvizo.v2.core.data.models.GBPadding

abstract class ShadowListAbstract<T : AbsShadowDrawingInfo>(
    val tag: String,
    val isFirst: Boolean,
    val isLast: Boolean,
    val paddings: GBPadding,
) {
    fun getUpdatedDrawingInfo(absShadowDrawingInfo: AbsShadowDrawingInfo, child: View): AbsShadowDrawingInfo {
        // The child must implement ShadowDecorator, and any other view makes this cast throw.
        return (child as ShadowDecorator).let {
            // Keeps the first non-null global shadow, and later calls here do not replace it.
            if (absShadowDrawingInfo.virtualShadow == null &&
                it.globalVirtualShadow != null) {
                absShadowDrawingInfo.virtualShadow = child.globalVirtualShadow
            }

            // Overwritten on each call, so the last child processed sets the padding.
            absShadowDrawingInfo.paddings = paddings

            if (isFirst) {
                absShadowDrawingInfo.firstChildBounds = UiUtils.getViewBounds(child)
            }

            if (isLast) {
                absShadowDrawingInfo.lastChildBounds = UiUtils.getViewBounds(child)
            }

            // Info of another type is returned with only the shared fields updated.
            if (getShadowDrawingInfoClassType().isInstance(absShadowDrawingInfo)) {
                @Suppress("UNCHECKED_CAST")
                doUpdateDrawingInfo(absShadowDrawingInfo as T, child)
            } else {
                absShadowDrawingInfo
            }
        }
    }

    abstract fun doUpdateDrawingInfo(absShadowDrawingInfo: T, child: View): T
    abstract fun getDrawingInfo(): T
    abstract fun getShadowDrawingInfoClassType(): Class<T>
    abstract fun shouldUpdateDrawingBounds(): Boolean
}
