/*
 * Holds the RTC link's status and start time, with equality over both; the status must be non-null
 * at construction, and both fields are public and mutable.
 */
package app.call.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current state of the client RTC status.
 */
public final class RtcState {
    
    public RtcStatus state;
    public long startTime;
    
    public RtcState(final RtcStatus status, final long startedAtMillis) {
        
        Intrinsics.checkNotNullParameter(status, "state");
        
        this.state = status;
        this.startTime = startedAtMillis;
    }
    
    /**
     * Bit 1 resets the status to INIT and bit 2 resets the start time to 0; the no-argument
     * constructor sets both bits.
     */
    public RtcState(final RtcStatus status, final long startedAtMillis, final int mask) {
        this(
            (mask & 0b000_0001) != 0 ? RtcStatus.INIT : status,
            (mask & 0b000_0010) != 0 ? 0 : startedAtMillis);
    }
    
    public RtcState() {
        this(null, 0L, 0b00_0011);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof RtcState)) {
            return false;
        }
        
        final RtcState that = (RtcState) other;
        
        if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }
        return this.startTime == that.startTime;
    }
    
    @Override
    public int hashCode() {
        int result = this.state != null ? this.state.hashCode() : 0;
        result = result * 31 + Long.hashCode(this.startTime);
        return result;
    }
    
    @Override
    public String toString() {
        return "RTCState(" +
               "state=" + this.state +
               ", startTime=" + this.startTime +
               ')';
    }
    
    /**
     * A set bit keeps the source's value. Example: copy(src, CONNECTED, 1000L, 0b10) gives
     * CONNECTED with src's start time. A clear bit 1 with a null status fails the not-null check.
     */
    public static RtcState copy(
        final RtcState source, final RtcStatus state, final long startTime, final int mask) {
        return new RtcState((mask & 0b000_0001) != 0 ? source.state : state,
            (mask & 0b000_0010) != 0 ? source.startTime : startTime);
    }
}
