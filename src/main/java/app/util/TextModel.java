package app.util;

import com.garrerix.android.BuildConfig;

/** Names derived from the app's id: the prefix of its notification channel ids (app.notify.ChannelIdFactory). */
public final class TextModel {
    private TextModel() {
    }

    public static String getIdPrefix() {
        return BuildConfig.APPLICATION_ID;
    }
}
