/*
 * Downloads a URL over HttpURLConnection into a file at the given path, replacing any existing
 * file, and returns the file or a failure result. The content length, read before streaming,
 * drives the percentage reports sent to the callback, and the loop calls delay on every hundredth
 * chunk. The streams and the connection are closed in finally, whether the copy succeeds or
 * throws.
 */
package app.common

import app.debug.DebugFlags
import app.result.Result
import android.os.Build
import android.util.Log
import app.message.util.delay
import app.message.util.toErrorResult
import app.util.FileUtils
import pub.fury.lib.meta.Failure
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloadV2 {
    val tag = "FileDownloadV2"

    suspend fun downloadInternal(
        url: String,
        path: String,
        onProgress: ((Int) -> Unit)?
    ): Result<File> {
        // Path problems caught here become a failure before any network work starts.
        val file: File
        try {
            file = File(path)
        } catch (e: Exception) {
            return Failure(e.message).toErrorResult()
        }
        if (DebugFlags.verbose) Log.d(tag, "start download apk -> $url path -> $path")
        var outputStream: FileOutputStream? = null
        var inputStream: BufferedInputStream? = null
        var connection: HttpURLConnection? = null
        try {
            val u = URL(url)
            connection = u.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = connection.connectTimeout
            var fileSize = 0L
            // Older platforms only expose an Int length; either way the value is -1 when the
            // server sends none, and then no progress is ever reported.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                fileSize = connection.contentLength.toLong()
            } else {
                fileSize = connection.contentLengthLong
            }
            if (DebugFlags.verbose) Log.d(tag, "file total length -> ${fileSize}")
            if (FileUtils.exists(file)) {
                if (DebugFlags.verbose) Log.d(tag, "file exit and delete!")
                file.delete()
            } else {
                if (DebugFlags.verbose) Log.d(tag, "file not exit prepare to create")
            }
            // If the earlier delete failed, the file still exists, so creation fails here and the
            // download ends with a failure.
            if (!file.createNewFile()) {
                return Failure("create file failed").toErrorResult()
            }
            if (DebugFlags.verbose) Log.d(tag, "create file success")
            outputStream = FileOutputStream(file)
            inputStream = BufferedInputStream(connection.inputStream)
            var size = 0L
            val bufferSize = 10 * 1024
            val buffer = ByteArray(bufferSize)
            var i = 0
            var len = -1
            // The apply block stores each read count in len before it is compared with -1, which
            // marks the end of the stream.
            while (inputStream.read(buffer).apply { len = this } != -1) {
                outputStream.write(buffer, 0, len)
                size += len
                // pause every 100 chunks so the writes don't hog the thread
                if (i % 100 == 0) {
                    if (DebugFlags.verbose) Log.d(tag, "write too much sleep 100ms")
                    delay(100)
                }
                // Example: 512000 of 1024000 bytes gives 50; progress is sent only on chunks 0,
                // 10, 20 and so on, and never once more bytes arrive than announced.
                if (size <= fileSize) {
                    val percent = (size * 100 / fileSize).toInt()
                    if (i % 10 == 0 ) {
                        if (percent <= 100) {
                            onProgress?.invoke(percent)
                        }
                    }
                }
                i++
            }
        } catch (e: Exception) {
            if (DebugFlags.DebugEnabled) Log.e(tag, "download error $e", null)
            return Failure(e.message).toErrorResult()
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
                connection?.disconnect()
            } catch (e: Exception) {
                if (DebugFlags.DebugEnabled) Log.e(tag, "finally report exception $e", null)
            }
        }
        return Result.Success(file)
    }
}
