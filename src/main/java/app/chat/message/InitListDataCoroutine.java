/*
 * Coroutine body that asks the chat view model to load the messages of the fragment's chat for the
 * chat's user, passing true and null as the last two arguments. Both entry points, invoke and
 * invokeSuspend, end in that single loadMessages call and return Unit with no suspension point.
 */
package app.chat.message;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.MessageListFragment$initListData$4", f = "MessageListFragment.kt", l = {}, m = "invokeSuspend")
public final class InitListDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Fragment that supplies chatId and the chat user. Both are read when the body runs, not at
    // construction, so they must be set by then.
    public final MessageListFragment chat;

    public InitListDataCoroutine(MessageListFragment messageListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.chat = messageListFragment;
    }

    // Builds a fresh instance for the same fragment, so each start gets its own continuation; the
    // value argument is ignored.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InitListDataCoroutine(this.chat, continuation);
    }

    // Runs the load directly rather than through invokeSuspend. Both paths issue the same loadMessages call
    // with the same arguments.
    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "completion");
        // The context is fetched and discarded. Only the completion check above can stop the load
        // on this path.
        continuation2.getContext();
        ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        this.chat.getImViewModel().getChatViewModel().loadMessages(this.chat.chatId, this.chat.getChat().getUser().getUserId(), true, null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If a failed result is passed in on resume, it is rethrown here and the load is skipped.
        ChatUtilsKt.throwOnFailure(result);
        this.chat.getImViewModel().getChatViewModel().loadMessages(this.chat.chatId, this.chat.getChat().getUser().getUserId(), true, null);
        return kotlin.Unit.INSTANCE;
    }
}
