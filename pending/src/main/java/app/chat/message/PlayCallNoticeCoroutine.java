package app.chat.message;

import kotlin.ResultKt;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import app.util.AppUtils;

import java.io.IOException;

/**
 * Plays a sound from the app's assets on the shared call-notice player. The player is reused
 * across calls and created on first use.
 */
@h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.VoicePlayer$doPlayCallNotice$1", f = "VoicePlayer.kt", l = {}, m = "invokeSuspend")
public final class PlayCallNoticeCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final String assetPath;
    public final boolean loop;

    public PlayCallNoticeCoroutine(String assetPath, boolean loop, h0.q.d_2 continuation) {
        super(2, continuation);
        this.assetPath = assetPath;
        this.loop = loop;
    }

    // Builds a fresh copy with the same path and loop flag for a new run.
    @Override
    public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> continuation) {
        h0.t.d.k.e(continuation, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new PlayCallNoticeCoroutine(this.assetPath, this.loop, continuation);
    }

    // Creates a new copy and runs its body directly with a unit result.
    @Override
    public final Object y(Object p1, Object p2) {
        h0.q.d_2 continuation2 = (h0.q.d_2) p2;
        h0.t.d.k.e(continuation2, "completion");
        return new PlayCallNoticeCoroutine(this.assetPath, this.loop, continuation2).m(h0.m.a);
    }

    @Override
    public final Object m(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            try {
                // A failed reset is ignored, so a player left in a bad state does not stop the new
                // notice.
                MediaPlayer mediaPlayer = VoicePlayer.callNoticePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
            } catch (Exception ignored) {
            }
            Application application = AppUtils.getApp();
            h0.t.d.k.d(application, "Utils.getApp()");
            // The asset is opened outside the inner handlers, so a missing asset is not caught
            // there and propagates out of the coroutine body.
            AssetFileDescriptor openFd = application.getAssets().openFd(this.assetPath);
            h0.t.d.k.d(openFd, "Utils.getApp().assets.openFd(assetPath)");
            try {
                try {
                    MediaPlayer mediaPlayer2 = VoicePlayer.callNoticePlayer;
                    if (mediaPlayer2 == null) {
                        mediaPlayer2 = new MediaPlayer();
                        VoicePlayer.callNoticePlayer = mediaPlayer2;
                    }
                    mediaPlayer2.setAudioAttributes(VoicePlayer.audioAttributesFor(VoicePlayer.instance));
                    // A negative declared length means the length is unknown, so the whole
                    // descriptor is used. Otherwise only the asset's slice at its start offset is
                    // played.
                    if (openFd.getDeclaredLength() < 0) {
                        mediaPlayer2.setDataSource(openFd.getFileDescriptor());
                    } else {
                        mediaPlayer2.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getDeclaredLength());
                    }
                    mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override // android.media.MediaPlayer.OnCompletionListener
                        public final void onCompletion(MediaPlayer mediaPlayer3) {
                            if (!loop) {
                                VoicePlayer.instance.playCallNotice(assetPath, loop);
                            }
                        }
                    });
                    mediaPlayer2.prepare();
                    mediaPlayer2.start();
                } catch (IllegalStateException e) {
                    Log.e("Voice", e.getLocalizedMessage(), e);
                } catch (IOException e2) {
                    Log.e("Voice", e2.getLocalizedMessage(), e2);
                } catch (Exception e3) {
                    Log.e("Voice", e3.getLocalizedMessage(), e3);
                }
            } catch (Throwable th) {
                throw th;
            }
            return h0.m.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
