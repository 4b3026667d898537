/*
 * Failure text that lists the failed messages through MessageKeyExtractor, showing only the map's
 * keys and not their failures.
 */
package pub.fury.im.db;

import java.util.Map;

import kotlin.collections.CollectionsKt;

import pub.fury.im.domain.entity.EMessage;
import pub.fury.lib.meta.Failure;

public final class MessageListUpdateFailure extends Failure {

  public MessageListUpdateFailure(Map<EMessage, ? extends Failure> failures) {
    // A limit of -1 lists every key joined by a comma and a space, so messages A and B give the
    // prefix followed by A, B.
    super("update message list failed. " + CollectionsKt.joinToString(failures.keySet(),
        ", ", "", "", -1, "...", MessageKeyExtractor.instance));
  }
}
