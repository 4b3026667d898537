/*
 * Sends a plain text chat message through the IM presenter it is invoked with. From the captured
 * text and chat, it picks the sender id and builds a send request by nesting text, content,
 * message and request builders. It wraps that request in a data request tagged with the command
 * number for the request type, then asks the presenter's chat view model to send it. The job and
 * the callback given to sendMessage both wrap a failure handler around the captured callback.
 * Empty text sends nothing, and any exception while building or sending is logged rather than
 * thrown.
 */
package app.chat.session2;

import app.message.util.ChatUtilsKt;
import android.content.Context;
import android.util.Log;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.chat.session.ChatSessionActions;
import app.chat.session.SessionHolder;
import app.chat.sender.SendTextMessageCallback;
import app.chat.sender.SendTextMessageJob;
import app.im.client.ImChatPresenter;
import app.im.client.MessageBuilder;
import app.im.request.DataRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pb.Conversation;
import pb.User;

public final class TextMessageSender extends Lambda implements Function1 {
    /**
     * Captured when the sender is created; invoke reads these values but never changes them.
     */
    public final Conversation.Chat chat;
    public final Context context;
    public final Function0 callback;
    public final String textContent;

    public TextMessageSender(Context context, String textContent, Conversation.Chat chat, Function0 callback) {
        super(1);
        this.context = context;
        this.callback = callback;
        this.textContent = textContent;
        this.chat = chat;
    }

    @Override
    public Object invoke(Object value) {
        ImChatPresenter imChatPresenter = (ImChatPresenter) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imChatPresenter, "$receiver");
        Context context = this.context;
        String text = this.textContent;
        Conversation.Chat chat = this.chat;
        // Holds this sender so that a failure or a completion reaches the captured callback.
        FailureHandler failureHandler = new FailureHandler(this);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "textContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chat, "chat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imChatPresenter, "imViewModel");
        try {
            // Empty text skips the send entirely, and the callback is not run in that case.
            if (!(text.length() == 0)) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chat, "chat");
                // Example: a master user id of 0 or below takes the current user's id from the
                // bridge, while a master id of 42 is used directly as the sender id.
                long masterUserId = chat.getMasterUserId();
                Long senderId;
                // Without a master user the message is sent as the current user.
                if (masterUserId <= 0L) {
                    AppBridge appBridge = BridgeHolder.bridge;
                    if (appBridge == null) {
                        // An unset bridge throws here; the exception is caught below and logged,
                        // so nothing is sent.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                    senderId = appBridge.getCurrentUserId();
                } else {
                    senderId = masterUserId;
                }
                // A null current user id throws here and is likewise caught and logged.
                kotlin.jvm.internal.Intrinsics.checkNotNull(senderId);
                long longValue = senderId;
                ChatSessionActions chatSessionActions = SessionHolder.api;
                // The session dependency must be set first; if it is not, the send stops here with
                // a logged error.
                if (chatSessionActions == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dependency");
                    throw null;
                }
                String source = chatSessionActions.getSource();
                User.UserInfo user = chat.getUser();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(user, "chat.user");
                // The receiver is the chat's user, and the message is typed as user to user.
                long userId = user.getUserId();
                long chatId = chat.getChatId();
                Conversation.ChatMessageType type = Conversation.ChatMessageType.CMT_Text;
                MessageBuilder imRequestBuilder = new MessageBuilder<>();
                Conversation.ChatMessageSendRequest.Builder requestBuilder = Conversation.ChatMessageSendRequest.newBuilder();
                Conversation.ChatMessage.Builder messageBuilder = Conversation.ChatMessage.newBuilder();
                // Send time is in whole seconds, truncated: 12,999 ms gives 12.
                messageBuilder.setSendTime(System.currentTimeMillis() / 1000);
                messageBuilder.setChatId(chatId);
                messageBuilder.setSenderId(longValue);
                messageBuilder.setSource(source);
                messageBuilder.setReceiverId(userId);
                messageBuilder.setReceiverType(Conversation.ChatReceiverType.CRT_User);
                messageBuilder.setSenderType(Conversation.ChatSenderType.CST_User);
                messageBuilder.setType(type);
                // The message id is left at 0 in the request.
                messageBuilder.setMessageId(0L);
                Conversation.ChatMessageContent.Builder contentBuilder = Conversation.ChatMessageContent.newBuilder();
                Conversation.ChatCT_Text.Builder textBuilder = Conversation.ChatCT_Text.newBuilder();
                // Built from the inside out: text into content, content into message, message into
                // request. Each part must be built before it is set on its parent.
                textBuilder.setText(text);
                com.google.protobuf.GeneratedMessageLite textMessage = textBuilder.build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textMessage, "ChatCT_Text.newBuilder().apply { block() }.build()");
                contentBuilder.setText((Conversation.ChatCT_Text) textMessage);
                com.google.protobuf.GeneratedMessageLite content = contentBuilder.build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "ChatMessageContent.newBu\u2026apply { block() }.build()");
                messageBuilder.setContent((Conversation.ChatMessageContent) content);
                com.google.protobuf.GeneratedMessageLite message = messageBuilder.build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "ChatMessage.newBuilder().apply { block() }.build()");
                requestBuilder.setChatMessage((Conversation.ChatMessage) message);
                com.google.protobuf.GeneratedMessageLite sendRequest = requestBuilder.build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sendRequest, "ChatMessageSendRequest.n\u2026er().also(action).build()");
                Conversation.ChatMessageSendRequest request = (Conversation.ChatMessageSendRequest) sendRequest;
                imRequestBuilder.setBody(request);
                // The message type is the number of the command tied to the request's class.
                imRequestBuilder.messageType = app.message.util.ChatUtilsKt.commandOf(request.getClass()).getNumber();
                DataRequest imRequest = imRequestBuilder.build();
                // The job and the callback both wrap the same failure handler.
                imChatPresenter.getChatViewModel().sendMessage(chat, imRequest,
                        new SendTextMessageJob(failureHandler, null), new SendTextMessageCallback(failureHandler, null));
            }
        } catch (Exception exception) {
            // Catches failures from building and from the sendMessage call itself; the catch does
            // not run the callback.
            Log.e("MessageSender/C", new StringBuilder("sendTextMessage error: ").append(exception.getLocalizedMessage()).toString(), exception);
        }
        return Unit.INSTANCE;
    }
}
