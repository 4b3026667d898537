package com.garrerix.android.features.session.chat;

import h0.m;
import h0.t.c.a;
import h0.t.d.l;

import pb.Conversation;

public final class PressHandler extends l implements a {
   public final Conversation.Chat chat;
   public final ChatListController controller;

   /**
    * Looks up onItemPressed at press time, so a listener set after building still applies. With
    * none set, the press is ignored.
    */
   public final Object b() {
      h0.t.c.l<Conversation.Chat, m> onItemPressed = this.controller.getOnItemPressed();
      if (onItemPressed != null) {
         onItemPressed.i(this.chat);
      }
      return m.a;
   }

   public PressHandler(Conversation.Chat chat, ChatListController controller, long userId, boolean onlineEnabled, boolean callingEnabled, boolean vipEnable) {
      super(0);
      this.chat = chat;
      this.controller = controller;
   }
}
