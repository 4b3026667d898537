/*
 * Failure whose message is the given service name followed by NOT READY.
 */
package pub.fury.im.db;

import pub.fury.lib.meta.Failure;

public final class DBServiceNotReady extends Failure {

  public DBServiceNotReady(String serviceName) {
    super(serviceName + " NOT READY");
  }
}
