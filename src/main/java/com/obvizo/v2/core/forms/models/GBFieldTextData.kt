package com.obvizo.v2.core.forms.models

import android.util.Patterns
import com.obvizo.v2.data.SettingsConstants.FormsFieldType
import java.util.regex.Pattern

/**
 * A field whose value is one text: the text-like types, price, address, time ("HH:mm") and
 * date ("yyyy-MM-dd").
 */
class GBFieldTextData(fieldObjectSettings: GBFieldObjectSettings) : GBFieldDataCommon(fieldObjectSettings) {

    var text: String = ""

    init {
        initializeData()
    }

    override fun initializeData() {
        text = ""
    }

    override fun isFieldFilled(): Boolean = text.isNotBlank()

    override fun getFieldData(): String = "\"${fieldObjectSettings.fieldId}\":\"${text.cleanQuotes()}\""

    /**
     * Mail, phone, website and number texts must match their pattern; an empty text passes.
     */
    override fun isRegexOK(): Boolean {
        val pattern: Pattern = when (fieldObjectSettings.fieldType) {
            FormsFieldType.MAIL -> Patterns.EMAIL_ADDRESS
            FormsFieldType.PHONE -> Patterns.PHONE
            FormsFieldType.WEBSITE -> Patterns.WEB_URL
            FormsFieldType.NUMBER -> NUMBER
            else -> return true
        }
        return text.isEmpty() || pattern.matcher(text).matches()
    }

    override fun resetData() {
        initializeData()
    }

    private companion object {
        val NUMBER: Pattern = Pattern.compile("-?\\d+([.,]\\d+)?")
    }
}
