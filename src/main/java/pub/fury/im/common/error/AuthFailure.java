/*
 * Authentication failure whose no-argument form uses the text Auth failed.
 */
package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

public final class AuthFailure extends Failure {

  public AuthFailure() {
    this("Auth failed");
  }

  public AuthFailure(String message) {
    super(message);
  }
}
