/*
 * A tap callback tied to one chat row. When run with no arguments, it reads the controller's
 * current onItemPressed and passes it the chat, doing nothing while no listener is set. Because
 * the lookup happens at tap time, a listener set after the rows are built still receives taps.
 */
package com.garrerix.android.features.session.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class PressHandler extends Lambda implements Function0 {
   public final Conversation.Chat chat;
   public final ChatListController controller;

   public final Object invoke() {
      kotlin.jvm.functions.Function1<Conversation.Chat, Unit> onItemPressed = this.controller.getOnItemPressed();
      if (onItemPressed != null) {
         onItemPressed.invoke(this.chat);
      }
      return Unit.INSTANCE;
   }

   /**
    * Only the chat and the controller are kept from these arguments for use in invoke.
    */
   public PressHandler(Conversation.Chat chat, ChatListController controller, long userId, boolean onlineEnabled, boolean callingEnabled, boolean vipEnable) {
      super(0);
      this.chat = chat;
      this.controller = controller;
   }
}
