package com.obvizo.v2.core.data.models.settings

import org.json.JSONObject

/**
 * A Lottie animation of the settings file: {"url": ...}.
 */
class GBSettingsLottie(json: JSONObject?) {
    val url: String? = json?.optString("url")
}
