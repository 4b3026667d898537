/*
 * Supplies notification channel id strings by appending a fixed suffix to TextModel's id prefix.
 * Index 0 gives the call id, 1 the service id and 2 the message id. NotificationChannels wraps
 * each instance in a Lazy through lazyValue.
 */
package app.notify;

import app.util.TextModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelIdFactory extends Lambda implements Function0 {
   public static final ChannelIdFactory callIdFactory = new ChannelIdFactory(0);
   public static final ChannelIdFactory serviceIdFactory = new ChannelIdFactory(1);
   public static final ChannelIdFactory messageIdFactory = new ChannelIdFactory(2);
   public final int index;

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         // With a prefix P, the call id is P + ".im.call", and the other branches differ only in
         // their suffix.
         return TextModel.getIdPrefix() + ".im.call";
      case 1:
         return TextModel.getIdPrefix() + ".im.service";
      case 2:
         return TextModel.getIdPrefix() + ".im.message";
      default:
         // Any index outside 0 to 2 throws a NullPointerException.
         throw null;
      }
   }

   public ChannelIdFactory(int index) {
      super(0);
      this.index = index;
   }
}
