package com.obvizo.v2.core.common.utils.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

object UiUtils {

    /**
     * The view's frame in its parent's coordinates.
     */
    @JvmStatic
    fun getViewBounds(view: View): Rect = Rect(view.left, view.top, view.right, view.bottom)

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
