/*
 * Turns chat messages into Epoxy list models, one model per message, each keyed by the message id.
 * addMessage checks the message type in a fixed order. Exchange, system and time messages are
 * built here first, then the superclass gets its turn, then red packets and info cards, and
 * anything left becomes an empty placeholder. The other overrides build voice, call, text, image,
 * location, name card, gift and gift request models. Their lambdas read this controller's callback
 * fields only when clicked, so callbacks can be assigned or cleared after the models exist. The
 * isVip flag comes from messageFilter, and sendFailed is set only on the current user's own failed
 * messages.
 */
package app.chat.session4;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.call.billing.CallManager2;
import app.chat.message.VoicePlayer;
import app.chat.message.item.EmptyMessageModel_;
import app.chat.message.item.ExchangeLocationModel_;
import app.chat.message.item.ExchangeWechatResponseModel_;
import app.chat.message.item.GiftModel_;
import app.chat.message.item.GiftRequestModel_;
import app.chat.message.item.ImageModel_;
import app.chat.message.item.InfoCardModel_;
import app.chat.message.item.LocationMessageModel_;
import app.chat.message.item.RedPacketModel_;
import app.chat.message.item.SwitchLocModel_;
import app.chat.message.item.SwitchWxReqModel_;
import app.chat.message.item.TextMessageModel_;
import app.chat.message.item.TtuiCallModel_;
import app.chat.message.item.TtuiNameCard_;
import app.chat.message.item.TtuiTipModel_;
import app.chat.message.item.VoiceModel_;
import app.chat.message2.MessageModelBuilder;
import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;
import com.airbnb.epoxy.ModelCollector;
import com.airbnb.epoxy.EpoxyController;
import pb.Session;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.im.domain.entity.EUser;
import pub.fury.platform.conf.GiftSpec;

public final class ChatMessageController extends MessageModelBuilder {
    /**
     * Host-assigned callbacks that stay null until set. clearCallbacks resets each of them
     * together with the inherited ones.
     */
    public Function2<? super Context, ? super EMessage, Unit> onMessageContextAction;
    public Function2<? super Context, ? super EMessage, Unit> onMessageCopyAction;
    public Function2<? super Context, ? super EMessage, Unit> onMessageDeleteAction;
    public Function2<? super Context, ? super EMessage, Unit> onMessageForwardAction;
    public Function2<? super Context, ? super EMessage, Unit> onMessageSelectAction;
    /**
     * Called by the gift detail click with the message and whether the gift's source equals
     * "items".
     */
    public Function2<? super EMessage, ? super Boolean, Unit> onMessageStatusAction;
    /**
     * Called by the gift status click with the message alone.
     */
    public Function1<? super EMessage, Unit> onMessageRetryAction;
    /**
     * Receives the clicked view and its message from the content-click lambdas of most model types
     * built here.
     */
    public Function2<? super View, ? super EMessage, Unit> onContentClick;
    /**
     * Receives the link string from text message models.
     */
    public Function1<? super String, Unit> onLinkClick;
    /**
     * Copied into the red packet, voice, text and image models only. Fixed for the controller's
     * lifetime.
     */
    public final boolean useCompactLayout;

    public ChatMessageController() {
        this.useCompactLayout = false;
    }

    /**
     * Bit 0 of i overrides z. For example, i = 1 forces compact layout off whatever z is, while i
     * = 0 keeps z as passed.
     */
    public ChatMessageController(boolean z, int i) {
        this.useCompactLayout = (i & 1) != 0 ? false : z;
    }

    /**
     * The cast throws ClassCastException for anything that is not an EMessage. The result is
     * always true because every path of addMessage returns true.
     */
    @Override // app.chat.message2.MessageModelBuilder
    public boolean addItem(Object item) {
        addMessage((EMessage) item);
        return true;
    }

    /**
     * Lambdas built by this class read these fields at click time, so after this call their clicks
     * do nothing. messageFilter is left as it is.
     */
    @Override // app.chat.message2.MessageModelBuilder
    public void clearCallbacks() {
        this.onUserClick = null;
        this.onVoiceClick = null;
        this.onCallClick = null;
        this.onGiftRequestClick = null;
        this.onNameCardClick = null;
        this.onMessageLongClick = null;
        this.onResendClick = null;
        this.onMessageContextAction = null;
        this.onMessageCopyAction = null;
        this.onMessageDeleteAction = null;
        this.onMessageForwardAction = null;
        this.onMessageSelectAction = null;
        this.onMessageStatusAction = null;
        this.onMessageRetryAction = null;
        this.onContentClick = null;
        this.onLinkClick = null;
    }

