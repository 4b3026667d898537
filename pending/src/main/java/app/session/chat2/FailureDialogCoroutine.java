package app.session.chat2;

import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;

import h0.Unit;
import h0.q.Continuation;
import h0.q.k.a.DebugMetadata;
import h0.q.k.a.SuspendLambda;
import h0.t.c.Function2;
import h0.t.d.Intrinsics;

import pub.fury.lib.meta.Failure;

@DebugMetadata(c = "com.example.android.features.session.chat.ChatListPage$showLongPressedDialog$2", f = "ChatListPage.kt", l = {}, m = "invokeSuspend")
public final class FailureDialogCoroutine extends SuspendLambda implements Function2 {
    // Filled in by create; invokeSuspend casts and reports whatever it holds.
    public Object failure;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatUtilsKt.reportFailure((Failure) this.failure, false);
        return Unit.a;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        Continuation continuation = (Continuation) arg;
        Intrinsics.e(continuation, "completion");
        continuation.getContext();
        ResultKt.throwOnFailure(Unit.a);
        ChatUtilsKt.reportFailure((Failure) value, false);
        return Unit.a;
    }

    public FailureDialogCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object failure, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        FailureDialogCoroutine coroutine = new FailureDialogCoroutine(completion);
        coroutine.failure = failure;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
