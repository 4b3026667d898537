/*
 * Groups the four parts of a call's state in final fields: devices, the RTC link, and the local
 * and remote mute flags. Equality and hashing cover all four. The sub-states themselves have
 * public mutable fields. The masked constructor builds a state from defaults, the static copy
 * builds one from an existing state, and the two helpers read the video output and the connection
 * status.
 */
package app.call.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the devices, RTC and mute states of a call.
 */
public final class CallState {
    
    public final DeviceState devices;
    
    public final RtcState rtc;
    
    public final MuteState local;
    public final MuteState remote;
    
    /**
     * Every argument must be non-null; the checks throw before any field is set.
     */
    public CallState(final DeviceState devices, final RtcState rtc, final MuteState local, final MuteState remote) {
        
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(rtc, "rtc");
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        
        this.devices = devices;
        this.rtc = rtc;
        this.local = local;
        this.remote = remote;
    }
    
    /**
     * Each set mask bit replaces the matching argument with a fresh default: bit 1 devices, bit 2
     * rtc, bit 4 local, bit 8 remote. Example: mask 0b0101 builds a new DeviceState and a new
     * local MuteState, and keeps the given rtc and remote, which must then be non-null.
     */
    public CallState(
        final DeviceState devices, final RtcState rtc, final MuteState local, final MuteState remote, final int mask) {
        this(
            (mask & 0b000_0001) != 0 ? new DeviceState() : devices,
            (mask & 0b000_0010) != 0 ? new RtcState() : rtc,
            (mask & 0b000_0100) != 0 ? new MuteState() : local,
            (mask & 0b000_1000) != 0 ? new MuteState() : remote);
    }
    
    public CallState() {
        // All four bits are set, so the nulls are never used and every part starts at its own
        // defaults.
        this(null, null, null, null, 0b00000_1111);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof CallState)) {
            return false;
        }
        
        final CallState that = (CallState) other;
        
        if (!Intrinsics.areEqual(this.devices, that.devices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rtc, that.rtc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.local, that.local)) {
            return false;
        }
        return Intrinsics.areEqual(this.remote, that.remote);
    }
    
    public boolean isVideoDefault() {
        return this.devices.video == VideoOutput.Default;
    }
    
    public boolean isConnected() {
        return this.rtc.state == RtcStatus.CONNECTED;
    }
    
    @Override
    public int hashCode() {
        int result = this.devices != null ? this.devices.hashCode() : 0;
        result = result * 31 + (this.rtc != null ? this.rtc.hashCode() : 0);
        result = result * 31 + (this.local != null ? this.local.hashCode() : 0);
        result = result * 31 + (this.remote != null ? this.remote.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        return "CallState(" +
               "devices=" + this.devices +
               ", rtc=" + this.rtc +
               ", local=" + this.local +
               ", remote=" + this.remote +
               ')';
    }
    
    /**
     * Bits work the other way here: a set bit keeps the source's field and a clear bit takes the
     * argument. Example: mask 0b1110 takes the given devices and the source's rtc, local and
     * remote references, so both states then share those mutable sub-objects.
     */
    public static CallState copy(
        final CallState source, final DeviceState devices, final RtcState rtc, final MuteState local,
        final MuteState remote,
        final int mask) {
        return new CallState((mask & 0b000_0001) != 0 ? source.devices : devices,
            (mask & 0b000_0010) != 0 ? source.rtc : rtc, (mask & 0b000_0100) != 0 ? source.local : local,
            (mask & 0b000_1000) != 0 ? source.remote : remote);
    }

    /** copy under the name the compiled state updaters call. */
    public static CallState copy$default(
        final CallState source, final DeviceState devices, final RtcState rtc, final MuteState local,
        final MuteState remote, final int mask) {
        return copy(source, devices, rtc, local, remote, mask);
    }
}
