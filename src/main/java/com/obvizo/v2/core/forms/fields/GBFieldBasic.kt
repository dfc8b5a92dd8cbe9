/*
 * A form row built on one GBUITextFieldV2. setField sets the title and picks the keyboard's input
 * type from the field type. bind copies the bound GBFieldTextData text into the field, and a text
 * watcher writes edits back into that data. The error display changes through manageErrorResponse
 * only when the state really differs.
 */
package com.obvizo.v2.core.forms.fields

import android.content.Context
import android.graphics.Color
import android.text.InputType
import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.components.textfield.validators.GBUIValidatorResponse
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2
import com.obvizo.v2.core.forms.models.GBFieldDataCommon
import com.obvizo.v2.core.forms.models.GBFieldObjectSettings
import com.obvizo.v2.core.forms.models.GBFieldTextData
import com.obvizo.v2.data.SettingsConstants.FormsFieldType

/**
 * The row of the seven text-like types: a text field titled with the field's title.
 */
class GBFieldBasic(context: Context) : GBFieldCommon(context) {

    val textField = GBUITextFieldV2(context, GBUIFieldStyle(border = GBUIBorderStyleV2(), errorColor = Color.RED))

    init {
        addView(textField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Each change is written back to the bound data, which keeps the text across recycling; a
        // null boundData makes the write a no-op.
        textField.addTextChangedListener(textWatcher {
            (boundData as GBFieldTextData?)?.text = it
            // onErrorCleaned runs only for text the user typed while the field shows no error.
            if (textField.isUserInput && !textField.isError) onErrorCleaned()
        })
    }

    override fun setField(settings: GBFieldObjectSettings) {
        textField.title = titleOf(settings)
        // For example, NAME gives a text keyboard with the person-name variation and capitalised
        // words; any other type gets plain text.
        textField.viewEditText.inputType = when (settings.fieldType) {
            FormsFieldType.PARAGRAPH -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            FormsFieldType.NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            FormsFieldType.MAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormsFieldType.PHONE -> InputType.TYPE_CLASS_PHONE
            FormsFieldType.WEBSITE -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            FormsFieldType.NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            else -> InputType.TYPE_CLASS_TEXT
        }
        // A new input type re-sets the text: not the user's input, which would clear an error.
        textField.resetIsUserInput()
    }

    override fun bind(data: GBFieldDataCommon) {
        super.bind(data)
        // The data must be a GBFieldTextData, or the cast throws.
        val text = (data as GBFieldTextData).text
        // Set only when different, so a rebind with the same value does not run the text watcher
        // again.
        if (textField.text != text) textField.text = text
    }

    // Only a change of state reaches the field, which shakes each time it enters error.
    override fun setErrorState() {
        if (!textField.isError) textField.manageErrorResponse(GBUIValidatorResponse(true))
    }

    override fun setNormalState() {
        if (textField.isError) textField.manageErrorResponse(GBUIValidatorResponse(false))
    }
}
