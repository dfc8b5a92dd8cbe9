package com.obvizo.v2.core.data.models.settings

import org.json.JSONObject

/**
 * A media of the settings file: {"type": "image"|"lottie", "image": {...}, "lottie": {...}}.
 */
class GBSettingsMedia(json: JSONObject?) {
    enum class MediaType { UNKNOWN, IMAGE, LOTTIE }

    val type = MediaType.values().find { it.name.equals(json?.optString("type"), true) } ?: MediaType.UNKNOWN
    val image = GBSettingsImage(json?.optJSONObject("image"))
    val lottie = GBSettingsLottie(json?.optJSONObject("lottie"))
}
