package app.emotion.qa.price

import android.content.Context
import app.message.util.showTip
import app.result.Result
import app.util.AppUtils

// The spellings the settings and price pages call shared helpers by (one line each).

internal fun Context.showToastRes(res: Int) = AppUtils.showToastRes(this, res)

internal fun <T> Result<T>.value(): T? = getOrNull()

internal fun String.showTip() = showTip(this)
