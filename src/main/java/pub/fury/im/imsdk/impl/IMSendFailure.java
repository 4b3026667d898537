/*
 * UnknownFailure that wraps the exception thrown while sending a DataRequest. The request is
 * null-checked but not stored.
 */
package pub.fury.im.imsdk.impl;

import app.im.request.DataRequest;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.common.error.UnknownFailure;

public final class IMSendFailure extends UnknownFailure {

  public IMSendFailure(final DataRequest<?> request, final Exception error) {
    super(error);
    Intrinsics.checkNotNullParameter(request, "request");
    Intrinsics.checkNotNullParameter(error, "error");
  }
}
