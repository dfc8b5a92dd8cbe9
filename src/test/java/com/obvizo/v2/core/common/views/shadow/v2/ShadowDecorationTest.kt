/*
 * Checks that ShadowDecoration draws one rounded shadow per group of list cells, spanning from the
 * group's first cell to its last even when those cells are scrolled off. list builds a 320×470
 * RecyclerView whose 100 px cells implement ShadowDecorator and receive their ShadowListInfo on
 * bind. Each test therefore only chooses the tag of each position and whether it starts or ends a
 * group.
 */
package com.obvizo.v2.core.common.views.shadow.v2

import android.graphics.*
import android.view.*
import androidx.recyclerview.widget.*
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.*
import com.obvizo.v2.core.common.views.shadow.v2.data.*
import com.obvizo.v2.core.data.models.*
import com.obvizo.v2.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ShadowDecorationTest {

    // appContext is set as the test instance is built, before any view or shadow is created.
    private val context = RuntimeEnvironment.getApplication().also { GBUIKit.appContext = it }

    /** Cells 100 px high with a shadow and the info [infoOf] gives. */
    private fun list(count: Int, infoOf: (Int) -> ShadowListInfo) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(object : View(context), ShadowDecorator {
                    override var globalVirtualShadow: GBVirtualShadow? = null
                    override var globalShadowListInfo: ShadowListAbstract<*>? = null
                }.apply { minimumHeight = 100 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as ShadowDecorator) {
                globalShadowListInfo = infoOf(position)
                // Each bound cell gets a virtual shadow built from default GBUIShadow settings.
                globalVirtualShadow = GBVirtualShadow.newInstance(GBUIShadow(), null, 0)
            }
        }
        addItemDecoration(ShadowDecoration())
        layOut()
    }

    @Test
    fun firstCellOffScreenKeepsTheOvershootingTop() {
        val list = list(10) { ShadowListInfo("form", it == 0, it == 9) }
        // The group's last cell lies below the 470 px list, so the shadow reaches past the list
        // bottom instead of stopping at the last visible cell.
        assertEquals(listOf(RectF(0f, 0f, 320f, 940f)), list.drawn().roundRects)
        list.scrollBy(0, 1000)
        // Ten cells make 1000 px, so the scroll stops at the end. The first cell is now off screen
        // and the top overshoots above the list.
        assertEquals(listOf(RectF(0f, -470f, 320f, 470f)), list.drawn().roundRects)
        // Only middle cells on screen: the group still draws, over the whole height.
        val long = list(20) { ShadowListInfo("form", it == 0, it == 19) }
        long.scrollBy(0, 800)
        assertEquals(listOf(RectF(0f, -470f, 320f, 940f)), long.drawn().roundRects)
    }

    @Test
    fun groupsByTagAndListInfoInGridData() {
        // Positions 0 and 1 are tagged a and 2 and 3 tagged b, and each pair opens and closes its
        // own group. That gives two shadows of two 100 px cells each, at 0–200 and 200–400.
        val list = list(4) { ShadowListInfo("ab"[it / 2].toString(), it % 2 == 0, it % 2 == 1) }
        assertEquals(listOf(RectF(0f, 0f, 320f, 200f), RectF(0f, 200f, 320f, 400f)), list.drawn().roundRects)

        // A list info handed to grid data only gets the common fields.
        val drawingInfo = ListShadowDrawingInfo()
        // Child 1 sits at y 100–200, which becomes lastChildBounds, while the grid-only flags are
        // left out of the list drawing info.
        ShadowGridInfo("a", false, true, true, true, GBPadding(1, 2, 3, 4)).getUpdatedDrawingInfo(drawingInfo, list.getChildAt(1))
        assertEquals(Rect(0, 100, 320, 200), drawingInfo.lastChildBounds)
        assertEquals(GBPadding(1, 2, 3, 4), drawingInfo.paddings)
    }
}
