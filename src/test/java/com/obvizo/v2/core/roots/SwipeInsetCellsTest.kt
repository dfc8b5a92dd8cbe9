package com.obvizo.v2.core.roots

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.recyclerindicator.GBBaseRecyclerAdapter
import com.obvizo.recyclerindicator.GBRecyclerViewIndicator
import com.obvizo.v2.core.common.utils.ui.InsetPosition
import com.obvizo.v2.core.roots.elements.little_swipe.LittleSwipeBrowsingElementInset
import com.obvizo.v2.core.roots.elements.swipe.SwipeBrowsingElementInset
import com.obvizo.v2.core.roots.indicators.little_swipe.LittleSwipeBrowsingEInsetIndicator
import com.obvizo.v2.core.roots.indicators.swipe.SwipeBrowsingEInsetIndicator
import com.obvizo.v2.layOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeInsetCellsTest {

    @Test
    fun swipeInsetCellHasItsColourAndHeight() =
        assertInsetCell(SwipeBrowsingEInsetIndicator(SwipeBrowsingElementInset(InsetPosition.TOP), Color.RED)) { insetHeight = it }

    @Test
    fun littleSwipeInsetCellHasItsColourAndHeight() =
        assertInsetCell(LittleSwipeBrowsingEInsetIndicator(LittleSwipeBrowsingElementInset(InsetPosition.BOTTOM), Color.RED)) { insetHeight = it }

    private fun <I : GBRecyclerViewIndicator<*, *>> assertInsetCell(indicator: I, setHeight: I.(Int) -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        indicator.setHeight(48)
        val adapter = GBBaseRecyclerAdapter(context, "menu").apply { addGBListIndicators(listOf(indicator), false) }
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter; layOut() }

        val cell = list.getChildAt(0)
        assertEquals(Color.RED, (cell.background as ColorDrawable).color)
        assertFalse(cell.isClickable)
        assertTrue(cell.height >= 48)

        indicator.setHeight(0)
        adapter.notifyDataSetChanged()
        list.layOut()
        assertEquals(0, list.getChildAt(0).minimumHeight)
    }
}