    @Override // app.chat.message2.MessageModelBuilder
    public boolean addMessage(EMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Both the exchange request type and its guide variant render through the same request
        // model.
        if (message.type == MessageKind.ExchangeWechat || message.type == MessageKind.ExchangeWechatGuide) {
            ModelCollector controller = getController();
            boolean isMe = ChatUtilsKt.isMe(message);
            SwitchWxReqModel_ switchWxReqModel_ = new SwitchWxReqModel_();
            switchWxReqModel_.withId(message.id);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.isMe = isMe;
            String str = ChatUtilsKt.getMessageSendUser(message).id;
            switchWxReqModel_.onMutation();
            switchWxReqModel_.senderId = str;
            WechatRequestAvatarClick wechatRequestAvatarClick = new WechatRequestAvatarClick(isMe, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.avatarClick = wechatRequestAvatarClick;
            WechatRequestContentClick wechatRequestContentClick = new WechatRequestContentClick(isMe, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.contentClick = wechatRequestContentClick;
            // isVip is true only when a filter is set and it returns Boolean.TRUE. A missing
            // filter, false or null all give false.
            Function1<? super EMessage, Boolean> function1 = this.messageFilter;
            boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
            switchWxReqModel_.onMutation();
            switchWxReqModel_.isVip = booleanValue;
            // Failure and retry UI apply only to the current user's own messages. A failed message
            // from the other side still gets sendFailed false.
            boolean z = isMe && message.sendState == SendStatus.FAILED;
            switchWxReqModel_.onMutation();
            switchWxReqModel_.sendFailed = z;
            WechatRequestRetry wechatRequestRetry = new WechatRequestRetry(isMe, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.retryClick = wechatRequestRetry;
            Session.Chat2CT_ExchangeWechat exchangeWechat = message.getContent().getExchangeWechat();
            Intrinsics.checkNotNullExpressionValue(exchangeWechat, "message.content.exchangeWechat");
            // The request shows as done only for the Done status. Every other status, including
            // unset, leaves done false.
            boolean z2 = exchangeWechat.getStatus() == Session.Chat2ExchangeWechatStatus.Chat2ExchangeWechatStatus_Done;
            switchWxReqModel_.onMutation();
            switchWxReqModel_.done = z2;
            WechatRequestActionClick wechatRequestActionClick = new WechatRequestActionClick(isMe, this, message);
            switchWxReqModel_.onMutation();
            switchWxReqModel_.copyClick = wechatRequestActionClick;
            controller.add(switchWxReqModel_);
            return true;
        } else if (message.type == MessageKind.ExchangeWechatResponse) {
            ModelCollector controller2 = getController();
            boolean isMe2 = ChatUtilsKt.isMe(message);
            ExchangeWechatResponseModel_ exchangeWechatResponseModel_ = new ExchangeWechatResponseModel_();
            exchangeWechatResponseModel_.setId(message.id);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.isMe = isMe2;
            String str2 = ChatUtilsKt.getMessageSendUser(message).id;
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.senderId = str2;
            WechatResponseAvatarClick wechatResponseAvatarClick = new WechatResponseAvatarClick(isMe2, this, message);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.avatarClick = wechatResponseAvatarClick;
            Function1<? super EMessage, Boolean> function12 = this.messageFilter;
            boolean booleanValue2 = function12 != null && Boolean.TRUE.equals(function12.invoke(message));
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.isVip = booleanValue2;
            boolean z3 = isMe2 && message.sendState == SendStatus.FAILED;
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.sendFailed = z3;
            WechatResponseRetry wechatResponseRetry = new WechatResponseRetry(isMe2, this, message);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.retryClick = wechatResponseRetry;
            Session.Chat2CT_ExchangeWechatResponse exchangeWechatResponse = message.getContent().getExchangeWechatResponse();
            Intrinsics.checkNotNullExpressionValue(exchangeWechatResponse, "resp");
            // When the current user sent this response, the request's value is shown; otherwise
            // the response's value is. The copy handler below gets the same chosen string.
            String requestWechat = isMe2 ? exchangeWechatResponse.getRequestWechat() : exchangeWechatResponse.getResponseWechat();
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.wechat = requestWechat;
            // The gender flag describes the remote user, not the sender.
            boolean a = ChatUtilsKt.remoteUser(message).isMale();
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.isMale = a;
            WechatResponseCopyClick wechatResponseCopyClick = new WechatResponseCopyClick(requestWechat, isMe2, this, message);
            exchangeWechatResponseModel_.onMutation();
            exchangeWechatResponseModel_.copyClick = wechatResponseCopyClick;
            controller2.add(exchangeWechatResponseModel_);
            return true;
        } else if (message.type == MessageKind.ExchangeLocation) {
            ModelCollector controller3 = getController();
            boolean isMe3 = ChatUtilsKt.isMe(message);
            ExchangeLocationModel_ exchangeLocationModel_ = new ExchangeLocationModel_();
            exchangeLocationModel_.setId(message.id);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.isMe = isMe3;
            String str3 = ChatUtilsKt.getMessageSendUser(message).id;
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.senderId = str3;
            LocationRequestAvatarClick locationRequestAvatarClick = new LocationRequestAvatarClick(isMe3, this, message);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.avatarClick = locationRequestAvatarClick;
            Function1<? super EMessage, Boolean> function13 = this.messageFilter;
            boolean booleanValue3 = function13 != null && Boolean.TRUE.equals(function13.invoke(message));
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.isVip = booleanValue3;
            boolean z4 = isMe3 && message.sendState == SendStatus.FAILED;
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.sendFailed = z4;
            LocationRequestRetry locationRequestRetry = new LocationRequestRetry(isMe3, this, message);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.retryClick = locationRequestRetry;
            Session.Chat2CT_ExchangeLocation exchangeLocation = message.getContent().getExchangeLocation();
            Intrinsics.checkNotNullExpressionValue(exchangeLocation, "req");
            boolean z5 = exchangeLocation.getStatus() == Session.Chat2ExchangeLocationStatus.Chat2ExchangeLocationStatus_Done;
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.done = z5;
            LocationRequestActionClick locationRequestActionClick = new LocationRequestActionClick(isMe3, this, message);
            exchangeLocationModel_.onMutation();
            exchangeLocationModel_.copyClick = locationRequestActionClick;
            controller3.add(exchangeLocationModel_);
            return true;
        } else if (message.type == MessageKind.ExchangeLocationResponse) {
            ModelCollector controller4 = getController();
            boolean isMe4 = ChatUtilsKt.isMe(message);
            SwitchLocModel_ switchLocModel_ = new SwitchLocModel_();
            switchLocModel_.setId(message.id);
            switchLocModel_.onMutation();
            switchLocModel_.isMe = isMe4;
            String str4 = ChatUtilsKt.getMessageSendUser(message).id;
            switchLocModel_.onMutation();
            switchLocModel_.senderId = str4;
            LocationResponseAvatarClick locationResponseAvatarClick = new LocationResponseAvatarClick(isMe4, this, message);
            switchLocModel_.onMutation();
            switchLocModel_.avatarClick = locationResponseAvatarClick;
            Function1<? super EMessage, Boolean> function14 = this.messageFilter;
            boolean booleanValue4 = function14 != null && Boolean.TRUE.equals(function14.invoke(message));
            switchLocModel_.onMutation();
            switchLocModel_.isVip = booleanValue4;
            boolean z6 = isMe4 && message.sendState == SendStatus.FAILED;
            switchLocModel_.onMutation();
            switchLocModel_.sendFailed = z6;
            LocationResponseRetry locationResponseRetry = new LocationResponseRetry(isMe4, this, message);
            switchLocModel_.onMutation();
            switchLocModel_.retryClick = locationResponseRetry;
            Session.Chat2CT_ExchangeLocationResponse exchangeLocationResponse = message.getContent().getExchangeLocationResponse();
            Intrinsics.checkNotNullExpressionValue(exchangeLocationResponse, "resp");
            // The map URL and the address always come from the same side: the response fields when
            // the current user sent the message, the request fields otherwise.
            String responseMapUrl = isMe4 ? exchangeLocationResponse.getResponseMapUrl() : exchangeLocationResponse.getRequestMapUrl();
            String responseAddress = isMe4 ? exchangeLocationResponse.getResponseAddress() : exchangeLocationResponse.getRequestAddress();
            switchLocModel_.onMutation();
            switchLocModel_.mapUrl = responseMapUrl;
            boolean a2 = ChatUtilsKt.remoteUser(message).isMale();
            switchLocModel_.onMutation();
            switchLocModel_.isMale = a2;
            switchLocModel_.onMutation();
            switchLocModel_.address = responseAddress;
            // Every location response model shares this one empty-click action.
            EmptyViewAction emptyViewAction = EmptyViewAction.instance;
            switchLocModel_.onMutation();
            switchLocModel_.emptyClick = emptyViewAction;
            controller4.add(switchLocModel_);
            return true;
        } else if (message.type == MessageKind.System && !message.isHide) {
            ModelCollector controller5 = getController();
            // The tip model takes the system content's text and type as they are.
            Session.Chat2CT_System system = message.getContent().getSystem();
            TtuiTipModel_ ttuiTipModel_ = new TtuiTipModel_();
            ttuiTipModel_.withId(message.id);
            Intrinsics.checkNotNullExpressionValue(system, "system");
            String text = system.getText();
            ttuiTipModel_.onMutation();
            ttuiTipModel_.tip = text;
            String type = system.getType();
            ttuiTipModel_.onMutation();
            ttuiTipModel_.type = type;
            controller5.add(ttuiTipModel_);
            return true;
        } else if (message.type == MessageKind.Time) {
            addTimeSliceModel(getController(), message);
            return true;
        } else if (super.addMessage(message)) {
            return true;
        } else {
            // Hidden messages skip both the red packet and info card branches, so they end up as
            // empty placeholders.
            if (!message.isHide) {
                if (message.type == MessageKind.Time) {
                    addTimeSliceModel(getController(), message);
                    return true;
                } else if (message.type == MessageKind.RedPacket) {
                    ModelCollector controller6 = getController();
                    boolean isMe5 = ChatUtilsKt.isMe(message);
                    // Each of the four handlers below captures the same red packet content, the
                    // isMe flag, this controller and the message.
                    Session.Chat2CT_RedPacket redPacket = message.getContent().getRedPacket();
                    RedPacketModel_ redPacketModel_ = new RedPacketModel_();
                    redPacketModel_.setId(message.id);
                    boolean z7 = this.useCompactLayout;
                    redPacketModel_.onMutation();
                    redPacketModel_.useCompactLayout = z7;
                    // The description shown on the packet is the sender's display name.
                    redPacketModel_.setDescStr(AppUtils.getDisplayName(ChatUtilsKt.getMessageSendUser(message)));
                    int userLevel = ChatUtilsKt.getMessageSendUser(message).level;
                    redPacketModel_.onMutation();
                    redPacketModel_.level = userLevel;
                    int vipLevel = ChatUtilsKt.getMessageSendUser(message).vipInfo.level;
                    redPacketModel_.onMutation();
                    redPacketModel_.vipLevel = vipLevel;
                    boolean z8 = ChatUtilsKt.getMessageSendUser(message).verified;
                    redPacketModel_.onMutation();
                    redPacketModel_.verified = z8;
                    String str5 = ChatUtilsKt.getMessageSendUser(message).id;
                    redPacketModel_.onMutation();
                    redPacketModel_.senderId = str5;
                    Intrinsics.checkNotNullExpressionValue(redPacket, "model");
                    redPacketModel_.setBlessingText(redPacket.getText());
                    MessageCallbackHandler messageCallbackHandler = new MessageCallbackHandler(redPacket, isMe5, this, message);
                    redPacketModel_.onMutation();
                    redPacketModel_.avatarClick = messageCallbackHandler;
                    MessageViewHandler messageViewHandler = new MessageViewHandler(redPacket, isMe5, this, message);
                    redPacketModel_.onMutation();
                    redPacketModel_.contentClick = messageViewHandler;
                    MessageFlagHandler messageFlagHandler = new MessageFlagHandler(redPacket, isMe5, this, message);
                    redPacketModel_.onMutation();
                    redPacketModel_.longClickCheck = messageFlagHandler;
                    RedPacketClick redPacketClick = new RedPacketClick(redPacket, isMe5, this, message);
                    redPacketModel_.onMutation();
                    redPacketModel_.packetClick = redPacketClick;
                    redPacketModel_.onMutation();
                    redPacketModel_.isMe = isMe5;
                    Function1<? super EMessage, Boolean> function15 = this.messageFilter;
                    boolean booleanValue5 = function15 != null && Boolean.TRUE.equals(function15.invoke(message));
                    redPacketModel_.onMutation();
                    redPacketModel_.isVip = booleanValue5;
                    controller6.add(redPacketModel_);
                    return true;
                } else if (message.type == MessageKind.InfoCard) {
                    Intrinsics.checkNotNullParameter(message, "message");
                    ModelCollector controller7 = getController();
                    Session.Chat2CT_InfoCard infoCard = message.getContent().getInfoCard();
                    InfoCardModel_ infoCardModel_ = new InfoCardModel_();
                    infoCardModel_.withId(message.id);
                    Intrinsics.checkNotNullExpressionValue(infoCard, "model");
                    List<String> infoListList = infoCard.getInfoListList();
                    infoCardModel_.onMutation();
                    infoCardModel_.infoList = infoListList;
                    String location = infoCard.getLocation();
                    infoCardModel_.onMutation();
                    infoCardModel_.location = location;
                    List<String> imageListList = infoCard.getImageListList();
                    infoCardModel_.onMutation();
                    infoCardModel_.imageList = imageListList;
                    List<String> tagListList = infoCard.getTagListList();
                    infoCardModel_.onMutation();
                    infoCardModel_.tagList = tagListList;
                    String astrology = infoCard.getAstrology();
                    infoCardModel_.onMutation();
                    infoCardModel_.astrology = astrology;
                    // The info click handler gets the card content as well as the message.
                    InfoCardClick infoCardClick = new InfoCardClick(infoCard, this, message);
                    infoCardModel_.onMutation();
                    infoCardModel_.infoClick = infoCardClick;
                    controller7.add(infoCardModel_);
                    return true;
                }
            }
            // Any message no branch handled, hidden ones included, still gets a model so the list
            // keeps one entry per message. The model's messageId is the string form of message.id.
            ModelCollector controller8 = getController();
            EmptyMessageModel_ emptyMessageModel_ = new EmptyMessageModel_();
            emptyMessageModel_.setId(message.id);
            String valueOf = String.valueOf(message.id);
            emptyMessageModel_.onMutation();
            emptyMessageModel_.messageId = valueOf;
            controller8.add(emptyMessageModel_);
            return true;
        }
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addVoiceModel(EpoxyController models, EMessage message, final String key) {
        Intrinsics.checkNotNullParameter(models, "$this$buildVoiceModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isMe(message);
        VoiceModel_ voiceModel_ = new VoiceModel_();
        voiceModel_.setId(message.id);
        boolean z = this.useCompactLayout;
        voiceModel_.onMutation();
        voiceModel_.useCompactLayout = z;
        // setKey receives the sender's display name, not the playing key.
        voiceModel_.setKey(AppUtils.getDisplayName(ChatUtilsKt.getMessageSendUser(message)));
        int userLevel = ChatUtilsKt.getMessageSendUser(message).level;
        voiceModel_.onMutation();
        voiceModel_.level = userLevel;
        int vipLevel = ChatUtilsKt.getMessageSendUser(message).vipInfo.level;
        voiceModel_.onMutation();
        voiceModel_.vipLevel = vipLevel;
        boolean verified = ChatUtilsKt.getMessageSendUser(message).verified;
        voiceModel_.onMutation();
        voiceModel_.verified = verified;
        voiceModel_.onMutation();
        voiceModel_.isMe = isMe;
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        voiceModel_.onMutation();
        voiceModel_.senderId = str;
        // The callback field is read when the avatar is clicked, so a callback assigned after the
        // model was built is still used.
        Function1<View, Unit> voiceAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        voiceModel_.onMutation();
        voiceModel_.avatarClick = voiceAvatarClick;
        Function1<View, Unit> voiceContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        voiceModel_.onMutation();
        voiceModel_.contentClick = voiceContentClick;
        Session.Chat2CT_Voice voice = message.getContent().getVoice();
        Intrinsics.checkNotNullExpressionValue(voice, "message.content.voice");
        // The content's duration is narrowed to int before it is boxed.
        Integer duration = (int) voice.getDuration();
        voiceModel_.onMutation();
        voiceModel_.duration = duration;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        voiceModel_.onMutation();
        voiceModel_.isVip = booleanValue;
        // The played state is looked up in VoicePlayer by the message id string and its chatId.
        boolean isVoicePlayed = VoicePlayer.instance.isVoicePlayed(getContext(), String.valueOf(message.id), message.chatId);
        voiceModel_.onMutation();
        voiceModel_.played = isVoicePlayed;
        boolean z2 = isMe && message.sendState == SendStatus.FAILED;
        voiceModel_.onMutation();
        voiceModel_.sendFailed = z2;
        Function0<Unit> voiceRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        voiceModel_.onMutation();
        voiceModel_.retryClick = voiceRetry;
        boolean playing = Intrinsics.areEqual(key, String.valueOf(message.id));
        voiceModel_.onMutation();
        voiceModel_.playing = playing;
        Function1<View, Unit> voicePlayClick = view -> {
            Function1<? super EMessage, Unit> callback = this.onVoiceClick;
            if (callback != null) {
                callback.invoke(message);
            }
            return Unit.INSTANCE;
        };
        voiceModel_.onMutation();
        voiceModel_.playClick = voicePlayClick;
        // The long-click result is the callback's Boolean, or null when no long-click callback is
        // set.
        Function1<View, Boolean> voiceLongClickCheck = view -> {
            Function2<? super View, ? super EMessage, Boolean> callback = this.onMessageLongClick;
            Boolean result;
            if (callback != null) {
                result = callback.invoke(view, message);
            } else {
                result = null;
            }
            return result;
        };
        voiceModel_.onMutation();
        voiceModel_.longClickCheck = voiceLongClickCheck;
        models.add(voiceModel_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addVoiceCallModel(EpoxyController models, EMessage message) {
        String str;
        Intrinsics.checkNotNullParameter(models, "$this$buildVoiceCallModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isReverseCallEntity(message) ? false : ChatUtilsKt.isMe(message);
        // The avatar user is the current user when isMe, otherwise the remote user. The avatar
        // click passes this user, not the message sender.
        EUser user = isMe ? ChatUtilsKt.getCurrentUser(message) : ChatUtilsKt.remoteUser(message);
        TtuiCallModel_ ttuiCallModel_ = new TtuiCallModel_();
        ttuiCallModel_.withId(message.id);
        ttuiCallModel_.onMutation();
        ttuiCallModel_.isMe = isMe;
        String str2 = user.id;
        ttuiCallModel_.onMutation();
        ttuiCallModel_.senderId = str2;
        Function1<View, Unit> voiceCallAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), user);
            }
            return Unit.INSTANCE;
        };
        ttuiCallModel_.onMutation();
        ttuiCallModel_.avatarClick = voiceCallAvatarClick;
        Function1<View, Unit> voiceCallContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        ttuiCallModel_.onMutation();
        ttuiCallModel_.contentClick = voiceCallContentClick;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        ttuiCallModel_.onMutation();
        ttuiCallModel_.isVip = booleanValue;
        Session.Chat2CT_Call call = message.getContent().getCall();
        Intrinsics.checkNotNullExpressionValue(call, "call");
        String str3;
        // A known end status produces a finished-call text. An Unknown status means the call has
        // no result yet, handled in the final else branch.
        if (call.getEndStatus() != Session.Chat2CallStatus.Chat2CallStatus_Unknown) {
            Session.Chat2CallStatus endStatus = call.getEndStatus();
            // The prefix stays empty when the current user ended the call and is a fixed string
            // otherwise. It is only prepended in the last status branch below.
            if (call.getEndUserId() == ChatUtilsKt.getCurrentUser(message).userId) {
                str = "";
            } else {
                str = "对方";
            }
            String endReason = call.getEndReason();
            // A positive length is shown as zero-padded minutes and seconds after a video or voice
            // label. For example, 125 gives 2 and 5, shown as "02:05". Minutes are not capped, so
            // 3725 gives "62:05".
            if (call.getTimeLength() > 0) {
                long timeLength = call.getTimeLength() / ((long) 60);
                long timeLength2 = call.getTimeLength() % ((long) 60);
                StringBuilder sb = new StringBuilder();
                sb.append(timeLength < ((long) 10) ? "0" + timeLength : String.valueOf(timeLength));
                sb.append(':');
                sb.append(timeLength2 < ((long) 10) ? "0" + timeLength2 : String.valueOf(timeLength2));
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append(call.getIsVideo() ? "视频" : "语音");
                sb3.append("聊天时长 ");
                sb3.append(sb2);
                str3 = sb3.toString();
            } else if (endStatus == Session.Chat2CallStatus.Chat2CallStatus_Normal) {
                if (Intrinsics.areEqual(ChatUtilsKt.getMessageSendUser(message), ChatUtilsKt.getCurrentUser(message))) {
                    str3 = "去电";
                } else {
                    str3 = "来电";
                }
            } else if (endStatus == Session.Chat2CallStatus.Chat2CallStatus_Busy) {
                if (Intrinsics.areEqual(ChatUtilsKt.getMessageSendUser(message), ChatUtilsKt.getCurrentUser(message))) {
                    str3 = "对方忙线未接听";
                } else {
                    str3 = "未接来电";
                }
            } else if (endStatus == Session.Chat2CallStatus.Chat2CallStatus_Timeout) {
                // For a timeout, the reason string picks the wording. Any reason other than the
                // two listed falls back to the network error text.
                if (Intrinsics.areEqual(endReason, "REMOTE_ANSWER_TIMEOUT")) {
                    if (Intrinsics.areEqual(ChatUtilsKt.getMessageSendUser(message), ChatUtilsKt.getCurrentUser(message))) {
                        str3 = "对方超时未接听";
                    } else {
                        str3 = "未接来电";
                    }
                } else if (Intrinsics.areEqual(endReason, "ANSWER_TIMEOUT")) {
                    // The equality check is the same as in the branch above, just negated, so the
                    // current user as sender gets the second label.
                    if (!Intrinsics.areEqual(ChatUtilsKt.getCurrentUser(message), ChatUtilsKt.getMessageSendUser(message))) {
                        str3 = "超时未接听";
                    } else {
                        str3 = "对方超时未接听";
                    }
                } else {
                    str3 = getNetworkErrorText(message);
                }
            } else if (endStatus == Session.Chat2CallStatus.Chat2CallStatus_NetworkError) {
                str3 = getNetworkErrorText(message);
            } else {
                String string;
                if (endStatus != null) {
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
                Intrinsics.checkNotNullExpressionValue(string, "when (status) {\n        …atus_timeout)\n          }");
                // The prefix worked out above is prepended only here, so the other status texts
                // never carry it.
                str3 = str + string;
            }
        } else {
            // An unresolved call shows its in-progress label only when CallManager2's pending
            // message matches this message in both chatId and id. Otherwise it shows the network
            // error text.
            CallManager2 callManager2 = CallManager2.instance;
            EMessage eMessage = CallManager2.pendingMessage;
            str3 = eMessage != null && eMessage.chatId == message.chatId && message.id == eMessage.id
                    ? "通话中" : getNetworkErrorText(message);
        }
        ttuiCallModel_.onMutation();
        ttuiCallModel_.callText = str3;
        boolean isVideo = call.getIsVideo();
        ttuiCallModel_.onMutation();
        ttuiCallModel_.isVideo = isVideo;
        // A header click routes to onCallClick with the view and message. It is separate from the
        // content click wired above.
        Function1<View, Unit> voiceCallHeaderClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onCallClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        ttuiCallModel_.onMutation();
        ttuiCallModel_.headerClick = voiceCallHeaderClick;
        models.add(ttuiCallModel_);
    }

    /**
     * One of two fixed texts, chosen by whether the message sender equals the current user by
     * equals().
     */
    public final String getNetworkErrorText(EMessage eMessage) {
        return Intrinsics.areEqual(ChatUtilsKt.getMessageSendUser(eMessage), ChatUtilsKt.getCurrentUser(eMessage)) ? "网络异常，请重试" : "对方网络异常";
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addTextModel(EpoxyController models, EMessage message) {
        Intrinsics.checkNotNullParameter(models, "$this$buildTextModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isMe(message);
        TextMessageModel_ textMessageModel_ = new TextMessageModel_();
        textMessageModel_.setId(message.id);
        boolean z = this.useCompactLayout;
        textMessageModel_.onMutation();
        textMessageModel_.useCompactLayout = z;
        textMessageModel_.setAvatarUrl(ChatUtilsKt.getMessageSendUser(message).avatarUrl);
        int userLevel = ChatUtilsKt.getMessageSendUser(message).level;
        textMessageModel_.onMutation();
        textMessageModel_.level = userLevel;
        int vipLevel = ChatUtilsKt.getMessageSendUser(message).vipInfo.level;
        textMessageModel_.onMutation();
        textMessageModel_.vipLevel = vipLevel;
        boolean verified = ChatUtilsKt.getMessageSendUser(message).verified;
        textMessageModel_.onMutation();
        textMessageModel_.verified = verified;
        textMessageModel_.onMutation();
        textMessageModel_.isMe = isMe;
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        textMessageModel_.onMutation();
        textMessageModel_.senderId = str;
        boolean z2 = isMe && message.sendState == SendStatus.FAILED;
        textMessageModel_.onMutation();
        textMessageModel_.sendFailed = z2;
        Function0<Unit> textRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        textMessageModel_.onMutation();
        textMessageModel_.retryClick = textRetry;
        Function1<View, Unit> textAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        textMessageModel_.onMutation();
        textMessageModel_.avatarClick = textAvatarClick;
        Function1<View, Unit> textContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        textMessageModel_.onMutation();
        textMessageModel_.contentClick = textContentClick;
        // The link string from the text view is passed through unchanged to onLinkClick.
        Function1<String, Unit> textLinkClick = link -> {
            Function1<? super String, Unit> callback = this.onLinkClick;
            if (callback != null) {
                callback.invoke(link);
            }
            return Unit.INSTANCE;
        };
        textMessageModel_.onMutation();
        textMessageModel_.linkClick = textLinkClick;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        textMessageModel_.onMutation();
        textMessageModel_.isVip = booleanValue;
        Session.Chat2CT_Text text = message.getContent().getText();
        Intrinsics.checkNotNullExpressionValue(text, "message.content.text");
        // The text comes straight from the message's text content.
        textMessageModel_.setText(text.getText());
        Function1<View, Boolean> textLongClickCheck = view -> {
            Function2<? super View, ? super EMessage, Boolean> callback = this.onMessageLongClick;
            Boolean result;
            if (callback != null) {
                result = callback.invoke(view, message);
            } else {
                result = null;
            }
            return result;
        };
        textMessageModel_.onMutation();
        textMessageModel_.longClickCheck = textLongClickCheck;
        models.add(textMessageModel_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addImageModel(EpoxyController models, EMessage message) {
        Intrinsics.checkNotNullParameter(models, "$this$buildImageModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isMe(message);
        ImageModel_ imageModel_ = new ImageModel_();
        imageModel_.setId(message.id);
        boolean z = this.useCompactLayout;
        imageModel_.onMutation();
        imageModel_.useCompactLayout = z;
        imageModel_.setKey(AppUtils.getDisplayName(ChatUtilsKt.getMessageSendUser(message)));
        int userLevel = ChatUtilsKt.getMessageSendUser(message).level;
        imageModel_.onMutation();
        imageModel_.level = userLevel;
        int vipLevel = ChatUtilsKt.getMessageSendUser(message).vipInfo.level;
        imageModel_.onMutation();
        imageModel_.vipLevel = vipLevel;
        boolean verified = ChatUtilsKt.getMessageSendUser(message).verified;
        imageModel_.onMutation();
        imageModel_.verified = verified;
        imageModel_.onMutation();
        imageModel_.isMe = isMe;
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        imageModel_.onMutation();
        imageModel_.senderId = str;
        Function1<View, Unit> imageAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        imageModel_.onMutation();
        imageModel_.avatarClick = imageAvatarClick;
        Function1<View, Unit> imageContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        imageModel_.onMutation();
        imageModel_.contentClick = imageContentClick;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        imageModel_.onMutation();
        imageModel_.isVip = booleanValue;
        boolean z2 = isMe && message.sendState == SendStatus.FAILED;
        imageModel_.onMutation();
        imageModel_.sendFailed = z2;
        Function0<Unit> imageRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        imageModel_.onMutation();
        imageModel_.retryClick = imageRetry;
        Session.Chat2CT_Image image = message.getContent().getImage();
        Intrinsics.checkNotNullExpressionValue(image, "message.content.image");
        String thumbnailUrl = image.getThumbnailUrl();
        Intrinsics.checkNotNullParameter("ImageLocalPath", "key");
        // A non-null value under ImageLocalPath in message.extra replaces the thumbnail URL, and a
        // missing key keeps the URL.
        String str2 = message.extra.get("ImageLocalPath");
        if (str2 != null) {
            thumbnailUrl = str2;
        }
        imageModel_.onMutation();
        imageModel_.imageUrl = thumbnailUrl;
        Session.Chat2CT_Image image2 = message.getContent().getImage();
        Intrinsics.checkNotNullExpressionValue(image2, "message.content.image");
        // Height and width from the content are narrowed to int pixel values.
        int height = (int) image2.getHeight();
        imageModel_.onMutation();
        imageModel_.imageHeightPx = height;
        Session.Chat2CT_Image image3 = message.getContent().getImage();
        Intrinsics.checkNotNullExpressionValue(image3, "message.content.image");
        int width = (int) image3.getWidth();
        imageModel_.onMutation();
        imageModel_.imageWidthPx = width;
        // The image click itself is a shared no-op handler; the content click is still wired
        // above.
        NoOpImageClick noOpImageClick = NoOpImageClick.INSTANCE;
        imageModel_.onMutation();
        imageModel_.imageClick = noOpImageClick;
        Function1<View, Boolean> imageLongClickCheck = view -> {
            Function2<? super View, ? super EMessage, Boolean> callback = this.onMessageLongClick;
            Boolean result;
            if (callback != null) {
                result = callback.invoke(view, message);
            } else {
                result = null;
            }
            return result;
        };
        imageModel_.onMutation();
        imageModel_.longClickCheck = imageLongClickCheck;
        models.add(imageModel_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addLocationModel(EpoxyController models, EMessage message) {
        Intrinsics.checkNotNullParameter(models, "$this$buildLocationModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isMe(message);
        LocationMessageModel_ locationMessageModel_ = new LocationMessageModel_();
        locationMessageModel_.setId(message.id);
        locationMessageModel_.onMutation();
        locationMessageModel_.isMe = isMe;
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        locationMessageModel_.onMutation();
        locationMessageModel_.senderId = str;
        Function1<View, Unit> locationAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        locationMessageModel_.onMutation();
        locationMessageModel_.avatarClick = locationAvatarClick;
        Function1<View, Unit> locationContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        locationMessageModel_.onMutation();
        locationMessageModel_.contentClick = locationContentClick;
        Session.Chat2CT_Location location = message.getContent().getLocation();
        Intrinsics.checkNotNullExpressionValue(location, "message.content.location");
        String desc = location.getDesc();
        locationMessageModel_.onMutation();
        locationMessageModel_.desc = desc;
        Session.Chat2CT_Location location2 = message.getContent().getLocation();
        Intrinsics.checkNotNullExpressionValue(location2, "message.content.location");
        String mapImageUrl = location2.getMapImageUrl();
        locationMessageModel_.onMutation();
        locationMessageModel_.mapImageUrl = mapImageUrl;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        locationMessageModel_.onMutation();
        locationMessageModel_.isVip = booleanValue;
        boolean z = isMe && message.sendState == SendStatus.FAILED;
        locationMessageModel_.onMutation();
        locationMessageModel_.sendFailed = z;
        Function0<Unit> locationRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        locationMessageModel_.onMutation();
        locationMessageModel_.retryClick = locationRetry;
        // The map click is a shared no-op handler.
        NoOpLocationClick noOpLocationClick = NoOpLocationClick.INSTANCE;
        locationMessageModel_.onMutation();
        locationMessageModel_.mapClick = noOpLocationClick;
        Function1<View, Boolean> locationLongClickCheck = view -> {
            Function2<? super View, ? super EMessage, Boolean> callback = this.onMessageLongClick;
            Boolean result;
            if (callback != null) {
                result = callback.invoke(view, message);
            } else {
                result = null;
            }
            return result;
        };
        locationMessageModel_.onMutation();
        locationMessageModel_.longClickCheck = locationLongClickCheck;
        models.add(locationMessageModel_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addNameCardModel(EpoxyController models, EMessage message) {
        Intrinsics.checkNotNullParameter(models, "$this$buildNameCardModel");
        Intrinsics.checkNotNullParameter(message, "message");
        ChatUtilsKt.isMe(message);
        TtuiNameCard_ ttuiNameCard_ = new TtuiNameCard_();
        ttuiNameCard_.setId(message.id);
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        ttuiNameCard_.onMutation();
        ttuiNameCard_.senderId = str;
        MessageUserClick messageActionClick = new MessageUserClick(0, this, message);
        ttuiNameCard_.onMutation();
        ttuiNameCard_.avatarClick = messageActionClick;
        Function1<View, Unit> nameCardContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        ttuiNameCard_.onMutation();
        ttuiNameCard_.contentClick = nameCardContentClick;
        // The card's description and avatar URL come from the name card content, not from the
        // sender.
        Session.Chat2CT_NameCard nameCard = message.getContent().getNameCard();
        Intrinsics.checkNotNullExpressionValue(nameCard, "message.content.nameCard");
        String desc = nameCard.getDesc();
        ttuiNameCard_.onMutation();
        ttuiNameCard_.desc = desc;
        Session.Chat2CT_NameCard nameCard2 = message.getContent().getNameCard();
        Intrinsics.checkNotNullExpressionValue(nameCard2, "message.content.nameCard");
        String avatarUrl = nameCard2.getAvatarUrl();
        ttuiNameCard_.onMutation();
        ttuiNameCard_.avatarUrl = avatarUrl;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        ttuiNameCard_.onMutation();
        ttuiNameCard_.isVip = booleanValue;
        MessageUserClick messageActionClick2 = new MessageUserClick(1, this, message);
        ttuiNameCard_.onMutation();
        ttuiNameCard_.nameCardClick = messageActionClick2;
        models.add(ttuiNameCard_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addGiftModel(EpoxyController models, EMessage message, List<GiftSpec> list) {
        Intrinsics.checkNotNullParameter(models, "$this$buildGiftModel");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(list, "specs");
        Session.Chat2CT_Gift gift = message.getContent().getGift();
        boolean isMe = ChatUtilsKt.isMe(message);
        Intrinsics.checkNotNullExpressionValue(gift, "gift");
        boolean areEqual = Intrinsics.areEqual(gift.getSource(), "items");
        GiftModel_ giftModel_ = new GiftModel_();
        giftModel_.withId(message.id);
        giftModel_.onMutation();
        giftModel_.specs = list;
        giftModel_.onMutation();
        giftModel_.isMe = isMe;
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        giftModel_.onMutation();
        giftModel_.senderId = str;
        Function1<View, Unit> giftAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        giftModel_.onMutation();
        giftModel_.avatarClick = giftAvatarClick;
        Function1<View, Unit> giftContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        giftModel_.onMutation();
        giftModel_.contentClick = giftContentClick;
        boolean z = isMe && message.sendState == SendStatus.FAILED;
        giftModel_.onMutation();
        giftModel_.sendFailed = z;
        Function0<Unit> giftRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        giftModel_.onMutation();
        giftModel_.retryClick = giftRetry;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        giftModel_.onMutation();
        giftModel_.isVip = booleanValue;
        String giftId = gift.getGiftId();
        giftModel_.onMutation();
        giftModel_.giftId = giftId;
        // The gift count is narrowed from the content's number to int.
        int giftCount = (int) gift.getGiftNum();
        giftModel_.onMutation();
        giftModel_.giftCount = giftCount;
        // showAuthIcon is set from the sender's isMale result.
        boolean a = ChatUtilsKt.getMessageSendUser(message).isMale();
        giftModel_.onMutation();
        giftModel_.showAuthIcon = a;
        // The nickname is the receiver's display name, not the sender's.
        String displayName = AppUtils.getDisplayName(message.receiver);
        giftModel_.onMutation();
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        giftModel_.nickname = displayName;
        // The detail click reports the message and the captured source flag, while the status
        // click below only reports the message.
        Function0<Unit> giftDetailAction = () -> {
            Function2<? super EMessage, ? super Boolean, Unit> callback = this.onMessageStatusAction;
            if (callback != null) {
                callback.invoke(message, areEqual);
            }
            return Unit.INSTANCE;
        };
        giftModel_.onMutation();
        giftModel_.detailClick = giftDetailAction;
        Function0<Unit> giftStatusClick = () -> {
            Function1<? super EMessage, Unit> callback = this.onMessageRetryAction;
            if (callback != null) {
                callback.invoke(message);
            }
            return Unit.INSTANCE;
        };
        giftModel_.onMutation();
        giftModel_.statusClick = giftStatusClick;
        models.add(giftModel_);
    }

    @Override // app.chat.message2.MessageModelBuilder
    public void addAskGiftModel(EpoxyController models, EMessage message) {
        Intrinsics.checkNotNullParameter(models, "$this$buildAskGiftModel");
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = ChatUtilsKt.isMe(message);
        GiftRequestModel_ giftRequestModel_ = new GiftRequestModel_();
        giftRequestModel_.setId(message.id);
        String str = ChatUtilsKt.getMessageSendUser(message).id;
        giftRequestModel_.onMutation();
        giftRequestModel_.senderId = str;
        Function1<View, Unit> askGiftAvatarClick = view -> {
            Function2 callback = this.onUserClick;
            if (callback != null) {
                callback.invoke(getContext(), ChatUtilsKt.getMessageSendUser(message));
            }
            return Unit.INSTANCE;
        };
        giftRequestModel_.onMutation();
        giftRequestModel_.avatarClick = askGiftAvatarClick;
        Function1<View, Unit> askGiftContentClick = view -> {
            Function2<? super View, ? super EMessage, Unit> callback = this.onContentClick;
            if (callback != null) {
                callback.invoke(view, message);
            }
            return Unit.INSTANCE;
        };
        giftRequestModel_.onMutation();
        giftRequestModel_.contentClick = askGiftContentClick;
        giftRequestModel_.onMutation();
        giftRequestModel_.isMe = isMe;
        boolean z = isMe && message.sendState == SendStatus.FAILED;
        giftRequestModel_.onMutation();
        giftRequestModel_.sendFailed = z;
        Function0<Unit> askGiftRetry = () -> {
            Function2 callback = this.onResendClick;
            if (callback != null) {
                callback.invoke(getContext(), message);
            }
            return Unit.INSTANCE;
        };
        giftRequestModel_.onMutation();
        giftRequestModel_.retryClick = askGiftRetry;
        Session.Chat2CT_RequestGift requestGift = message.getContent().getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift, "message.content.requestGift");
        String giftId = requestGift.getGiftId();
        giftRequestModel_.onMutation();
        giftRequestModel_.giftId = giftId;
        Session.Chat2CT_RequestGift requestGift2 = message.getContent().getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift2, "message.content.requestGift");
        // The gift number stays a boxed Long as the model expects.
        Long giftNum = requestGift2.getGiftNum();
        giftRequestModel_.onMutation();
        giftRequestModel_.giftNum = giftNum;
        Session.Chat2CT_RequestGift requestGift3 = message.getContent().getRequestGift();
        Intrinsics.checkNotNullExpressionValue(requestGift3, "message.content.requestGift");
        String desc = requestGift3.getDesc();
        giftRequestModel_.onMutation();
        giftRequestModel_.desc = desc;
        Function1<? super EMessage, Boolean> function1 = this.messageFilter;
        boolean booleanValue = function1 != null && Boolean.TRUE.equals(function1.invoke(message));
        giftRequestModel_.onMutation();
        giftRequestModel_.isVip = booleanValue;
        // Only a request from the other side offers sending the requested gift
        Function0<Unit> askGiftSourceAction = () -> {
            // isMe is evaluated again at click time instead of reusing the value captured when the
            // model was built.
            if (!ChatUtilsKt.isMe(message)) {
                Function1<? super String, Unit> callback = this.onGiftRequestClick;
                if (callback != null) {
                    Session.Chat2CT_RequestGift requested = message.getContent().getRequestGift();
                    Intrinsics.checkNotNullExpressionValue(requested, "message.content.requestGift");
                    String requestedGiftId = requested.getGiftId();
                    Intrinsics.checkNotNullExpressionValue(requestedGiftId, "message.content.requestGift.giftId");
                    callback.invoke(requestedGiftId);
                }
            }
            return Unit.INSTANCE;
        };
        giftRequestModel_.onMutation();
        giftRequestModel_.detailClick = askGiftSourceAction;
        models.add(giftRequestModel_);
    }
}
