/*
 * View geometry helpers: a view's frame in its parent, and dp-to-pixel conversion handed to
 * GBUiUtils.
 */
package com.obvizo.v2.core.common.utils.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.obvizo.gbuikit.utils.GBUiUtils

object UiUtils {

    /**
     * The view's frame in its parent's coordinates.
     */
    @JvmStatic
    fun getViewBounds(view: View): Rect = Rect(view.left, view.top, view.right, view.bottom)

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Int = GBUiUtils.convertDpToPixel(dp, context)
}
