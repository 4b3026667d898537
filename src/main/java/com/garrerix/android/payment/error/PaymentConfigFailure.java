/*
 * Reports a payment configuration problem by passing its message to the base failure and keeping
 * it in msg, so equality, hashing and text depend only on that message.
 */
package com.garrerix.android.payment.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class PaymentConfigFailure extends Failure {

    public final String msg;

    public PaymentConfigFailure(String msg) {
        super(msg);
        this.msg = msg;
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PaymentConfigFailure)) return false;
            PaymentConfigFailure other = (PaymentConfigFailure) obj;
            return Intrinsics.areEqual(this.msg, other.msg);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String msg = this.msg;
        // A null message hashes to 0, so two failures with null messages are equal and share a
        // hash.
        return (msg != null) ? msg.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentConfigFailure(msg=");
        sb.append(this.msg);
        sb.append(")");
        return sb.toString();
    }

}
