/*
 * Two flags, video and voice, for one side of the call, with value equality; both are public and
 * mutable, and both default to false.
 */
package app.call.state;

/**
 * Holds the video and voice mute state of one side of the call.
 */
public final class MuteState {
    
    public boolean video;
    public boolean voice;
    
    public MuteState(final boolean v, final boolean s) {
        this.video = v;
        this.voice = s;
    }
    
    /**
     * Bit 1 forces video to false and bit 2 forces voice to false. Example: mask 0b01 with (true,
     * true) gives video false and voice true.
     */
    public MuteState(final boolean v, final boolean s, final int mask) {
        this(
            (mask & 0b00000001) != 0 ? false : v,
            (mask & 0b00000010) != 0 ? false : s);
    }
    
    public MuteState() {
        this(false, false, 0b00000011);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof MuteState)) {
            return false;
        }
        
        final MuteState that = (MuteState) other;
        
        if (this.video != that.video) {
            return false;
        }
        return this.voice == that.voice;
    }
    
    @Override
    public int hashCode() {
        // Booleans hash as 1 or 0, so only four hash values occur: 0, 1, 31 and 32.
        int result = this.video ? 1 : 0;
        result = result * 31 + (this.voice ? 1 : 0);
        return result;
    }
    
    @Override
    public String toString() {
        return "MuteState(" +
               "video=" + this.video +
               ", voice=" + this.voice +
               ')';
    }
    
    /**
     * A set bit keeps the source's flag and a clear bit takes the argument. Example: copy(src,
     * true, false, 0b10) gives video true and takes voice from src.
     */
    public static MuteState copy(
        final MuteState source, final boolean video, final boolean voice, final int mask) {
        return new MuteState((mask & 0b00000001) != 0 ? source.video : video,
            (mask & 0b00000010) != 0 ? source.voice : voice);
    }

    public static MuteState copy$default(final MuteState source, final boolean video, final boolean voice, final int mask) {
        return copy(source, video, voice, mask);
    }
}
