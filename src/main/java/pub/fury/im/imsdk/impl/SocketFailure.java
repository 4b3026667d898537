/*
 * Failure for a socket exception. A non-null msg is used as it is; otherwise the text is built
 * from the exception's message.
 */
package pub.fury.im.imsdk.impl;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class SocketFailure extends Failure {

  public SocketFailure(Exception cause, String msg) {
    super(msg != null ? msg : "socket exception occurred. " + cause.getMessage());
    Intrinsics.checkNotNullParameter(cause, "cause");
  }
}
