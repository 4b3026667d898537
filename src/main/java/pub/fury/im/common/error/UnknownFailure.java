package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

public class UnknownFailure extends Failure {

  /**
   * May be null. Only its localized message reaches the superclass.
   */
  public final Throwable cause;

  // Falls back to a fixed text when the cause is missing or has no message.
  static String messageOf(Throwable cause) {
    String message;
    if (cause == null) {
      message = null;
    } else {
      message = cause.getLocalizedMessage();
    }

    if (message == null) {
      message = "Unknown failure";
    }

    return message;
  }

  public UnknownFailure() {
    this(null);
  }

  public UnknownFailure(Throwable cause) {
    super(messageOf(cause));
    this.cause = cause;
  }
}
