package pub.fury.im.imsdk.impl;

import pub.fury.lib.meta.Failure;

/** The chat no longer exists on the server (it was removed locally). */
public class ChatInvalidFailure extends Failure {
    public ChatInvalidFailure() {
        super("chat invalid");
    }
}
