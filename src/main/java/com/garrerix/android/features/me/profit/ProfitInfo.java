/*
 * Holds the integral balance and the money string from the JSON keys "score" and "money", and
 * carries them through a Parcel as an int followed by a string. ProfitInfoCreator reads them back
 * in that order.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfitInfo implements Parcelable {
    public static final Parcelable.Creator<ProfitInfo> CREATOR = new ProfitInfoCreator();
    @SerializedName("score")
    public final int integral;
    @SerializedName("money")
    public final String money;

    /**
     * Throws NullPointerException for a null money; integral may be any int.
     */
    public ProfitInfo(int integral, String money) {
        Intrinsics.checkNotNullParameter(money, "money");
        this.integral = integral;
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfitInfo) {
                ProfitInfo other = (ProfitInfo) obj;
                if (this.integral == other.integral && Intrinsics.areEqual(this.money, other.money)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, integral 2 gives 62 before money's hash is added.
        int result = this.integral * 31;
        String money = this.money;
        return result + (money != null ? money.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfitInfo(integral=");
        sb.append(this.integral);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.integral);
        // Money is written after the int, matching the creator's read order.
        parcel.writeString(this.money);
    }

    /**
     * Builds a default of integral 0 and an empty money string, which passes the constructor's
     * non-null check.
     */
    public ProfitInfo() {
        this(0, "");
    }

    public static final class ProfitInfoCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the int is read before the string, as
            // writeToParcel wrote them.
            return new ProfitInfo(in.readInt(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ProfitInfo[size];
        }
    }
}
