/*
 * Returns a CallState copy with the local mute flag set to the given value.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call.state.CallState;
import app.call.state.MuteState;

public final class MuteStateUpdater extends Lambda<CallState> implements Function1<CallState, CallState> {

    public final boolean muted;

    public MuteStateUpdater(boolean muted) {
        super(1);
        this.muted = muted;
    }

    @Override
    public CallState invoke(CallState $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // CallState mask 11 (1011) replaces only the third field, local; MuteState mask 2 (10)
        // replaces muted and keeps the second field, so the false passed there is ignored.
        return CallState.copy$default($receiver, null, null, MuteState.copy$default($receiver.local, this.muted, false, 2), null, 11);
    }
}
