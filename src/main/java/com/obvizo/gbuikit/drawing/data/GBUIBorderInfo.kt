/*
 * Flags that choose which of the four border sides are drawn; all default to true.
 */
package com.obvizo.gbuikit.drawing.data

data class GBUIBorderInfo(
    val drawLeft: Boolean = true,
    val drawTop: Boolean = true,
    val drawRight: Boolean = true,
    val drawBottom: Boolean = true
)
