/*
 * Central holder for the messaging notification setup. It keeps lazy channel ids, the shared "im"
 * channel group, and lazy channel objects. The channel delegates run ChannelFactory, which reads
 * the id delegates and then calls createChannel to register the group and the channel with the
 * system. The static block assigns the id delegates and imGroup before the channel delegates, so
 * both are already set when a channel factory runs.
 */
package app.notify;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationChannelGroupCompat;
import androidx.core.app.NotificationManagerCompat;

import app.debug.DebugFlags;

import kotlin.Lazy;

public final class NotificationChannels {
   /**
    * Each id delegate yields the channel id string built by the matching ChannelIdFactory.
    */
   public static final Lazy messageChannelId$delegate;
   public static final Lazy serviceChannelId$delegate;
   public static final Lazy callChannelId$delegate;
   /**
    * The group id "im" must match the setGroup("im") that every channel in ChannelFactory uses.
    */
   public static final NotificationChannelGroupCompat imGroup;
   /**
    * Each of these delegates yields a fully registered NotificationChannelCompat from the matching
    * ChannelFactory.
    */
   public static final Lazy messageReminderChannel$delegate;
   public static final Lazy messageServiceChannel$delegate;
   public static final Lazy callNotifyChannel$delegate;
   public static final NotificationChannels INSTANCE = new NotificationChannels();

   private NotificationChannels() {
   }

   // registers the IM group, then the given channel
   public static final NotificationChannelCompat createChannel(NotificationChannels $this, NotificationChannelCompat channel, Context context) {
      NotificationManagerCompat manager = NotificationManagerCompat.from(context);
      NotificationChannelGroupCompat group = imGroup;
      NotificationChannelGroup platformGroup;
      // Channel groups exist only from API 26, so older devices get no group object.
      if (Build.VERSION.SDK_INT < 26) {
         platformGroup = null;
      } else {
         platformGroup = new NotificationChannelGroup(group.getId(), group.getName());
         // NotificationChannelGroup.setDescription is only available from API 28, so on 26 and 27
         // the group is registered without a description.
         if (Build.VERSION.SDK_INT >= 28) {
            platformGroup.setDescription(group.getDescription());
         }
      }
      // The group is registered before the channel, because a channel that names a group needs the
      // group to exist.
      if (Build.VERSION.SDK_INT >= 26) {
         manager.createNotificationChannelGroup(platformGroup);
      }
      // NotificationManagerCompat does nothing here below API 26, where channels do not exist.
      manager.createNotificationChannel(channel);
      if (DebugFlags.notifyLog) {
         // The debug log always looks up the service channel, whichever channel was just created.
         String serviceId = (String) serviceChannelId$delegate.getValue();
         String registeredId = null;
         // Below API 26 registeredId stays null and nothing is logged.
         if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel platformChannel = manager.getNotificationChannel(serviceId);
            if (platformChannel != null) {
               registeredId = platformChannel.getId();
            }
         }
         if (registeredId != null) {
            Log.v("NOTIFY", registeredId);
         }
      }

      // The caller's channel object is returned unchanged.
      return channel;
   }

   static {
      messageChannelId$delegate = ChatUtilsKt.lazyValue(ChannelIdFactory.messageIdFactory);
      serviceChannelId$delegate = ChatUtilsKt.lazyValue(ChannelIdFactory.serviceIdFactory);
      callChannelId$delegate = ChatUtilsKt.lazyValue(ChannelIdFactory.callIdFactory);
      NotificationChannelGroupCompat group = (new NotificationChannelGroupCompat.Builder("im")).setName("IM").setDescription("此分组为IM消息相关，如果关闭此分组，将无法收到新消息、新消息提醒 和 来电提醒。").build();
      imGroup = group;
      messageReminderChannel$delegate = ChatUtilsKt.lazyValue(ChannelFactory.reminderChannelFactory);
      messageServiceChannel$delegate = ChatUtilsKt.lazyValue(ChannelFactory.serviceChannelFactory);
      callNotifyChannel$delegate = ChatUtilsKt.lazyValue(ChannelFactory.callChannelFactory);
   }
}
