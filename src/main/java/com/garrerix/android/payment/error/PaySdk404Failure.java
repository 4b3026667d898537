/*
 * Describes a purchase that failed because a referenced item was not found, keeping the item's sn,
 * its type and the product being bought. The message is built once in the constructor, and
 * equality, hashing and text use all three fields.
 */
package com.garrerix.android.payment.error;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.lib.meta.Failure;

public final class PaySdk404Failure extends Failure {

    public final String sn;
    public final String type;
    public final String productSn;

    public PaySdk404Failure(String sn, String type, String productSn) {
        // For sn "a", type "b" and productSn "p" the message reads "Purchase p failed because of a
        // of b not found"; null parts appear as "null".
        super(new StringBuilder().append("Purchase ").append(productSn).append(" failed because of ").append(sn).append(" of ").append(type).append(" not found").toString());
        this.sn = sn;
        this.type = type;
        this.productSn = productSn;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PaySdk404Failure)) {
                return false;
            }
            PaySdk404Failure other = (PaySdk404Failure) obj;
            if (!Intrinsics.areEqual(this.sn, other.sn)) {
                return false;
            }
            String str = this.type;
            String str2 = other.type;
            if (!Intrinsics.areEqual(str, str2)) {
                return false;
            }
            String str4 = this.productSn;
            String str5 = other.productSn;
           return Intrinsics.areEqual(str4, str5);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String sn = this.sn;
        int sn2 = 0;
        int sn1 = ((sn != null) ? sn.hashCode() : 0) * 31;
        String type = this.type;
        // Null fields count as 0, so the result is (hash(sn) * 31 + hash(type)) * 31 +
        // hash(productSn), covering the same three fields that equals compares.
        int productSn = (sn1 + ((type != null) ? type.hashCode() : 0)) * 31;
        String str4 = this.productSn;
        if (str4 != null) {
            sn2 = str4.hashCode();
        }
        return productSn + sn2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PaySdk404Failure(sn=");
        sb.append(this.sn);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", productSn=");
        sb.append(this.productSn);
        sb.append(")");
        return sb.toString();
    }
}
