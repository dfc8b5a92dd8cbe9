package com.obvizo.v2.core.common.utils

import android.util.Log

/**
 * The app's log, written through android.util.Log.
 */
object GBLog {
    @JvmStatic
    fun d(tag: String?, message: String?) = Log.d(tag, message ?: "")

    @JvmStatic
    fun w(tag: String?, message: String?) = Log.w(tag, message ?: "")

    @JvmStatic
    fun e(tag: String?, message: String?) = Log.e(tag, message ?: "")

    @JvmStatic
    fun v(tag: String?, message: String?) = Log.v(tag, message ?: "")
}

/**
 * The log tag of a class: its simple name.
 */
val Any.TAG: String
    get() = javaClass.simpleName
