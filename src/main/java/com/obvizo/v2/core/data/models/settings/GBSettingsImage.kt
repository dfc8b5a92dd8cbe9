package com.obvizo.v2.core.data.models.settings

import com.obvizo.v2.core.common.utils.Utils
import org.json.JSONObject

/**
 * An image of the settings file: {"url": ...}.
 */
class GBSettingsImage(json: JSONObject?) {
    val imageUrl: String? = json?.optString("url")
    val isValid get() = Utils.isStringValid(imageUrl)
}
