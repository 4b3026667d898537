/*
 * Turns chat protocol messages into Epoxy row models and adds each one to the controller it is
 * given or to getController(). buildMessageModel matches the exchange, system and time types
 * itself, then asks super.buildMessageModel, and if that declines it builds a red packet, info
 * card or empty row. The build*Model overrides fill one row per message type. Each row's listeners
 * read this builder's callback fields when tapped, not when built, so callbacks can be set or
 * removed with clearCallbacks at any time. The alias getters and setters let two list pages wire
 * the same fields under their own names.
 */
package app.chat.message3;

import android.content.Context;
import android.view.View;

import app.login.LoginManager;
import app.chat.message.VoicePlayer;
import app.chat.message.contract.ChatModelBuilder;
import app.chat.message.item.EmptyMessageModel;
import app.chat.message.item.ExchangeLocationModel;
import app.chat.message.item.ExchangeWechatResponseModel;
import app.chat.message.item.GiftModel;
import app.chat.message3.item.GiftPartyModel;
import app.chat.message.item.GiftRequestModel;
import app.chat.message.item.ImageModel;
import app.chat.message.item.InfoCardModel;
import app.chat.message.item.LocationMessageModel;
import app.chat.message.item.RedPacketModel;
import app.chat.message.item.SwitchLocModel;
import app.chat.message.item.SwitchWxReqModel;
import app.chat.message.item.TextMessageModel;
import app.chat.message.item.TtuiCallModel;
import app.chat.message.item.TtuiNameCard;
import app.chat.message.item.TtuiTip;
import app.chat.message.item.VoiceModel;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pb.Conversation;
import pb.Conversation.ChatExchangeLocationStatus;
import pb.Conversation.ChatExchangeWeixinStatus;
import pb.Conversation.ChatMessage;
import pb.Conversation.ChatMessageContent;
import pb.Conversation.ChatMessageType;
import pb.User.UserInfo;

import pub.fury.im.domain.entity.EMessage;
import pub.fury.platform.conf.GiftSpec;

public class MessageModelBuilder extends ChatModelBuilder {
    /**
     * Builder-wide side flag, copied into the isMine field of the hi, text, image, voice, party
     * gift and red packet rows. It is fixed at construction and is separate from the per-message
     * isMe that each row also receives from MessageUtils.isOwnMessage or message.getIsMe().
     */
    public final boolean isMine;
    /**
     * Returned by getAvatarClick and getOnAvatarPressed, and written together with onUserClick by
     * setAvatarClick. The avatar listeners in the build methods below invoke onUserClick and never
     * this field, so writing only this field does not change what an avatar tap does.
     */
    public Function2<Context, UserInfo, Unit> onAvatarClick;
    /**
     * Backs the chat page's setOnExchangeWxGuide and getOnExchangeWxGuide alias pair.
     */
    public Function2<Context, ChatMessage, Unit> onMessageClickContext;
    /**
     * Backs the chat page's setOnExchangeLocReqClick and getOnExchangeLocReqClick alias pair.
     */
    public Function2<Context, ChatMessage, Unit> onContentClickContext;
    /**
     * Invoked by the party gift row's receiver tap with the gift's receiver info and the
     * items-source flag. The party page sets it through setGiftClick.
     */
    public Function2<? super UserInfo, ? super Boolean, Unit> onUserAction;
    public Function2<? super Context, ? super ChatMessage, Unit> onMessageLongClickContext;
    /**
     * Kept as a raw Function2, unlike the typed fields around it. clearCallbacks nulls it along
     * with the rest.
     */
    public Function2 onRetryClick;
    /**
     * Called by the one-to-one gift row's gift callback with the message and whether the gift's
     * source is "items". The chat page sets it through setOnGiftContinueSend.
     */
    public Function2<? super ChatMessage, ? super Boolean, Unit> onMessageCallback;
    /**
     * Called by the one-to-one gift row's request callback with the whole message. The chat page
     * sets it through setOnGiftSendBack.
     */
    public Function1<? super ChatMessage, Unit> onGiftRequestCallback;
    /**
     * Read by every content-tap listener below at tap time, with the tapped view and the message.
     * Both setImageClick and setOnImageClick overwrite it, so whichever of them ran last decides
     * what a content tap does on every row type.
     */
    public Function2<View, ChatMessage, Unit> onViewClick;
    public Function2<Context, ChatMessage, Unit> onExchangeWxClick;
    public Function2<Context, ChatMessage, Unit> onInfoCardClick;
    public Function2<Context, ChatMessage, Unit> onRedPacketClick;

    // The party message list's (PartyMsgListPage's) names of the callbacks above.
    public final Function2<Context, UserInfo, Unit> getAvatarClick() { return onAvatarClick; }
    /**
     * Writes both fields. onUserClick is the field the avatar listeners actually call;
     * onAvatarClick only backs the getters. Passing null removes avatar taps from every row built
     * below.
     */
    public final void setAvatarClick(Function2<Context, UserInfo, Unit> f) { onUserClick = f; onAvatarClick = f; }
    /**
     * Voice taps go through onMessageClick, which the voice row's play listener invokes with the
     * message. The chat page's setOnVoiceClick writes the same field, so the two pages cannot keep
     * separate voice handlers on one builder.
     */
    public final Function1<? super ChatMessage, Unit> getVoiceClick() { return onMessageClick; }
    public final void setVoiceClick(Function1<? super ChatMessage, Unit> f) { onMessageClick = f; }
    public final Function2<? super UserInfo, ? super Boolean, Unit> getGiftClick() { return onUserAction; }
    public final void setGiftClick(Function2<? super UserInfo, ? super Boolean, Unit> f) { onUserAction = f; }
    public final Function2<Context, ChatMessage, Unit> getRedPacketClick() { return onRedPacketClick; }
    public final void setRedPacketClick(Function2<Context, ChatMessage, Unit> f) { onRedPacketClick = f; }
    /**
     * Setter only. The long-press listeners of the text, image, location, voice and party gift
     * rows return whatever this function returns for (view, message), or null when it is unset.
     */
    public final void doOnLongClick(Function2<? super View, ? super ChatMessage, Boolean> f) { onMessageLongClick = f; }
    /** A content tap (onViewClick) handed on as (context, message). */
    public final Function2<Context, ChatMessage, Unit> getImageClick() { return imageClick; }
    /**
     * Kept so that getImageClick can return what was set. Taps do not call it directly; they go
     * through the adapter that setImageClick stores in onViewClick.
     */
    private Function2<Context, ChatMessage, Unit> imageClick;
    /** The party list's avatar long press: the party room's rows (text, image, voice, gift, red packet) hand it on (avatarLongPress). */
    public Function2<? super View, ? super ChatMessage, Unit> avatarLongClick;
    /** A row's avatar long press as (view, message) to avatarLongClick, read when pressed. */
    private Function1<View, Unit> avatarLongPress(ChatMessage message) {
        // The lambda captures the message but reads avatarLongClick only when the avatar is
        // pressed. A callback set or cleared after the row is built is therefore honoured, and
        // with none set the press does nothing and still returns Unit.
        return view -> {
            if (avatarLongClick != null) avatarLongClick.invoke(view, message);
            return Unit.INSTANCE;
        };
    }
    /**
     * Stores f, then adapts it to onViewClick's (view, message) shape by passing view.getContext()
     * in place of the view. A null f also clears onViewClick, which turns off content taps on all
     * rows, not only on image rows.
     */
    public final void setImageClick(Function2<Context, ChatMessage, Unit> f) {
        imageClick = f;
        onViewClick = f == null ? null : (view, message) -> f.invoke(view.getContext(), message);
    }

