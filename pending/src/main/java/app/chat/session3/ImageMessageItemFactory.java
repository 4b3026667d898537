/*
 * Turns one image chat message into an Epoxy ImageModel_ and adds it to the given controller. The
 * model takes its id from the message, its user fields from the message's user (except age, which
 * comes from the chat sender), and its thumbnail and size from the image content. Its VIP flag is
 * chosen by who sent the message. Clicks are wired through local listener classes that read this
 * factory's callback fields only when a click happens. As a result, callbacks set after the model
 * is built still apply, and a null callback turns the click into a no-op.
 */
package app.chat.session3;

import android.content.Context;
import android.view.View;

import app.chat.message3.MessageModelBuilder;
import app.chat.message3.item.ImageModel_;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import chat.util.ops.MessageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;
import pb.User;

public final class ImageMessageItemFactory extends MessageModelBuilder {

    @Override
    public void buildImageModel(com.airbnb.epoxy.EpoxyController $this$addImageItem, Conversation.ChatMessage message) {
        // isMe is worked out per message and drives the isMe field and the VIP choice.
        // showUserInfo below takes the builder's own isMine field instead.
        boolean isMe = MessageUtils.isOwnMessage($this$addImageItem, "$this$buildImageModel", message, "message");
        ImageModel_ model = new ImageModel_();
        // The message id becomes the Epoxy model id, which the controller uses to tell items apart
        // across rebuilds.
        model.id(message.getMessageId());
        // onMutation comes before every field write. Epoxy uses it to reject changes to a model
        // that has already been added to a controller, so every write must happen before the add
        // at the end.
        model.onMutation();
        model.showUserInfo = isMine;
        User.UserInfo uInfo = message.getUser();

        // Each read of the user is null-checked, so a message with no user fails here before any
        // listener is created.
        Intrinsics.checkNotNullExpressionValue(uInfo, "message.user");
        model.key(AppUtils.getDisplayName(uInfo));
        // chat send user
        // get age and gender
        User.UserInfo sendUser = ChatUtilsKt.getChatSendUser(message);
        model.onMutation();
        // Unlike the fields around it, age is read from getChatSendUser rather than
        // message.getUser(). The value is narrowed to int.
        model.age = (int)sendUser.getAge();

        User.UserInfo user = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        model.onMutation();
        model.sex = (int)user.getSex();

        User.UserInfo userInfo = message.getUser();
        Intrinsics.checkNotNullExpressionValue(userInfo, "message.user");
        model.onMutation();
        model.showAuthIcon = userInfo.getIsHumanAuth();

        model.onMutation();
        model.isMe = isMe;

        userInfo = message.getUser();
        Intrinsics.checkNotNullExpressionValue(userInfo, "message.user");
        model.onMutation();
        model.avatarUrl = userInfo.getAvatarUrl();
        // Captures the message. On click, if onAvatarClick is set, it passes the factory's context
        // and the message's user to that callback.
        class AvatarClickListener extends Lambda implements Function1 {

            private final Conversation.ChatMessage message;

            private final boolean isUser;

            @Override
            public Object invoke(Object p1) {
                View it = (View) p1;

                Function2 function2 = ImageMessageItemFactory.this.onAvatarClick;
                if (function2 != null) {
                    // The context comes from the factory, not from the clicked view, unlike
                    // MessageClickListener.
                    Context context = ImageMessageItemFactory.this.getContext();

                    User.UserInfo sender = message.getUser();
                    Intrinsics.checkNotNullExpressionValue(sender, "message.user");
                    function2.invoke(context, sender);
                }
                return Unit.INSTANCE;
            }

            AvatarClickListener(Conversation.ChatMessage message, boolean isUser) {
                super(1);
                this.message = message;
                this.isUser = isUser;
            }
        }

        // Installed below as the avatar long-click handler. It forwards the pressed view and the
        // message to onViewClick when that callback is set.
        class ViewClickListener extends Lambda implements Function1 {

            private final Conversation.ChatMessage message;

            private final boolean isUser;


            @Override
            public Object invoke(Object p1) {
                View it = (View) p1;
                Function2 function2 = ImageMessageItemFactory.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, message);
                }
                return Unit.INSTANCE;
            }

