/*
 * Callback that plays the voice file recorded by VoiceSignPage through the shared VoicePlayer. It
 * passes the page as the playback callback, so the page's stop and onError handlers reset the
 * recorder view.
 */
package app.profile.edit;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.Log;

import com.garrerix.android.widget.VoiceRecorderView;

import app.chat.message.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayRecordAction extends Lambda implements Function0 {
    public final VoiceSignPage page;
    public final VoiceRecorderView view;

    public PlayRecordAction(VoiceRecorderView voiceRecorderView, VoiceSignPage voiceSignPage) {
        super(0);
        this.view = voiceRecorderView;
        this.page = voiceSignPage;
    }

    @Override
    public Unit invoke() {
        if (DebugFlags.enabled) {
            Log.e("VOICE", "playing record!", (Throwable) null);
        }
        VoicePlayer instance = VoicePlayer.instance;

        // Throws if the page's view has not been created yet, since onViewCreated is what sets the
        // path.
        String str = VoiceSignPage.audioFilePathOf(page);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        instance.playFile(str, context, page);
        return Unit.INSTANCE;
    }
}
