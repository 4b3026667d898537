@file:JvmName("ClicksKt")

package app.util

import android.view.View

/** Clicks run [action]; with [debounce] the view takes no further click for 500 ms after one. */
fun View.setDebouncedClickListener(debounce: Boolean, action: (View) -> Unit) = setOnClickListener { v ->
    if (debounce) {
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 500L)
    }
    action(v)
}
