/*
 * Helpers that give a view an exact size and record what it draws, so tests can check layout
 * results and shadow shapes without a real screen.
 */
package com.obvizo.v2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.View.MeasureSpec

fun View.layOut(w: Int = 320, h: Int = 470) {
    measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    layout(0, 0, w, h)
}

/** Keeps the rounded rectangles and paths drawn on it. */
class RecordingCanvas : Canvas() {
    val roundRects = mutableListOf<RectF>()
    val paths = mutableListOf<Path>()
    /**
     * Copies the rect because the caller may reuse the same RectF object for later drawing.
     */
    override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) { roundRects += RectF(rect) }
    override fun drawPath(path: Path, paint: Paint) { paths += path }
}

fun View.drawn() = RecordingCanvas().also { draw(it) }
