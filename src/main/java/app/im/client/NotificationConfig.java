/*
 * Process-wide mutable settings, each starting at its default: a notification factory and channel,
 * a notification id that is -1 until set, a keep-alive flag, an enabled flag, and the connection
 * factory and channel policy.
 */
package app.im.client;

import android.app.Notification;

import androidx.core.app.NotificationChannelCompat;
import kotlin.jvm.functions.Function1;

public final class NotificationConfig {
    public static Function1<? super NotificationChannelCompat, ? extends Notification> notificationFactory;
    public static NotificationChannelCompat notificationBuilder;
    public static int notificationId = -1;
    /**
     * Read by LifecycleListener on stop; when true, the service is not unbound.
     */
    public static boolean foregroundKeepAlive;
    public static boolean enabled = true;
    public static final NotificationConfig INSTANCE = null;
    public static ConnectionFactory connectionFactory = ConnectionFactory.DEFAULT;
    public static Channel.Policy channelPolicy = Channel.Policy.DEFAULT;
}
