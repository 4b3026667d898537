/*
 * Fills the status field of a DeviceStatusRequest builder from the captured flag and the current
 * IM lifecycle state.
 */
package app.home;

import pb.Default;

import pub.fury.im.imsdk.impl.IMLifecycleObserver;

public final class DeviceStatusLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final boolean foreground;
    public DeviceStatusLambda(boolean foreground) {
        super(1);
        this.foreground = foreground;
    }

    @Override
    public final Object invoke(Object object) {
        Default.DeviceStatusRequest.Builder builder = (Default.DeviceStatusRequest.Builder) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$receiver");
        // foreground false always gives DeviceStatus_Calling; when true, isForeground() picks
        // Frontend or Backend, so foreground = true with the app in the background yields
        // DeviceStatus_Backend.
        Default.DeviceStatus deviceStatus = !foreground ? Default.DeviceStatus.DeviceStatus_Calling : (IMLifecycleObserver.INSTANCE.isForeground() ? Default.DeviceStatus.DeviceStatus_Frontend : Default.DeviceStatus.DeviceStatus_Backend);
        builder.setStatus(deviceStatus);
        return kotlin.Unit.INSTANCE;
    }
}
