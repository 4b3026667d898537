package app.net

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import pub.fury.lib.meta.Failure
import java.io.File

/** Downloads a file (an APK, a voice message) to a local path. */
class FileDownloader {
    /** (the file, null) once [url] is saved at [filePath], else (null, the failure). */
    suspend fun download(url: String, filePath: String): Pair<File?, Failure?> =
        when (val result = Companion.download(url, filePath)) {
            is Result.Success -> result.value to null
            is Result.Failure -> null to result.failure
        }

    companion object {
        private val client by lazy { OkHttpClient() }

        /** Saves what [url] answers at [filePath]. */
        suspend fun download(url: String, filePath: String): Result<File> = withContext(Dispatchers.IO) {
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return@withContext Result.Failure<File>(Failure("download failed: HTTP ${response.code}"))
                    val file = File(filePath)
                    file.parentFile?.mkdirs()
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                    Result.Success(file)
                }
            } catch (e: Exception) {
                Result.Failure(Failure("download failed: ${e.message}"))
            }
        }
    }
}
