/*
 * Holds a radio field's answer as an index into a choice list loaded from Settings, which may be
 * shuffled. initializeData runs from the constructor and from resetData. It sets the default
 * index, rebuilds the list, and after a shuffle moves the index so it still points at the same
 * value. updateSelectedChoice maps a chosen string back to its index, and getFieldData writes a
 * JSON "fieldId":"value" member.
 */
package com.obvizo.v2.core.forms.models

import com.obvizo.v2.data.Settings

class GBFieldRadioData(fieldObjectSettings: GBFieldObjectSettings) :
    GBFieldDataCommon(fieldObjectSettings) {

    var selectedChoice: Int = -1
        private set
    var choicesArray = ArrayList<String>()
        private set

    init {
        initializeData()
    }

    override fun initializeData() {
        selectedChoice = Settings.getGbsettingsSectionsFieldsDefaultchoice(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)
        // A new list replaces the old one, so repeated initialisation never adds choices twice.
        choicesArray = ArrayList()
        for (item in Settings.getGbsettingsSectionsFieldsChoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)) {
            choicesArray.add(item)
        }

        if (Settings.getGbsettingsSectionsFieldsRandomchoices(fieldObjectSettings.sectionId, fieldObjectSettings.fieldId)) {
            // The chosen value is saved before the shuffle and looked up again afterwards. For
            // example, default 1 in [a,b,c] shuffled to [b,c,a] becomes index 0.
            val choiceValue: String? = if (selectedChoice == -1 || selectedChoice >= choicesArray.size) null else choicesArray[selectedChoice]
            choicesArray.shuffle()
            choiceValue?.let {
                choicesArray.forEachIndexed { index, choiceTemp ->
                    if (it.contentEquals(choiceTemp)) {
                        selectedChoice = index
                        // This return leaves initializeData entirely, stopping at the first match.
                        return
                    }
                }
            }
        }
    }

    override fun isFieldFilled(): Boolean {
        // A value of -1 or any out-of-range index counts as unfilled.
        return selectedChoice in choicesArray.indices
    }

    override fun getFieldData(): String {
        return if (choicesArray.isEmpty() || selectedChoice == -1 || selectedChoice >= choicesArray.size) {
            "".formatToJson()
        } else {
            choicesArray[selectedChoice].formatToJson()
        }
    }

    override fun isRegexOK(): Boolean {
        return true
    }

    /**
     * A null value leaves the choice as it is. A string that is not in the list makes indexOf
     * return -1, which clears the selection.
     */
    fun updateSelectedChoice(value: String?) {
        value?.let {
            selectedChoice = choicesArray.indexOf(it)
        }
    }

    override fun resetData() {
        choicesArray.clear()
        selectedChoice = -1
        initializeData()
    }

    private fun String.formatToJson(): String {
        val cleanValue: String = this.cleanQuotes()
        return "\"${fieldObjectSettings.fieldId}\":\"$cleanValue\""
    }
}
