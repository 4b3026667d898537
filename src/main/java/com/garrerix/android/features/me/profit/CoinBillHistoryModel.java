/*
 * Holds one coin bill record that Gson fills from the JSON keys named in each @SerializedName and
 * that can be passed between Android components as a Parcelable. writeToParcel and CREATOR must
 * handle the fields in the same order: one long, two strings, then four ints. Changing one side
 * without the other shifts every later read. equals and hashCode cover all seven fields, and null
 * strings are handled on both sides.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CoinBillHistoryModel implements Parcelable {

    @SerializedName("id")
    public final long recordId;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("text")
    public final String description;
    @SerializedName("time")
    public final int time;
    @SerializedName("coin")
    public final int coin;
    @SerializedName("balance")
    public final int balance;
    @SerializedName("method")
    public final int method;

    public CoinBillHistoryModel(long recordId, String iconUrl, String description, int time, int coin, int balance, int method) {
        this.recordId = recordId;
        this.iconUrl = iconUrl;
        this.description = description;
        this.time = time;
        this.coin = coin;
        this.balance = balance;
        this.method = method;
    }

    /**
     * Rebuilds an instance by reading the parcel in exactly the order writeToParcel wrote it.
     */
    public static final Parcelable.Creator<CoinBillHistoryModel> CREATOR = new Parcelable.Creator<CoinBillHistoryModel>() {
        @Override
        public CoinBillHistoryModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads consume the parcel in
            // constructor-parameter order. That order is id, iconUrl, description, time, coin,
            // balance, method.
            return new CoinBillHistoryModel(in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        // Returns an array of nulls of the requested size, as the Parcelable framework expects.
        public CoinBillHistoryModel[] newArray(int i) {
            return new CoinBillHistoryModel[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CoinBillHistoryModel(id=");
        sb.append(this.recordId);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", time=");
        sb.append(this.time);
        // The printed labels here differ from the field names: coin is shown as costStr, balance
        // as leftIntegral and method as costOrIncome.
        sb.append(", costStr=");
        sb.append(this.coin);
        sb.append(", leftIntegral=");
        sb.append(this.balance);
        sb.append(", costOrIncome=");
        sb.append(this.method);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true straight away. Otherwise the other object must be this
        // type and match on every field.
        if (this != obj) {
            if (obj instanceof CoinBillHistoryModel) {
                CoinBillHistoryModel coinBillHistoryModel = (CoinBillHistoryModel) obj;
                // Intrinsics.areEqual treats two null strings as equal and otherwise uses
                // String.equals.
                if (this.recordId == coinBillHistoryModel.recordId && Intrinsics.areEqual(this.iconUrl, coinBillHistoryModel.iconUrl) && Intrinsics.areEqual(this.description, coinBillHistoryModel.description) && this.time == coinBillHistoryModel.time && this.coin == coinBillHistoryModel.coin && this.balance == coinBillHistoryModel.balance && this.method == coinBillHistoryModel.method) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null string adds 0. For
        // example, id 1 with null strings and all ints 0 gives 1*31=31, then 961, then 961*31^4 =
        // 887503681. Larger values wrap around silently on int overflow.
        int hashCode = Long.hashCode(this.recordId) * 31;
        String iconUrl = this.iconUrl;
        int hashCode2 = (hashCode + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String description = this.description;
        return ((((hashCode2 + (description != null ? description.hashCode() : 0)) * 31 + this.time) * 31 + this.coin) * 31 + this.balance) * 31 + this.method;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract CREATOR reads back, so add new fields at the same
        // position on both sides.
        parcel.writeLong(this.recordId);
        // Parcel.writeString accepts null and readString returns it as null, so null strings
        // survive the round trip.
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.description);
        parcel.writeInt(this.time);
        parcel.writeInt(this.coin);
        parcel.writeInt(this.balance);
        parcel.writeInt(this.method);
    }
}
