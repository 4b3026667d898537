/*
 * Describes one withdrawal option from JSON (sn, title, money and icon URL) plus a mutable
 * canExchange flag, and parcels them as four strings then an int. getAmountText returns title and
 * getAmount returns money. equals and hashCode include canExchange, so flipping it changes both.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WithDrawModel implements Parcelable {
    public static final Parcelable.Creator<WithDrawModel> CREATOR = new WithDrawModelCreator();
    @SerializedName("sn")
    public final String sn;
    @SerializedName("title")
    public final String title;
    @SerializedName("money")
    public final String money;
    @SerializedName("icon_url")
    public final String iconUrl;

    /** The amount as shown ("10元"). */
    public final String getAmountText() {
        return title;
    }

    /** The amount in yuan. */
    public final String getAmount() {
        return money;
    }

    public boolean canExchange;

    /**
     * Throws NullPointerException for a null sn or money; title and iconUrl are accepted as null.
     */
    public WithDrawModel(String sn, String title, String money, String iconUrl, boolean canExchange) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(money, "money");
        this.sn = sn;
        this.title = title;
        this.money = money;
        this.iconUrl = iconUrl;
        this.canExchange = canExchange;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WithDrawModel) {
                WithDrawModel other = (WithDrawModel) obj;
                // Compares all five fields with null-tolerant equality for the strings.
                if (Intrinsics.areEqual(this.sn, other.sn) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.money, other.money) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && this.canExchange == other.canExchange) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String sn = this.sn;
        int result = (sn != null ? sn.hashCode() : 0) * 31;
        String title = this.title;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        String money = this.money;
        result = (result + (money != null ? money.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        // canExchange adds 1 or 0 last, so toggling it shifts the hash by exactly 1. Don't change
        // it while the instance is a key in a hashed collection.
        return result + (this.canExchange ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithDrawModel(sn=");
        sb.append(this.sn);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", topImageUrl=");
        sb.append(this.iconUrl);
        sb.append(", canExchange=");
        sb.append(this.canExchange);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.sn);
        parcel.writeString(this.title);
        parcel.writeString(this.money);
        parcel.writeString(this.iconUrl);
        // The boolean goes out as 1 or 0, and the creator treats any non-zero int as true.
        parcel.writeInt(this.canExchange ? 1 : 0);
    }

    public static final class WithDrawModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments are evaluated left to right, so the four strings and the int are read in
            // the order writeToParcel wrote them.
            return new WithDrawModel(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new WithDrawModel[size];
        }
    }
}
