/*
 * Adapts an optional success callback to the non-null Function1 that PhotoUtils expects. invoke
 * casts its argument to String, rejects null, forwards the string if a callback was given, and
 * returns Unit whatever the callback returned.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringResultCallback extends Lambda implements Function1 {
    public final Function1 $onSuccess;

    @Override
    public Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
        Function1 function1 = this.$onSuccess;
        if (!(function1 == null || function1.invoke(obj) == null)) {
        }
        return Unit.INSTANCE;
    }

    public StringResultCallback(Function1 function1) {
        super(1);
        this.$onSuccess = function1;
    }
}
