/*
 * Shows a price or address field as one EditText, and every edit is copied to the bound data's
 * text. setField picks a decimal number keyboard for PRICE and multi-line postal address text for
 * any other type.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.text.InputType
import android.widget.EditText
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.core.forms.models.GBFieldTextData
import com.obvizo.v2.data.SettingsConstants.FormsFieldType

/**
 * The row of a price (a decimal number) or an address (lines of text).
 */
class GBFieldTextEntry(context: Context) : GBFieldCommon(context) {

    val editText = EditText(context)

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The watcher writes to whatever data is bound at that moment, so after a rebind the edits
        // reach the new data.
        editText.addTextChangedListener(textWatcher { (boundData as GBFieldTextData?)?.text = it })
    }

    override fun setField(settings: GBFieldObjectSettings) {
        super.setField(settings)
        editText.inputType = if (settings.fieldType == FormsFieldType.PRICE) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        val text = (data as GBFieldTextData).text
        // setText is skipped when the text already matches, because setText would fire the watcher
        // again.
        if (editText.text.toString() != text) editText.setText(text)
    }
}
