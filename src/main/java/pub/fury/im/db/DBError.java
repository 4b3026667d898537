/*
 * Failure whose text puts a prefix before the cause's own message, so cause must be non-null.
 */
package pub.fury.im.db;

import pub.fury.lib.meta.Failure;

public final class DBError extends Failure {

  public DBError(Exception cause) {
    super("db operation error: " + cause.getMessage());
  }
}
