package com.obvizo.gbuikit.styles

/**
 * A drop shadow: its colour, blur radius and offsets (dp).
 */
data class GBUIShadow(
    var color: Int = 0x40000000,
    var radius: Float = 4f,
    var offsetX: Float = 0f,
    var offsetY: Float = 2f
)
