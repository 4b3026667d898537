/*
 * A long-press callback tied to one chat row. When invoked with the pressed View, it fetches the
 * controller's current onItemLongPressed and passes it the chat and that view. It does nothing
 * while no listener is set.
 */
package com.garrerix.android.features.session.chat;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class LongPressHandler extends Lambda implements kotlin.jvm.functions.Function1 {
   public final Conversation.Chat chat;
   public final ChatListController controller;

   public final Object invoke(Object arg) {
      // The single argument is cast to View, so passing anything else throws ClassCastException.
      View view = (View)arg;
      Function2<Conversation.Chat, View, Unit> onItemLongPressed = this.controller.getOnItemLongPressed();
      if (onItemLongPressed != null) {
         onItemLongPressed.invoke(this.chat, view);
      }
      return Unit.INSTANCE;
   }

   public LongPressHandler(Conversation.Chat chat, ChatListController controller, long userId, boolean onlineEnabled, boolean callingEnabled, boolean vipEnable) {
      // Arity 1 matches the one View argument that invoke takes.
      super(1);
      this.chat = chat;
      this.controller = controller;
   }
}
