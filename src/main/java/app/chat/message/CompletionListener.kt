/*
 * On playback completion, signals the stop callback with null and clears VoicePlayer's shared
 * player state and current message.
 */
package app.chat.message

import android.media.MediaPlayer

internal object CompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        VoicePlayer.stopCallback?.invoke(null)
        VoicePlayer.playerState.value = null
        VoicePlayer.currentMessage = null
    }

}
