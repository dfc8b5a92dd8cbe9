/*
 * String checks: a string is valid when it is neither null nor empty.
 */
package com.obvizo.v2.core.common.utils

object Utils {

    @JvmStatic
    fun isStringValid(value: String?): Boolean = !value.isNullOrEmpty()
}
