package com.obvizo.gbuikit.styles.v2

/**
 * A field's background fill colour.
 */
class GBUIBackgroundV2(val color: Int)
