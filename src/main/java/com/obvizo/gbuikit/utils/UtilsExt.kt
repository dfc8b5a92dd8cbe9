/*
 * Reports true when every argument is null, and also when none are given.
 */
package com.obvizo.gbuikit.utils

fun areAllNull(vararg elements: Any?): Boolean = elements.all { it == null }
