/*
 * Adapts a result callback so that each response result first goes through the manager's unwrap,
 * and only the unwrapped result reaches the callback.
 */
package app.im.client;

import app.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Unwraps a response result and passes the payload result to the callback. */
public final class ClientConsumer extends Lambda<Unit> implements Function1<Result, Unit> {
    public final IMManager manager;
    public final Function1 callback;

    public ClientConsumer(IMManager manager, Function1 callback) {
        super(1);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Result it) {
        // Returns Unit whatever the callback returns. An exception from unwrap or from the
        // callback propagates to the caller.
        callback.invoke(manager.unwrap(it));
        return Unit.INSTANCE;
    }
}
