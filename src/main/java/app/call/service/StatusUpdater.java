/*
 * Returns a CallState copy whose device state holds the given VideoOutput.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call.state.CallState;
import app.call.state.DeviceState;
import app.call.state.VideoOutput;

public final class StatusUpdater extends Lambda<CallState> implements Function1<CallState, CallState> {

    public final VideoOutput status;

    public StatusUpdater(VideoOutput status) {
        super(1);
        this.status = status;
    }

    @Override
    public CallState invoke(CallState $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // DeviceState mask 3 (011) keeps the first two fields and replaces the third with status;
        // CallState mask 14 (1110) changes only devices.
        return CallState.copy$default($receiver, DeviceState.copy$default($receiver.devices, null, null, this.status, 3), null, null, null, 14);
    }
}
