package app.im.client;

import app.result.Result;


/** Unwraps a response result and passes the payload result to the callback. */
public final class ClientConsumer extends h0.t.d.l implements h0.t.c.l {
    public final IMManager manager;
    public final h0.t.c.l callback;

    public ClientConsumer(IMManager manager, h0.t.c.l callback) {
        super(1);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public Object i(Object it) {
        // The argument must be a Result holding a Response. The callback receives the unwrapped
        // payload result instead.
        callback.i(manager.unwrap((Result) it));
        return h0.m.a;
    }
}
