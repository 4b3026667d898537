/*
 * An Epoxy controller that builds one ChatItemModel per visible conversation. Each model is filled
 * from the chat and its user, and its press and long-press callbacks are wired to listeners the
 * host sets on this controller. A row is skipped when the chat's user is the logged-in user or the
 * chat is hidden. Online, calling and coin indicators appear only when LoginManager's isFemale
 * check is true; that check is read once per build. The handlers look up listeners when the
 * gesture happens.
 */
package com.garrerix.android.features.session.chat;

import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;

import app.login.LoginManager;

import app.session.chat2.ChatItemModel;

import app.util.AppUtils;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import pb.Conversation;
import pb.User;

public final class ChatListController extends TypedEpoxyController<List<Conversation.Chat>> {
   /**
    * Used to turn a chat's last message into its label text.
    */
   public final android.content.Context context;
   /**
    * Called with the tapped chat through PressHandler. Taps do nothing while this is null.
    */
   public Function1<? super Conversation.Chat, Unit> onItemPressed;
   /**
    * Called with the chat and the pressed view through LongPressHandler.
    */
   public Function2<? super Conversation.Chat, ? super View, Unit> onItemLongPressed;

   public final android.content.Context getContext() {
      return this.context;
   }

   public final Function1<Conversation.Chat, Unit> getOnItemPressed() {
      return (Function1<Conversation.Chat, Unit>) this.onItemPressed;
   }

   public final void setOnItemPressed(Function1<? super Conversation.Chat, Unit> onItemPressed) {
      this.onItemPressed = onItemPressed;
   }

   public final Function2<Conversation.Chat, View, Unit> getOnItemLongPressed() {
      return (Function2<Conversation.Chat, View, Unit>) this.onItemLongPressed;
   }

   public final void setOnItemLongPressed(Function2<? super Conversation.Chat, ? super View, Unit> onItemLongPressed) {
      this.onItemLongPressed = onItemLongPressed;
   }

   @Override
   public void buildModels(List<Conversation.Chat> items) {
      // When no uid is stored, the value 9999 is compared against each chat's user id instead.
      Long savedUserId = LoginManager.getUid();
      long resolvedUserId;
      if (savedUserId != null) {
         resolvedUserId = savedUserId.longValue();
      } else {
         resolvedUserId = 9999L;
      }

      long myUserId = resolvedUserId;
      // All three feature flags come from the same isFemale check, read here once and reused for
      // every row.
      boolean vipEnable = LoginManager.INSTANCE.isFemale();
      boolean callingEnabled = LoginManager.INSTANCE.isFemale();
      boolean onlineEnabled = LoginManager.INSTANCE.isFemale();
      if (items != null) {
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Conversation.Chat peer = (Conversation.Chat)iterator.next();
            User.UserInfo user = peer.getUser();
            Intrinsics.checkNotNullExpressionValue(user, "chat.user");
            // Each chat whose user is not the logged-in user and which is not hidden gets exactly
            // one row.
            if (user.getUserId() != myUserId && !peer.getIsHide()) {
               ChatItemModel model = new ChatItemModel();
               // The chat id is the Epoxy model id, so a row stays tied to its conversation across
               // rebuilds.
               model.withId(peer.getChatId());
               user = peer.getUser();
               Intrinsics.checkNotNullExpressionValue(user, "chat.user");
               String text = AppUtils.getDisplayName(user);
               // Every model field assignment here comes right after model.onMutation(); keep that pairing
               // when setting new fields.
               model.onMutation();
               model.userName = text;
               user = peer.getUser();
               Intrinsics.checkNotNullExpressionValue(user, "chat.user");
               text = user.getAvatarUrl();
               model.onMutation();
               model.imageUrl = text;
               model.onMutation();
               model.distanceStr = "";
               Long unreadTotal = peer.getUnreadTotal();
               model.onMutation();
               model.unreadCount = unreadTotal;
               // With a last message, its label becomes the text. With no last message and a
               // last-message time of 0, the text is empty. With no last message and a nonzero
               // time, message keeps the model's default.
               if (peer.hasLastMessage()) {
                  Conversation.ChatMessage lastMessage = peer.getLastMessage();
                  Intrinsics.checkNotNullExpressionValue(lastMessage, "chat.lastMessage");
                  text = ChatUtilsKt.getMessageLabel(lastMessage, this.context);
                  model.onMutation();
                  model.message = text;
               } else if (peer.getLastMessageTime() == 0L) {
                  model.onMutation();
                  model.message = "";
               }

               boolean top = peer.getIsTop();
               model.onMutation();
               model.top = top;
               user = peer.getUser();
               Intrinsics.checkNotNullExpressionValue(user, "chat.user");
               // The user's own online flag is masked by the feature flag, so an online user still
               // shows offline when onlineEnabled is false.
               boolean online = user.getOnline() && onlineEnabled;
               model.onMutation();
               model.onlineStatus = online;
               user = peer.getUser();
               Intrinsics.checkNotNullExpressionValue(user, "chat.user");
               boolean inCalling = user.getIsCalling() && callingEnabled;
               model.onMutation();
               model.inCalling = inCalling;
               Long lastMessageTime = peer.getLastMessageTime();
               model.onMutation();
               model.time = lastMessageTime;
               // A shared no-op. Real long presses reach the host through longClickCallback, set
               // below.
               EmptyAction emptyAction = EmptyAction.INSTANCE;
               model.onMutation();
               model.onLongClickAction = emptyAction;
               user = peer.getUser();
               Intrinsics.checkNotNullExpressionValue(user, "chat.user");
               boolean vip = user.getIsVip();
               model.onMutation();
               model.vipStatus = vip;
               // The coin icon needs both vipEnable and the user's showCoinIcon flag. Otherwise it
               // stays false.
               boolean hasCoins = false;
               if (vipEnable) {
                  user = peer.getUser();
                  Intrinsics.checkNotNullExpressionValue(user, "chat.user");
                  if (user.getShowCoinIcon()) {
                     hasCoins = true;
                  }
               }

               model.onMutation();
               model.hasCoins = hasCoins;
               // Each row gets its own handler that holds its chat and this controller.
               PressHandler pressHandler = new PressHandler(peer, this, myUserId, onlineEnabled, callingEnabled, vipEnable);
               model.onMutation();
               model.onClickAction = pressHandler;
               LongPressHandler longPressHandler = new LongPressHandler(peer, this, myUserId, onlineEnabled, callingEnabled, vipEnable);
               model.onMutation();
               model.longClickCallback = longPressHandler;
               add(model);
            }
         }
      }

   }

   /**
    * The context must be non-null. It is kept for building message labels.
    */
   public ChatListController(android.content.Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }
}
