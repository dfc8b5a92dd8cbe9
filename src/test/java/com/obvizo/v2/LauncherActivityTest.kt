/*
 * Drives the launcher's form list end to end under Robolectric on a 411×4000 dp screen, which is
 * tall enough for every form row to be laid out at once and reached by child index. Each test
 * starts a fresh activity through startLauncher, which also idles the main looper. The test then
 * types, clicks or scrolls, and checks the rows and the activity's formPreviewData. submit clicks
 * the last child, which is the send row, and lays the list out again so rebound rows show their
 * new state.
 */
package com.obvizo.v2

import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.v2.core.forms.fields.GBFieldBasic
import com.obvizo.v2.core.forms.fields.GBFieldCheckbox
import com.obvizo.v2.core.forms.fields.GBFieldRadio
import com.obvizo.v2.core.forms.models.GBFieldTextData
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class LauncherActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and no
     * form state carries over.
     */
    private val activity = startLauncher()
    private val list = activity.findViewById<RecyclerView>(R.id.form_list)!!

    /**
     * The relayout after the click lets rows that the submit rebinds show their error or cleaned
     * state before the test reads them.
     */
    private fun submit() {
        list.getChildAt(list.childCount - 1).performClick()
        list.layOut(411, 4000)
    }

    @Test
    fun startShowsTitleIntroEveryFieldAndSubmit() {
        val rows = screenRows(activity)
        assertEquals("0: Contact us", rows[0])
        assertEquals("1: Tell us about your project. Details help: see the message field.", rows[1])
        assertEquals(listOf("2: Name *", "3: Subject", "9: Details"), listOf(rows[2], rows[3], rows[9]))
        // Row 18 shows no visible text, so only its index prefix remains, because screenRows drops
        // blank texts.
        assertEquals("18: ", rows[18])
        assertEquals("19: Send", rows[19])
    }

    @Test
    fun submitRefusesARequiredFieldLeftEmpty() {
        submit()
        // Row 2 is the required name row. Submitting with it empty puts it in error and leaves
        // formPreviewData null, so nothing is sent.
        assertTrue((list.getChildAt(2) as GBFieldBasic).textField.isError)
        assertNull(activity.formPreviewData)
    }

    @Test
    fun aRowThatTheUserCorrectsStaysOutOfErrorWhenBoundAgain() {
        submit()
        val name = list.getChildAt(2) as GBFieldBasic
        name.textField.viewEditText.setText("Grete Solberg")
        // The typed text reaches the field's data only at pre-draw, so dispatching pre-draw by
        // hand is what clears the error here.
        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        assertFalse(name.textField.isError)
        // Rebinding every row checks that the cleared error lives in the bound data and not only
        // in the view.
        list.adapter!!.notifyDataSetChanged()
        list.layOut(411, 4000)
        assertFalse((list.getChildAt(2) as GBFieldBasic).textField.isError)
    }

    @Test
    fun submitSendsTheFieldsAsJsonThenCleansTheForm() {
        val name = list.getChildAt(2) as GBFieldBasic
        name.textField.viewEditText.setText("Ada")
        // the next frame: the field hands the typed text on at pre-draw
        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        // In this form, index 11 is the radio row and 12 the checkbox row. The texts of the chosen
        // views are kept so the JSON can be compared against what the user saw.
        val radio = (list.getChildAt(11) as GBFieldRadio).radioGroup.getChildAt(1) as RadioButton
        radio.performClick()
        val boxes = (list.getChildAt(12) as GBFieldCheckbox).boxes
        val checkBoxes = (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }
        checkBoxes.forEachIndexed { i, box -> box.isChecked = i < 2 }
        val ticked = checkBoxes.take(2).map { it.text.toString() }
        submit()
        // The JSON has one member per field id. Interests arrive as an array whose order is not
        // fixed, hence the comparison as sets.
        val json = JSONObject(activity.formPreviewData!!.jsonDataString)
        assertEquals("Ada", json.getString("name"))
        assertEquals(radio.text, json.getString("contactby"))
        assertEquals(ticked.toSet(), (0 until 2).map { json.getJSONArray("interests").getString(it) }.toSet())
        assertEquals("Ada", activity.formPreviewData!!.fieldsMap["name"])
        // After a send the form is cleaned, so the rebound name row shows empty text again.
        assertEquals("", (list.getChildAt(2) as GBFieldBasic).textField.text)
    }

    @Test
    fun aSentMessageStaysGoneWhenItsRowIsRecycledAndScrolledBack() {
        (list.getChildAt(2) as GBFieldBasic).textField.viewEditText.setText("Ada")
        (list.getChildAt(4) as GBFieldBasic).textField.viewEditText.setText("Roof of about 120 m2, \"slate\" if possible.\nPlease call after 5pm.")
        // An 891 px high viewport makes the list scroll and recycle rows, unlike the 4000 px
        // layout used elsewhere.
        list.layOut(411, 891)
        // The large distance is clamped at the list's end, which brings the send row in as the
        // last child.
        list.scrollBy(0, 100000)
        list.getChildAt(list.childCount - 1).performClick()
        assertTrue(JSONObject(activity.formPreviewData!!.jsonDataString).getString("message").endsWith("5pm."))
        list.layOut(411, 891)
        list.scrollBy(0, -100000)
        val message = list.getChildAt(4) as GBFieldBasic
        assertEquals("", message.textField.text)
        // Both the view text and its bound GBFieldTextData are checked, since a recycled view
        // bound to stale data would show the sent message again.
        assertEquals("", (message.boundData as GBFieldTextData).text)
    }

    @Test
    fun formRowsShareOneShadowWidenedByTheGutter() {
        val gutter = activity.resources.getDimensionPixelOffset(R.dimen.common_gutter)
        val shadow = list.drawn().roundRects.first()
        val first = list.getChildAt(0)
        val last = list.getChildAt(list.childCount - 1)
        // The single shadow spans from the first row's top to the last row's bottom and from the
        // list's left edge to its width, grown by one gutter on every side.
        assertEquals(listOf(-gutter, first.top - gutter, list.width + gutter, last.bottom + gutter),
            listOf(shadow.left, shadow.top, shadow.right, shadow.bottom).map { it.toInt() })
    }
}
