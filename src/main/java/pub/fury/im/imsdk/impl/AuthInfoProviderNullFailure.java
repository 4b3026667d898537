package pub.fury.im.imsdk.impl;

import pub.fury.lib.meta.Failure;

/** No provider to read the session from. */
public final class AuthInfoProviderNullFailure extends Failure {

  public AuthInfoProviderNullFailure() {
    super("auth info provider is null");
  }
}
