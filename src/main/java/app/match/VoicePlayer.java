/*
 * Lets only one voice clip play at a time, on top of app.chat.message.VoicePlayer. playVoice stops
 * any current clip when the shared playing flag is set, then starts the remote clip with a new
 * VoicePlaybackListener that keeps the flag and positionListener up to date. stopPlayback releases
 * the player, clears the flag and reports 0.
 */
package app.match;

import android.content.Context;


import java.util.concurrent.atomic.AtomicBoolean;

public final class VoicePlayer {
    /**
     * Static observer, so there is one for the whole app. It receives the playing clip's value on
     * start and 0 when playback stops or fails.
     */
    public static kotlin.jvm.functions.Function1<? super Long, kotlin.Unit> positionListener;
    public static final VoicePlayer INSTANCE = new VoicePlayer();
    /** The callers' spelling of INSTANCE. */
    public static final VoicePlayer instance = INSTANCE;

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }
    public static final AtomicBoolean playing = new AtomicBoolean(false);

    public final void playVoice(Context context, String voiceUrl, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceUrl, "voiceUrl");
        // Stopping first also reports 0, so the listener sees the old clip end before the new one
        // starts.
        if (playing.get()) {
            stopPlayback();
        }
        // The clip's key is String.valueOf(j), passed together with the URL and a listener that
        // carries j.
        app.chat.message.VoicePlayer.playRemoteVoice$default(app.chat.message.VoicePlayer.instance, context, String.valueOf(j), voiceUrl, new VoicePlaybackListener(j), null, 16);
    }

    public final void stopPlayback() {
        app.chat.message.VoicePlayer.instance.release();
        playing.set(false);
        kotlin.jvm.functions.Function1 listener = positionListener;
        if (listener != null) {
            listener.invoke(0L);
        }
    }

    /** The callers' spelling of stopPlayback. */
    public final void stop() {
        stopPlayback();
    }
}
