/*
 * Failure that carries a numeric API error code together with a non-null message, which the base
 * Failure receives.
 */
package pub.fury.im.imsdk.impl;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class IMApiFailure extends Failure {

  public final int code;

  public IMApiFailure(final int code, final String msg) {
    super(msg);
    Intrinsics.checkNotNullParameter(msg, "msg");
    this.code = code;
  }
}
