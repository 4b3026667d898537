/*
 * A supplier that boxes and returns the messageContainer view id on every call. One INSTANCE is
 * shared since nothing is captured.
 */
package app.chat.session4;

import app.api.ViewIds;

public final class LayoutIdProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LayoutIdProvider INSTANCE = new LayoutIdProvider();

    public LayoutIdProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(ViewIds.messageContainer);
    }
}
