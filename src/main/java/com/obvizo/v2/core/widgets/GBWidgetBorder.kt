package com.obvizo.v2.core.widgets

/**
 * A widget's border: its width in pixels and its colour.
 */
data class GBWidgetBorder(val size: Int, val color: Int)
