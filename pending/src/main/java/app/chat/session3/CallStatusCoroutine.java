/*
 * Runs as the body of a coroutine that a ThrottledClickListener click starts. It opens the
 * navigator's named flow "callTypeSelect" for the listener's page and passes a CallStatusCallback,
 * bound to the listener's button, to receive the outcome. invoke and create each build a fresh
 * instance that shares the same listener. invokeSuspend finishes in one pass and never suspends.
 */
package app.chat.session3;

import kotlin.ResultKt;
import android.widget.Button;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.garrerix.android.features.session.ChatSessionPage$initCallFabStatus$$inlined$OnClick$1$1", f = "ChatSessionPage.kt", l = {}, m = "invokeSuspend")
public final class CallStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThrottledClickListener listener;

    @Override
    public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        Button it = (Button) listener.button;
        String featureId = "callTypeSelect";
        ChatUtilsKt.launchNamedCoroutine(ChatSessionPage.getNavigator(listener.session), featureId, null, null, null, new CallStatusCallback(it, this), 14, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is ignored and only the completion is kept. The new instance runs at once, with Unit
        // as its resumed value.
        Continuation completion = (Continuation) p2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        return new CallStatusCoroutine(listener, completion).invokeSuspend(Unit.INSTANCE);
    }

    public CallStatusCoroutine(ThrottledClickListener listener, Continuation completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CallStatusCoroutine coroutine = new CallStatusCoroutine(listener, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
