/*
 * Failure that records which message could not be sent and the failure underneath, with readable
 * text built from dumpMessage of that message. Equality and hashing use only msg and cause, so
 * failures for equal messages with equal causes compare equal. getFailedMessage exposes msg under
 * a name that does not clash with the base class's message.
 */
package pub.fury.im.imsdk.impl;

import app.message.util.ChatUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.domain.entity.EMessage;
import pub.fury.lib.meta.Failure;

public final class MessageSendFailure extends Failure {

  public final EMessage msg;

  public final Failure cause;

  public MessageSendFailure(final EMessage msg, final Failure cause) {
    // The message embeds dumpMessage(msg) between the fixed words "send message" and
    // "failed".
    super("send message " + app.message.util.ChatUtilsKt.dumpMessage(msg) + " failed");
    Intrinsics.checkNotNullParameter(msg, "msg");
    Intrinsics.checkNotNullParameter(cause, "cause");
    this.msg = msg;
    this.cause = cause;
  }

  /** The message that failed (Kotlin callers: Failure's own msg hides the field). */
  public final EMessage getFailedMessage() {
    return msg;
  }

  @Override
  public final String toString() {
    return "MessageSendFailure(msg=" + this.msg + ", cause=" + this.cause + ")";
  }

  @Override
  public final int hashCode() {
    EMessage msg = this.msg;
    int result = 0;
    // Message hash times 31 plus cause hash. For example, hashes 2 and 5 give 2*31+5=67; a null
    // side contributes 0.
    result = (msg != null ? msg.hashCode() : 0) * 31;
    Failure cause = this.cause;
    result += cause != null ? cause.hashCode() : 0;
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof MessageSendFailure)) return false;
      MessageSendFailure another = (MessageSendFailure) other;
      if (!Intrinsics.areEqual(this.msg, another.msg)) return false;
      if (!Intrinsics.areEqual(this.cause, another.cause)) return false;
    }
    return true;
  }
}
