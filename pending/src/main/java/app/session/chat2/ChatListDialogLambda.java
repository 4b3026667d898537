/*
 * Shows a fixed string-resource toast using the context of the ChatListPage it holds, then returns
 * Unit. invokeSuspend first passes its incoming result to ChatUtilsKt.throwOnFailure. invoke does
 * not go through a created coroutine: it checks the continuation it receives, reads that
 * continuation's context and shows the same toast itself.
 */
package app.session.chat2;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// kotlin 实现的协程
@DebugMetadata(
        c = "com.garrerix.android.features.session.chat.ChatListPage$showLongPressedDialog$3",
        f = "ChatListPage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ChatListDialogLambda extends SuspendLambda implements Function1<Object, Object> {
    // Supplies the context for the toast in both entry points.
    public final ChatListPage fragment;

    /**
     * 显示提示
     */
    @Override
    public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        AppUtils.showToastRes(fragment.getContext(), 2131886370);
        return kotlin.Unit.INSTANCE;
    }

    public ChatListDialogLambda(ChatListPage fragment, Continuation completion) {
        // Arity 1 tells the SuspendLambda base that invoke takes one argument, and completion is
        // the continuation resumed when the body finishes.
        super(1, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Continuation completion = (Continuation) p1;
        // Fails fast on a null continuation before any toast is shown.
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        AppUtils.showToastRes(fragment.getContext(), 2131886370);
        return kotlin.Unit.INSTANCE;
    }
}
