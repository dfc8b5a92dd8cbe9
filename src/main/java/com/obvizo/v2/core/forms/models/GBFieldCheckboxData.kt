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
        val gbChoicesTemp = Settings.getGbsettingsSectionsFieldsChoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)

        val gbChoices = gbChoicesTemp.toList()
        gbChoices.forEach {
            choicesArray.add(it)
        }

        val gbchoicesourceTemp = Settings.getGbsettingsSectionsFieldsDefaultchoiceAsArray(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)
        val gbchoicesource = gbchoicesourceTemp.toList()

        // Default flags are matched by position against choices in settings order, so this must
        // run before the shuffle below; "1" marks a preselected choice.
        for (i in gbchoicesource.indices) {
            if (gbchoicesource[i] == "1") {
                val option = choicesArray[i]
                selectedItemsList.add(option)
            }
        }

        if (Settings.getGbsettingsSectionsFieldsRandomchoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId))
            choicesArray.shuffle()
    }

    override fun isFieldFilled(): Boolean {
        return selectedItemsList.isNotEmpty()
    }

    /**
     * Builds a JSON member keyed by field id, e.g. "7":["A","B"] for two selections, or "7":[]
     * when nothing is selected.
     */
    override fun getFieldData(): String {
        var data = "\"${fieldObjectSettings.fieldId}\":["
        var first = false
        for (option in selectedItemsList) {
            val optionFixed = option.cleanQuotes()
            // first turns true after the first item, so commas go only between items.
            if (first) {
                data += ","
            } else {
                first = true
            }
            data += optionFixed.formatToJson()
        }
        data += "]"
        return data
    }

    override fun isRegexOK(): Boolean {
        return true
    }

    var shouldCleanField = false
    override fun resetData() {
        selectedItemsList.clear()
        choicesArray.clear()
        initializeData()
        shouldCleanField = true
    }

    private fun String.formatToJson(): String = "\"$this\""
}
