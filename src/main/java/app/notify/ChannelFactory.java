/*
 * Builds and registers the app's three notification channels: call alerts, new-message reminders
 * and the background sync service. Each of the three static instances carries a fixed index that
 * picks which channel its invoke builds. NotificationChannels wraps them in Lazy fields through
 * lazyValue. Each branch reads its channel id from a NotificationChannels id delegate, places the
 * channel in the "im" group, and passes it to NotificationChannels.createChannel, which registers
 * that group before the channel.
 */
package app.notify;

import android.app.Application;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelFactory extends Lambda implements Function0 {
   public static final ChannelFactory callChannelFactory = new ChannelFactory(0);
   public static final ChannelFactory reminderChannelFactory = new ChannelFactory(1);
   public static final ChannelFactory serviceChannelFactory = new ChannelFactory(2);
   public final int index;

   @Override
   public final Object invoke() {
      NotificationChannelCompat channel;
      NotificationChannels channels;
      Application app;
      // The index set in the constructor picks the branch: 0 is call, 1 is message reminder, 2 is
      // service.
      switch(this.index) {
      case 0:
         channels = NotificationChannels.INSTANCE;
         // Importance 4 is NotificationManagerCompat.IMPORTANCE_HIGH, so incoming-call
         // notifications are shown prominently.
         channel = new NotificationChannelCompat.Builder((String) NotificationChannels.callChannelId$delegate.getValue(), 4).setVibrationEnabled(true).setName("来电通知").setDescription("此CHANNEL用于来电通知的展示，如果关闭此CHANNEL，您可能收不到来电提醒").setShowBadge(false).setGroup("im").build();
         app = AppUtils.getApp();
         NotificationChannels.createChannel(channels, channel, app);
         break;
      case 1:
         channels = NotificationChannels.INSTANCE;
         channel = (new NotificationChannelCompat.Builder((String) NotificationChannels.messageChannelId$delegate.getValue(), 4)).setVibrationEnabled(true).setShowBadge(true).setVibrationPattern(new long[]{250L, 250L, 250L}).setName("新消息提醒").setDescription("此CHANNEL用于新消息提醒，如果关闭此CHANNEL，您将会收不到新消息提醒").setShowBadge(false).setGroup("im").build();
         app = AppUtils.getApp();
         NotificationChannels.createChannel(channels, channel, app);
         break;
      case 2:
         channels = NotificationChannels.INSTANCE;
         // The sync service channel uses low importance with vibration off, so its ongoing
         // notification stays quiet.
         channel = (new NotificationChannelCompat.Builder((String) NotificationChannels.serviceChannelId$delegate.getValue(), NotificationManagerCompat.IMPORTANCE_LOW)).setVibrationEnabled(false).setName("消息服务").setDescription("此CHANNEL用于后台消息数据同步服务，如果关闭此CHANNEL，您将会收不到新消息").setShowBadge(false).setGroup("im").build();
         app = AppUtils.getApp();
         NotificationChannels.createChannel(channels, channel, app);
         break;
      // Any index other than 0 to 2 throws a NullPointerException.
      default:
         throw null;
      }

      // The built channel is returned so the Lazy wrapper holds the same object that was
      // registered.
      return channel;
   }

   public ChannelFactory(int index) {
      super(0);
      this.index = index;
   }
}
