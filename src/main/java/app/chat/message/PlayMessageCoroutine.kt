/*
 * Plays a chat voice message through the shared VoicePlayer.mediaPlayer, or stops it when that
 * same message is already current. playMessageCoroutine resets the player and records the message
 * as current. It caches the audio under an MD5-named file per user and conversation, downloading
 * it if absent. It then prepares and starts playback, and CompletionListener handles the end.
 * PlayMessageCoroutine passes in its fields, and its chatId and uniqueId arrive as the function's
 * userId and nickname.
 */
package app.chat.message

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import app.bridge.BridgeHolder
import app.message.util.md5Hex
import app.net.FileDownloader
import app.util.FileUtils
import java.io.File
import java.io.IOException

private suspend fun playMessageCoroutine(
    messageKey: MessageKey,
    messageData: String,
    context: Context,
    userId: Long,
    nickname: String?,
) {
    var mediaPlayer: MediaPlayer? = VoicePlayer.mediaPlayer
    try {
        mediaPlayer?.let {
            it.reset()
            // A second call for the message already playing acts as a stop. The reset above has
            // already halted the audio, so only the state is cleared here.
            if (VoicePlayer.currentMessage?.uniqueId == messageKey.uniqueId && VoicePlayer.currentMessage?.chatId == messageKey.chatId) {
                VoicePlayer.currentMessage = null
                VoicePlayer.stopCallback?.invoke(null)
                VoicePlayer.playerState.postValue(null)
                return
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    VoicePlayer.currentMessage = messageKey
    val docuId = messageData
    val extName = FileUtils.fileExtension(messageData)
    // The cache name is the MD5 hex of the full message data plus its extension, so the same data
    // always maps to the same file.
    val idWithExt = docuId.md5Hex() + "." + extName
    // The non-null assertion throws if the bridge has no user id.
    val uId = BridgeHolder.bridge.userId!!.toString()
    val conversationId = userId
    val filePath =
        (context.externalCacheDir ?: context.cacheDir).toString() + "/audio/" + uId + "/" + conversationId + "/" + idWithExt

    if (!FileUtils.fileExists(filePath)) {
        val (error, file) = FileDownloader.download(messageData, filePath).toPair()
        if (error != null) {
            Log.i("Voice", error.message ?: "")
            return
        }
    }
    try {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            VoicePlayer.mediaPlayer = mediaPlayer
        }
        mediaPlayer.setAudioAttributes(VoicePlayer.audioAttributes)
        mediaPlayer.setDataSource(context, Uri.fromFile(File(filePath)))
        mediaPlayer.setOnCompletionListener(CompletionListener)
        mediaPlayer.prepare()
        mediaPlayer.start()

        // Both listeners receive the nickname on start, and CompletionListener later sends them
        // null.
        VoicePlayer.stopCallback?.invoke(nickname)
        VoicePlayer.playerState.postValue(nickname)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        Log.e("Voice", e.localizedMessage, e)
    } catch (e: IOException) {
        Log.e("Voice", e.localizedMessage, e)
    } catch (e: Exception) {
        Log.e("Voice", e.localizedMessage, e)
    }
}

/** The coroutine VoicePlayer starts to play a chat's voice message. */
class PlayMessageCoroutine(
    private val key: MessageKey,
    private val data: String,
    private val context: Context,
    private val chatId: Long,
    private val uniqueId: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = playMessageCoroutine(key, data, context, chatId, uniqueId)
}
