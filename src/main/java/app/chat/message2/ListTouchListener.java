package app.chat.message2;

import app.debug.DebugFlags;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.home.conversation.ConversationHost;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListTouchListener extends Lambda implements Function0 {
   public final MessageListFragment fragment;

   public ListTouchListener(MessageListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      if (DebugFlags.enabled) {
         Log.d("SCROLL", "on list touch");
      }

      // The touch is forwarded only when the fragment from getParentFragment() is a ConversationHost. Any other
      // fragment, or null, means the call does nothing.
      Fragment parent = this.fragment.getParentFragment();
      ConversationHost host = parent instanceof ConversationHost ? (ConversationHost) parent : null;
      if (host != null) {
         host.onListTouched();
      }

      return Unit.INSTANCE;
   }
}
