/*
 * Unit tests for the form field data models built from the "contact" section of the settings. Each
 * model starts empty or on its default. getFieldData gives one JSON member keyed by the field id,
 * resetData returns the model to its starting state, and isRegexOK checks text against the pattern
 * of the field's kind. The last test checks that the form adapter flags only one item as the last
 * form field.
 */
package com.obvizo.v2.core.forms

import com.obvizo.gbuikit.GBUIKit
import com.obvizo.v2.core.forms.indicators.GBFieldCommonIndicator
import com.obvizo.v2.core.forms.models.*
import com.obvizo.v2.data.Settings
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GBFieldDataTest {

    @Before
    fun setUp() {
        GBUIKit.appContext = RuntimeEnvironment.getApplication()
    }

    private fun settings(fieldId: String) = GBFieldObjectSettings("contact", fieldId)
    /**
     * getFieldData gives a bare "key": value member, so it is wrapped in braces to parse and then
     * read back by field id.
     */
    private fun json(data: GBFieldDataCommon) = JSONObject("{${data.getFieldData()}}").get(data.fieldObjectSettings.fieldId)

    @Test
    fun textDataStartsEmptyAndGivesItsTextAsJson() {
        val data = GBFieldTextData(settings("message"))
        assertFalse(data.isFieldFilled())
        assertEquals("", json(data))
        // Quotes, a backslash and a newline come back unchanged through the JSON round trip, so
        // getFieldData must escape them.
        data.text = "Say \"hi\"\\\nbye"
        assertTrue(data.isFieldFilled())
        assertEquals("Say \"hi\"\\\nbye", json(data))
        data.resetData()
        assertEquals("", data.text)
    }

    @Test
    fun fileDataStartsEmptyAndGivesItsFilesAsJson() {
        val data = GBFieldFileData(settings("attachments"))
        // An empty file list still gives an empty JSON array, not an empty string.
        assertEquals("[]", json(data).toString())
        data.files.add("content://a/1")
        assertEquals("content://a/1", (json(data) as org.json.JSONArray).getString(0))
        data.resetData()
        assertFalse(data.isFieldFilled())
    }

    @Test
    fun choiceDataStartsOnTheDefaultsAndGivesTheSelectionAsJson() {
        val dropdown = GBFieldDropdownData(settings("topic"))
        assertEquals("Support", json(dropdown))
        val radio = GBFieldRadioData(settings("contactby"))
        assertEquals("E-mail", json(radio))
        val checkboxes = GBFieldCheckboxData(settings("interests"))
        assertEquals("[\"Code\"]", json(checkboxes).toString())
        checkboxes.selectedItemsList.add("Design")
        // resetData puts the default selection back and drops the added item.
        checkboxes.resetData()
        assertEquals(listOf("Code"), checkboxes.selectedItemsList)
    }

    @Test
    fun textPatternsAreCheckedForMailPhoneWebsiteNumberOnly() {
        fun ok(fieldId: String, text: String) = GBFieldTextData(settings(fieldId)).apply { this.text = text }.isRegexOK()
        assertTrue(ok("email", "ada@example.com") && ok("phone", "+44 20 7946 0958") && ok("website", "example.com/a")
            && ok("guests", "-12.5") && ok("email", "") && ok("subject", "anything @"))
        assertFalse(ok("email", "ada@") || ok("phone", "call me") || ok("website", "not a site") || ok("guests", "12a"))
    }

    @Test
    fun randomOrderKeepsTheDefault() {
        // Repeated because choices may come in random order; the default must follow its text, not
        // its position.
        repeat(10) {
            val radio = GBFieldRadioData(settings("contactby"))
            assertEquals("E-mail", radio.choicesArray[radio.selectedChoice])
            assertEquals(setOf("E-mail", "Phone", "Post"), radio.choicesArray.toSet())
            assertEquals(listOf("Code"), GBFieldCheckboxData(settings("interests")).selectedItemsList)
        }
    }

    @Test
    fun requiredDropdownStartsUnchosenOptionalOnItsDefault() {
        val field = Settings.getGbsettings().getJSONObject("sections").getJSONObject("contact").getJSONObject("fields").getJSONObject("topic")
        val optional = GBFieldDropdownData(settings("topic"))
        assertTrue(optional.isFieldFilled())
        field.put("required", true)
        // The settings JSON is shared, so the required flag is removed in finally even when an
        // assertion fails.
        try {
            val required = GBFieldDropdownData(settings("topic"))
            assertFalse(required.isFieldFilled())
            assertEquals("", json(required))
            required.selectedValueIndex = 0
            required.resetData()
            // A required dropdown resets to -1, meaning no choice, while an optional one resets to
            // its default index 1.
            assertEquals(-1, required.selectedValueIndex)
        } finally {
            field.remove("required")
        }
        optional.selectedValueIndex = 2
        optional.resetData()
        assertEquals(1, optional.selectedValueIndex)
    }

    @Test
    fun onlyTheLastDataRowIsFlaggedLast() {
        val adapter = GBFormRecyclerAdapter(RuntimeEnvironment.getApplication(), "contact", FormViewModel(), { _, _ -> }, {}, {})
        adapter.addListData(mutableListOf("name", "rating", "topic"), false)
        val flags = (0 until adapter.itemCount).map { (adapter.getIndicator(it) as GBFieldCommonIndicator).mIsLastFormField }
        // The three ids give six adapter items, and of these only the item at index 4 has its
        // indicator flagged as the last form field.
        assertEquals(listOf(false, false, false, false, true, false), flags)
    }
}
