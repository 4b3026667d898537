/*
 * Authorization failure built from a code and a non-null msg. Only msg is passed to Failure as the
 * message.
 */
package pub.fury.wechat.wxapi;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class WXAuthFailure extends Failure {
    public WXAuthFailure(int code, String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
