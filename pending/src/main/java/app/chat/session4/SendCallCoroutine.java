package app.chat.session4;

import kotlin.ResultKt;
import android.content.Context;

import app.call.billing.CallManager;
import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

@h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.UtilsKt$sendCall$2", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class SendCallCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public Object p$0;
    public final Context $context;
    public final EChat $it;
    public final boolean $video;
    public final h0.t.c.l $error;

    public SendCallCoroutine(Context context, EChat eChat, boolean z2, h0.t.c.l cVar, h0.q.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$it = eChat;
        this.$video = z2;
        this.$error = cVar;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
        h0.t.d.k.e(continuation, "completion");
        // Each launch gets a fresh copy of this body, and the scope is kept in p$0 for m to use.
        SendCallCoroutine sendCallCoroutine = new SendCallCoroutine(this.$context, this.$it, this.$video, this.$error, continuation);
        sendCallCoroutine.p$0 = obj;
        return (h0.q.d_2<h0.m>) (h0.q.d_2) sendCallCoroutine;
    }

    @Override
    public final Object y(Object coroutineScope, Object continuation) {
        return ((SendCallCoroutine) (Object) k(coroutineScope, (h0.q.d_2) continuation)).m(h0.m.a);
    }

    @Override
    public final Object m(Object obj) {
        // The resume value goes through throwOnFailure before any call work starts.
        ResultKt.throwOnFailure(obj);
        // The call check is bound to CallManager.instance as it is when the body runs, not when
        // the coroutine is created.
        ChatUtilsKt.sendCallMessage((i0.a.f0_2) this.p$0, this.$context, this.$it, new CheckCallReference(CallManager.instance), this.$video, this.$error);
        return h0.m.a;
    }
}
