/*
 * Failure for a content upload, holding only a non-null message.
 */
package pub.fury.im.imsdk.impl;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class UploadContentFailure extends Failure {

  public UploadContentFailure(String msg) {
    super(msg);
    Intrinsics.checkNotNullParameter(msg, "msg");
  }
}
