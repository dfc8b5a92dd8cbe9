/*
 * Binds GBFormRecyclerAdapter for the "contact" section into a RecyclerView inside a plain
 * activity on a 400×6000 dp screen, so all rows are laid out at once. The title is row 0 and the
 * intro web view row 1. Each field id follows in order from row 2, and the send button comes last;
 * row finds a field's row by that offset. The adapter shares the FormViewModel with the test. Rows
 * write user input into its field data, and after the test changes that data, notifyDataSetChanged
 * followed by idle makes the rows show it. The file-pick and anchor callbacks only record their
 * arguments so tests can inspect them.
 */
package com.obvizo.v2.core.forms

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.core.common.utils.AnchorsJavascriptInterface
import com.obvizo.v2.core.forms.fields.*
import com.obvizo.v2.core.forms.models.*
import com.obvizo.v2.core.forms.views.GBFormActionButton
import com.obvizo.v2.core.forms.views.GBFormTitle
import com.obvizo.v2.core.forms.views.GBFormWebView
import com.obvizo.v2.data.Settings
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class GBFormRecyclerAdapterTest {

    private val section = "contact"
    private lateinit var activity: Activity
    private val viewModel = FormViewModel()
    /**
     * Each entry holds the field id the adapter asked files for and the callback that delivers the
     * picked uris.
     */
    private val requested = ArrayList<Pair<String, (List<Uri>) -> Unit>>()
    private val anchors = ArrayList<String>()
    private lateinit var adapter: GBFormRecyclerAdapter
    private lateinit var list: RecyclerView

    @Before
    fun showForm() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // appContext is set before the adapter is created and before any row reads it.
        GBUIKit.appContext = activity.applicationContext
        adapter = GBFormRecyclerAdapter(activity, section, viewModel, { id, picked -> requested.add(id to picked) }, {}, { anchors.add(it) })
        // The adapter receives the section's field ids in settings order.
        adapter.addListData(Settings.getGbsettingsSectionsFields(section).toMutableList<Any?>(), false)
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        // Runs work posted on the main looper during setup before any test reads the rows.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The offset 2 skips the title and intro rows, so this only holds while both are shown.
     */
    private fun row(fieldId: String) = list.getChildAt(2 + Settings.getGbsettingsSectionsFields(section).indexOf(fieldId))
    private fun data(fieldId: String) = viewModel.getFieldDataObject(fieldId)!!
    private fun json(data: GBFieldDataCommon) = JSONObject("{${data.getFieldData()}}").get(data.fieldObjectSettings.fieldId).toString()

    @Test
    fun showsTitleIntroEveryFieldRowAndSubmit() {
        // Title, intro, 17 field rows and the send button make 20 children.
        assertEquals(20, list.childCount)
        assertEquals("Contact us", (list.getChildAt(0) as GBFormTitle).text)
        val intro = shadowOf(list.getChildAt(1) as GBFormWebView).lastLoadDataWithBaseURL.data
        assertTrue(intro.contains("<a href=\"#message\">"))
        val rows = listOf("name", "subject", "message", "email", "phone", "website", "guests").map { row(it) as GBFieldBasic }
        assertEquals("Name *", rows[0].textField.title)
        val radio = (row("contactby") as GBFieldRadio).radioGroup.getChildAt(0) as RadioButton
        // Radio texts take the color of the section's field font.
        assertEquals(Settings.getGbsettingsSectionsFieldfont(section).color.toInt(), radio.currentTextColor)
        assertEquals(listOf(GBFieldBreak::class, GBFieldDropdown::class, GBFieldRadio::class, GBFieldCheckbox::class, GBFieldPicker::class,
            GBFieldPicker::class, GBFieldTextEntry::class, GBFieldTextEntry::class, GBFieldFile::class),
            (9..17).map { list.getChildAt(it)::class })
        assertEquals("Send", (list.getChildAt(19) as GBFormActionButton).textView.text)
    }

    @Test
    fun unknownTypeShowsAnEmptyRowAndHoldsNoData() {
        val row = row("rating") as GBFieldCommon
        assertEquals(GBFieldCommon::class, row::class)
        assertEquals(View.GONE, row.titleView.visibility)
        assertNull(viewModel.getFieldDataObject("rating"))
        // The count covers only fields that hold data, so rows like this one are left out.
        assertEquals(15, viewModel.getFieldsDataList().size)
    }

    @Test
    fun rowsWriteWhatTheUserEntersAndShowTheDataCleaned() {
        (row("name") as GBFieldBasic).textField.viewEditText.setText("Ada")
        (row("budget") as GBFieldTextEntry).editText.setText("12.50")
        ((row("contactby") as GBFieldRadio).radioGroup.getChildAt(1) as RadioButton).performClick()
        val boxes = (row("interests") as GBFieldCheckbox).boxes
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.forEach { it.isChecked = it.text != "Code" }
        (row("topic") as GBFieldDropdown).spinner.setSelection(3)
        idle()
        assertEquals("Ada", json(data("name")))
        assertEquals("12.50", json(data("budget")))
        assertEquals((data("contactby") as GBFieldRadioData).choicesArray[1], json(data("contactby")))
        assertEquals(setOf("Design", "Marketing", "Other"), (data("interests") as GBFieldCheckboxData).selectedItemsList.toSet())
        assertEquals("Press", json(data("topic")))
        // cleanFieldsData resets every field's data, and the rows show it only after they are
        // rebound.
        viewModel.cleanFieldsData()
        adapter.notifyDataSetChanged()
        idle()
        assertEquals("", (row("name") as GBFieldBasic).textField.text)
        assertEquals(listOf("Code"), (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.text })
        // The optional dropdown goes back to its default position, 2.
        assertEquals(2, (row("topic") as GBFieldDropdown).spinner.selectedItemPosition)
    }

    @Test
    fun timeRowOpensThePlatformPicker() {
        (row("calltime") as GBFieldPicker).valueView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The picker writes its value as zero-padded hours and minutes, so 9 and 5 become "09:05"
        // in both the data and the row.
        dialog.updateTime(9, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("09:05", json(data("calltime")))
        assertEquals("09:05", (row("calltime") as GBFieldPicker).valueView.text.toString())
    }

    @Test
    fun filesRowAsksTheListenerAndListsWhatItPicked() {
        (row("attachments") as GBFieldFile).addButton.performClick()
        assertEquals("attachments", requested.single().first)
        // Calls the stored callback the way a finished file pick would.
        requested.single().second(listOf(Uri.parse("content://docs/plan.pdf"), Uri.parse("content://docs/cv.txt")))
        // The file list is a JSON array whose slashes are escaped as \/.
        assertEquals("[\"content:\\/\\/docs\\/plan.pdf\",\"content:\\/\\/docs\\/cv.txt\"]", json(data("attachments")))
        // The row lists each file by its last path segment, one per line.
        assertEquals("plan.pdf\ncv.txt", (row("attachments") as GBFieldFile).filesView.text.toString())
    }

    @Test
    fun errorStateReachesItsRowWithAShakeAndHapticFeedback() {
        data("name").isErrorState = true
        // animateForError is used once on bind: the name row shakes by translation, performs
        // haptic feedback and clears the flag. The budget row, set to error without it, only turns
        // its title red and stays in place.
        data("name").animateForError = true
        data("budget").isErrorState = true
        adapter.notifyDataSetChanged()
        idle()
        assertTrue((row("name") as GBFieldBasic).textField.isError)
        assertEquals(android.graphics.Color.RED, (row("budget") as GBFieldCommon).titleView.currentTextColor)
        assertFalse(data("name").animateForError)
        assertNotEquals(0, shadowOf(row("name")).lastHapticFeedbackPerformed())
        assertNotEquals(0f, row("name").translationX)
        assertEquals(0f, row("budget").translationX)
        // setNormalState clears the error, and the rebound row then drops its error display.
        data("name").setNormalState()
        adapter.notifyDataSetChanged()
        idle()
        assertFalse((row("name") as GBFieldBasic).textField.isError)
    }

    @Test
    fun introAnchorClickReachesTheListener() {
        // The intro web view registers the anchors interface; calling it as page script would,
        // then idling, delivers the anchor to the listener.
        val js = shadowOf(list.getChildAt(1) as GBFormWebView).getJavascriptInterface(AnchorsJavascriptInterface.NAME)
        (js as AnchorsJavascriptInterface).onAnchorClick("message")
        idle()
        assertEquals(listOf("message"), anchors)
    }
}
