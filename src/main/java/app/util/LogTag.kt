@file:JvmName("LogTagKt")

package app.util

import androidx.fragment.app.Fragment

/** The log tag of a page: its class's simple name (as AppUtils.getLogTag). */
val Fragment.logTag: String get() = javaClass.simpleName

fun Fragment.logTag(): String = logTag
