package com.obvizo.v2.core.data.models

/**
 * Margins in pixels.
 */
data class GBSettingsMargin(
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0
)
