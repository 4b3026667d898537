/*
 * Adapts an optional failure callback to the non-null Function1 that PhotoUtils expects. invoke
 * casts its argument to Exception, rejects null, forwards the exception if a callback was given,
 * and always returns Unit.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExceptionCallback extends Lambda implements Function1 {
    public final Function1 $onFailure;

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) obj, "it");
        Function1 function1 = this.$onFailure;
        if (!(function1 == null || function1.invoke(obj) == null)) {
        }
        return Unit.INSTANCE;
    }

    public ExceptionCallback(Function1 function1) {
        super(1);
        this.$onFailure = function1;
    }
}
