package pub.fury.im.db;

import pub.fury.lib.meta.Failure;

/** A row the IM database was asked for is not there. */
public final class DBRecordNotFound extends Failure {

  public DBRecordNotFound(String message) {
    super(message);
  }
}
