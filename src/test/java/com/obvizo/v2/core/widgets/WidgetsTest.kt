package com.obvizo.v2.core.widgets

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.gbuikit.styles.GBUIShape
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.v2.R
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecoration
import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.data.models.GBSettingsMargin
import com.obvizo.v2.core.home.utils.MarginsDecoration
import com.obvizo.v2.core.widgets.common.header.data.GBWidgetHeader
import com.obvizo.v2.core.widgets.common.views.WidgetGrenadineCommonCell
import com.obvizo.v2.drawn
import com.obvizo.v2.layOut
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    companion object {
        fun params(margins: GBSettingsMargin = GBSettingsMargin(), shadowAndShape: Boolean = true) =
            GrenadineWidgetUIParams(GBPadding(16, 8, 16, 8), 12, shadowAndShape, shadowAndShape, GBWidgetBorder(2, Color.RED)).apply {
                mShadow = GBUIShadow()
                mBackgroundShape = GBUIShape().apply { customRadius = 10 }
                mMargins = margins
            }

        /** A two-column widget "w" of four items, with the shadow decoration and the given margins. */
        fun grid(params: GrenadineWidgetUIParams, margins: GBWidgetMarginsInfo? = null): RecyclerView {
            val context = RuntimeEnvironment.getApplication().also { GBUIKit.appContext = it }
            return RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = GBBaseRecyclerAdapter(context, "home").apply {
                    addGBListIndicators((0..3).map { GBWidgetGrenadineGridTitleIndicator(GBWidgetItem("w", "Item $it", it, 4, 2), params) }, false)
                }
                addItemDecoration(ShadowDecoration())
                margins?.let { addItemDecoration(MarginsDecoration(mapOf("w" to it))) }
                layOut()
            }
        }
    }

    private fun RecyclerView.cell(i: Int) = getChildAt(i) as WidgetGrenadineCommonCell<*>
    private fun RecyclerView.offsets(i: Int) = layoutManager!!.let { lm ->
        getChildAt(i).let { Rect(lm.getLeftDecorationWidth(it), lm.getTopDecorationHeight(it), lm.getRightDecorationWidth(it), lm.getBottomDecorationHeight(it)) }
    }

    @Test
    fun marginsAreSharedBetweenTheTwoColumns() {
        val grid = grid(params(), GBWidgetMarginsInfo(GBSettingsMargin(10, 7, 20, 9)))
        assertEquals(listOf(Rect(10, 7, 5, 0), Rect(-5, 7, 20, 0), Rect(10, 0, 5, 9), Rect(-5, 0, 20, 9)), (0..3).map { grid.offsets(it) })
    }

    @Test
    fun grenadineGridCellsTakePaddingsCornersAndTitle() {
        val grid = grid(params())
        assertEquals(listOf(Rect(16, 8, 6, 0), Rect(6, 8, 16, 0), Rect(16, 0, 6, 8), Rect(6, 0, 16, 8)),
            (0..3).map { grid.cell(it).run { Rect(paddingLeft, paddingTop, paddingRight, paddingBottom) } })
        val corners = listOf(floatArrayOf(10f, 10f, 0f, 0f, 0f, 0f, 0f, 0f), floatArrayOf(0f, 0f, 10f, 10f, 0f, 0f, 0f, 0f),
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 10f, 10f), floatArrayOf(0f, 0f, 0f, 0f, 10f, 10f, 0f, 0f))
        (0..3).forEach { assertArrayEquals(corners[it], (grid.cell(it).background as GradientDrawable).cornerRadii, 0f) }
        assertEquals("Item 2", (grid.cell(2).contentView as TextView).text.toString())
    }

    @Test
    fun bordersShapesShadowsAndMarginsFollowTheirFlags() {
        // Side borders only on the outer columns, and only when the widget has horizontal margins.
        val withMargins = grid(params(GBSettingsMargin(marginLeft = 10))).cell(0)
        val (w, h) = withMargins.width.toFloat() to withMargins.height.toFloat()
        assertEquals(listOf(RectF(0f, 0f, 2f, h), RectF(0f, 0f, w, 2f)), withMargins.drawn().rects)
        val plain = grid(params(shadowAndShape = false))
        assertEquals(1, plain.cell(3).drawn().rects.size)
        // Without shape and shadow on the widget: square corners, no shadow.
        assertArrayEquals(FloatArray(8), (plain.cell(0).background as GradientDrawable).cornerRadii, 0f)
        assertTrue(plain.drawn().roundRects.isEmpty())

        // A header, or a view without the item tag, gets no margins.
        val decoration = MarginsDecoration(mapOf("w" to GBWidgetMarginsInfo(GBSettingsMargin(10, 10, 10, 10))))
        val header = View(plain.context).apply { setTag(R.id.gb_widget_item_id, GBWidgetHeader("w", "Title")) }
        listOf(header, View(plain.context)).forEach {
            val offsets = Rect()
            decoration.getItemOffsets(offsets, it, plain, RecyclerView.State())
            assertEquals(Rect(), offsets)
        }
    }
}
