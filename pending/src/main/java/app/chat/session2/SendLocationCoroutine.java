/*
 * Coroutine body that sends a location message for the chat currently held by the chat-session
 * view model. When started, it reads the current chat. If there is one, it hands an action to the
 * view model's withImViewModel. That action launches a separate background coroutine that runs the
 * location send job with the captured coordinates, context, chat, presenter and a completion
 * callback. If no chat is set, it returns without sending. The body has no suspension points, so
 * one call to invokeSuspend runs it to the end.
 */
package app.chat.session2;

import android.content.Context;
import android.util.Log;

import app.chat.sender.SendLocationMessageJob;
import app.im.client.ImChatPresenter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.clean.ChatSessionVM$sendLocation$1", f = "ChatSessionVM.kt", l = {}, m = "invokeSuspend")
public final class SendLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured state: each value is copied unchanged into the new instance that create builds.
    public final ChatSessionVM viewModel;
    public final Context context;
    public final double latitude;
    public final double longitude;
    public final Function0 callback;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any chat is read.
        kotlin.ResultKt.throwOnFailure(result);
        // The chat is read once here and captured by the action, so later changes to chatInfo
        // don't affect this send.
        final Conversation.Chat currentChat = viewModel.chatInfo.getValue();
        if (currentChat != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentChat, "chatInfo.value ?: return@launch");
            // Sends the location once the IM view model is available.
            final class SendLocationAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    ImChatPresenter imViewModel = (ImChatPresenter) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imViewModel, "$receiver");
                    SendLocationCoroutine coroutine = SendLocationCoroutine.this;
                    Context context = coroutine.context;
                    Conversation.Chat chat = currentChat;
                    double latitude = coroutine.latitude;
                    double longitude = coroutine.longitude;
                    LocationSendCallback onDone = new LocationSendCallback(this);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chat, "chat");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imViewModel, "imViewModel");
                    try {
                        // Launches in a new scope on the default dispatcher with its own
                        // SupervisorJob, so the send has no parent in the caller's scope. The
                        // catch covers only failures while starting it, not errors thrown inside
                        // the launched job.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendLocationMessageJob(latitude, longitude, context, chat, imViewModel, onDone, null));
                    } catch (Exception exception) {
                        Log.e("MessageSender/C",
                                new StringBuilder("sendLocationMessage error: ").append(exception.getLocalizedMessage()).toString(),
                                exception);
                    }
                    return Unit.INSTANCE;
                }

                public SendLocationAction() {
                    super(1);
                }
            }
            viewModel.withImViewModel(new SendLocationAction());
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public SendLocationCoroutine(ChatSessionVM viewModel, Context context, double latitude, double longitude, Function0 callback, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Makes a fresh instance for each start so each run gets its own completion; the value
        // argument is ignored.
        return (Continuation) new SendLocationCoroutine(this.viewModel, this.context, this.latitude, this.longitude, this.callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a new copy and runs its body at once, with Unit as the resumed result.
        return ((SendLocationCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
