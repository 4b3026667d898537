package pub.fury.im.imsdk.impl;

import app.im.request.DataRequest;

import h0.t.d.Intrinsics;

import pub.fury.im.common.error.UnknownFailure;

public final class IMSendFailure extends UnknownFailure {

  public IMSendFailure(final DataRequest<?> request, final Exception error) {
    // Only error is handed to UnknownFailure; request is not stored.
    super(error);
    Intrinsics.e(request, "request");
    Intrinsics.e(error, "error");
  }
}
