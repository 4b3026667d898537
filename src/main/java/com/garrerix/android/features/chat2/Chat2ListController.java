/*
 * Builds the chat list screen for an Epoxy RecyclerView: a system notice row first, then one row
 * per chat. Callers pass the chat list and the notice count through the typed controller's
 * setData, which runs buildModels. Each row's click and long-click actions look up the
 * controller's listener fields only when they fire, so listeners set or replaced after a build
 * still take effect. The signed-in user's id and the isFemale flag from LoginManager are read once
 * per build and decide which chats are skipped and which badges the rows show.
 */
package com.garrerix.android.features.chat2;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.Typed2EpoxyController;

import com.garrerix.android.R;
import app.chat.session3.SystemNoticeEpoxyModel;
import app.session.chat2.ChatItemModel;
import app.login.LoginManager;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import pb.Session;

import pub.fury.im.domain.entity.EChat;
import pub.fury.im.domain.entity.EMessage;

public class Chat2ListController extends Typed2EpoxyController<List<? extends EChat>, Long> {

    /**
     * Used only to resolve the localized preview labels for messages that are not text.
     */
    public final Context context;

    /**
     * Called with the tapped chat by ItemPressAction; when null, taps on chat rows do nothing.
     */
    public Function1<? super EChat, Unit> onItemPressed;

    /**
     * Called with the chat and the pressed view by ItemLongPressAction; when null, long presses
     * are ignored.
     */
    public Function2<? super EChat, ? super View, Unit> onItemLongPressed;

    /**
     * Called when the notice row is clicked; null is allowed and makes the click do nothing.
     */
    public Function0<Unit> onNoticeClick;

    public Chat2ListController(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function1<EChat, Unit> getOnItemPressed() {
        return (Function1<EChat, Unit>) this.onItemPressed;
    }

    public final void setOnItemPressed(Function1<? super EChat, Unit> onChatItemPressed) {
        this.onItemPressed = onChatItemPressed;
    }

    public final Function2<EChat, View, Unit> getOnItemLongPressed() {
        return (Function2<EChat, View, Unit>) this.onItemLongPressed;
    }

    public final void setOnItemLongPressed(Function2<? super EChat, ? super View, Unit> onLongPressed) {
        this.onItemLongPressed = onLongPressed;
    }

    public final Function0<Unit> getOnNoticeClick() {
        return this.onNoticeClick;
    }

    public final void setOnNoticeClick(Function0<Unit> onNoticeClick) {
        this.onNoticeClick = onNoticeClick;
    }

    /**
     * Runs on each setData call. The notice row is always added first, so it stays at the top even
     * when chatList is null or empty; a null noticeNumber is shown as 0.
     */
    public void buildModels(List<? extends EChat> chatList, Long noticeNumber) {

        SystemNoticeEpoxyModel systemNoticeEpoxyModel_ = new SystemNoticeEpoxyModel();
        // The fixed id keeps the notice row matched across rebuilds, so Epoxy updates it in place
        // instead of recreating it.
        systemNoticeEpoxyModel_.id("system_notice");
        systemNoticeEpoxyModel_.noticeNumber = noticeNumber != null ? noticeNumber.longValue() : 0L;
        // Reads the listener at click time rather than capturing it here, so a setOnNoticeClick
        // made after this build still applies.
        systemNoticeEpoxyModel_.onClickAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Function0<Unit> listener = getOnNoticeClick();
                if (listener != null) {
                    listener.invoke();
                }
                return Unit.INSTANCE;
            }
        };
        add(systemNoticeEpoxyModel_);

        Long uid = LoginManager.getUid();
        // When there is no signed-in uid, the self check below compares against 9999 instead.
        long myId = uid != null ? uid.longValue() : 9999;

        boolean isFemale = LoginManager.INSTANCE.isFemale();

        // Takes the same isFemale value and gates whether any contact is shown as online.
        boolean isMyVisible = LoginManager.INSTANCE.isFemale();

