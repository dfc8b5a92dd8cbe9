/*
 * Flags that choose which corners get the shape; all four default to true, and asNoShape turns
 * every one off.
 */
package com.obvizo.gbuikit.drawing.data

data class GBUIShapeInfo(
    val shapeOnTopLeft: Boolean = true,
    val shapeOnTopRight: Boolean = true,
    val shapeOnBottomLeft: Boolean = true,
    val shapeOnBottomRight: Boolean = true
) {
    companion object {
        val asNoShape = GBUIShapeInfo(false, false, false, false)
    }
}
