/*
 * Completion listener that tells an optional PlaybackCallback a clip has ended by calling its stop
 * method. With no callback it does nothing; playFile attaches one for each file it plays.
 */
package app.chat.message;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayer.PlaybackCallback callback;

    public PlaybackCompletionListener(VoicePlayer.PlaybackCallback playbackCallback) {
        this.callback = playbackCallback;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VoicePlayer.PlaybackCallback playbackCallback = this.callback;
        if (playbackCallback != null) {
            playbackCallback.stop();
        }
    }
}
