package pub.fury.im.imsdk;

import app.message.util.ChatUtilsKt;
import app.debug.DebugFlags;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import b0.h.e.e_2;
import b0.h.e.h_2;
import b0.h.e.k;
import b0.v.b0_2;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import core.lib.im.StringRes;
import app.im.client.IMManager;
import app.im.client.NotificationConfig;
import app.im.client2.ApiClientImpl;

import h0.t.c.Function1;
import h0.t.d.Intrinsics;

public class IMFGService extends Service {

  public final class LocalBinder extends Binder {
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Every bind gets a fresh LocalBinder, which has no members of its own.
    return new LocalBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The foreground start happens only when NotificationConfig.foregroundActive is set; the
    // connect below runs either way.
    if (NotificationConfig.foregroundActive) {
      // From Android O the notification comes from the configured factory or the default builder,
      // while older versions get an empty Notification.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (DebugFlags.verbose) {
          Log.v("OKIM", "start im foreground service");
        }
        e_2 channel = NotificationConfig.notificationBuilder;
        // A fallback is built only when NotificationConfig supplies none.
        if (channel == null) {
          channel = new e_2("pub.fury.im.app", 0);
          channel.b = "My Background Message Service";
          channel.i = false;
          channel.k = false;
          channel.f = true;
          new k(this).b(channel);
        }
        final Function1<? super e_2, ? extends Notification> notificationFactory = NotificationConfig.notificationFactory;
        Notification notification;
        if (notificationFactory != null) {
          notification = notificationFactory.i(channel);
        } else {
          notification = null;
        }
        // A missing factory and a factory that returns null both fall back to the default, so
        // startForeground always gets a notification.
        if (notification == null) {
          notification = createDefaultNotification(channel);
        }
        startForeground(NotificationConfig.notificationId, notification);
      } else {
        startForeground(NotificationConfig.notificationId, new Notification());
      }
    }
    if (DebugFlags.info) {
      Log.i("OKIM", "on start connect");
    }
    // The cast assumes IMManager.DEFAULT.getInstance() returns an ApiClientImpl; anything else throws
    // ClassCastException.
    final ApiClientImpl apiClientReal = (ApiClientImpl) IMManager.DEFAULT.getInstance();
    apiClientReal.connect(null);
  }

  private Notification createDefaultNotification(final e_2 channel) {
    final h_2 builder = new h_2(this, channel.a);
    builder.c(2, true);
    builder.P.icon = b0_2.Q();
    builder.b(getString(StringRes.msg_foreground_service_title));
    builder.m = 1;
    builder.B = "service";
    builder.J = channel.a;
    final AppBridge provider = BridgeHolder.bridge;
    // Without BridgeHolder.bridge this method ends in an exception, so onCreate fails whenever
    // the default notification is needed and no provider is set.
    if (provider != null) {
      final Intent launchIntent = provider.getLaunchIntent();
      final Context baseContext = getBaseContext();
      Intrinsics.d(baseContext, "baseContext");
      final PendingIntent contentIntent = PendingIntent.getActivity(baseContext.getApplicationContext(), 0, launchIntent, 0);
      Intrinsics.d(contentIntent, "PendingIntent.getActivit\u2026ionContext, 0, intent, 0)");
      builder.g = contentIntent;
      return builder.a();
    }
    Intrinsics.l("provider");
    throw null;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Log.i("OKIM", "on unbind");
    ChatUtilsKt.disconnect(IMManager.DEFAULT.getInstance(), null, 1, null);
    return super.onUnbind(intent);
  }
}
