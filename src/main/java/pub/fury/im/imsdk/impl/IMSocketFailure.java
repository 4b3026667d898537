/*
 * Failure for an IM socket read error. Its message adds a fixed prefix to the exception's message,
 * and the exception itself is kept in cause.
 */
package pub.fury.im.imsdk.impl;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pub.fury.lib.meta.Failure;

public final class IMSocketFailure extends Failure implements Serializable {

  public final Exception cause;

  public IMSocketFailure(final Exception cause) {
    super("on im socket read failed. " + cause.getMessage());
    Intrinsics.checkNotNullParameter(cause, "cause");
    this.cause = cause;
  }
}
