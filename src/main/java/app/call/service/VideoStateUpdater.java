/*
 * Returns a CallState copy with the local video flag set to the given value.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call.state.CallState;
import app.call.state.MuteState;

public final class VideoStateUpdater extends Lambda<CallState> implements Function1<CallState, CallState> {

    public final boolean videoEnabled;

    public VideoStateUpdater(boolean videoEnabled) {
        super(1);
        this.videoEnabled = videoEnabled;
    }

    @Override
    public CallState invoke(CallState $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // MuteState mask 1 keeps the first field (mute) and sets the second to videoEnabled, so
        // the false passed there is ignored; CallState mask 11 (1011) replaces only local.
        return CallState.copy$default($receiver, null, null, MuteState.copy$default($receiver.local, false, this.videoEnabled, 1), null, 11);
    }
}
