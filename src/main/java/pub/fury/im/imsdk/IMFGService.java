/*
 * Android service that, when created, can promote itself to the foreground with a notification and
 * then opens the IM client connection; unbinding closes that connection. Binding returns a
 * LocalBinder whose getService gives the caller this running instance. The channel and the
 * notification come from NotificationConfig when it supplies them. Otherwise a silent default
 * channel is used, together with a default notification that opens the app's launch intent.
 * Connection lifetime follows onCreate and onUnbind.
 */
package pub.fury.im.imsdk;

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

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import com.garrerix.android.R;
import app.im.client.IMManager;
import app.im.client.NotificationConfig;
import app.im.client2.ApiClientImpl;

import kotlin.jvm.functions.Function1;

public class IMFGService extends Service {

  public final class LocalBinder extends Binder {
    public IMFGService getService() {
      return IMFGService.this;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Each bind call gets a new binder, but every binder returns this same service instance.
    return new LocalBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // When NotificationConfig.enabled is false, the service skips startForeground entirely and
    // only connects.
    if (NotificationConfig.enabled) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (DebugFlags.verbose) {
          Log.v("OKIM", "start im foreground service");
        }
        NotificationChannelCompat channel = NotificationConfig.notificationBuilder;
        // A configured channel is used as it is and is not registered here; only the fallback
        // channel is created with the system.
        if (channel == null) {
          channel = new NotificationChannelCompat.Builder("pub.fury.im.app", NotificationManagerCompat.IMPORTANCE_NONE)
              .setName("My Background Message Service").setLightsEnabled(false).setVibrationEnabled(false)
              .setShowBadge(true).build();
          NotificationManagerCompat.from(this).createNotificationChannel(channel);
        }
        final Function1<? super NotificationChannelCompat, ? extends Notification> notificationFactory = NotificationConfig.notificationFactory;
        Notification notification;
        // A missing factory, or a factory that returns null, both lead to the default
        // notification.
        if (notificationFactory != null) {
          notification = notificationFactory.invoke(channel);
        } else {
          notification = null;
        }
        if (notification == null) {
          notification = createDefaultNotification(channel);
        }
        startForeground(NotificationConfig.notificationId, notification);
      } else {
        // Below API 26 there are no channels, so an empty Notification is posted under the same
        // notification id.
        startForeground(NotificationConfig.notificationId, new Notification());
      }
    }
    if (DebugFlags.info) {
      Log.i("OKIM", "on start connect");
    }
    // The cast assumes IMManager.DEFAULT.getInstance() returns an ApiClientImpl; anything else throws
    // ClassCastException.
    final ApiClientImpl apiClientReal = (ApiClientImpl) IMManager.DEFAULT.getInstance();
    // The connect call runs on every onCreate, whether or not the service went to the foreground.
    apiClientReal.connect(null);
  }

  private Notification createDefaultNotification(final NotificationChannelCompat channel) {
    final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel.getId());
    builder.setOngoing(true);
    builder.setSmallIcon(getApplicationInfo().icon);
    builder.setContentTitle(getString(R.string.msg_foreground_service_title));
    builder.setPriority(NotificationCompat.PRIORITY_HIGH);
    builder.setCategory("service");
    builder.setChannelId(channel.getId());
    final AppBridge provider = BridgeHolder.bridge;
    // Without BridgeHolder.bridge this method ends in an exception, so onCreate fails whenever
    // the default notification is needed and no provider is set.
    if (provider != null) {
      final Intent launchIntent = provider.getLaunchIntent();
      final Context baseContext = getBaseContext();
      // Uses request code 0. FLAG_IMMUTABLE is passed only from API 23 onward, where the constant
      // exists; older versions get no flags.
      final PendingIntent contentIntent = PendingIntent.getActivity(baseContext.getApplicationContext(), 0, launchIntent,
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
      builder.setContentIntent(contentIntent);
      return builder.build();
    }
    throw new IllegalStateException("provider");
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Log.i("OKIM", "on unbind");
    ((ApiClientImpl) IMManager.DEFAULT.getInstance()).disconnect(null);
    return super.onUnbind(intent);
  }
}
