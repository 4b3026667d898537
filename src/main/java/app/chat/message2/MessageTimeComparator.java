/*
 * Compares EMessage objects by id; any other element type fails the cast.
 */
package app.chat.message2;

import app.message.util.ChatUtilsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pub.fury.im.domain.entity.EMessage;

public final class MessageTimeComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      // b is passed first, so the order is the reverse of compareValues(a.id, b.id).
      return ChatUtilsKt.compareValues(((EMessage) b).id, ((EMessage) a).id);
   }
}
