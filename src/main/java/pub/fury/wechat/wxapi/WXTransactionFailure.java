/*
 * Failure for a WeChat response whose token differs from the pending one. It keeps both tokens and
 * names them in the message; for example, old a and current b give wechat transaction failure, a
 * to b.
 */
package pub.fury.wechat.wxapi;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class WXTransactionFailure extends Failure {
    public final String oldTransaction;
    public final String newTransaction;

    public WXTransactionFailure(String old, String current) {
        super("wechat transaction failure, " + old + " to " + current);
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(current, "new");
        this.oldTransaction = old;
        this.newTransaction = current;
    }
}
