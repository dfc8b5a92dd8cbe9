/*
 * A shadow made by painting a white rounded rectangle with a shadow layer, inset from the given
 * bounds. The paint is built once from the shadow style, with radius and offsets converted from
 * dp. draw works out the rectangle and the corner radius on each call. newInstance gives null when
 * there is no shadow style.
 */
package com.obvizo.v2.core.common.views.shadow.v2.data

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.v2.core.common.utils.ui.UiUtils

/**
 * A shadow drawn behind a group of cells: a white card in the group's shape, within given bounds,
 * casting the shadow.
 */
class GBVirtualShadow private constructor(val shadow: GBUIShadow, val shape: GBUIShape, private val inset: Int) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The white fill is what casts the shadow; the cells drawn over it hide the fill.
        color = Color.WHITE
        val context = GBUIKit.appContext
        setShadowLayer(
            UiUtils.convertDpToPixel(shadow.radius, context).toFloat(),
            UiUtils.convertDpToPixel(shadow.offsetX, context).toFloat(),
            UiUtils.convertDpToPixel(shadow.offsetY, context).toFloat(),
            shadow.color)
    }

    fun draw(canvas: Canvas, bounds: ShadowBounds) {
        // Bounds 0..100 by 0..40 with inset 4 give the rectangle 4..96 by 4..36.
        val rect = RectF((bounds.startX + inset).toFloat(), (bounds.startY + inset).toFloat(),
            (bounds.endX - inset).toFloat(), (bounds.endY - inset).toFloat())
        // ROUND takes half the height for pill ends (a height of 32 gives 16); other shapes use
        // customRadius converted from dp.
        val radius = if (shape.shapeType == GBUIShape.ShapeType.ROUND) rect.height() / 2
            else UiUtils.convertDpToPixel(shape.customRadius.toFloat(), GBUIKit.appContext).toFloat()
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    companion object {
        /**
         * No shadow without a shadow style; no shape means square corners.
         */
        @JvmStatic
        fun newInstance(shadow: GBUIShadow?, shape: GBUIShape?, inset: Int): GBVirtualShadow? =
            shadow?.let { GBVirtualShadow(it, shape ?: GBUIShape(), inset) }
    }
}
