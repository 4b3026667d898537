/*
 * Returns a CallState copy whose device state holds the given AudioRoute.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call.state.AudioRoute;
import app.call.state.CallState;
import app.call.state.DeviceState;

public final class RoomInfoUpdater extends Lambda<CallState> implements Function1<CallState, CallState> {

    public final AudioRoute info;

    public RoomInfoUpdater(AudioRoute info) {
        super(1);
        this.info = info;
    }

    @Override
    public CallState invoke(CallState $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // DeviceState mask 5 (101) keeps the first and third fields and sets the second to info;
        // CallState mask 14 (1110) swaps in only the new devices.
        return CallState.copy$default($receiver, DeviceState.copy$default($receiver.devices, null, this.info, null, 5), null, null, null, 14);
    }
}
