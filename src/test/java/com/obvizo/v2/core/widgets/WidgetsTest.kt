/*
 * Tests a grid widget of four title items in two columns, built with GBBaseRecyclerAdapter plus a
 * ShadowDecoration and, optionally, a MarginsDecoration keyed by the widget id "w". The tests
 * check that one shadow spans both columns and how margins and paddings are split between the
 * columns. They also check corner radii by cell position, which points the border covers, and that
 * with the on-widget flags off there is no shape and no shadow. The helpers build the params and
 * the grid, then read cells, radii and border regions back from the laid-out list.
 */
package com.obvizo.v2.core.widgets

import android.graphics.*
import android.graphics.drawable.*
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.*
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.*
import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.v2.*
import com.obvizo.v2.core.common.views.shadow.v2.ShadowDecoration
import com.obvizo.v2.core.data.models.*
import com.obvizo.v2.core.home.utils.MarginsDecoration
import com.obvizo.v2.core.widgets.common.header.data.*
import com.obvizo.v2.core.widgets.common.views.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    // Both boolean flags take onWidget, so one switch turns all on-widget styling on or off; the
    // custom radius 10 is the value radii() expects.
    private fun params(margins: GBSettingsMargin = GBSettingsMargin(), onWidget: Boolean = true) =
        GrenadineWidgetUIParams(GBPadding(16, 8, 16, 8), 12, onWidget, onWidget, GBUIBorderStyleV2(2f, Color.RED)).apply {
            mShadow = GBUIShadow()
            mBackgroundShape = GBUIShape().apply { customRadius = 10 }
            mMargins = margins
        }

    /** Widget "w": four items in two columns. */
    private fun grid(params: GrenadineWidgetUIParams, margins: GBWidgetMarginsInfo? = null): RecyclerView {
        // GBUIKit.appContext is set before the adapter creates any cells.
        val context = RuntimeEnvironment.getApplication().also { GBUIKit.appContext = it }
        return RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = GBBaseRecyclerAdapter(context, "home").apply {
                // Every item has the widget id "w", so a margins map keyed by "w" applies to all
                // four.
                addGBListIndicators((0..3).map { GBWidgetGrenadineGridTitleIndicator(GBWidgetItem("w", "Item $it", it, 4, 2), params) }, false)
            }
            addItemDecoration(ShadowDecoration())
            margins?.let { addItemDecoration(MarginsDecoration(mapOf("w" to it))) }
            layOut()
        }
    }

    private fun RecyclerView.cell(i: Int) = getChildAt(i) as WidgetGrenadineCommonCell<*>
    // Gives eight floats, two per corner, or null when the background has no per-corner radii.
    private fun RecyclerView.corners(i: Int) = (cell(i).background as GradientDrawable).cornerRadii?.toList()
    /** Whether the cell's border covers each point. */
    private fun WidgetGrenadineCommonCell<*>.borderCovers(vararg points: Point) =
        Region().apply { setPath(drawn().paths.last(), Region(0, 0, width, height)) }.let { border -> points.map { border.contains(it.x, it.y) } }
    /** Radii 10 on the given corners: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    private fun radii(vararg corners: Int) = List(8) { if (it / 2 in corners) 10f else 0f }

    @Test
    fun gridGetsOneShadowAcrossItsColumns() {
        val grid = grid(params(), GBWidgetMarginsInfo(GBSettingsMargin(10, 7, 20, 9)))
        // Exactly one round rect is drawn, starting at left margin 10 and top margin 7 and ending
        // at the bottom of the last item.
        assertEquals(listOf(RectF(10f, 7f, 300f, grid.getChildAt(3).bottom.toFloat())), grid.drawn().roundRects)
    }

    @Test
    fun marginsAreSharedBetweenTheTwoColumns() {
        val grid = grid(params(), GBWidgetMarginsInfo(GBSettingsMargin(10, 7, 20, 9)))
        // Horizontal margins split between the columns: the left column gets right 5 and the right
        // column gets left -5. Only the top row gets top 7 and only the bottom row gets bottom 9.
        assertEquals(listOf(Rect(10, 7, 5, 0), Rect(-5, 7, 20, 0), Rect(10, 0, 5, 9), Rect(-5, 0, 20, 9)),
            (0..3).map { Rect().apply { grid.layoutManager!!.calculateItemDecorationsForChild(grid.getChildAt(it), this) } })
    }

    @Test
    fun grenadineGridCellsTakePaddingsCornersAndTitle() {
        val grid = grid(params())
        // Outer sides keep padding 16 and inner sides get 6; top padding 8 applies to the first
        // row only, and bottom padding 8 to the last row only.
        assertEquals(listOf(Rect(16, 8, 6, 0), Rect(6, 8, 16, 0), Rect(16, 0, 6, 8), Rect(6, 0, 16, 8)),
            (0..3).map { grid.cell(it).run { Rect(paddingLeft, paddingTop, paddingRight, paddingBottom) } })
        // Item 2 sits bottom left (corner 3) and item 3 sits bottom right (corner 2).
        assertEquals(listOf(radii(0), radii(1), radii(3), radii(2)), (0..3).map { grid.corners(it) })
        assertEquals("Item 2", (grid.cell(2).contentView as TextView).text.toString())
    }

    @Test
    fun bordersShapesShadowsAndMarginsFollowTheirFlags() {
        // Side borders on outer columns, only with horizontal margins; a rounded corner's border
        // follows its curve, and nothing of it lies outside.
        val cell = grid(params(GBSettingsMargin(marginLeft = 10))).cell(0)
        // These points are the left edge, the top edge and (3, 3) inside the curve, which are
        // covered, then (1, 1) outside the curve, the inner right edge and the centre, which are
        // not.
        assertEquals(listOf(true, true, true, false, false, false), cell.borderCovers(Point(1, cell.height / 2),
            Point(cell.width / 2, 1), Point(3, 3), Point(1, 1), Point(cell.width - 1, cell.height / 2), Point(cell.width / 2, cell.height / 2)))
        val plain = grid(params(onWidget = false))
        // With no horizontal margins there is no side border: the bottom-left pixel is covered,
        // but the right edge is not.
        plain.cell(3).run { assertEquals(listOf(true, false), borderCovers(Point(0, height - 1), Point(width - 1, height / 2))) }
        // No shape and no shadow on the widget.
        assertEquals(radii(), plain.corners(0))
        assertEquals(0, plain.drawn().roundRects.size)

        // No margins for a header or an untagged view.
        val decoration = MarginsDecoration(mapOf("w" to GBWidgetMarginsInfo(GBSettingsMargin(10, 10, 10, 10))))
        // The header tag and the untagged view both get zero offsets.
        val header = View(plain.context).apply { setTag(R.id.gb_widget_item_id, GBWidgetHeader("w", "Title")) }
        listOf(header, View(plain.context)).forEach {
            assertEquals(Rect(), Rect().apply { decoration.getItemOffsets(this, it, plain, RecyclerView.State()) })
        }
    }
}