    // The chat message list's (ChatMsgListPage's) names of the callbacks above (raw: its bound references are raw functions).
    public final Function2 getOnImageClick() { return onContextMessageClick; }
    /**
     * Same adaptation as setImageClick, but f is raw, is stored in onContextMessageClick, and its
     * result is cast to Unit when a row is tapped. It also replaces any adapter that setImageClick
     * installed.
     */
    public final void setOnImageClick(Function2 f) {
        onContextMessageClick = f;
        onViewClick = f == null ? null : (view, message) -> (Unit) f.invoke(view.getContext(), message);
    }
    /**
     * Returns onAvatarClick, which setOnAvatarPressed fills by delegating to setAvatarClick, so
     * both pages' avatar setters reach onUserClick.
     */
    public final Function2 getOnAvatarPressed() { return onAvatarClick; }
    public final void setOnAvatarPressed(Function2 f) { setAvatarClick(f); }
    public final Function1 getOnVoiceClick() { return onMessageClick; }
    public final void setOnVoiceClick(Function1 f) { onMessageClick = f; }
    /**
     * The call row's call listener reads onMessageViewClick at tap time. This pair is the chat
     * page's name for that field.
     */
    public final Function2 getOnCallClick() { return onMessageViewClick; }
    public final void setOnCallClick(Function2 f) { onMessageViewClick = f; }
    /**
     * onGiftRequestClick receives only the RequestGift content, and only for requests that came
     * from the other side (see buildAskGiftModel).
     */
    public final Function1 getOnRequestGiftAgreeClick() { return onGiftRequestClick; }
    public final void setOnRequestGiftAgreeClick(Function1 f) { onGiftRequestClick = f; }
    /**
     * A name card tap passes the message sender's UserInfo to onUserInfoClick.
     */
    public final Function1 getOnNameCardClick() { return onUserInfoClick; }
    public final void setOnNameCardClick(Function1 f) { onUserInfoClick = f; }
    /**
     * These remaining pairs only rename fields. Each getter returns whatever the field currently
     * holds, including null after clearCallbacks.
     */
    public final Function2 getOnMessageLongPress() { return onMessageLongClick; }
    public final void setOnMessageLongPress(Function2 f) { onMessageLongClick = f; }
    public final Function2 getOnExchangeWxReqClick() { return onExchangeWxClick; }
    public final void setOnExchangeWxReqClick(Function2 f) { onExchangeWxClick = f; }
    public final Function2 getOnExchangeLocReqClick() { return onContentClickContext; }
    public final void setOnExchangeLocReqClick(Function2 f) { onContentClickContext = f; }
    public final Function2 getOnExchangeWxGuide() { return onMessageClickContext; }
    public final void setOnExchangeWxGuide(Function2 f) { onMessageClickContext = f; }
    public final Function2 getOnGiftContinueSend() { return onMessageCallback; }
    public final void setOnGiftContinueSend(Function2 f) { onMessageCallback = f; }
    public final Function1 getOnGiftSendBack() { return onGiftRequestCallback; }
    public final void setOnGiftSendBack(Function1 f) { onGiftRequestCallback = f; }

    /**
     * isMine is final, so a builder keeps its side for its whole life. A different value needs a
     * new builder.
     */
    public MessageModelBuilder(boolean isMine) {
        this.isMine = isMine;
    }

    /**
     * Passes mask 1, so isMine resolves to false. For example, new MessageModelBuilder() and new
     * MessageModelBuilder(true, 1) both give false, while new MessageModelBuilder(true, 0) gives
     * true.
     */
    public MessageModelBuilder() {
        this(false, 1);
    }

    /**
     * Only bit 0 of any is tested. With any = 2 isMine stays as passed; with any = 3 it is forced
     * to false.
     */
    public MessageModelBuilder(boolean isMine, int any) {
        // bit 0 of the mask selects the default value
        this.isMine = (any & 1) != 0 ? false : isMine;
    }

