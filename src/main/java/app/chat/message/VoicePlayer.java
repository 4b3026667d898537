/*
 * Process-wide voice playback held in static state: one MediaPlayer for chat voice and file
 * playback, a separate one for call notices, the current play and prepare jobs, and a LiveData
 * state. Message playback writes a per-user played flag to MMKV under a key built from the chat id
 * and an MD5 of the unique id, then launches a coroutine on the given scope or on a new
 * thread-pool-backed one; isVoicePlayed reads the same key. The loading flag gates both play entry
 * points, and each new play cancels the previous playJob. stopPlaying cancels that job, notifies
 * the stop callback and releases the player, so the next playFile builds a new one.
 */
package app.chat.message;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.session.chat.ChatStorage;
import app.message.util.ChatUtilsKt;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VoicePlayer {
    /**
     * Cleared by stopPlaying, but only when the player reset does not throw.
     */
    public static MessageKey currentMessage;
    /**
     * While true, playVoiceMessage$default and playRemoteVoice$default return without starting
     * anything; playCallNotice sets it.
     */
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Player shared by playFile and stopPlaying. stopPlaying releases it and sets it to null, so
     * playFile creates a new one the next time it runs.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Current playback coroutine; each new play cancels the previous one before replacing it.
     */
    public static kotlinx.coroutines.Job playJob;
    /**
     * Current call-notice coroutine, cancelled and replaced by each playCallNotice.
     */
    public static kotlinx.coroutines.Job prepareJob;
    /**
     * stopPlaying calls this with null, and only when a playJob exists.
     */
    public static kotlin.jvm.functions.Function1<? super String, kotlin.Unit> stopCallback;
    public static final VoicePlayer instance = new VoicePlayer();
    /**
     * stopPlaying sets this to null when it cancels a playJob.
     */
    public static final androidx.lifecycle.MutableLiveData<String> playerState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Created on first use and reused by PlayCallNoticeCoroutine. It is kept apart from
     * mediaPlayer, so stopPlaying never touches it.
     */
    public static MediaPlayer callNoticePlayer;

    /**
     * Built once when the class loads, after instance, with the same builder settings as
     * audioAttributes().
     */
    public static final AudioAttributes audioAttributes = audioAttributesFor(instance);

    /**
     * Sets only the usage to 1 and leaves every other attribute at the builder's default; each
     * call returns a new object.
     */
    public static final AudioAttributes audioAttributesFor(VoicePlayer voicePlayer) {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(1);
        return builder.build();
    }

    // bit 4 of the mask marks the scope as left at its default
    public static void playVoiceMessage$default(VoicePlayer voicePlayer, Context context, MessageKey chatMessage, kotlinx.coroutines.CoroutineScope scope, int i) {
        kotlinx.coroutines.CoroutineScope coroutineScope;
        if ((i & 4) != 0) {
            // With no scope given, each call creates its own cached thread pool and wraps it as
            // the dispatcher of a new scope.
            ExecutorService service = Executors.newCachedThreadPool();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "Execs.new()");
            kotlinx.coroutines.ExecutorCoroutineDispatcher dispatcher = kotlinx.coroutines.ExecutorsKt.from(service);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "context");
            coroutineScope = new kotlinx.coroutines.internal.ContextScope(dispatcher);
        } else {
            coroutineScope = scope;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        // A call made while loading is set is dropped with no callback and no played flag.
        if (!loading.get()) {
            long chatId = chatMessage.chatId;
            String url = chatMessage.url;
            // The unique id becomes a decimal string that is MD5-hashed for the flag key; for chat
            // 12 the key is voice_play_12_ followed by that hash.
            String uniqueId = String.valueOf(chatMessage.uniqueId);
            AppBridge appBridge = BridgeHolder.bridge;
            // The bridge must be set before playback; otherwise this throws
            // UninitializedPropertyAccessException and nothing is recorded.
            if (appBridge == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            Number userId = appBridge.getUserId();
            MMKV mmkv = null;
            if (userId != null) {
                mmkv = ChatStorage.prefsFor(userId.longValue());
            }
            // With no user id there is no store, so the played flag is skipped but playback still
            // goes ahead.
            if (mmkv != null) {
                // The flag is written before playback starts, so the message counts as played even
                // if the coroutine later fails.
                mmkv.putBoolean("voice_play_" + chatId + "_" + ChatUtilsKt.toMd5(uniqueId), true);
            }
            // The old job is only asked to cancel and may still be finishing when the new one
            // starts.
            kotlinx.coroutines.Job job = playJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            playJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayMessageCoroutine(chatMessage, url, context, chatId, uniqueId, null));
        }
    }

    // bits 8 and 16 of the mask mark the callback and the scope as left at their defaults
    public static void playRemoteVoice$default(VoicePlayer voicePlayer, Context context, String userId, String url, PlaybackCallback playbackCallback, kotlinx.coroutines.CoroutineScope scope, int i) {
        // playRemoteVoice passes mask 24, which sets both bits: 24 & 8 = 8, so the callback
        // becomes null, and 24 & 16 = 16, so a new scope is built.
        PlaybackCallback playbackCallback2 = (i & 8) != 0 ? null : playbackCallback;
        kotlinx.coroutines.CoroutineScope coroutineScope;
        if ((i & 16) != 0) {
            ExecutorService service = Executors.newCachedThreadPool();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "Execs.new()");
            kotlinx.coroutines.ExecutorCoroutineDispatcher dispatcher = kotlinx.coroutines.ExecutorsKt.from(service);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "context");
            coroutineScope = new kotlinx.coroutines.internal.ContextScope(dispatcher);
        } else {
            coroutineScope = scope;
        }
        // A null receiver throws NullPointerException before any argument is checked.
        if (voicePlayer == null) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        // Unlike message playback, remote voice records no played flag and takes no key.
        if (!loading.get()) {
            kotlinx.coroutines.Job job = playJob;
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            playJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayCoroutine(playbackCallback2, url, context, userId, null));
        }
    }

    /**
     * Same settings as audioAttributesFor, built fresh on every call; playFile uses it.
     */
    public final AudioAttributes audioAttributes() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(1);
        return builder.build();
    }

    /**
     * Reads the flag written by playVoiceMessage$default. id must be the same decimal string, as
     * from String.valueOf(uniqueId), for the MD5 to match. With no user id or no store, the result
     * is false.
     */
    public final boolean isVoicePlayed(Context context, String id, long chatId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        AppBridge appBridge = BridgeHolder.bridge;
        MMKV mmkv = null;
        // As in message playback, an unset bridge throws here instead of returning false.
        if (appBridge == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        Number userId = appBridge.getUserId();
        if (userId != null) {
            mmkv = ChatStorage.prefsFor(userId.longValue());
        }
        return mmkv != null && mmkv.getBoolean("voice_play_" + chatId + "_" + ChatUtilsKt.toMd5(id), false);
    }

    /**
     * Sets loading, cancels any pending call-notice job, then launches PlayCallNoticeCoroutine in
     * GlobalScope on a new cached thread pool, so the job is not tied to any caller's lifecycle.
     */
    public final void playCallNotice(String path, boolean loop) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        loading.set(true);
        kotlinx.coroutines.Job job = prepareJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        kotlinx.coroutines.GlobalScope globalScope = kotlinx.coroutines.GlobalScope.INSTANCE;
        ExecutorService service = Executors.newCachedThreadPool();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "Execs.new()");
        prepareJob = BuildersKt.launch(globalScope, kotlinx.coroutines.ExecutorsKt.from(service), CoroutineStart.DEFAULT, new PlayCallNoticeCoroutine(path, loop, null));
    }

    /**
     * Plays a local file synchronously on the calling thread: it resets or creates the shared
     * player, sets the source, prepares, starts and then calls onStart. Any exception calls
     * onError instead. When the clip ends, PlaybackCompletionListener calls the callback's stop.
     */
    public final void playFile(String needPlayFilePath, Context context, PlaybackCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(needPlayFilePath, "needPlayFilePath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Log.d("Voice", "file voice path -> " + needPlayFilePath);
        try {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                // Reset returns an existing player to idle so a new data source can be set. A
                // player released by stopPlaying was set to null and is rebuilt below.
                player.reset();
            }
            if (player == null) {
                player = new MediaPlayer();
                mediaPlayer = player;
            }
            player.setAudioAttributes(audioAttributes());
            player.setDataSource(context, Uri.fromFile(new File(needPlayFilePath)));
            player.setOnCompletionListener(new PlaybackCompletionListener(callback));
            player.prepare();
            player.start();
            // onStart follows only a start that succeeded; if start throws, onError is called
            // instead.
            if (callback != null) {
                callback.onStart();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("Voice", e.getLocalizedMessage(), e);
            if (callback != null) {
                callback.onError();
            }
        } catch (IOException e) {
            Log.e("Voice", e.getLocalizedMessage(), e);
            if (callback != null) {
                callback.onError();
            }
        } catch (Exception e) {
            Log.e("Voice", e.getLocalizedMessage(), e);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /** Plays a chat's voice message (its key: chat, message id, url), in the player's own scope. */
    public static void play(Context context, MessageKey key) {
        // Mask 4 leaves the scope at its default, so each call gets a new scope backed by a thread
        // pool.
        playVoiceMessage$default(instance, context, key, null, 4);
    }

    // the say-hi editors play a recorded greeting and stop it under these names
    public static void playRemoteVoice(Context context, String userId, String url) { playRemoteVoice$default(instance, context, userId, url, null, null, 24); }
    /**
     * Static form of stopPlaying, which also releases the shared player.
     */
    public static void stopCurrentPlayback() { instance.stopPlaying(); }
    public static void playVoiceMessage(Context context, MessageKey key) { play(context, key); }

    /** Stops whatever plays and frees the player. */
    public final void release() {
        stopPlaying();
    }

    /**
     * Cancels the play job and notifies listeners only if a job exists. The player is then reset
     * and always released and cleared, even when the reset throws.
     */
    public final void stopPlaying() {
        kotlinx.coroutines.Job job = playJob;
        if (job != null) {
            job.cancel((CancellationException) null);
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback = stopCallback;
            if (callback != null) {
                callback.invoke(null);
            }
            // LiveData.setValue must run on the main thread, so stopPlaying must too whenever a
            // play job exists.
            playerState.setValue(null);
        }
        try {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.reset();
            }
            // Skipped when reset throws, in which case currentMessage stays set.
            currentMessage = null;
        } catch (Exception e) {
            // a failed reset is ignored; the player is released below
        } finally {
            // Release runs even after a failed reset, and clearing the field afterwards makes
            // playFile create a new player.
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.release();
            }
            mediaPlayer = null;
        }
    }

    /**
     * Listener for one playback. playFile calls onStart after a successful start or onError on
     * failure, and PlaybackCompletionListener calls stop when the clip ends.
     */
    public interface PlaybackCallback {
        void onStart();

        void onLoading();

        void stop();

        void onError();

        /** Before a new file plays: what played for this listener is over. */
        default void onRelease() {
            // Unless an implementation overrides it, release is reported as a plain stop.
            stop();
        }
    }
}
