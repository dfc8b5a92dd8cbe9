package com.obvizo.v2.core.data.models

/**
 * Paddings in pixels.
 */
data class GBPadding(
    var paddingLeft: Int = 0,
    var paddingTop: Int = 0,
    var paddingRight: Int = 0,
    var paddingBottom: Int = 0
)
