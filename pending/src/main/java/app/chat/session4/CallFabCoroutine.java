package app.chat.session4;

import kotlin.ResultKt;
import android.widget.Button;


@h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initCallFabStatus$$inlined$OnClick$1$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
public final class CallFabCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final CallFabClickListener this$0;

    public CallFabCoroutine(CallFabClickListener callFabClickListener, h0.q.d_2 continuation) {
        super(2, continuation);
        this.this$0 = callFabClickListener;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
        h0.t.d.k.e(continuation, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new CallFabCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object y(Object coroutineScope, Object continuation) {
        h0.q.d_2 continuation2 = (h0.q.d_2) continuation;
        h0.t.d.k.e(continuation2, "completion");
        return ((CallFabCoroutine) (Object) k(coroutineScope, continuation2)).m(h0.m.a);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        CallFabClickListener callFabClickListener = this.this$0;
        // $waitView must be a Button here, or this cast throws ClassCastException.
        Button button = (Button) callFabClickListener.$waitView;
        // The choice result goes to CallTypeSelectHandler together with the button, whose context
        // is used to start the call.
        callFabClickListener.owner.getNavigationHost().navigateWithCallback("callTypeSelect", null, null, null, new CallTypeSelectHandler(button, this));
        return h0.m.a;
    }
}
