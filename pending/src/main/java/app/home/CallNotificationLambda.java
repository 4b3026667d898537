package app.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import app.navigation.base.AppContext;
import app.notify.NotificationChannels;
import app.util.AppUtils;

import com.garrerix.android.features.home.MainActivity;

/**
 * Builds the notification for an ongoing call on the given channel. Tapping it opens MainActivity
 * with call_intent set.
 */
public final class CallNotificationLambda extends h0.t.d.l implements h0.t.c.l {
    public final AppContext context;
    public CallNotificationLambda(AppContext appContext) {
        super(1);
        this.context = appContext;
    }

    @Override
    public final Object i(Object object) {
        b0.h.e.e_2 channel = (b0.h.e.e_2) object;
        h0.t.d.k.e(channel, "$receiver");
        NotificationChannels notificationChannels = NotificationChannels.INSTANCE;
        AppContext context = this.context;
        h0.t.d.k.e(context, "context");
        h0.t.d.k.e(channel, "channel");
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a PendingIntent
        // rather than from an activity context.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("call_intent", true);
        intent.addFlags(0x10000000);
        // Request code 0 means every call uses the same PendingIntent slot for this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppUtils.getApp(), 0, intent, 0x10000000);
        // The channel id comes from the receiver, so the notification is posted on that channel.
        b0.h.e.h_2 builder = new b0.h.e.h_2(context, channel.a);
        builder.c(2, true);
        builder.P.icon = b0.v.b0_2.Q();
        Drawable drawable = b0.v.b0_2.P();
        // If there is no drawable, null is passed. Otherwise the three arguments after the
        // drawable take their defaults (mask 7).
        builder.d(drawable != null ? b0.b.k.l.e_2.K0(drawable, 0, 0, null, 7) : null);
        builder.b("正在进行的通话");
        builder.m = 4;
        builder.B = "call";
        builder.Q = true;
        builder.g = pendingIntent;
        return builder.a();
    }
}
