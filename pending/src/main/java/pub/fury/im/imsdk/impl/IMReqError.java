package pub.fury.im.imsdk.impl;

import h0.t.d.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class IMReqError extends Failure {

  /**
   * This failure carries only a message, with no code or cause kept here.
   */
  public IMReqError(String msg) {
    super(msg);
    Intrinsics.e(msg, "msg");
  }
}
