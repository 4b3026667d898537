package com.garrerix.android.features.session.chat;

import android.view.View;

import h0.m;
import h0.t.c.p;
import h0.t.d.l;

import pb.Conversation;

public final class LongPressHandler extends l implements h0.t.c.l {
   public final Conversation.Chat chat;
   public final ChatListController controller;

   /**
    * arg is the pressed View. It goes with the chat to onItemLongPressed, looked up at press time;
    * with none set, nothing happens.
    */
   public final Object i(Object arg) {
      View view = (View)arg;
      p<Conversation.Chat, View, m> onItemLongPressed = this.controller.getOnItemLongPressed();
      if (onItemLongPressed != null) {
         onItemLongPressed.y(this.chat, view);
      }
      return m.a;
   }

   public LongPressHandler(Conversation.Chat chat, ChatListController controller, long userId, boolean onlineEnabled, boolean callingEnabled, boolean vipEnable) {
      super(1);
      this.chat = chat;
      this.controller = controller;
   }
}