            ViewClickListener(Conversation.ChatMessage message, boolean isUser) {
                super(1);
                this.message = message;
                this.isUser = isUser;
            }
        }


        model.onMutation();
        model.onAvatarClick = new AvatarClickListener(message, isMe);
        model.onMutation();
        model.onAvatarLongClick = new ViewClickListener(message, isMe);

        // An own message takes the builder's isVip field. Another user's message takes
        // messageFilter's answer, and a null answer or a missing filter means false. For example,
        // a filter that returns null for a peer's message gives isVip = false.
        if (isMe) {
            model.onMutation();
            model.isVip = isVip;
        } else {
            Function1<? super Conversation.ChatMessage, Boolean> filter = this.messageFilter;
            if (filter != null) {
                Boolean filtered = filter.invoke(message);
                boolean vip = filtered != null ? filtered : false;

                model.onMutation();
                model.isVip = vip;
            } else {
                model.onMutation();
                model.isVip = false;
            }
        }
        Conversation.ChatMessageContent chatMessageContent = message.getContent();
        Intrinsics.checkNotNullExpressionValue(chatMessageContent, "message.content");
        Conversation.ChatCT_Image image = chatMessageContent.getImage();
        Intrinsics.checkNotNullExpressionValue(image, "message.content.image");
        // thumbnail of the image
        model.onMutation();
        model.avatarUrl2 = image.getThumbnailUrl();
        chatMessageContent = message.getContent();
        Intrinsics.checkNotNullExpressionValue(chatMessageContent, "message.content");
        image = chatMessageContent.getImage();
        Intrinsics.checkNotNullExpressionValue(image, "message.content.image");
        model.onMutation();
        // Width and height are narrowed to int; values beyond the int range would wrap.
        model.imageWidth = (int)image.getWidth();
        chatMessageContent = message.getContent();
        Intrinsics.checkNotNullExpressionValue(chatMessageContent, "message.content");
        image = chatMessageContent.getImage();
        Intrinsics.checkNotNullExpressionValue(image, "message.content.image");
        model.onMutation();
        model.imageHeight = (int)image.getHeight();
        // Item click: when onMessageClickHandler is set, it forwards the clicked view's own
        // Context and the message to that handler.
        class MessageClickListener extends Lambda implements Function1 {

            private final Conversation.ChatMessage message;

            private final boolean isUser;

            @Override
            public Object invoke(Object p1) {
                View it = (View) p1;
                Function2 handler = ImageMessageItemFactory.this.onMessageClickHandler;
                if (handler != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    Context context = it.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    handler.invoke(context, message);
                }
                return Unit.INSTANCE;
            }

            MessageClickListener(Conversation.ChatMessage chatMessage, boolean isMe) {
                super(1);
                this.message = chatMessage;
                this.isUser = isMe;
            }
        }
        model.onMutation();
        model.onItemClick = new MessageClickListener(message, isMe);
        // Item long click: returns the handler's result cast to Boolean as the handled value, or
        // null when no handler is set. A handler result that is not a Boolean throws
        // ClassCastException.
        class MessageLongClickListener extends Lambda implements Function1 {

            private final Conversation.ChatMessage message;

            private final boolean isUser;

            @Override
            public Object invoke(Object p1) {
                View it = (View) p1;
                Function2 handler = ImageMessageItemFactory.this.onMessageLongClickHandler;
                Boolean handled;
                if (handler != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    handled = (Boolean) handler.invoke(it, message);
                } else {
                    handled = null;
                }
                return handled;
            }

            MessageLongClickListener(Conversation.ChatMessage chatMessage, boolean isMe) {
                super(1);
                this.message = chatMessage;
                this.isUser = isMe;
            }
        }
        // handler for an item long click
        model.onMutation();
        model.onItemLongClick = new MessageLongClickListener(message, isMe);
        // our model is configured, now add it to the controller
        $this$addImageItem.add(model);
    }


    public ImageMessageItemFactory() {
        super(false, 1);
    }
}