        if (chatList != null) {
            for (EChat chat : chatList) {

                // Drops the chat whose other user is the signed-in user; for example, with uid 42
                // any chat whose user id is 42 is left out of the list.
                if (chat.getUser().id == myId) continue;

                // Chats flagged hidden get no row at all.
                if (chat.isHide) continue;


                ChatItemModel model = new ChatItemModel();
                // Using the chat id as the model id lets Epoxy keep each row matched to its chat
                // when the order or content changes.
                model.id(chat.chatId);
                model.userName = AppUtils.getDisplayName(chat.getUser());
                model.imageUrl = chat.getUser().avatarUrl;
                model.unreadCount = (long) chat.unreadCount;

                EMessage lastMessage = chat.lastMessage;
                String messageLabel = "";
                if (lastMessage != null) {
                    // Preview text of the last message, chosen by its type
                    switch (lastMessage.type.ordinal()) {
                        case 0:
                            messageLabel = context.getString(R.string.msg_type_label_unknown);
                            break;
                        case 1: {
                            Session.Chat2CT_Text text = lastMessage.getContent().getText();
                            messageLabel = text.getText();
                            break;
                        }
                        case 3:
                            messageLabel = context.getString(R.string.msg_type_label_voice);
                            break;
                        case 4:
                            messageLabel = context.getString(R.string.msg_type_label_image);
                            break;
                        case 5:
                            messageLabel = context.getString(R.string.msg_type_label_location);
                            break;
                        case 7:
                            messageLabel = context.getString(R.string.msg_type_label_gift);
                            break;
                        case 8:
                            messageLabel = context.getString(R.string.msg_type_label_gift_req);
                            break;
                        case 9:
                            messageLabel = context.getString(R.string.msg_type_label_namecard);
                            break;
                        case 10:
                            messageLabel = context.getString(R.string.msg_type_label_call);
                            break;
                        case 11:
                            messageLabel = context.getString(R.string.msg_type_label_call_resp);
                            break;
                        case 12:
                            break;
                        case 13:
                            messageLabel = context.getString(R.string.msg_type_label_recall);
                            break;
                        case 14:
                        case 18:
                            messageLabel = context.getString(R.string.msg_type_label_exchange_wechat);
                            break;
                        case 15:
                            messageLabel = context.getString(R.string.msg_type_label_exchange_wechat_resp);
                            break;
                        case 16:
                            messageLabel = context.getString(R.string.msg_type_label_exchange_loc);
                            break;
                        case 17:
                            messageLabel = context.getString(R.string.msg_type_label_exchange_loc_resp);
                            break;
                        case 19:
                            messageLabel = context.getString(R.string.msg_type_label_red_packet);
                            break;
                        case 20:
                            messageLabel = context.getString(R.string.msg_type_label_user_info_card);
                            break;
                        case 21:
                            messageLabel = context.getString(R.string.msg_type_label_time);
                            break;
                        default:
                            messageLabel = context.getString(R.string.msg_type_label_unknown);
                            break;
                    }
                    model.message = messageLabel;
                } else if ((lastMessage != null ? lastMessage.sendTime : 0L) == 0L) {
                    model.message = "";
                }

                model.top = chat.isPin;
                // The online dot shows only when the contact is online and the isMyVisible flag is
                // set.
                model.onlineStatus = chat.getUser().isOnline && isMyVisible;
                // A chat with no last message gets time 0.
                model.time = chat.lastMessage != null ? chat.lastMessage.sendTime : 0L;
                // Every row shares the do-nothing action here; the controller's long-press
                // listener is attached through longClickCallback below.
                model.onLongClickAction = NoOpAction.INSTANCE;

                model.vipStatus = chat.getUser().isVip;
                // The coins badge shows only when the signed-in user is female and the contact has
                // coins.
                model.hasCoins = isFemale && chat.getUser().hasCoin;

                // Each row gets its own action objects holding its chat, so a click reports that
                // row's chat and no other.
                model.onClickAction = new ItemPressAction(chat, this, myId, isMyVisible, isFemale);
                model.longClickCallback = new ItemLongPressAction(chat, this, myId, isMyVisible, isFemale);
                add(model);
            }
        }
    }

}
