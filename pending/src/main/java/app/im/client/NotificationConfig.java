package app.im.client;

import android.app.Notification;

public final class NotificationConfig {
    public static h0.t.c.l<? super b0.h.e.e_2, ? extends Notification> notificationFactory;
    public static b0.h.e.e_2 notificationBuilder;
    public static int notificationId = -1;
    public static boolean foregroundKeepAlive;
    public static boolean enabled = true;
    public static final NotificationConfig INSTANCE = null;
    /**
     * Read only when the IMManager client is first created. Changing it afterwards does not affect
     * that client.
     */
    public static ConnectionFactory connectionFactory = ConnectionFactory.DEFAULT;
    public static Channel.Policy channelPolicy = Channel.Policy.DEFAULT;
}
