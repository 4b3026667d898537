/*
 * Failure that only carries the message passed in.
 */
package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

public final class LoginStateFailure extends Failure {

  public LoginStateFailure(String message) {
    super(message);
  }
}