    /**
     * Builds and adds the row for item as a side effect and answers true for every input. The cast
     * throws ClassCastException for anything that is not a ChatMessage, before any row is added.
     */
    @Override // app.chat.message.contract.ChatModelBuilder
    public boolean accepts(Object item) {
        buildMessageModel((ChatMessage) item);
        return true;
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildAnswerModel(com.airbnb.epoxy.EpoxyController buildAnswerModel, ChatMessage c) {
        // Own-message flag from MessageUtils. It sets the row's isMe and decides whether the VIP
        // flag comes from this builder or from messageFilter.
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildAnswerModel, "$this$buildAnswerModel", c, "message");
        // Answer messages reuse the plain text row. Unlike text and hi rows, this one sets no
        // nickname, age, sex, human-auth or isMine, and it has no long-press listeners.
        TextMessageModel model_ = new TextMessageModel();
        model_.setIdCompat(c.getMessageId());
        // Epoxy's onMutation runs before each field write so that Epoxy can detect a model being
        // changed after it was added to a controller. Adding the model is therefore kept as the
        // last step of every build method.
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        String user = user2.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        // These local Lambda subclasses act as closures. Each captures the message c and this
        // builder, and looks up the callback field when invoked, not when the model is built.
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                // onUserClick is read at tap time, and null means the tap does nothing. The
                // context passed on comes from the builder's getContext(), not from the tapped
                // view.
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    // Kotlin's checkNotNullExpressionValue throws if getUser() returns null, so
                    // the handler is never called with a null user.
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    // The view that the row passes in is checked non-null before being handed on
                    // together with the captured message.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        boolean vip;
        // VIP rule shared by every row: own messages show the builder's isVip; other messages ask
        // messageFilter. A missing filter and a null answer both give false. For example, with
        // isMine false and a filter returning Boolean.TRUE the flag is true, and with a filter
        // returning null it is false.
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Answer answer = content.getAnswer();
        Intrinsics.checkNotNullExpressionValue(answer, "message.content.answer");
        // The shown text is the answer string from content.answer. The row is added only after all
        // of its fields are set.
        model_.setText(answer.getAnswer());
        buildAnswerModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildAskGiftModel(com.airbnb.epoxy.EpoxyController buildAskGiftModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildAskGiftModel, "$this$buildAskGiftModel", c, "message");
        // Gift request row: it shows the requested gift id, count and description from
        // content.requestGift, and its request listener lets the receiving side respond.
        GiftRequestModel model_ = new GiftRequestModel();
        model_.setId(c.getMessageId());
        UserInfo user = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String user2 = user.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user2;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        model_.onMutation();
        // isMe is set after the click listeners here, but every field is in place before the model
        // is added, so the order among these writes does not matter.
        model_.isMe = isMine;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_RequestGift requestGift = content.getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift, "message.content.requestGift");
        String giftId = requestGift.getGiftId();
        model_.onMutation();
        model_.giftId = giftId;
        ChatMessageContent content2 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content2, "message.content");
        Conversation.ChatCT_RequestGift requestGift2 = content2.getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift2, "message.content.requestGift");
        // Unlike the gift rows below, which narrow the count to int, the count is kept as a boxed
        // Long here.
        Long giftNum = requestGift2.getGiftNum();
        model_.onMutation();
        model_.giftNum = giftNum;
        ChatMessageContent content3 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content3, "message.content");
        Conversation.ChatCT_RequestGift requestGift3 = content3.getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift3, "message.content.requestGift");
        String desc = requestGift3.getDesc();
        model_.onMutation();
        model_.desc = desc;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        class GiftRequestClickListener extends Lambda implements Function0<Unit> {
            public GiftRequestClickListener() {
                super(0);
            }

            @Override
            public Unit invoke() {
                ChatMessage chatMessage = c;
                Intrinsics.checkNotNullParameter(chatMessage, "$this$isNotMe");
                // Only requests from the other side forward the tap. For an own request, getIsMe()
                // is true and the tap is swallowed. The handler receives the RequestGift content,
                // not the message.
                if (!chatMessage.getIsMe()) {
                    Function1<? super Conversation.ChatCT_RequestGift, Unit> function1 = MessageModelBuilder.this.onGiftRequestClick;
                    if (function1 != null) {
                        ChatMessageContent content = c.getContent();
                        Intrinsics.checkNotNullExpressionValue(content, "message.content");
                        Conversation.ChatCT_RequestGift requestGift = content.getRequestGift();
                        Intrinsics.checkNotNullExpressionValue(requestGift, "message.content.requestGift");
                        function1.invoke(requestGift);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        GiftRequestClickListener giftRequestClickListener = new GiftRequestClickListener();
        model_.onMutation();
        // The request listener takes no arguments, unlike the view-based avatar and content
        // listeners.
        model_.onRequestClick = giftRequestClickListener;
        buildAskGiftModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildGiftModel(com.airbnb.epoxy.EpoxyController epoxyController, ChatMessage message, List<GiftSpec> giftSpecs) {
        boolean receiverIsOtherSex;
        Intrinsics.checkNotNullParameter(epoxyController, "$this$buildGiftModel");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(giftSpecs, "specs");
        ChatMessageContent content = message.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Gift gift = content.getGift();
        // The gift rows take isMe directly from message.getIsMe() instead of from
        // MessageUtils.isOwnMessage.
        boolean isMe = message.getIsMe();
        Intrinsics.checkNotNullExpressionValue(gift, "gift");
        // A source equal to "items" makes isItemGift true. That flag goes to the party receiver
        // tap and to the one-to-one continue-send callback; any other source gives false.
        boolean isItemGift = Intrinsics.areEqual(gift.getSource(), "items");
        UserInfo giftReceiverInfo = gift.getGiftReceiverInfo();
        Intrinsics.checkNotNullExpressionValue(giftReceiverInfo, "gift.giftReceiverInfo");
        long userId = giftReceiverInfo.getUserId();
        // Worked cases: if the receiver's id equals the logged-in uid, the flag is false whatever
        // the sexes are. If uid is null or different, the receiver's sex, narrowed to int, is
        // compared with LoginManager.getUserSex(); for example, receiver sex 2 against own sex 1
        // gives true.
        Long uid = LoginManager.getUid();
        // the receiver is another user whose sex differs from the logged-in user's
        if (uid == null || userId != uid.longValue()) {
            UserInfo giftReceiverInfo2 = gift.getGiftReceiverInfo();
            Intrinsics.checkNotNullExpressionValue(giftReceiverInfo2, "gift.giftReceiverInfo");
            receiverIsOtherSex = ((int) giftReceiverInfo2.getSex()) != LoginManager.getUserSex();
        } else {
            receiverIsOtherSex = false;
        }
        // Any positive partyId selects the party row. A partyId of zero or below falls through to
        // the one-to-one GiftModel after this block.
        if (message.getPartyId() > 0) {
            GiftPartyModel model_ = new GiftPartyModel();
            model_.setId(message.getMessageId());
            // The party row carries both flags: isMine from the builder and isMe from the message.
            boolean isMine = this.isMine;
            model_.onMutation();
            model_.isMine = isMine;
            UserInfo user = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            model_.setNickname(AppUtils.getDisplayName(user));
            // The age comes from ChatUtilsKt.getChatSendUser, while the nickname, sex and
            // human-auth flag come from message.getUser().
            int age = (int) ChatUtilsKt.getChatSendUser(message).getAge();
            model_.onMutation();
            model_.age = age;
            UserInfo user2 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user2, "message.user");
            int sex = (int) user2.getSex();
            model_.onMutation();
            model_.sex = sex;
            UserInfo user3 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user3, "message.user");
            boolean isHumanAuth = user3.getIsHumanAuth();
            model_.onMutation();
            model_.isHumanAuth = isHumanAuth;
            model_.onMutation();
            // The giftSpecs parameter is stored on the model, while the gift name lookup further
            // down reads the builder's own giftSpecs field.
            model_.giftSpecs = giftSpecs;
            model_.onMutation();
            model_.isMe = isMe;
            UserInfo user4 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user4, "message.user");
            String user5 = user4.getAvatarUrl();
            model_.onMutation();
            model_.avatarUrl = user5;
            class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
                public AvatarClickListener() {
                    super(1);
                }

                @Override
                public Unit invoke(Object view) {
                    View it = (View) view;
                    Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                    if (function2 != null) {
                        Context context = MessageModelBuilder.this.getContext();
                        UserInfo user1 = message.getUser();
                        Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                        function2.invoke(context, user1);
                    }
                    return Unit.INSTANCE;
                }
            }
            AvatarClickListener avatarClickListener = new AvatarClickListener();
            model_.onMutation();
            model_.onAvatarClick = avatarClickListener;
            class ContentClickListener extends Lambda implements Function1<Object, Unit> {
                public ContentClickListener() {
                    super(1);
                }

                @Override
                public Unit invoke(Object view) {
                    View it = (View) view;
                    Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                    if (function2 != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        function2.invoke(it, message);
                    }
                    return Unit.INSTANCE;
                }
            }
            ContentClickListener contentClickListener = new ContentClickListener();
            model_.onMutation();
            model_.onContentClick = contentClickListener;
            class LongClickListener extends Lambda implements Function1<Object, Boolean> {
                public LongClickListener() {
                    super(1);
                }

                @Override
                public Boolean invoke(Object view) {
                    View it = (View) view;
                    // Returns the handler's Boolean unchanged. With no onMessageLongClick set, it
                    // returns null rather than false.
                    Function2<? super View, ? super ChatMessage, Boolean> function2 = MessageModelBuilder.this.onMessageLongClick;
                    Boolean invoke;
                    if (function2 != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        invoke = function2.invoke(it, message);
                    } else {
                        invoke = null;
                    }
                    return invoke;
                }
            }
            LongClickListener longClickListener = new LongClickListener();
            model_.onMutation();
            model_.onLongClick = longClickListener;
            boolean vip;
            if (isMe) {
                vip = this.isVip;
            } else {
                Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
                if (function1 != null) {
                    Boolean invoke = function1.invoke(message);
                    vip = invoke != null ? invoke : false;
                } else {
                    vip = false;
                }
            }
            model_.onMutation();
            model_.isVip = vip;
            String giftId = gift.getGiftId();
            model_.onMutation();
            model_.giftId = giftId;
            // The builder's giftSpecs must be set before a party gift is built. When it is null,
            // Kotlin's uninitialized-property exception is thrown and no row is added for this
            // message.
            Iterable<GiftSpec> specs = this.giftSpecs;
            if (specs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("giftSpecs");
                throw null;
            }
            // look up the configured spec of the sent gift
            Iterator<GiftSpec> it2 = specs.iterator();
            GiftSpec found;
            // Linear scan that stops at the first spec whose id equals the gift id. With specs [a,
            // b] and gift id b, it returns b on the second step; with no match, found ends as null
            // and giftName becomes null.
            do {
                if (!it2.hasNext()) {
                    found = null;
                    break;
                }
                found = it2.next();
            } while (!Intrinsics.areEqual(found.id, gift.getGiftId()));
            GiftSpec giftSpec = found;
            String name = giftSpec != null ? giftSpec.name : null;
            model_.onMutation();
            model_.giftName = name;
            // The long gift count is narrowed to int for the model.
            int giftNum = (int) gift.getGiftNum();
            model_.onMutation();
            model_.giftNum = giftNum;
            UserInfo giftReceiverInfo3 = gift.getGiftReceiverInfo();
            Intrinsics.checkNotNullExpressionValue(giftReceiverInfo3, "gift.giftReceiverInfo");
            // The party row names the gift's own receiver, whereas the one-to-one row below uses
            // message.getReceiver().
            String displayName = AppUtils.getDisplayName(giftReceiverInfo3);
            model_.onMutation();
            model_.receiverName = displayName;
            model_.onMutation();
            model_.receiverIsOtherSex = receiverIsOtherSex;
            class GiftReceiverClickListener extends Lambda implements Function0<Unit> {
                public GiftReceiverClickListener() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // The receiver tap passes the gift's receiver info and the items flag to
                    // onUserAction, which is looked up when tapped.
                    Function2<? super UserInfo, ? super Boolean, Unit> function2 = MessageModelBuilder.this.onUserAction;
                    if (function2 != null) {
                        Conversation.ChatCT_Gift gift2 = gift;
                        Intrinsics.checkNotNullExpressionValue(gift2, "gift");
                        UserInfo giftReceiverInfo = gift2.getGiftReceiverInfo();
                        Intrinsics.checkNotNullExpressionValue(giftReceiverInfo, "gift.giftReceiverInfo");
                        function2.invoke(giftReceiverInfo, isItemGift);
                    }
                    return Unit.INSTANCE;
                }
            }
            GiftReceiverClickListener giftReceiverClickListener = new GiftReceiverClickListener();
            model_.onMutation();
            model_.onReceiverClick = giftReceiverClickListener;
            model_.onMutation();
            // Only the party branch installs the avatar long press. The one-to-one GiftModel below
            // gets no long-press listeners at all.
            model_.onAvatarLongClick = avatarLongPress(message);
            epoxyController.add(model_);
            // The early return keeps the one-to-one row from being added as well.
            return;
        }
        // One-to-one gift row. isSingleChat is always true here, the receiver name comes from
        // message.getReceiver(), and two argument-free callbacks forward to onMessageCallback and
        // onGiftRequestCallback.
        GiftModel model_2 = new GiftModel();
        model_2.withId(message.getMessageId());
        model_2.onMutation();
        model_2.giftSpecs = giftSpecs;
        model_2.onMutation();
        model_2.isMe = isMe;
        UserInfo user6 = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user6, "message.user");
        String user7 = user6.getAvatarUrl();
        model_2.onMutation();
        model_2.avatarUrl = user7;
        class GiftAvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public GiftAvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = message.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        GiftAvatarClickListener giftAvatarClickListener = new GiftAvatarClickListener();
        model_2.onMutation();
        model_2.onAvatarClick = giftAvatarClickListener;
        class GiftViewClickListener extends Lambda implements Function1<Object, Unit> {
            public GiftViewClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, message);
                }
                return Unit.INSTANCE;
            }
        }
        GiftViewClickListener giftViewClickListener = new GiftViewClickListener();
        model_2.onMutation();
        model_2.onContentClick = giftViewClickListener;
        boolean vip2;
        if (isMe) {
            vip2 = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(message);
                vip2 = invoke != null ? invoke : false;
            } else {
                vip2 = false;
            }
        }
        model_2.onMutation();
        model_2.isVip = vip2;
        String giftId2 = gift.getGiftId();
        model_2.onMutation();
        model_2.giftId = giftId2;
        int giftNum2 = (int) gift.getGiftNum();
        model_2.onMutation();
        model_2.giftNum = giftNum2;
        model_2.onMutation();
        model_2.isSingleChat = true;
        UserInfo user8 = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user8, "message.user");
        // A sex value of exactly 1 sets senderIsMale; any other value, including 0, leaves it
        // false.
        boolean senderIsMale = ((int) user8.getSex()) == 1;
        model_2.onMutation();
        model_2.senderIsMale = senderIsMale;
        UserInfo receiver = message.getReceiver();
        Intrinsics.checkNotNullExpressionValue(receiver, "message.receiver");
        String displayName2 = AppUtils.getDisplayName(receiver);
        model_2.onMutation();
        Intrinsics.checkNotNullParameter(displayName2, "<set-?>");
        // Kotlin's checkNotNullParameter rejects a null display name before the field is written.
        model_2.receiverName = displayName2;
        class GiftCallbackListener extends Lambda implements Function0<Unit> {
            public GiftCallbackListener() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Continue-send passes the message together with the items flag computed above, so
                // the handler need not read the gift source again.
                Function2<? super ChatMessage, ? super Boolean, Unit> function2 = MessageModelBuilder.this.onMessageCallback;
                if (function2 != null) {
                    function2.invoke(message, isItemGift);
                }
                return Unit.INSTANCE;
            }
        }
        GiftCallbackListener giftCallbackListener = new GiftCallbackListener();
        model_2.onMutation();
        model_2.onGiftCallback = giftCallbackListener;
        class GiftRequestCallbackListener extends Lambda implements Function0<Unit> {
            public GiftRequestCallbackListener() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // The request callback passes only the message.
                Function1<? super ChatMessage, Unit> function1 = MessageModelBuilder.this.onGiftRequestCallback;
                if (function1 != null) {
                    function1.invoke(message);
                }
                return Unit.INSTANCE;
            }
        }
        GiftRequestCallbackListener giftRequestCallbackListener = new GiftRequestCallbackListener();
        model_2.onMutation();
        model_2.onGiftRequestCallback = giftRequestCallbackListener;
        epoxyController.add(model_2);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildHiModel(com.airbnb.epoxy.EpoxyController buildHiModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildHiModel, "$this$buildHiModel", c, "message");
        TextMessageModel model_ = new TextMessageModel();
        model_.setIdCompat(c.getMessageId());
        boolean isMine2 = this.isMine;
        model_.onMutation();
        model_.isMine = isMine2;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        model_.setNickname(AppUtils.getDisplayName(user2));
        int age = (int) ChatUtilsKt.getChatSendUser(c).getAge();
        model_.onMutation();
        model_.age = age;
        UserInfo user3 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user3, "message.user");
        int sex = (int) user3.getSex();
        model_.onMutation();
        model_.sex = sex;
        UserInfo user4 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user4, "message.user");
        boolean isHumanAuth = user4.getIsHumanAuth();
        model_.onMutation();
        model_.isHumanAuth = isHumanAuth;
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user5 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user5, "message.user");
        String user = user5.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        String displayName = "Hi";
        // hi is tested first, so content that carries both hi and hiBack shows hi.text.
        if (c.getContent().hasHi()) {
            ChatMessageContent content = c.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "message.content");
            Conversation.ChatCT_Hi hi = content.getHi();
            Intrinsics.checkNotNullExpressionValue(hi, "message.content.hi");
            displayName = hi.getText();
        } else if (c.getContent().hasHiBack()) {
            ChatMessageContent content2 = c.getContent();
            Intrinsics.checkNotNullExpressionValue(content2, "message.content");
            Conversation.ChatCT_HiBack hiback = content2.getHiBack();
            Intrinsics.checkNotNullExpressionValue(hiback, "message.content.hiBack");
            displayName = hiback.getText();
        }
        model_.setText(displayName);
        buildHiModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildImageModel(com.airbnb.epoxy.EpoxyController buildImageModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildImageModel, "$this$buildImageModel", c, "message");
        // Image row. The thumbnail URL and the stored height and width go to the model. A tap on
        // the image itself is a no-op, while content taps go through onViewClick.
        ImageModel model_ = new ImageModel();
        model_.setId(c.getMessageId());
        boolean isMine2 = this.isMine;
        model_.onMutation();
        model_.isMine = isMine2;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        model_.setNickname(AppUtils.getDisplayName(user2));
        int age = (int) ChatUtilsKt.getChatSendUser(c).getAge();
        model_.onMutation();
        model_.age = age;
        UserInfo user3 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user3, "message.user");
        int sex = (int) user3.getSex();
        model_.onMutation();
        model_.sex = sex;
        UserInfo user4 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user4, "message.user");
        boolean isHumanAuth = user4.getIsHumanAuth();
        model_.onMutation();
        model_.isHumanAuth = isHumanAuth;
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user5 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user5, "message.user");
        String user = user5.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Image image = content.getImage();
        Intrinsics.checkNotNullExpressionValue(image, "message.content.image");
        String thumbnailUrl = image.getThumbnailUrl();
        model_.onMutation();
        model_.thumbnailUrl = thumbnailUrl;
        ChatMessageContent content2 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content2, "message.content");
        Conversation.ChatCT_Image image2 = content2.getImage();
        Intrinsics.checkNotNullExpressionValue(image2, "message.content.image");
        int height = image2.getHeight();
        model_.onMutation();
        model_.height = height;
        ChatMessageContent content3 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content3, "message.content");
        Conversation.ChatCT_Image image3 = content3.getImage();
        Intrinsics.checkNotNullExpressionValue(image3, "message.content.image");
        int width = image3.getWidth();
        model_.onMutation();
        model_.width = width;
        // The shared no-op singleton is assigned instead of null, so the image handler is never
        // null and one instance serves every image row.
        final NoOpViewCallback noOp = NoOpViewCallback.INSTANCE;
        model_.onMutation();
        model_.onImageClick = noOp;
        class LongClickListener extends Lambda implements Function1<Object, Boolean> {
            public LongClickListener() {
                super(1);
            }

            @Override
            public Boolean invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Boolean> function2 = MessageModelBuilder.this.onMessageLongClick;
                Boolean invoke;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    invoke = function2.invoke(it, c);
                } else {
                    invoke = null;
                }
                return invoke;
            }
        }
        LongClickListener longClickListener = new LongClickListener();
        model_.onMutation();
        model_.onLongClick = longClickListener;
        model_.onMutation();
        // The avatar long press is read at press time through avatarLongPress.
        model_.onAvatarLongClick = avatarLongPress(c);
        buildImageModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildLocationModel(com.airbnb.epoxy.EpoxyController buildLocationModel, ChatMessage c) {
        // vip starts false and is raised only by isVip for own messages or by a true answer from
        // messageFilter. This is the same outcome as the ternary form used in the other rows.
        boolean vip = false;
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildLocationModel, "$this$buildLocationModel", c, "message");
        // Location row: the description and map image URL come from content.location. It sets no
        // sender header fields and no avatar long press.
        LocationMessageModel model_ = new LocationMessageModel();
        model_.setIdCompat(c.getMessageId());
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        String user = user2.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Location location = content.getLocation();
        Intrinsics.checkNotNullExpressionValue(location, "message.content.location");
        String desc = location.getDesc();
        model_.onMutation();
        model_.desc = desc;
        ChatMessageContent content2 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content2, "message.content");
        Conversation.ChatCT_Location location2 = content2.getLocation();
        Intrinsics.checkNotNullExpressionValue(location2, "message.content.location");
        String mapImageUrl = location2.getMapImageUrl();
        model_.onMutation();
        model_.mapImageUrl = mapImageUrl;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                if (invoke != null) {
                    vip = invoke.booleanValue();
                }
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        // Map taps use the second no-op singleton, so only the avatar, content and long-press
        // listeners reach builder callbacks.
        final NoOpViewCallbackAlt noOpAlt = NoOpViewCallbackAlt.INSTANCE;
        model_.onMutation();
        model_.onMapClick = noOpAlt;
        class LongClickListener extends Lambda implements Function1<Object, Boolean> {
            public LongClickListener() {
                super(1);
            }

            @Override
            public Boolean invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Boolean> function2 = MessageModelBuilder.this.onMessageLongClick;
                Boolean invoke;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    invoke = function2.invoke(it, c);
                } else {
                    invoke = null;
                }
                return invoke;
            }
        }
        LongClickListener longClickListener = new LongClickListener();
        model_.onMutation();
        model_.onLongClick = longClickListener;
        buildLocationModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildNameCardModel(com.airbnb.epoxy.EpoxyController buildNameCardModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildNameCardModel, "$this$buildNameCardModel", c, "message");
        // Name card row: the card's description and its own avatar URL come from content.nameCard,
        // while the row avatar is the sender's.
        TtuiNameCard model_ = new TtuiNameCard();
        model_.withId(c.getMessageId());
        UserInfo user = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String user2 = user.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user2;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_NameCard nameCard = content.getNameCard();
        Intrinsics.checkNotNullExpressionValue(nameCard, "message.content.nameCard");
        String desc = nameCard.getDesc();
        model_.onMutation();
        model_.desc = desc;
        ChatMessageContent content2 = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content2, "message.content");
        Conversation.ChatCT_NameCard nameCard2 = content2.getNameCard();
        Intrinsics.checkNotNullExpressionValue(nameCard2, "message.content.nameCard");
        String avatarUrl = nameCard2.getAvatarUrl();
        model_.onMutation();
        model_.cardAvatarUrl = avatarUrl;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        class UserInfoClickListener extends Lambda implements Function1<Object, Unit> {
            public UserInfoClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                // The card tap hands onUserInfoClick the message sender from message.getUser(),
                // not any user data read from the card itself.
                Function1<? super UserInfo, Unit> function1 = MessageModelBuilder.this.onUserInfoClick;
                if (function1 != null) {
                    UserInfo user = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user, "message.user");
                    function1.invoke(user);
                }
                return Unit.INSTANCE;
            }
        }
        UserInfoClickListener userInfoClickListener = new UserInfoClickListener();
        model_.onMutation();
        model_.onCardClick = userInfoClickListener;
        buildNameCardModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildQuestionModel(com.airbnb.epoxy.EpoxyController buildQuestionModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildQuestionModel, "$this$buildQuestionModel", c, "message");
        // Question messages render as plain text rows, like answers, and use
        // content.question.text.
        TextMessageModel model_ = new TextMessageModel();
        model_.setIdCompat(c.getMessageId());
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        String user = user2.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Question question = content.getQuestion();
        Intrinsics.checkNotNullExpressionValue(question, "message.content.question");
        model_.setText(question.getText());
        buildQuestionModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildTextModel(com.airbnb.epoxy.EpoxyController buildTextModel, ChatMessage c) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildTextModel, "$this$buildTextModel", c, "message");
        // Text row with the full sender header (nickname, age, sex, human-auth flag), both isMine
        // and isMe, a long press, and the avatar long press that the party list hands on.
        TextMessageModel model_ = new TextMessageModel();
        model_.setIdCompat(c.getMessageId());
        boolean isMine2 = this.isMine;
        model_.onMutation();
        model_.isMine = isMine2;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        model_.setNickname(AppUtils.getDisplayName(user2));
        int age = (int) ChatUtilsKt.getChatSendUser(c).getAge();
        model_.onMutation();
        model_.age = age;
        UserInfo user3 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user3, "message.user");
        int sex = (int) user3.getSex();
        model_.onMutation();
        model_.sex = sex;
        UserInfo user4 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user4, "message.user");
        boolean isHumanAuth = user4.getIsHumanAuth();
        model_.onMutation();
        model_.isHumanAuth = isHumanAuth;
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user5 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user5, "message.user");
        String user = user5.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Text text = content.getText();
        Intrinsics.checkNotNullExpressionValue(text, "message.content.text");
        // setText is used instead of a direct field write; this is how the text rows in this class
        // set their text.
        model_.setText(text.getText());
        class LongClickListener extends Lambda implements Function1<Object, Boolean> {
            public LongClickListener() {
                super(1);
            }

            @Override
            public Boolean invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Boolean> function2 = MessageModelBuilder.this.onMessageLongClick;
                Boolean invoke;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    invoke = function2.invoke(it, c);
                } else {
                    invoke = null;
                }
                return invoke;
            }
        }
        LongClickListener longClickListener = new LongClickListener();
        model_.onMutation();
        model_.onLongClick = longClickListener;
        model_.onMutation();
        model_.onAvatarLongClick = avatarLongPress(c);
        buildTextModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildVoiceCallModel(com.airbnb.epoxy.EpoxyController epoxyController, ChatMessage message) {
        Intrinsics.checkNotNullParameter(epoxyController, "$this$buildVoiceCallModel");
        Intrinsics.checkNotNullParameter(message, "message");
        // Reverse calls are always drawn as the other side's row: isMe is forced to false whatever
        // message.getIsMe() says.
        boolean isReverseCallPb = ChatUtilsKt.isReverseCallPb(message);
        boolean vip = false;
        boolean isMe = !isReverseCallPb ? message.getIsMe() : false;
        // The user whose avatar is shown depends on isMe: own calls use getRemoteUserInfo, others
        // use remoteUserInfo. That same info is what the avatar tap passes to onUserClick.
        UserInfo info = isMe ? ChatUtilsKt.getRemoteUserInfo(message) : ChatUtilsKt.remoteUserInfo(message);
        TtuiCallModel model_ = new TtuiCallModel();
        model_.setId(message.getMessageId());
        model_.onMutation();
        model_.isMe = isMe;
        String user = info.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    // Unlike the other rows, the avatar tap passes the precomputed info rather
                    // than message.getUser().
                    function2.invoke(MessageModelBuilder.this.getContext(), info);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ViewClickListener extends Lambda implements Function1<Object, Unit> {
            public ViewClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, message);
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickListener viewClickListener = new ViewClickListener();
        model_.onMutation();
        model_.onContentClick = viewClickListener;
        if (isMe) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(message);
                if (invoke != null) {
                    vip = invoke.booleanValue();
                }
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        ChatMessageContent content = message.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Call call = content.getCall();
        Intrinsics.checkNotNullExpressionValue(call, "call");
        String statusText;
        // The status text is chosen in this order: a positive duration wins over any end status.
        // Otherwise Normal, Busy, Timeout and NetworkError each have their own texts, and any
        // other status gets a text picked by enum position. CallStatus_Unknown goes to the
        // pending-message check at the end.
        if (call.getEndStatus() != Conversation.ChatCallStatus.CallStatus_Unknown) {
            // The prefix str is computed for every ended call but used only in the last,
            // position-based branch. It is empty when endUserId equals the id returned by
            // getRemoteUserInfo.
            Conversation.ChatCallStatus endStatus = call.getEndStatus();
            // no prefix when the call was ended by the current user
            String str = call.getEndUserId() == ChatUtilsKt.getRemoteUserInfo(message).getUserId() ? "" : "对方";
            String endReason = call.getEndReason();
            // For example, 125 seconds gives minutes 2 and seconds 5, shown as 02:05, and 600
            // seconds gives 10:00. Minutes are not capped, so 6000 seconds gives 100:00. The
            // leading word is chosen by isVideo.
            if (call.getTimeLength() > 0) {
                long timeLength = call.getTimeLength();
                long minutes = timeLength / 60;
                long seconds = call.getTimeLength() % 60;
                String duration = new StringBuilder()
                        .append(minutes < 10 ? "0" + minutes : String.valueOf(minutes))
                        .append(':')
                        .append(seconds < 10 ? "0" + seconds : String.valueOf(seconds))
                        .toString();
                statusText = (call.getIsVideo() ? "视频" : "语音") + "聊天时长 " + duration;
            } else if (endStatus == Conversation.ChatCallStatus.CallStatus_Normal) {
                // A Normal end with no duration picks between two literals by whether the sender
                // equals the user from getRemoteUserInfo, compared with equals.
                statusText = Intrinsics.areEqual(ChatUtilsKt.getChatSendUser(message), ChatUtilsKt.getRemoteUserInfo(message)) ? "去电" : "来电";
            } else if (endStatus != Conversation.ChatCallStatus.CallStatus_Busy) {
                if (endStatus == Conversation.ChatCallStatus.CallStatus_Timeout) {
                    // Timeout reasons are matched exactly. REMOTE_ANSWER_TIMEOUT and
                    // ANSWER_TIMEOUT each pick one of two texts by the sender comparison; any
                    // other reason, including an empty one, falls back to networkErrorText.
                    if (Intrinsics.areEqual(endReason, "REMOTE_ANSWER_TIMEOUT")) {
                        statusText = !Intrinsics.areEqual(ChatUtilsKt.getChatSendUser(message), ChatUtilsKt.getRemoteUserInfo(message)) ? "未接来电" : "对方超时未接听";
                    } else if (!Intrinsics.areEqual(endReason, "ANSWER_TIMEOUT")) {
                        statusText = networkErrorText(message);
                    } else {
                        statusText = !Intrinsics.areEqual(ChatUtilsKt.getRemoteUserInfo(message), ChatUtilsKt.getChatSendUser(message)) ? "超时未接听" : "对方超时未接听";
                    }
                } else if (endStatus == Conversation.ChatCallStatus.CallStatus_NetworkError) {
                    statusText = networkErrorText(message);
                } else {
                    String string;
                    if (endStatus != null) {
                        // The remaining statuses are picked by enum position, so reordering
                        // ChatCallStatus changes which text appears. Positions 2 and 3 and the
                        // fallback are string resources, while 5 and 7 are literals. A null status
                        // also takes the fallback resource.
                        int ordinal = endStatus.ordinal();
                        if (ordinal == 2) {
                            string = getContext().getString(2131886239);
                        } else if (ordinal == 3) {
                            string = getContext().getString(2131886240);
                        } else if (ordinal == 5) {
                            string = "已取消";
                        } else if (ordinal == 7) {
                            string = "余额不足";
                        } else {
                            string = getContext().getString(2131886241);
                        }
                    } else {
                        string = getContext().getString(2131886241);
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "when (status) {\n        \u2026atus_timeout)\n          }");
                    // Only this branch prepends str to the chosen text.
                    statusText = str + string;
                }
            } else if (Intrinsics.areEqual(ChatUtilsKt.getChatSendUser(message), ChatUtilsKt.getRemoteUserInfo(message))) {
                statusText = "对方忙线未接听";
            } else {
                statusText = "未接来电";
            }
        } else {
            // With no end status, the text depends on CallManager2.pendingMessage. A match needs
            // both chatId and messageId to be equal; a null pending message or any mismatch gives
            // networkErrorText.
            app.call.billing.CallManager2 instance = app.call.billing.CallManager2.instance;
            EMessage eMessage = app.call.billing.CallManager2.pendingMessage;
            // a call without an end status is still running if it is the pending one
            statusText = eMessage != null && eMessage.chatId == message.getChatId() && message.getMessageId() == eMessage.messageId
                    ? "通话中" : networkErrorText(message);
        }
        model_.onMutation();
        model_.statusText = statusText;
        boolean isVideo = call.getIsVideo();
        model_.onMutation();
        model_.isVideo = isVideo;
        class CallClickListener extends Lambda implements Function1<Object, Unit> {
            public CallClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                // The call listener reads onMessageViewClick, set by setOnCallClick, at tap time
                // and passes the view and the message.
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onMessageViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, message);
                }
                return Unit.INSTANCE;
            }
        }
        CallClickListener callClickListener = new CallClickListener();
        model_.onMutation();
        model_.onCallClick = callClickListener;
        epoxyController.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void buildVoiceModel(com.airbnb.epoxy.EpoxyController buildVoiceModel, ChatMessage c, String playingId) {
        boolean isMine = chat.util.ops.MessageUtils.isOwnMessage(buildVoiceModel, "$this$buildVoiceModel", c, "message");
        // Voice row with the full sender header, duration, played and playing flags, and separate
        // play, long-press and avatar long-press listeners.
        VoiceModel model_ = new VoiceModel();
        model_.setId(c.getMessageId());
        boolean isMine2 = this.isMine;
        model_.onMutation();
        model_.isMine = isMine2;
        UserInfo user2 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user2, "message.user");
        model_.setNickname(AppUtils.getDisplayName(user2));
        int age = (int) ChatUtilsKt.getChatSendUser(c).getAge();
        model_.onMutation();
        model_.age = age;
        UserInfo user3 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user3, "message.user");
        int sex = (int) user3.getSex();
        model_.onMutation();
        model_.sex = sex;
        UserInfo user4 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user4, "message.user");
        boolean isHumanAuth = user4.getIsHumanAuth();
        model_.onMutation();
        model_.isHumanAuth = isHumanAuth;
        model_.onMutation();
        model_.isMe = isMine;
        UserInfo user5 = c.getUser();
        Intrinsics.checkNotNullExpressionValue(user5, "message.user");
        String user = user5.getAvatarUrl();
        model_.onMutation();
        model_.avatarUrl = user;
        class AvatarClickListener extends Lambda implements Function1<Object, Unit> {
            public AvatarClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super Context, ? super UserInfo, Unit> function2 = MessageModelBuilder.this.onUserClick;
                if (function2 != null) {
                    Context context = MessageModelBuilder.this.getContext();
                    UserInfo user1 = c.getUser();
                    Intrinsics.checkNotNullExpressionValue(user1, "message.user");
                    function2.invoke(context, user1);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickListener avatarClickListener = new AvatarClickListener();
        model_.onMutation();
        model_.onAvatarClick = avatarClickListener;
        class ContentClickListener extends Lambda implements Function1<Object, Unit> {
            public ContentClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Unit> function2 = MessageModelBuilder.this.onViewClick;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    function2.invoke(it, c);
                }
                return Unit.INSTANCE;
            }
        }
        ContentClickListener contentClickListener = new ContentClickListener();
        model_.onMutation();
        model_.onContentClick = contentClickListener;
        ChatMessageContent content = c.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "message.content");
        Conversation.ChatCT_Voice voice = content.getVoice();
        Intrinsics.checkNotNullExpressionValue(voice, "message.content.voice");
        // The duration is narrowed to int and boxed into the model's Integer field.
        Integer duration = (int) voice.getDuration();
        model_.onMutation();
        model_.duration = duration;
        boolean vip;
        if (isMine) {
            vip = this.isVip;
        } else {
            Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
            if (function1 != null) {
                Boolean invoke = function1.invoke(c);
                vip = invoke != null ? invoke : false;
            } else {
                vip = false;
            }
        }
        model_.onMutation();
        model_.isVip = vip;
        // The played state is looked up in VoicePlayer by the message id as a string, together
        // with the chat id and the builder's context.
        boolean isVoicePlayed = VoicePlayer.instance.isVoicePlayed(getContext(), String.valueOf(c.getMessageId()), c.getChatId());
        model_.onMutation();
        model_.isPlayed = isVoicePlayed;
        // isPlaying compares playingId with the same string form of the id. For example, message
        // id 42 is playing only when playingId is "42", and a null playingId matches nothing.
        boolean areEqual = Intrinsics.areEqual(playingId, String.valueOf(c.getMessageId()));
        model_.onMutation();
        model_.isPlaying = areEqual;
        class PlayClickListener extends Lambda implements Function1<Object, Unit> {
            public PlayClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(Object view) {
                View it = (View) view;
                // Play taps send the message to onMessageClick, the field behind setVoiceClick and
                // setOnVoiceClick.
                Function1<? super ChatMessage, Unit> function1 = MessageModelBuilder.this.onMessageClick;
                if (function1 != null) {
                    function1.invoke(c);
                }
                return Unit.INSTANCE;
            }
        }
        PlayClickListener playClickListener = new PlayClickListener();
        model_.onMutation();
        model_.onPlayClick = playClickListener;
        class LongClickListener extends Lambda implements Function1<Object, Boolean> {
            public LongClickListener() {
                super(1);
            }

            @Override
            public Boolean invoke(Object view) {
                View it = (View) view;
                Function2<? super View, ? super ChatMessage, Boolean> function2 = MessageModelBuilder.this.onMessageLongClick;
                Boolean invoke;
                if (function2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    invoke = function2.invoke(it, c);
                } else {
                    invoke = null;
                }
                return invoke;
            }
        }
        LongClickListener longClickListener = new LongClickListener();
        model_.onMutation();
        model_.onLongClick = longClickListener;
        model_.onMutation();
        model_.onAvatarLongClick = avatarLongPress(c);
        buildVoiceModel.add(model_);
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public void clearCallbacks() {
        // Nulls the base callback and listener fields and every callback declared in this class.
        // Rows already built stay on screen, but their listeners then find null and do nothing.
        // messageFilter, isVip and giftSpecs are left unchanged.
        this.callback = null;
        this.onUserClick = null;
        this.onMessageClick = null;
        this.onMessageViewClick = null;
        this.onGiftRequestClick = null;
        this.onUserInfoClick = null;
        this.onMessageLongClick = null;
        this.onAvatarClick = null;
        this.onMessageClickContext = null;
        this.onContentClickContext = null;
        this.onUserAction = null;
        this.onMessageLongClickContext = null;
        this.onRetryClick = null;
        this.onMessageCallback = null;
        this.onGiftRequestCallback = null;
        this.onViewClick = null;
        this.onExchangeWxClick = null;
        this.onInfoCardClick = null;
        this.onRedPacketClick = null;
        this.avatarLongClick = null;
        this.imageClick = null;
    }

    @Override // app.chat.message.contract.ChatModelBuilder
    public boolean buildMessageModel(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The order of the checks matters. The exchange types come first, a visible system message
        // becomes a tip, and a time message becomes a time slice even when hidden; only then is
        // super consulted. Every path returns true.
        Conversation.ChatMessageType type = message.getType();
        ChatMessageType wechatType = ChatMessageType.CMT_ExchangeWexin;
        // The request and the guide variants of the Weixin exchange share one row type. isDone is
        // true only for ExchangeWeixinStatus_Done.
        if (type == wechatType || message.getType() == ChatMessageType.CMT_ExchangeWexinGuide) {
            com.airbnb.epoxy.ModelCollector modelList = getController();
            // These exchange branches take isMe directly from message.getIsMe(). Their handler
            // objects receive that flag, the builder and the message.
            boolean isMine = message.getIsMe();
            SwitchWxReqModel switchWxReqModel_ = new SwitchWxReqModel();
            switchWxReqModel_.withId(message.getMessageId());
            switchWxReqModel_.onMutation();
            switchWxReqModel_.isMe = isMine;
            UserInfo user = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            String avatarUrl = user.getAvatarUrl();
            switchWxReqModel_.onMutation();
            switchWxReqModel_.avatarUrl = avatarUrl;
            UserProfileAction userProfileAction = new UserProfileAction(isMine, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.onAvatarClick = userProfileAction;
            MessageViewClickAction messageViewClickAction = new MessageViewClickAction(isMine, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.onContentClick = messageViewClickAction;
            boolean vip;
            if (isMine) {
                vip = this.isVip;
            } else {
                Function1<? super ChatMessage, Boolean> function1 = this.messageFilter;
                if (function1 != null) {
                    Boolean invoke = function1.invoke(message);
                    vip = invoke != null ? invoke : false;
                } else {
                    vip = false;
                }
            }
            switchWxReqModel_.onMutation();
            switchWxReqModel_.isVip = vip;
            ChatMessageContent content = message.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "message.content");
            Conversation.ChatCT_ExchangeWeixin exchangeWeixin = content.getExchangeWeixin();
            Intrinsics.checkNotNullExpressionValue(exchangeWeixin, "message.content.exchangeWeixin");
            boolean isDone = exchangeWeixin.getStatus() == ChatExchangeWeixinStatus.ExchangeWeixinStatus_Done;
            switchWxReqModel_.onMutation();
            switchWxReqModel_.isDone = isDone;
            ExchangeTypeAction exchangeTypeAction = new ExchangeTypeAction(isMine, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.onExchangeClick = exchangeTypeAction;
            // The row goes to getController() rather than to a controller passed in, as in the
            // build*Model methods.
            modelList.add(switchWxReqModel_);
            return true;
        } else if (message.getType() == ChatMessageType.CMT_ExchangeWexinResponse) {
            com.airbnb.epoxy.ModelCollector modelList2 = getController();
            boolean isMine2 = message.getIsMe();
            ExchangeWechatResponseModel exchangeWechatResponseModel_ = new ExchangeWechatResponseModel();
            exchangeWechatResponseModel_.setId(message.getMessageId());
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.isMe = isMine2;
            UserInfo user2 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user2, "message.user");
            String avatarUrl2 = user2.getAvatarUrl();
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.avatarUrl = avatarUrl2;
            UserClickHandler userClickHandler = new UserClickHandler(isMine2, this, message);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.onAvatarClick = userClickHandler;
            boolean vip2;
            if (isMine2) {
                vip2 = this.isVip;
            } else {
                Function1<? super ChatMessage, Boolean> function12 = this.messageFilter;
                if (function12 != null) {
                    Boolean invoke2 = function12.invoke(message);
                    vip2 = invoke2 != null ? invoke2 : false;
                } else {
                    vip2 = false;
                }
            }
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.isVip = vip2;
            ChatMessageContent content2 = message.getContent();
            Intrinsics.checkNotNullExpressionValue(content2, "message.content");
            Conversation.ChatCT_ExchangeWeixinResponse exchangeWeixinResponse = content2.getExchangeWeixinResponse();
            Intrinsics.checkNotNullExpressionValue(exchangeWeixinResponse, "resp");
            // The id shown depends on the side: own messages show getRequestWeixin, others
            // getResponseWeixin. The same string is passed to the copy handler.
            String requestWeixin = isMine2 ? exchangeWeixinResponse.getRequestWeixin() : exchangeWeixinResponse.getResponseWeixin();
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.weixin = requestWeixin;
            // remoteIsMale is true only when remoteUserInfo's sex equals 1.
            boolean remoteIsMale = ChatUtilsKt.remoteUserInfo(message).getSex() == 1;
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.remoteIsMale = remoteIsMale;
            CopyWxidHandler copyWxidHandler = new CopyWxidHandler(requestWeixin, isMine2, this, message);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.onCopyClick = copyWxidHandler;
            modelList2.add(exchangeWechatResponseModel_);
            return true;
        } else if (message.getType() == ChatMessageType.CMT_ExchangeLocation) {
            com.airbnb.epoxy.ModelCollector modelList3 = getController();
            boolean isMine3 = message.getIsMe();
            ExchangeLocationModel exchangeLocationModel_ = new ExchangeLocationModel();
            exchangeLocationModel_.setId(message.getMessageId());
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.isMe = isMine3;
            UserInfo user3 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user3, "message.user");
            String avatarUrl3 = user3.getAvatarUrl();
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.avatarUrl = avatarUrl3;
            AvatarClickAction avatarClickAction = new AvatarClickAction(isMine3, this, message);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.onAvatarClick = avatarClickAction;
            boolean vip3;
            if (isMine3) {
                vip3 = this.isVip;
            } else {
                Function1<? super ChatMessage, Boolean> function13 = this.messageFilter;
                if (function13 != null) {
                    Boolean invoke3 = function13.invoke(message);
                    vip3 = invoke3 != null ? invoke3 : false;
                } else {
                    vip3 = false;
                }
            }
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.isVip = vip3;
            ChatMessageContent content3 = message.getContent();
            Intrinsics.checkNotNullExpressionValue(content3, "message.content");
            Conversation.ChatCT_ExchangeLocation exchangeLocation = content3.getExchangeLocation();
            Intrinsics.checkNotNullExpressionValue(exchangeLocation, "req");
            // isDone is true only for ExchangeLocationStatus_Done; every other status leaves the
            // exchange open.
            boolean isDone = exchangeLocation.getStatus() == ChatExchangeLocationStatus.ExchangeLocationStatus_Done;
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.isDone = isDone;
            MessageClickAction messageClickAction = new MessageClickAction(isMine3, this, message);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.onExchangeClick = messageClickAction;
            modelList3.add(exchangeLocationModel_);
            return true;
        } else if (message.getType() == ChatMessageType.CMT_ExchangeLocationResponse) {
            com.airbnb.epoxy.ModelCollector modelList4 = getController();
            boolean isMine4 = message.getIsMe();
            SwitchLocModel switchLocModel_ = new SwitchLocModel();
            switchLocModel_.setId(message.getMessageId());
            switchLocModel_.onMutation();
            switchLocModel_.isMe = isMine4;
            UserInfo user4 = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user4, "message.user");
            String avatarUrl4 = user4.getAvatarUrl();
            switchLocModel_.onMutation();
            switchLocModel_.avatarUrl = avatarUrl4;
            UserInfoAction userInfoAction = new UserInfoAction(isMine4, this, message);
            switchLocModel_.onMutation();
            switchLocModel_.onAvatarClick = userInfoAction;
            boolean vip4;
            if (isMine4) {
                vip4 = this.isVip;
            } else {
                Function1<? super ChatMessage, Boolean> function14 = this.messageFilter;
                if (function14 != null) {
                    Boolean invoke4 = function14.invoke(message);
                    vip4 = invoke4 != null ? invoke4 : false;
                } else {
                    vip4 = false;
                }
            }
            switchLocModel_.onMutation();
            switchLocModel_.isVip = vip4;
            ChatMessageContent content4 = message.getContent();
            Intrinsics.checkNotNullExpressionValue(content4, "message.content");
            Conversation.ChatCT_ExchangeLocationResponse exchangeLocationResponse = content4.getExchangeLocationResponse();
            Intrinsics.checkNotNullExpressionValue(exchangeLocationResponse, "resp");
            // Own responses show the response map and address, and others show the request ones.
            // Both values are chosen by the same flag, so the map and the address always come from
            // the same side.
            String requestMapUrl = isMine4 ? exchangeLocationResponse.getResponseMapUrl() : exchangeLocationResponse.getRequestMapUrl();
            String requestAddress = isMine4 ? exchangeLocationResponse.getResponseAddress() : exchangeLocationResponse.getRequestAddress();
            switchLocModel_.onMutation();
            switchLocModel_.mapUrl = requestMapUrl;
            boolean remoteIsMale = ChatUtilsKt.remoteUserInfo(message).getSex() == 1;
            switchLocModel_.onMutation();
            switchLocModel_.remoteIsMale = remoteIsMale;
            switchLocModel_.onMutation();
            switchLocModel_.address = requestAddress;
            NoOpViewAction noOpViewAction = NoOpViewAction.INSTANCE;
            switchLocModel_.onMutation();
            switchLocModel_.onMapClick = noOpViewAction;
            modelList4.add(switchLocModel_);
            return true;
        } else if (message.getType() != ChatMessageType.CMT_System || message.getIsHide()) {
            // Time rows are built here, before super is asked, whether or not the message is
            // hidden.
            if (message.getType() == ChatMessageType.CMT_Time) {
                buildTimeSliceModel(getController(), message);
                return true;
            } else if (super.buildMessageModel(message)) {
                return true;
            } else {
                // Hidden messages that super declines skip the red packet and info card branches
                // and receive the empty row below.
                if (!message.getIsHide()) {
                    if (message.getType() == ChatMessageType.CMT_Time) {
                        buildTimeSliceModel(getController(), message);
                        return true;
                    } else if (message.getType() == ChatMessageType.CMT_RedPacket) {
                        com.airbnb.epoxy.ModelCollector modelList5 = getController();
                        boolean isMine5 = message.getIsMe();
                        ChatMessageContent content5 = message.getContent();
                        Intrinsics.checkNotNullExpressionValue(content5, "message.content");
                        Conversation.ChatCT_RedPacket redPacket = content5.getRedPacket();
                        RedPacketModel redPacketModel_ = new RedPacketModel();
                        redPacketModel_.setId(message.getMessageId());
                        // The red packet row sets both the builder's isMine and the message's
                        // isMe. Its four handlers receive the packet content, the isMe flag, the
                        // builder and the message.
                        boolean isMine6 = this.isMine;
                        redPacketModel_.onMutation();
                        redPacketModel_.isMine = isMine6;
                        UserInfo user5 = message.getUser();
                        Intrinsics.checkNotNullExpressionValue(user5, "message.user");
                        redPacketModel_.setNickname(AppUtils.getDisplayName(user5));
                        int age = (int) ChatUtilsKt.getChatSendUser(message).getAge();
                        redPacketModel_.onMutation();
                        redPacketModel_.age = age;
                        UserInfo user6 = message.getUser();
                        Intrinsics.checkNotNullExpressionValue(user6, "message.user");
                        int sex = (int) user6.getSex();
                        redPacketModel_.onMutation();
                        redPacketModel_.sex = sex;
                        UserInfo user7 = message.getUser();
                        Intrinsics.checkNotNullExpressionValue(user7, "message.user");
                        boolean isHumanAuth = user7.getIsHumanAuth();
                        redPacketModel_.onMutation();
                        redPacketModel_.isHumanAuth = isHumanAuth;
                        UserInfo user8 = message.getUser();
                        Intrinsics.checkNotNullExpressionValue(user8, "message.user");
                        String avatarUrl5 = user8.getAvatarUrl();
                        redPacketModel_.onMutation();
                        redPacketModel_.avatarUrl = avatarUrl5;
                        Intrinsics.checkNotNullExpressionValue(redPacket, "model");
                        // The blessing text comes from the red packet content via setBlessingText.
                        redPacketModel_.setBlessingText(redPacket.getText());
                        ProfileClickHandler profileClickHandler = new ProfileClickHandler(redPacket, isMine5, this, message);
                        redPacketModel_.onMutation();
                        redPacketModel_.onAvatarClick = profileClickHandler;
                        MessageViewClickHandler messageViewClickHandler = new MessageViewClickHandler(redPacket, isMine5, this, message);
                        redPacketModel_.onMutation();
                        redPacketModel_.onContentClick = messageViewClickHandler;
                        MessageBooleanHandler messageBooleanHandler = new MessageBooleanHandler(redPacket, isMine5, this, message);
                        redPacketModel_.onMutation();
                        redPacketModel_.onLongClick = messageBooleanHandler;
                        RedPacketActionHandler redPacketActionHandler = new RedPacketActionHandler(redPacket, isMine5, this, message);
                        redPacketModel_.onMutation();
                        redPacketModel_.onOpenClick = redPacketActionHandler;
                        redPacketModel_.onMutation();
                        redPacketModel_.isMe = isMine5;
                        boolean vip5 = false;
                        if (isMine5) {
                            vip5 = this.isVip;
                        } else {
                            Function1<? super ChatMessage, Boolean> function15 = this.messageFilter;
                            if (function15 != null) {
                                Boolean invoke5 = function15.invoke(message);
                                if (invoke5 != null) {
                                    vip5 = invoke5.booleanValue();
                                }
                            }
                        }
                        redPacketModel_.onMutation();
                        redPacketModel_.isVip = vip5;
                        redPacketModel_.onMutation();
                        // The red packet row is one of the rows that hand on the avatar long
                        // press.
                        redPacketModel_.onAvatarLongClick = avatarLongPress(message);
                        modelList5.add(redPacketModel_);
                        return true;
                    } else if (message.getType() == ChatMessageType.CMT_InfoCard) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        com.airbnb.epoxy.ModelCollector modelList6 = getController();
                        ChatMessageContent content6 = message.getContent();
                        Intrinsics.checkNotNullExpressionValue(content6, "message.content");
                        Conversation.ChatCT_InfoCard infoCard = content6.getInfoCard();
                        Intrinsics.checkNotNullExpressionValue(infoCard, "model");
                        // the card is only shown when at least one of its parts has content
                        boolean hasContent = false;
                        // Example: empty info and image lists, a blank location, no tags and a
                        // blank astrology leave hasContent false, and an empty row is added
                        // instead. Any one non-empty list or non-blank string is enough for the
                        // full card.
                        Collection<String> infoList = infoCard.getInfoListList();
                        Intrinsics.checkNotNullExpressionValue(infoList, "model.infoListList");
                        if (infoList.isEmpty()) {
                            String location = infoCard.getLocation();
                            Intrinsics.checkNotNullExpressionValue(location, "model.location");
                            if (StringsKt.isBlank(location)) {
                                Collection<String> imageList = infoCard.getImageListList();
                                Intrinsics.checkNotNullExpressionValue(imageList, "model.imageListList");
                                if (imageList.isEmpty()) {
                                    Collection<String> tagList = infoCard.getTagListList();
                                    Intrinsics.checkNotNullExpressionValue(tagList, "model.tagListList");
                                    if (tagList.isEmpty()) {
                                        String astrology = infoCard.getAstrology();
                                        Intrinsics.checkNotNullExpressionValue(astrology, "model.astrology");
                                        if (!StringsKt.isBlank(astrology)) {
                                            hasContent = true;
                                        }
                                    } else {
                                        hasContent = true;
                                    }
                                } else {
                                    hasContent = true;
                                }
                            } else {
                                hasContent = true;
                            }
                        } else {
                            hasContent = true;
                        }
                        // An info card with nothing to show still gets a row: an EmptyMessageModel
                        // whose messageId is the id as a string.
                        if (!hasContent) {
                            EmptyMessageModel emptyMessageModel_ = new EmptyMessageModel();
                            emptyMessageModel_.setId(message.getMessageId());
                            String valueOf = String.valueOf(message.getMessageId());
                            emptyMessageModel_.onMutation();
                            emptyMessageModel_.messageId = valueOf;
                            modelList6.add(emptyMessageModel_);
                        } else {
                            InfoCardModel infoCardModel_ = new InfoCardModel();
                            infoCardModel_.setId(message.getMessageId());
                            List<String> infoList2 = infoCard.getInfoListList();
                            infoCardModel_.onMutation();
                            infoCardModel_.infoList = infoList2;
                            String location2 = infoCard.getLocation();
                            infoCardModel_.onMutation();
                            infoCardModel_.location = location2;
                            List<String> imageList2 = infoCard.getImageListList();
                            infoCardModel_.onMutation();
                            infoCardModel_.imageList = imageList2;
                            List<String> tagList2 = infoCard.getTagListList();
                            infoCardModel_.onMutation();
                            infoCardModel_.tagList = tagList2;
                            String astrology2 = infoCard.getAstrology();
                            infoCardModel_.onMutation();
                            infoCardModel_.astrology = astrology2;
                            // The click handler receives the card content, the builder and the
                            // message.
                            InfoCardActionHandler infoCardActionHandler = new InfoCardActionHandler(infoCard, this, message);
                            infoCardModel_.onMutation();
                            infoCardModel_.onClick = infoCardActionHandler;
                            modelList6.add(infoCardModel_);
                        }
                        return true;
                    }
                }
                // Fallback for hidden messages, and for visible ones that super declines and that
                // are neither red packets nor info cards: an empty row whose messageId is the
                // message id as a string.
                com.airbnb.epoxy.ModelCollector modelList7 = getController();
                EmptyMessageModel emptyMessageModel_2 = new EmptyMessageModel();
                emptyMessageModel_2.setId(message.getMessageId());
                String valueOf2 = String.valueOf(message.getMessageId());
                emptyMessageModel_2.onMutation();
                emptyMessageModel_2.messageId = valueOf2;
                modelList7.add(emptyMessageModel_2);
                return true;
            }
        } else {
            // Visible system messages become a tip row carrying the system text and its type
            // string.
            com.airbnb.epoxy.ModelCollector modelList8 = getController();
            ChatMessageContent content7 = message.getContent();
            Intrinsics.checkNotNullExpressionValue(content7, "message.content");
            Conversation.ChatCT_System system = content7.getSystem();
            TtuiTip ttuiTip_ = new TtuiTip();
            ttuiTip_.setId(message.getMessageId());
            Intrinsics.checkNotNullExpressionValue(system, "system");
            String text = system.getText();
            ttuiTip_.onMutation();
            ttuiTip_.text = text;
            String type2 = system.getType();
            ttuiTip_.onMutation();
            ttuiTip_.type = type2;
            modelList8.add(ttuiTip_);
            return true;
        }
    }

    /**
     * Picks one of two literals by whether getChatSendUser equals getRemoteUserInfo under equals.
     * Used by the timeout, network error and no-end-status cases of the call row.
     */
    public final String networkErrorText(ChatMessage message) {
        return Intrinsics.areEqual(ChatUtilsKt.getChatSendUser(message), ChatUtilsKt.getRemoteUserInfo(message)) ? "网络异常，请重试" : "对方网络异常";
    }
}
