/*
 * Coroutine body that plays an app asset through the call-notice MediaPlayer stored in
 * VoicePlayer, reusing that player across calls. It resets the player, opens the asset's file
 * descriptor, sets the data source, then prepares and starts playback synchronously, and the
 * descriptor is closed in a finally block. When loop is set, completion calls
 * VoicePlayer.playCallNotice again with the same path. That launches a new instance, so looping
 * works by starting again rather than through MediaPlayer's own looping. Playback errors are
 * logged and the body still returns Unit.
 */
package app.chat.message;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import app.util.AppUtils;

import java.io.IOException;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.VoicePlayer$doPlayCallNotice$1", f = "VoicePlayer.kt", l = {}, m = "invokeSuspend")
public final class PlayCallNoticeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Path inside the app's assets, handed to AssetManager.openFd.
    public final String assetPath;
    // Whether completion should start playback of the same asset again.
    public final boolean loop;

    public PlayCallNoticeCoroutine(String assetPath, boolean loop, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.assetPath = assetPath;
        this.loop = loop;
    }

    // Copies path and loop into a new instance bound to the given continuation; the value argument
    // is ignored.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlayCallNoticeCoroutine(this.assetPath, this.loop, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "completion");
        // Builds a fresh instance and runs its body at once with Unit as the result, so the whole
        // body executes on the thread that calls invoke.
        return new PlayCallNoticeCoroutine(this.assetPath, this.loop, continuation2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ChatUtilsKt.throwOnFailure(result);
            try {
                // Reset failures are swallowed, so a player in a bad state does not block the new
                // playback.
                MediaPlayer mediaPlayer = VoicePlayer.callNoticePlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
            } catch (Exception ignored) {
            }
            Application application = AppUtils.getApp();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "Utils.getApp()");
            // This call lies outside the inner catch blocks, so a failure to open the asset leaves
            // through the outer catch and is rethrown.
            AssetFileDescriptor openFd = application.getAssets().openFd(this.assetPath);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(openFd, "Utils.getApp().assets.openFd(assetPath)");
            try {
                try {
                    MediaPlayer mediaPlayer2 = VoicePlayer.callNoticePlayer;
                    // The player is created on first use and then kept in VoicePlayer for later
                    // calls.
                    if (mediaPlayer2 == null) {
                        mediaPlayer2 = new MediaPlayer();
                        VoicePlayer.callNoticePlayer = mediaPlayer2;
                    }
                    mediaPlayer2.setAudioAttributes(VoicePlayer.audioAttributesFor(VoicePlayer.instance));
                    // A negative declared length, AssetFileDescriptor's unknown-length value,
                    // means the descriptor covers the whole file. The offset-and-length overload
                    // is used only when the extent is known.
                    if (openFd.getDeclaredLength() < 0) {
                        mediaPlayer2.setDataSource(openFd.getFileDescriptor());
                    } else {
                        mediaPlayer2.setDataSource(openFd.getFileDescriptor(), openFd.getStartOffset(), openFd.getDeclaredLength());
                    }
                    mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override // android.media.MediaPlayer.OnCompletionListener
                        public final void onCompletion(MediaPlayer mediaPlayer3) {
                            // loop and assetPath are captured from this coroutine instance, so a
                            // looping run keeps the same asset.
                            if (loop) {
                                VoicePlayer.instance.playCallNotice(assetPath, loop);
                            }
                        }
                    });
                    // prepare blocks until the source is ready; playCallNotice launches this body
                    // on a thread-pool dispatcher.
                    mediaPlayer2.prepare();
                    mediaPlayer2.start();
                } catch (IllegalStateException e) {
                    // A failure in setup, prepare or start is only logged; the coroutine still
                    // completes normally.
                    Log.e("Voice", e.getLocalizedMessage(), e);
                } catch (IOException e2) {
                    Log.e("Voice", e2.getLocalizedMessage(), e2);
                } catch (Exception e3) {
                    Log.e("Voice", e3.getLocalizedMessage(), e3);
                }
            } catch (Throwable th) {
                throw th;
            } finally {
                try {
                    // The descriptor is closed on every path, and a failure to close it is
                    // ignored.
                    openFd.close();
                } catch (IOException ignored) {
                }
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including one from throwOnFailure or openFd, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged, as the Kotlin source does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
