/*
 * Holds each form field's data by field id in insertion order; cleanFieldsData resets every value
 * but keeps the entries, while resetViewModel drops them all.
 */
package com.obvizo.v2.core.forms

import androidx.lifecycle.ViewModel

import com.obvizo.v2.core.forms.models.GBFieldDataCommon

class FormViewModel : ViewModel() {

    private val fieldIdToDataMap : LinkedHashMap<String, GBFieldDataCommon> = LinkedHashMap()

    fun addFieldData(fieldData: GBFieldDataCommon?){
        fieldData?.apply {
            // A repeated field id overwrites the stored value but keeps its first position,
            // because LinkedHashMap order follows first insertion.
            fieldIdToDataMap[fieldObjectSettings.fieldId] = this
        }
    }

    fun cleanFieldsData() {
        fieldIdToDataMap.forEach { (_, field) ->
            field.resetData()
        }
    }

    fun resetViewModel(){
        fieldIdToDataMap.clear()
    }

    fun getFieldDataObject(fieldId: String) : GBFieldDataCommon?{
        return fieldIdToDataMap[fieldId]
    }

    fun getFieldsDataList() : List<GBFieldDataCommon>{
        return fieldIdToDataMap.values.toList()
    }
}
