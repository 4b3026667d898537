package app.util

import app.message.util.cancelledResult
import app.result.Result

/** A cancelled result (the page's `return cancel()` when there is nothing to do). */
fun <T> cancel(): Result<T> = cancelledResult()
