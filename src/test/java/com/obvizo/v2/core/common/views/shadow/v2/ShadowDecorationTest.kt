package com.obvizo.v2.core.common.views.shadow.v2

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.GBUIShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.GBVirtualShadow
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowGridInfo
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListAbstract
import com.obvizo.v2.core.common.views.shadow.v2.data.ShadowListInfo
import com.obvizo.v2.core.data.models.GBPadding
import com.obvizo.v2.core.widgets.WidgetsTest
import com.obvizo.v2.drawn
import com.obvizo.v2.layOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShadowDecorationTest {

    private val context = RuntimeEnvironment.getApplication().also { GBUIKit.appContext = it }
    private val shadow = GBVirtualShadow.newInstance(GBUIShadow(), null, 0)

    class Cell(context: Context) : View(context), ShadowDecorator {
        override var globalVirtualShadow: GBVirtualShadow? = null
        override var globalShadowListInfo: ShadowListAbstract<*>? = null
    }

    /** A list of cells 100 px high, each with the shadow that [shadowOf] gives and the info that [infoOf] gives. */
    private fun list(count: Int, shadowOf: (Int) -> GBVirtualShadow? = { shadow }, infoOf: (Int) -> ShadowListAbstract<*>) =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = count
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(Cell(context).apply { minimumHeight = 100 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as Cell) {
                    globalVirtualShadow = shadowOf(position)
                    globalShadowListInfo = infoOf(position)
                }
            }
            addItemDecoration(ShadowDecoration())
            layOut()
        }

    @Test
    fun gridOfFourCellsGetsOneShadowFromFirstToLastColumn() {
        val grid = WidgetsTest.grid(WidgetsTest.params())
        val last = grid.getChildAt(3)
        assertEquals(listOf(RectF(0f, 0f, 320f, last.bottom.toFloat())), grid.drawn().roundRects)
    }

    @Test
    fun firstCellOffScreenKeepsTheOvershootingTop() {
        val list = list(10) { ShadowListInfo("form", it == 0, it == 9) }
        assertEquals(listOf(RectF(0f, 0f, 320f, 940f)), list.drawn().roundRects)

        list.scrollBy(0, 1000)
        assertEquals(listOf(RectF(0f, -470f, 320f, 470f)), list.drawn().roundRects)
    }

    @Test
    fun groupsByTagAndOnlyEdgeCellsGiveBounds() {
        // Two groups of two cells each get their own shadow; a third group has no virtual shadow.
        val tags = listOf("a", "a", "b", "b", "c")
        val list = list(5, { if (it == 4) null else shadow }) { ShadowListInfo(tags[it], it % 2 == 0, it % 2 == 1 || it == 4) }
        assertEquals(listOf(RectF(0f, 0f, 320f, 200f), RectF(0f, 200f, 320f, 400f)), list.drawn().roundRects)

        // A list info handed to grid data only gets the common fields.
        val drawingInfo = ListShadowDrawingInfo()
        ShadowGridInfo("a", false, true, true, true, GBPadding(1, 2, 3, 4)).getUpdatedDrawingInfo(drawingInfo, list.getChildAt(1))
        assertEquals(Rect(0, 100, 320, 200), drawingInfo.lastChildBounds)
        assertEquals(GBPadding(1, 2, 3, 4), drawingInfo.paddings)
    }
}
