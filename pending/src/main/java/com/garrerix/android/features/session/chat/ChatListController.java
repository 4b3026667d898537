package com.garrerix.android.features.session.chat;

import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.login.LoginManager;

import app.session.chat2.ChatItemModel;

import app.util.AppUtils;

import app.message.util.ChatUtilsKt;

import h0.m;
import h0.t.c.l;
import h0.t.c.p;
import h0.t.d.k;

import java.util.Iterator;
import java.util.List;

import pb.Conversation;
import pb.User;

public final class ChatListController extends TypedEpoxyController<List<Conversation.Chat>> {
   public final android.content.Context context;
   public l<? super Conversation.Chat, m> onItemPressed;
   public p<? super Conversation.Chat, ? super View, m> onItemLongPressed;

   public final android.content.Context getContext() {
      return this.context;
   }

   public final l<Conversation.Chat, m> getOnItemPressed() {
      return (l<Conversation.Chat, m>) this.onItemPressed;
   }

   public final void setOnItemPressed(l<? super Conversation.Chat, m> onItemPressed) {
      this.onItemPressed = onItemPressed;
   }

   public final p<Conversation.Chat, View, m> getOnItemLongPressed() {
      return (p<Conversation.Chat, View, m>) this.onItemLongPressed;
   }

   public final void setOnItemLongPressed(p<? super Conversation.Chat, ? super View, m> onItemLongPressed) {
      this.onItemLongPressed = onItemLongPressed;
   }

   /**
    * One row per chat. A null list builds none, and the user's own chat and hidden chats are
    * skipped.
    */
   @Override
   public void buildModels(List<Conversation.Chat> items) {
      Long savedUserId = LoginManager.getUid();
      long resolvedUserId;
      if (savedUserId != null) {
         resolvedUserId = savedUserId.longValue();
      } else {
         // With no saved user id, 9999 is used for the self-filter, so only a peer with that id is
         // dropped.
         resolvedUserId = 9999L;
      }

      long myUserId = resolvedUserId;
      // All three flags come from the same isFemale check and are read once per build, not per
      // row.
      boolean vipEnable = LoginManager.INSTANCE.isFemale();
      boolean callingEnabled = LoginManager.INSTANCE.isFemale();
      boolean onlineEnabled = LoginManager.INSTANCE.isFemale();
      if (items != null) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Conversation.Chat peer = (Conversation.Chat)iterator.next();
            User.UserInfo user = peer.getUser();
            k.d(user, "chat.user");
            if (user.getUserId() != myUserId && !peer.getIsHide()) {
               ChatItemModel model = new ChatItemModel();
               model.withId(peer.getChatId());
               user = peer.getUser();
               k.d(user, "chat.user");
               String text = AppUtils.getDisplayName(user);
               // Every model field assignment here comes right after model.O(); keep that pairing
               // when setting new fields.
               model.O();
               model.userName = text;
               user = peer.getUser();
               k.d(user, "chat.user");
               text = user.getAvatarUrl();
               model.O();
               model.imageUrl = text;
               model.O();
               model.distanceStr = "";
               Long unreadTotal = peer.getUnreadTotal();
               model.O();
               model.unreadCount = unreadTotal;
               // With a last message, the text is its label. With no message and time 0, the text
               // is empty. With no message and a nonzero time, message stays unassigned.
               if (peer.hasLastMessage()) {
                  Conversation.ChatMessage lastMessage = peer.getLastMessage();
                  k.d(lastMessage, "chat.lastMessage");
                  text = ChatUtilsKt.getMessageLabel(lastMessage, this.context);
                  model.O();
                  model.message = text;
               } else if (peer.getLastMessageTime() == 0L) {
                  model.O();
                  model.message = "";
               }

               boolean top = peer.getIsTop();
               model.O();
               model.top = top;
               user = peer.getUser();
               k.d(user, "chat.user");
               // The online and calling badges show only when their flag is on and the user
               // reports that state.
               boolean online = user.getOnline() && onlineEnabled;
               model.O();
               model.onlineStatus = online;
               user = peer.getUser();
               k.d(user, "chat.user");
               boolean inCalling = user.getIsCalling() && callingEnabled;
               model.O();
               model.inCalling = inCalling;
               Long lastMessageTime = peer.getLastMessageTime();
               model.O();
               model.time = lastMessageTime;
               EmptyAction emptyAction = EmptyAction.INSTANCE;
               model.O();
               // A plain long click does nothing. Long presses reach the listener through
               // longClickCallback, which also gets the View.
               model.onLongClickAction = emptyAction;
               user = peer.getUser();
               k.d(user, "chat.user");
               boolean vip = user.getIsVip();
               model.O();
               model.vipStatus = vip;
               boolean hasCoins = false;
               // The coin icon needs both vipEnable and the user's showCoinIcon.
               if (vipEnable) {
                  user = peer.getUser();
                  k.d(user, "chat.user");
                  if (user.getShowCoinIcon()) {
                     hasCoins = true;
                  }
               }

               model.O();
               model.hasCoins = hasCoins;
               // Both handlers look up the controller's listeners when fired, not when the row is
               // built.
               PressHandler pressHandler = new PressHandler(peer, this, myUserId, onlineEnabled, callingEnabled, vipEnable);
               model.O();
               model.onClickAction = pressHandler;
               LongPressHandler longPressHandler = new LongPressHandler(peer, this, myUserId, onlineEnabled, callingEnabled, vipEnable);
               model.O();
               model.longClickCallback = longPressHandler;
               add(model);
            }
         }
      }

   }

   public ChatListController(android.content.Context context) {
      super();
      k.e(context, "context");
      this.context = context;
   }
}
