package app.home;

import pb.Default;

import pub.fury.im.imsdk.impl.IMLifecycleObserver;

/**
 * Fills DeviceStatusRequest.Builder. The status depends on the constructor flag and the current
 * lifecycle state.
 */
public final class DeviceStatusLambda extends h0.t.d.l implements h0.t.c.l {
    public final boolean foreground;
    public DeviceStatusLambda(boolean foreground) {
        super(1);
        this.foreground = foreground;
    }

    @Override
    public final Object i(Object object) {
        Default.DeviceStatusRequest.Builder builder = (Default.DeviceStatusRequest.Builder) object;
        h0.t.d.k.e(builder, "$receiver");
        // With foreground false, the status is Calling whatever the lifecycle. Otherwise it is
        // Frontend or Backend from IMLifecycleObserver.
        Default.DeviceStatus deviceStatus = !foreground ? Default.DeviceStatus.DeviceStatus_Calling : (IMLifecycleObserver.INSTANCE.isForeground() ? Default.DeviceStatus.DeviceStatus_Frontend : Default.DeviceStatus.DeviceStatus_Backend);
        builder.setStatus(deviceStatus);
        return h0.m.a;
    }
}
