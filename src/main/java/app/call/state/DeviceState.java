/*
 * Holds a call's camera, audio route and video output, with equality and hashing over all three.
 * The fields are public and mutable, so a state's hash changes if any field is reassigned after
 * the state is stored in a hashed collection. The masked constructor and copy create variants.
 */
package app.call.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the current state of the active call devices.
 */
public final class DeviceState {
    
    public CameraFacing camera;
    public AudioRoute speaker;
    public VideoOutput video;
    
    /**
     * All three arguments must be non-null; later reassignment of the fields is not checked.
     */
    public DeviceState(final CameraFacing c, final AudioRoute s, final VideoOutput v) {
        
        Intrinsics.checkNotNullParameter(c, "camera");
        Intrinsics.checkNotNullParameter(s, "speaker");
        Intrinsics.checkNotNullParameter(v, "video");
        
        this.camera = c;
        this.speaker = s;
        this.video = v;
    }
    
    /**
     * A set bit swaps in the default: bit 1 gives the Front camera, bit 2 the Speaker route, bit 4
     * the Default video. Example: mask 0b010 keeps c and v and uses Speaker.
     */
    public DeviceState(final CameraFacing c, final AudioRoute s, final VideoOutput v, final int mask) {
        this(
            (mask & 0b0000_0001) != 0 ? CameraFacing.Front : c,
            (mask & 0b0000_0010) != 0 ? AudioRoute.Speaker : s,
            (mask & 0b0000_0100) != 0 ? VideoOutput.Default : v);
    }
    
    public DeviceState() {
        this(null, null, null, 0b0000_0111);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof DeviceState)) {
            return false;
        }
        
        final DeviceState that = (DeviceState) other;
        
        if (!Intrinsics.areEqual(this.camera, that.camera)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speaker, that.speaker)) {
            return false;
        }
        return Intrinsics.areEqual(this.video, that.video);
    }
    
    @Override
    public int hashCode() {
        int result = this.camera != null ? this.camera.hashCode() : 0;
        result = result * 31 + (this.speaker != null ? this.speaker.hashCode() : 0);
        result = result * 31 + (this.video != null ? this.video.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        return "DeviceState(" +
               "camera=" + this.camera +
               ", speaker=" + this.speaker +
               ", video=" + this.video +
               ')';
    }
    
    /**
     * A set bit keeps the source's value and a clear bit takes the argument, the reverse of the
     * masked constructor; a clear bit with a null argument fails the not-null check.
     */
    public static DeviceState copy(
        final DeviceState source, final CameraFacing camera, final AudioRoute speaker,
        final VideoOutput video, final int mask) {
        return new DeviceState((mask & 0b0000_0001) != 0 ? source.camera : camera,
            (mask & 0b0000_0010) != 0 ? source.speaker : speaker,
            (mask & 0b0000_0100) != 0 ? source.video : video);
    }

    public static DeviceState copy$default(
        final DeviceState source, final CameraFacing camera, final AudioRoute speaker, final VideoOutput video,
        final int mask) {
        return copy(source, camera, speaker, video, mask);
    }
}
