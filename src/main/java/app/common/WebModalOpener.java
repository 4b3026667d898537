/*
 * Callback that opens the "webModal" route with the stored url as its "url" parameter, and does
 * nothing when no NavigationHost was given. Of the constructor arguments, only the host and the
 * url are kept; the context, title, close text and link are dropped.
 */
package app.common;

import kotlin.collections.MapsKt;
import android.content.Context;

import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebModalOpener extends Lambda<Unit> implements Function0<Unit> {
    public final String url;
    public final NavigationHost host;

    public WebModalOpener(Context appContext, int title, NavigationHost navigation, String url, String closeText, String link) {
        super(0);
        this.host = navigation;
        this.url = url;
    }

    @Override
    public Unit invoke() {
        NavigationHost navigationHost = this.host;
        if (navigationHost != null) {
            String pageUrl = this.url;
            navigationHost.navigate("webModal", MapsKt.mapOf(new Pair<>("url", pageUrl)), null, null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
