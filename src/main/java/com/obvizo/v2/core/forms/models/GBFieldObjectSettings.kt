/*
 * Reads a field's type and required flag from Settings once, by section and field id, when the
 * object is built.
 */
package com.obvizo.v2.core.forms.models

import com.obvizo.v2.data.Settings
import com.obvizo.v2.data.SettingsConstants.FormsFieldType

/**
 * A form field as settings.json describes it.
 */
class GBFieldObjectSettings(val sectionId: String, val fieldId: String) {
    val fieldType: FormsFieldType = Settings.getGbsettingsSectionsFieldsType(sectionId, fieldId)
    val isRequired: Boolean = Settings.getGbsettingsSectionsFieldsRequired(sectionId, fieldId)
}
