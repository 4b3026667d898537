/*
 * A coroutine body started by CallFabClickListener. It opens the callTypeSelect route through the
 * owner page's navigation host and hands the answer to a CallTypeSelectHandler bound to the
 * listener's wait view. create builds a new copy per start, and invoke chains create and
 * invokeSuspend. The body itself never suspends.
 */
package app.chat.session4;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.widget.Button;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initCallFabStatus$$inlined$OnClick$1$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
public final class CallFabCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CallFabClickListener this$0;

    public CallFabCoroutine(CallFabClickListener callFabClickListener, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = callFabClickListener;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CallFabCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "completion");
        return ((CallFabCoroutine) (Object) create(coroutineScope, continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        CallFabClickListener callFabClickListener = this.this$0;
        // The wait view is cast to Button. If it is any other view type, this line throws
        // ClassCastException before navigation starts.
        Button button = (Button) callFabClickListener.$waitView;
        // The callback keeps the button so the chosen call type can later be started with that
        // button's context.
        callFabClickListener.owner.getNavigationHost().navigateWithCallback("callTypeSelect", null, null, null, new CallTypeSelectHandler(button, this));
        return kotlin.Unit.INSTANCE;
    }
}
