/*
 * Shared no-argument callbacks for VoiceSignPage's recorder view, told apart by kind. STOP (0)
 * releases the shared VoicePlayer to end playback, and CANCEL (1) only logs when debugging is
 * enabled.
 */
package app.profile.edit;

import app.debug.DebugFlags;
import android.util.Log;

import app.chat.message.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoiceRecordAction extends Lambda implements Function0 {
    public static final VoiceRecordAction STOP = new VoiceRecordAction(0);
    public static final VoiceRecordAction CANCEL = new VoiceRecordAction(1);
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (DebugFlags.enabled) {
                    Log.e("VOICE", "stop playing record!", (Throwable) null);
                }
                VoicePlayer.instance.release();
                break;
            case 1:
                if (DebugFlags.enabled) {
                    Log.e("VOICE", "cancel!", (Throwable) null);
                    break;
                }
                break;
            default:
                // Any other kind makes invoke throw a NullPointerException, so only the two
                // constants are usable.
                throw null;
        }
        return Unit.INSTANCE;
    }

    public VoiceRecordAction(int kind) {
        super(0);
        this.kind = kind;
    }
}
