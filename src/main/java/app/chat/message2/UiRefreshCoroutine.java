/*
 * Coroutine body that asks the list's view model for a UI refresh by offering a
 * ListAction.UiDriven, with type Refresh and the captured block as its callback, to the view
 * model's event channel. create builds a fresh copy bound to a new completion. invokeSuspend and
 * invoke each perform the single offer and return Unit without suspending.
 */
package app.chat.message2;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "pub.fury.im.chat2.message.MsgListVM$onUIRefresh$1",
        f = "MsgListVM.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UiRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageListViewModel viewModel;
    public final Function1 block;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure, so the offer only happens on a normal start.
        ChatUtilsKt.throwOnFailure(result);
        this.viewModel.getEventChannel().offer(new ListAction.UiDriven(ListAction.UiDriven.RefreshType.Refresh, this.block));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        MessageListViewModel viewModel = this.viewModel;
        Function1 block = this.block;
        completion.getContext();
        // invoke repeats invokeSuspend's work directly rather than going through create, so both
        // entry points send the same action.
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        viewModel.getEventChannel().offer(new ListAction.UiDriven(ListAction.UiDriven.RefreshType.Refresh, block));
        return Unit.INSTANCE;
    }

    public UiRefreshCoroutine(MessageListViewModel viewModel, Function1 block, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The copy keeps the same view model and block, so each created coroutine sends to the
        // same channel.
        return (Continuation<Unit>) (Continuation) new UiRefreshCoroutine(this.viewModel, this.block, completion);
    }
}
