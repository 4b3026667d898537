/*
 * A coroutine body that sends a call message for one chat. It passes its scope, context, chat,
 * video flag and error callback to ChatUtilsKt.sendCallMessage, together with a checker bound to
 * CallManager.instance.checkCall. The body never suspends on its own and returns Unit once
 * sendCallMessage returns.
 */
package app.chat.session4;

import kotlin.ResultKt;
import android.content.Context;

import app.call.billing.CallManager;
import app.message.util.ChatUtilsKt;

import pub.fury.im.domain.entity.EChat;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.UtilsKt$sendCall$2", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class SendCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // invokeSuspend casts this to CoroutineScope, so a value of any other type throws
    // ClassCastException there.
    public Object p$0;
    public final Context $context;
    public final EChat $it;
    public final boolean $video;
    // An error callback handed to sendCallMessage unchanged; this class itself never calls it.
    public final kotlin.jvm.functions.Function1 $error;

    public SendCallCoroutine(Context context, EChat eChat, boolean z2, kotlin.jvm.functions.Function1 cVar, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$it = eChat;
        this.$video = z2;
        this.$error = cVar;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each launch gets a fresh copy of this body, and the scope is kept in p$0 for invokeSuspend to use.
        SendCallCoroutine sendCallCoroutine = new SendCallCoroutine(this.$context, this.$it, this.$video, this.$error, continuation);
        sendCallCoroutine.p$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) sendCallCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new copy through create and runs its body at once with Unit as the
        // incoming result.
        return ((SendCallCoroutine) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        // A new CheckCallReference is built on every run, bound to whatever CallManager.instance
        // holds at that moment.
        ChatUtilsKt.sendCallMessage((kotlinx.coroutines.CoroutineScope) this.p$0, this.$context, this.$it, new CheckCallReference(CallManager.instance), this.$video, this.$error);
        return kotlin.Unit.INSTANCE;
    }
}
