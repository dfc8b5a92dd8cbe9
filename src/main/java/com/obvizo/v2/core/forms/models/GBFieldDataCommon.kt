package com.obvizo.v2.core.forms.models

import org.json.JSONObject

/**
 * What a field holds, and whether its row shows an error (and should shake once).
 */
abstract class GBFieldDataCommon(val fieldObjectSettings: GBFieldObjectSettings) {

    var isErrorState: Boolean = false
    var animateForError: Boolean = false

    fun onAnimationProcessed() {
        animateForError = false
    }

    fun setNormalState() {
        isErrorState = false
        animateForError = false
    }

    abstract fun initializeData()

    abstract fun isFieldFilled(): Boolean

    /**
     * One JSON member, "fieldId":value.
     */
    abstract fun getFieldData(): String

    abstract fun isRegexOK(): Boolean

    abstract fun resetData()
}

/**
 * The text escaped (quotes, backslashes, line breaks) to sit between the quotes of a JSON string.
 */
fun String.cleanQuotes(): String = JSONObject.quote(this).let { it.substring(1, it.length - 1) }
