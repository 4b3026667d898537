package app.home;

import android.app.Notification;
import android.app.PendingIntent;

import app.service.DelayedExecutor;

/**
 * Builds the notification for the given channel. With request code 0 and that flag, each build
 * reuses one PendingIntent and refreshes its launch intent.
 */
public final class ChannelNotificationBuilder extends h0.t.d.l implements h0.t.c.l {
    public final DelayedExecutor context;

    @Override
    public Object i(Object o) {
        b0.h.e.e_2 channel = (b0.h.e.e_2) o;
        h0.t.d.k.e(channel, "$receiver");
        app.notify.NotificationChannels notificationChannels = app.notify.NotificationChannels.INSTANCE;
        DelayedExecutor context = this.context;
        h0.t.d.k.e(context, "context");
        h0.t.d.k.e(channel, "channel");
        app.launch.AppProvider provider = app.launch.Providers.provider;
        // The provider must be set before the first notification is built. Otherwise this throws.
        if (provider == null) {
            h0.t.d.k.l("provider");
            throw null;
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        PendingIntent activity = PendingIntent.getActivity(context, 0, provider.getLaunchIntent(), 134217728);
        b0.h.e.h_2 builder = new b0.h.e.h_2(context, channel.a);
        builder.c(2, true);
        int icon = b0.v.b0_2.Q();
        builder.P.icon = icon;
        builder.b("IM服务");
        builder.m = 1;
        builder.B = "msg";
        builder.Q = true;
        builder.g = activity;
        Notification notification = builder.a();
        h0.t.d.k.d(notification, "NotificationCompat.Build…nt(intent)\n      .build()");
        return notification;
    }

    public ChannelNotificationBuilder(DelayedExecutor context) {
        super(1);
        this.context = context;
    }
}
