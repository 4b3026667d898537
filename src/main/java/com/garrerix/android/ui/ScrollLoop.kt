package com.garrerix.android.ui

import app.gallery.ScrollLoopStartCoroutine
import com.garrerix.android.widget.ScrollLoopView
import kotlinx.coroutines.coroutineScope

/** Scrolls the view's children one after another in a loop (ScrollLoopStartCoroutine) until the caller is cancelled. */
suspend fun ScrollLoopView.startScroll() = coroutineScope {
    ScrollLoopStartCoroutine(this@startScroll).start(this)
}
