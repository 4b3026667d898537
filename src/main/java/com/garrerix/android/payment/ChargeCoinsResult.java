/*
 * Wraps a chosen coin package and its payment details as a payment source that can move between
 * Android components in a Parcel. The title offered to payment code is the package's sn, cached
 * when the object is built. Equality, hashing, text and parcel contents all use only coinSpec and
 * paymentInfo, so coinSn is rebuilt from coinSpec whenever the creator unparcels an instance.
 */
package com.garrerix.android.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.payment.PaymentSource;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.platform.conf.CoinSpec;
import pub.fury.platform.conf.PaymentInfo;

public final class ChargeCoinsResult implements Parcelable, PaymentSource {
    public static final Parcelable.Creator<ChargeCoinsResult> CREATOR;
    public final CoinSpec coinSpec;
    public final String coinSn;
    public final PaymentInfo paymentInfo;

    public ChargeCoinsResult(CoinSpec coinspec, PaymentInfo paymentinfo) {
        coinSpec = coinspec;
        paymentInfo = paymentinfo;
        // coinspec must be non-null here because its sn is read at once, and this also holds for
        // values read back by the creator.
        coinSn = coinspec.sn;
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    @Override
    public String getPaymentTitle() {
        return coinSn;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChargeCoinsResult) {
                obj = (ChargeCoinsResult)obj;
                // Two results are equal only when both coinSpec and paymentInfo match under
                // null-tolerant comparison; coinSn is left out because it follows from coinSpec.
                if (!Intrinsics.areEqual(coinSpec, ((ChargeCoinsResult) (obj)).coinSpec) || !Intrinsics.areEqual(paymentInfo, ((ChargeCoinsResult) (obj)).paymentInfo))
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int k = 0;
        Object obj1 = coinSpec;
        int i;
        int l;
        if (obj1 != null) {
            i = obj1.hashCode();
        } else {
            i = 0;
        }
        // Null fields count as 0, giving 31 * hash(coinSpec) + hash(paymentInfo); for hashes 2 and
        // 5 the result is 67.
        l = i * 31;
        obj1 = paymentInfo;
        i = k;
        if (obj1 != null) {
            i = obj1.hashCode();
        }
        return l + i;
    }

    @Override
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("ChargeCoinsResult(coinSpec=");
        stringbuilder.append(coinSpec);
        stringbuilder.append(", paymentInfo=");
        stringbuilder.append(paymentInfo);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the reads in createFromParcel: coinSpec first, then paymentInfo.
        parcel.writeParcelable(coinSpec, i);
        parcel.writeParcelable(paymentInfo, i);
    }

    public static final class ChargeCoinsResultCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ChargeCoinsResult((CoinSpec) in.readParcelable(ChargeCoinsResult.class.getClassLoader()),
                    (PaymentInfo) in.readParcelable(ChargeCoinsResult.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            return new ChargeCoinsResult[i];
        }
    }

    static
    {
        CREATOR = new ChargeCoinsResultCreator();
    }
}
