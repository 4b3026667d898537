/*
 * Failure for a request error, holding only a non-null message.
 */
package pub.fury.im.imsdk.impl;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class IMReqError extends Failure {

  public IMReqError(String msg) {
    super(msg);
    Intrinsics.checkNotNullParameter(msg, "msg");
  }
}
