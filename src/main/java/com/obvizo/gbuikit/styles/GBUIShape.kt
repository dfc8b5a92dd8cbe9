package com.obvizo.gbuikit.styles

/**
 * The corners of a drawn shape: ROUND ends fully rounded, CUSTOM uses customRadius (dp).
 */
class GBUIShape() {
    enum class ShapeType { ROUND, CUSTOM }

    var shapeType: ShapeType = ShapeType.CUSTOM
    var customRadius: Int = 0

    constructor(other: GBUIShape) : this() {
        shapeType = other.shapeType
        customRadius = other.customRadius
    }
}
