/*
 * Plays a remote voice clip, using a per-key disk cache when the file is present and downloading
 * it there otherwise. PlayCoroutine wraps playCoroutine as a suspend CoroutineScope lambda so a
 * coroutine builder can run it. The file name is the URL's last path segment, and playback goes to
 * VoicePlayer.instance.playFile along with the callback.
 */
package app.chat.message

import android.content.Context
import android.util.Log
import app.net.FileDownloader
import app.util.FileUtils

private suspend fun playCoroutine(
    onStop: VoicePlayer.PlaybackCallback?,
    url: String,
    context: Context,
    key: String
) {
    // The callback's release hook runs before any cache lookup, even when the download later
    // fails.
    onStop?.onRelease()
    val fileName = url.substring(url.lastIndexOf('/') + 1)
    Log.d("Voice", "file name -> $fileName")
    // For example, url .../a/b.mp3 with key k gives <cache>/audio/k/voiceCache/b.mp3.
    val filePath =
        (context.externalCacheDir ?: context.cacheDir).toString() + "/audio/" + key + "/voiceCache/" + fileName

    if (FileUtils.fileExists(filePath)) {
        Log.d("Voice", "file at disk")
        VoicePlayer.instance.playFile(filePath, context, onStop)
    } else {
        val (error, file) = FileDownloader.download(url, filePath).toPair()
        if (error != null) {
            Log.i("Voice", error.message ?: "")
            onStop?.onError()
            return
        } else {
            Log.d("Voice", "file at network")
            VoicePlayer.instance.playFile(filePath, context, onStop)
        }
    }
}

/** The coroutine VoicePlayer starts to play a remote voice (a profile's voice intro). */
class PlayCoroutine(
    private val callback: VoicePlayer.PlaybackCallback?,
    private val url: String,
    private val context: Context,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = playCoroutine(callback, url, context, key)
}
