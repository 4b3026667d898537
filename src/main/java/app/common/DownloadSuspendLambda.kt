/*
 * Captures a downloader, URL, path and optional progress callback so that invoking the object runs
 * one download; with no callback, percentages are logged when verbose debugging is on.
 */
package app.common

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import java.io.File

class DownloadSuspendLambda(
    private val downloader: FileDownloadV2,
    private val onProgress: ((Int) -> Unit)?,
    private val url: String,
    private val path: String,
) {
    suspend operator fun invoke(): Result<File> {
        return downloader.downloadInternal(
            url = url,
            path = path,
            onProgress = onProgress ?: { if (DebugFlags.verbose) Log.d(downloader.tag, "download process %${it}...") }
        )
    }
}
