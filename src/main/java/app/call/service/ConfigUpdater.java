/*
 * Produces a copy of a CallState whose device state carries a new CameraFacing, with everything
 * else left as it was.
 */
package app.call.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.call.state.CallState;
import app.call.state.CameraFacing;
import app.call.state.DeviceState;

public final class ConfigUpdater extends Lambda<CallState> implements Function1<CallState, CallState> {

    public final CameraFacing config;

    public ConfigUpdater(CameraFacing config) {
        super(1);
        this.config = config;
    }

    @Override
    public CallState invoke(CallState $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // In Kotlin's copy$default, mask bits mark the parameters to keep: DeviceState mask 6
        // (binary 110) keeps the second and third fields and replaces the first, and CallState
        // mask 14 (1110) replaces only devices.
        return CallState.copy$default($receiver, DeviceState.copy$default($receiver.devices, this.config, null, null, 6), null, null, null, 14);
    }
}
