/*
 * Builds the notification for a given channel: the function receives a NotificationChannelCompat,
 * uses its id and the captured AppContext, and returns an ongoing, silent, call-category
 * notification whose tap opens MainActivity with the call_intent extra set.
 */
package app.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.navigation.base.AppContext;
import app.notify.NotificationChannels;
import app.util.AppUtils;

import com.garrerix.android.features.home.MainActivity;

public final class CallNotificationLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Captured context used for the launch Intent and the builder; the PendingIntent itself is
     * created from AppUtils.getApp().
     */
    public final AppContext context;
    public CallNotificationLambda(AppContext appContext) {
        super(1);
        this.context = appContext;
    }

    @Override
    public final Object invoke(Object object) {
        androidx.core.app.NotificationChannelCompat channel = (androidx.core.app.NotificationChannelCompat) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$receiver");
        NotificationChannels notificationChannels = NotificationChannels.INSTANCE;
        AppContext context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
        Intent intent = new Intent(context, MainActivity.class);
        // The extra travels inside the PendingIntent below, so the activity started by a tap
        // receives call_intent = true.
        intent.putExtra("call_intent", true);
        intent.addFlags(0x10000000);
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getApp(), 0, intent, 0x10000000);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channel.getId());
        builder.setOngoing(true);
        builder.setSmallIcon(com.blankj.utilcode.util.AppUtils.getAppIconId());
        Drawable drawable = com.blankj.utilcode.util.AppUtils.getAppIcon();
        // Falls back to no large icon when the app icon is null; otherwise the icon is drawn into
        // a bitmap at its intrinsic width and height.
        builder.setLargeIcon(drawable != null ? androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null);
        builder.setContentTitle("正在进行的通话");
        builder.setPriority(4);
        builder.setCategory("call");
        builder.setSilent(true);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }
}
