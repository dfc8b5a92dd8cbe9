/*
 * Holds a dropdown field's answer as an index into a choice list loaded from Settings. The
 * constructor and resetData both call initializeData, and getFieldData turns the chosen entry into
 * a JSON "fieldId":"value" member.
 */
package com.obvizo.v2.core.forms.models

import com.obvizo.v2.data.Settings

class GBFieldDropdownData(fieldObjectSettings: GBFieldObjectSettings) :
    GBFieldDataCommon(fieldObjectSettings) {

    /**
     * The value -1 means nothing is chosen.
     */
    var selectedValueIndex: Int = -1
    val elementsList = ArrayList<String>()

    init {
        initializeData()
    }

    override fun initializeData() {
        // The list is loaded only once, so a reset keeps the existing choices instead of adding
        // them again.
        if (elementsList.isEmpty()) {
            elementsList.addAll(Settings.getGbsettingsSectionsFieldsChoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId))
        }
        // Only optional fields get a default index; required fields stay at -1 and count as
        // unfilled until the user picks a value.
        if (fieldObjectSettings.isRequired.not()) {
            selectedValueIndex = Settings.getGbsettingsSectionsFieldsDefaultchoice(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)
        }
    }

    override fun isFieldFilled(): Boolean {
        return selectedValueIndex != -1 && selectedValueIndex < elementsList.size
    }

    override fun getFieldData(): String {
        // An index of -1 or one past the end gives an empty value. For example, index 1 in
        // ["x","y"] with fieldId f gives "f":"y".
        if (selectedValueIndex != -1 && selectedValueIndex < elementsList.size) {
            return elementsList[selectedValueIndex].formatToJson()
        }
        return "".formatToJson()
    }

    override fun isRegexOK(): Boolean {
        return true
    }

    var shouldCleanField = false
    override fun resetData() {
        selectedValueIndex = -1
        initializeData()
        shouldCleanField = true
    }

    private fun String.formatToJson(): String {
        val cleanValue: String = this.cleanQuotes()
        return "\"${fieldObjectSettings.fieldId}\":\"$cleanValue\""
    }
}
