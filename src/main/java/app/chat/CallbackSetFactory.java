/*
 * Each call returns a new, empty insertion-ordered set of callbacks. BaseDataModule passes the
 * shared instance to a lazy initializer, so its pending-callback set is built only on first use.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;

public final class CallbackSetFactory extends Lambda<LinkedHashSet<Function0<? extends Unit>>> implements Function0<LinkedHashSet<Function0<? extends Unit>>> {
    public static final CallbackSetFactory INSTANCE = new CallbackSetFactory();

    public CallbackSetFactory() {
        super(0);
    }

    @Override
    public LinkedHashSet<Function0<? extends Unit>> invoke() {
        return new LinkedHashSet<>();
    }
}
