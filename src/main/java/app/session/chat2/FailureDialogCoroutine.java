/*
 * Reports one Failure through ChatUtilsKt.reportFailure, passing false as the second argument.
 * create stores its first argument in failure on a fresh instance, and invokeSuspend reads it from
 * there; invoke skips that field and reports its first argument directly. Both paths cast to
 * Failure, so an argument of another type throws ClassCastException.
 */
package app.session.chat2;

import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

@DebugMetadata(c = "com.example.android.features.session.chat.ChatListPage$showLongPressedDialog$2", f = "ChatListPage.kt", l = {}, m = "invokeSuspend")
public final class FailureDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; it stays null on the instance built by the constructor.
    public Object failure;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the coroutine was resumed with a failure, in which case nothing is reported.
        ChatUtilsKt.throwOnFailure(obj);
        ChatUtilsKt.reportFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        Continuation continuation = (Continuation) arg;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        continuation.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        ChatUtilsKt.reportFailure((Failure) value, false);
        return Unit.INSTANCE;
    }

    public FailureDialogCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object failure, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FailureDialogCoroutine coroutine = new FailureDialogCoroutine(completion);
        coroutine.failure = failure;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
