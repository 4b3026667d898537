package app.util.ext.common

import androidx.fragment.app.Fragment

/** The log tag of a page (its class name), in the call form the message assistant's pages use. */
fun Fragment.logTag(): String = javaClass.simpleName
