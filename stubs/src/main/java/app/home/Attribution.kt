package app.home

import android.content.Context

/*
 * Stands in for the install-attribution SDKs the launch page asks: the app-store attribution of
 * the ".huawei" flavour and the default one. Nothing is recorded or looked up here: both answer "no attribution"
 * (null) at once, which the launch page takes as attribution done.
 */

@Suppress("UNUSED_PARAMETER")
suspend fun huaweiAttribution(
    timeoutMillis: Long,
    context: Context,
    sidGetter: suspend () -> String?,
    callback: suspend (String?) -> Unit
) {
    callback(null)
}

suspend fun defaultAttribution(callback: suspend (String?) -> Unit) {
    callback(null)
}
