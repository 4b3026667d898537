/*
 * Given a notification channel, builds the ongoing, silent notification for that channel; tapping
 * it opens the app's launch intent. The captured DelayedExecutor is used as the Context for both
 * the PendingIntent and the builder. The launch intent comes from the global Providers.provider,
 * which must be assigned before this runs.
 */
package app.home;

import android.app.Notification;
import android.app.PendingIntent;

import app.service.DelayedExecutor;

public final class ChannelNotificationBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DelayedExecutor context;

    @Override
    public Object invoke(Object o) {
        androidx.core.app.NotificationChannelCompat channel = (androidx.core.app.NotificationChannelCompat) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$receiver");
        app.notify.NotificationChannels notificationChannels = app.notify.NotificationChannels.INSTANCE;
        DelayedExecutor context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        app.launch.AppProvider provider = app.launch.Providers.provider;
        if (provider == null) {
            // An unassigned provider makes this call throw, so the line after it is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        PendingIntent activity = PendingIntent.getActivity(context, 0, provider.getLaunchIntent(), 134217728);
        // The notification is tied to the channel it was given through the channel's id, so
        // channel-level settings apply to it.
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channel.getId());
        builder.setOngoing(true);
        int icon = com.blankj.utilcode.util.AppUtils.getAppIconId();
        builder.setSmallIcon(icon);
        builder.setContentTitle("IM服务");
        // Priority 1 is NotificationCompat.PRIORITY_HIGH.
        builder.setPriority(1);
        // "msg" is the value of the message category constant.
        builder.setCategory("msg");
        // Silent keeps this always-on notification from making a sound or vibrating each time it
        // is posted.
        builder.setSilent(true);
        builder.setContentIntent(activity);
        Notification notification = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notification, "NotificationCompat.Build…nt(intent)\n      .build()");
        return notification;
    }

    public ChannelNotificationBuilder(DelayedExecutor context) {
        super(1);
        this.context = context;
    }
}
