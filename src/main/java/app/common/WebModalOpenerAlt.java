package app.common;

import kotlin.collections.MapsKt;
import android.content.Context;

import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the "webModal" route, passing the stored url (held in closeText) as its "url" parameter.
 * The other arguments are not kept.
 */
public final class WebModalOpenerAlt extends Lambda<Unit> implements Function0<Unit> {
    public final String closeText;
    public final NavigationHost host;

    public WebModalOpenerAlt(Context appContext, int title, NavigationHost navigation, String url, String closeText, String link) {
        super(0);
        this.host = navigation;
        this.closeText = url;
    }

    @Override
    public Unit invoke() {
        NavigationHost navigationHost = this.host;
        // With no NavigationHost it does nothing and still returns Unit.
        if (navigationHost != null) {
            String pageUrl = this.closeText;
            navigationHost.navigate("webModal", MapsKt.mapOf(new Pair<>("url", pageUrl)), null, null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
