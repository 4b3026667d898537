/*
 * Per-clip callback created by VoicePlayer.playVoice. onStart sets the shared playing flag and
 * reports this clip's value to VoicePlayer.positionListener. stop and onError clear the flag and
 * report 0, and onLoading does nothing.
 */
package app.match;


public final class VoicePlaybackListener implements app.chat.message.VoicePlayer.PlaybackCallback {
    /**
     * Holds playVoice's j argument; VoiceSendHandler passes the user's id there.
     */
    public final long position;

    public VoicePlaybackListener(long position) {
        this.position = position;
    }

    @Override
    public void onStart() {
        VoicePlayer.playing.set(true);
        kotlin.jvm.functions.Function1 listener = VoicePlayer.positionListener;
        if (listener != null) {
            listener.invoke(this.position);
        }
    }

    @Override
    public void stop() {
        VoicePlayer.playing.set(false);
        kotlin.jvm.functions.Function1 listener = VoicePlayer.positionListener;
        if (listener != null) {
            listener.invoke(0L);
        }
    }

    @Override
    public void onError() {
        VoicePlayer.playing.set(false);
        kotlin.jvm.functions.Function1 listener = VoicePlayer.positionListener;
        if (listener != null) {
            listener.invoke(0L);
        }
    }

    @Override
    public void onLoading() {
    }
}
