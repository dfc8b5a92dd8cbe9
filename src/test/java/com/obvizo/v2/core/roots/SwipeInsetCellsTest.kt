/*
 * Checks that the swipe and little-swipe inset indicators each render as one RecyclerView cell
 * with the indicator's colour as a ColorDrawable background and at least the height set on it. It
 * also checks that after the height drops to zero and the list rebinds, the cell has a zero
 * minimum height and is no longer clickable. Both tests share one generic helper, which takes a
 * lambda that sets the height on the concrete indicator type.
 */
package com.obvizo.v2.core.roots

import android.graphics.*
import android.graphics.drawable.*
import androidx.recyclerview.widget.*
import com.obvizo.recyclerindicator.*
import com.obvizo.v2.core.common.utils.ui.InsetPosition
import com.obvizo.v2.core.roots.elements.little_swipe.*
import com.obvizo.v2.core.roots.elements.swipe.*
import com.obvizo.v2.core.roots.indicators.little_swipe.*
import com.obvizo.v2.core.roots.indicators.swipe.*
import com.obvizo.v2.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SwipeInsetCellsTest {

    @Test
    fun swipeInsetCellHasItsColourAndHeight() =
        assertInsetCell(SwipeBrowsingEInsetIndicator(SwipeBrowsingElementInset(InsetPosition.TOP), Color.RED)) { insetHeight = it }

    @Test
    fun littleSwipeInsetCellHasItsColourAndHeight() =
        assertInsetCell(LittleSwipeBrowsingEInsetIndicator(LittleSwipeBrowsingElementInset(InsetPosition.BOTTOM), Color.RED)) { insetHeight = it }

    // The setHeight receiver lambda lets each test assign insetHeight on its own indicator type
    // while the rest of the helper stays generic.
    private fun <I : GBRecyclerViewIndicator<*, *>> assertInsetCell(indicator: I, setHeight: I.(Int) -> Unit) {
        indicator.setHeight(48)
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GBBaseRecyclerAdapter(context, "menu").apply { addGBListIndicators(listOf(indicator), false) }
            layOut()
        }

        // The adapter holds one indicator, so child 0 is its cell.
        val cell = list.getChildAt(0)
        assertEquals(Color.RED, (cell.background as ColorDrawable).color)
        // ">=" allows the laid-out cell to be taller than the 48 requested.
        assertTrue(cell.height >= 48)

        // The cell is forced clickable first, so the later assertFalse shows that binding with
        // height 0 turns clicks off.
        cell.isClickable = true
        indicator.setHeight(0)
        // Notifying and laying out again rebinds the indicator with its new height.
        list.adapter!!.notifyDataSetChanged()
        list.layOut()
        // The child is read again rather than reusing cell, because the rebind may supply a
        // different view.
        assertEquals(0, list.getChildAt(0).minimumHeight)
        assertFalse(list.getChildAt(0).isClickable)
    }
}
