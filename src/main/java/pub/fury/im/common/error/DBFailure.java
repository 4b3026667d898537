package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/** A write of the IM database changed nothing it should have. */
public final class DBFailure extends Failure {

  public DBFailure(String message) {
    super(message);
  }
}
