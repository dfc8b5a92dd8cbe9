/*
 * Keeps a files field's picked URIs as strings. It counts as filled when it holds at least one,
 * always passes the pattern check, and serializes as a JSON array.
 */
package com.obvizo.v2.core.forms.models

/**
 * A files field: the addresses (URIs) of the files picked.
 */
class GBFieldFileData(fieldObjectSettings: GBFieldObjectSettings) : GBFieldDataCommon(fieldObjectSettings) {

    val files = ArrayList<String>()

    override fun initializeData() {
        files.clear()
    }

    override fun isFieldFilled(): Boolean = files.isNotEmpty()

    override fun getFieldData(): String =
        files.joinToString(",", "\"${fieldObjectSettings.fieldId}\":[", "]") { "\"${it.cleanQuotes()}\"" }

    override fun isRegexOK(): Boolean = true

    override fun resetData() {
        initializeData()
    }
}
