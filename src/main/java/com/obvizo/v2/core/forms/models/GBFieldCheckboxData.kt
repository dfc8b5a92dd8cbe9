/*
 * Holds a checkbox field's answer as a list of selected choice strings, loaded from Settings by
 * section and field id. The constructor and resetData both run initializeData, which fills the
 * choices and marks default selections. getFieldData then turns the selected strings into a JSON
 * array member.
 */
package com.obvizo.v2.core.forms.models

import com.obvizo.v2.data.Settings

class GBFieldCheckboxData(fieldObjectSettings: GBFieldObjectSettings) :
    GBFieldDataCommon(fieldObjectSettings) {

    var selectedItemsList = ArrayList<String>()
    val choicesArray = ArrayList<String>()

    init {
        initializeData()
    }

    override fun initializeData() {
        // initializeData appends rather than replaces, so callers must clear both lists first, as
        // resetData does.
        Settings.getGbsettingsSectionsFieldsChoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId).forEach {
            choicesArray.add(it)
        }

        val defaultChoices = Settings.getGbsettingsSectionsFieldsDefaultchoiceAsArray(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)

        // Each default flag lines up by index with the choices list, e.g. flags ["0","1"] select
        // the second choice; this mapping runs before any shuffle so it matches the order in
        // Settings.
        for (i in defaultChoices.indices) {
            if (defaultChoices[i] == "1") {
                selectedItemsList.add(choicesArray[i])
            }
        }

        if (Settings.getGbsettingsSectionsFieldsRandomchoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId))
            choicesArray.shuffle()
    }

    override fun isFieldFilled(): Boolean {
        return selectedItemsList.isNotEmpty()
    }

    override fun getFieldData(): String {
        // Writes a comma before every item except the first; selected ["a","b"] with fieldId f
        // gives "f":["a","b"], after cleanQuotes has run on each value.
        var data = "\"${fieldObjectSettings.fieldId}\":["
        var first = false
        for (option in selectedItemsList) {
            if (first) {
                data += ","
            } else {
                first = true
            }
            data += option.cleanQuotes().formatToJson()
        }
        data += "]"
        return data
    }

    override fun isRegexOK(): Boolean {
        return true
    }

    var shouldCleanField = false
    /**
     * Clearing both lists first keeps initializeData from adding duplicate choices and defaults on
     * top of the old ones.
     */
    override fun resetData() {
        selectedItemsList.clear()
        choicesArray.clear()
        initializeData()
        shouldCleanField = true
    }

    private fun String.formatToJson(): String = "\"$this\""
}
