/*
 * No-argument callback that starts ManualRealNameAuthBindCoroutine through the launch helper of
 * the fragment it was built with, then returns Unit.
 */
package app.feature.auth.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthRefreshAction extends Lambda implements Function0 {
    
    public final IdCardAuthFragment owner;
    
    @Override
    public Object invoke() {
        final IdCardAuthFragment owner = this.owner;
        // The lambda passes this action and the launch's completion continuation to the
        // coroutine's run method.
        owner.launch((scope, completion) -> new ManualRealNameAuthBindCoroutine(this).run(completion));
        return Unit.INSTANCE;
    }

    public AuthRefreshAction(final IdCardAuthFragment owner, final String text, final int value, final String extra) {
        super(0);
        this.owner = owner;
    }
}
