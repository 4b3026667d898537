/*
 * Failure built from an exception that passes a null message to the superclass.
 */
package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

public final class PbParseFailure extends Failure {

  public PbParseFailure(Exception error) {
    super((String) null);
  }
}
