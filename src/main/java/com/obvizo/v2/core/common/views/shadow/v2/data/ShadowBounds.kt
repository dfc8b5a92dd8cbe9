package com.obvizo.v2.core.common.views.shadow.v2.data

/**
 * The rectangle, in the parent's pixels, that a group's shadow is drawn in.
 */
data class ShadowBounds(var startX: Int, var endX: Int, var startY: Int, var endY: Int)
