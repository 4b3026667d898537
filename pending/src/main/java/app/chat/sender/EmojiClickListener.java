/*
 * Passes the tapped emoji's value to the adapter's onEmojiClick callback, taking the value from
 * EmojiCatalog.items at the index that the holder's e() returns.
 */
package app.chat.sender;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pub.fury.im.features.conversation.session.panel.EmojiPanelView;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiPanelView.EmojiAdapter panel;
    public final EmojiPanelView.EmojiViewHolder emojiItem;

    @Override
    public final void onClick(View it) {
      // The callback is read at click time, so one set on the adapter after binding still gets
      // taps; with none set, a tap does nothing.
      Function1 listener = this.panel.onEmojiClick;
      if(listener != null) {
        EmojiCatalog catalog = EmojiCatalog.INSTANCE;
        Unit result = (Unit) listener.invoke(EmojiCatalog.items.get(this.emojiItem.e()).value);
      }
    }

    public EmojiClickListener(EmojiPanelView.EmojiAdapter adapter, EmojiPanelView.EmojiViewHolder item) {
      this.panel = adapter;
      this.emojiItem = item;
    }
  }
