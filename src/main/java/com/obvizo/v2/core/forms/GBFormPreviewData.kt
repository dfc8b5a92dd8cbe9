/*
 * Carries a form's field contents, field map and JSON data string together.
 */
package com.obvizo.v2.core.forms

class GBFormPreviewData(val fieldsContent: ArrayList<*>?, val fieldsMap: Map<*, *>, val jsonDataString: String)
