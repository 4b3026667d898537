/*
 * A zero-argument action that runs whatever callback the held CallbackHolder's owner has at the
 * moment it is invoked.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionInvokeAction extends Lambda implements Function0 {

    public final CallbackHolder outer;


    @Override
    public Object invoke() {
        // The callback is read at call time, so replacing owner.callback changes what runs. A null
        // callback is skipped.
        Function0 callback = this.outer.owner.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    public SessionInvokeAction(CallbackHolder outer) {
        super(0);
        this.outer = outer;
    }
}
