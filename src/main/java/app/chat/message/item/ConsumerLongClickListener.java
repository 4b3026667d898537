/*
 * Adapts a Kotlin callback to a long-click listener; the callback must return a Boolean, true
 * meaning the press is consumed, and a null result throws.
 */
package app.chat.message.item;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConsumerLongClickListener implements View.OnLongClickListener {
  public final Function1 callback;

  @Override
  public final boolean onLongClick(View it) {
    Object result = this.callback.invoke(it);
    return ((Boolean)result).booleanValue();
  }

  public ConsumerLongClickListener(Function1 callback) {
    this.callback = callback;
  }
}
