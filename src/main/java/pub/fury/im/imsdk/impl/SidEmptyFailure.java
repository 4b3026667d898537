package pub.fury.im.imsdk.impl;

import pub.fury.lib.meta.Failure;

/** No session id to authenticate with: nobody is logged in. */
public final class SidEmptyFailure extends Failure {

  public SidEmptyFailure() {
    super("sid is empty");
  }
}
