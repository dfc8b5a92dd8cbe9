package com.obvizo.gbuikit.utils

import android.content.Context
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView
import com.obvizo.gbuikit.styles.GBUIFont

object GBUiUtils {

    /** A measured text's height, in px. */
    data class TextSize(val h: Int)

    @JvmStatic
    fun convertDpToPixel(dp: Int, context: Context): Int = convertDpToPixel(dp.toFloat(), context)

    @JvmStatic
    fun convertDpToPixel(dp: Float, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun convertSpToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

    /** The font a text view shows now. */
    fun getAppliedFont(textView: TextView): GBUIFont = GBUIFont(
        textView.typeface,
        textView.currentTextColor,
        textView.textSize / textView.resources.displayMetrics.scaledDensity,
        textView.letterSpacing
    )

    /** The size of [text] laid out in [width] px, at least [minLines] and at most [maxLines] high. */
    fun getTextSize(text: CharSequence?, font: GBUIFont, width: Int, minLines: Int = 1, maxLines: Int = Int.MAX_VALUE): TextSize {
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { setFont(font) }
        val source = text ?: ""
        val layout = StaticLayout.Builder.obtain(source, 0, source.length, paint, width)
            .setIncludePad(false).setMaxLines(maxLines).build()
        val lineHeight = paint.fontMetricsInt.let { it.descent - it.ascent }
        return TextSize(maxOf(layout.height, lineHeight * minLines))
    }

    /** The size of [text] on one unbounded line. */
    fun Context.getTextDimensions(text: CharSequence?, font: GBUIFont): TextSize =
        getTextSize(text, font, Int.MAX_VALUE, maxLines = 1)
}
