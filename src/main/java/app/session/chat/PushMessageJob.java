package app.session.chat;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

/**
 * Forwards one pushed message to the view model's chatChangeListener. With no listener set, the
 * message goes nowhere.
 */
@DebugMetadata(c = "pub.fury.im.imsdk.session.chat.ChatVM$onPushMessage$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class PushMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation.ChatMessage $message;
    public final ChatViewModel this$0;

    public PushMessageJob(ChatViewModel chatViewModel, Conversation.ChatMessage chatMessage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
        this.$message = chatMessage;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PushMessageJob(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This path runs the body directly on this job instead of a fresh one from create, repeating invokeSuspend.
        // Changes to the forwarding belong in both.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        continuation.getContext();
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        kotlin.jvm.functions.Function1 chatChangeListener = this.this$0.chatChangeListener;
        if (chatChangeListener != null) {
            chatChangeListener.invoke(this.$message);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function1 chatChangeListener = this.this$0.chatChangeListener;
        if (chatChangeListener != null) {
            chatChangeListener.invoke(this.$message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
