/*
 * Names the four screen edges an inset can apply to.
 */
package com.obvizo.v2.core.common.utils.ui

enum class InsetPosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
