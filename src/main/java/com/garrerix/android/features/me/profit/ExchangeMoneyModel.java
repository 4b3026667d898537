/*
 * Describes one money exchange option, with a code, title, required score, icon and amount, plus a
 * canExchange flag. Gson fills the annotated fields and the Parcelable support carries all six.
 * The boolean goes into the parcel as an int, and the field order there is string, string, int,
 * string, int, int. equals and hashCode include canExchange, so changing it changes both results.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeMoneyModel implements Parcelable {

    @SerializedName("sn")
    public final String sn;
    @SerializedName("title")
    public final String title;
    @SerializedName("need_score")
    public final int needScore;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("money")
    public final int money;
    public boolean canExchange;

    public ExchangeMoneyModel(String sn, String title, int needScore, String iconUrl, int money, boolean canExchange) {
        this.sn = sn;
        this.title = title;
        this.needScore = needScore;
        this.iconUrl = iconUrl;
        this.money = money;
        this.canExchange = canExchange;
    }

    public static final Parcelable.Creator<ExchangeMoneyModel> CREATOR = new Parcelable.Creator<ExchangeMoneyModel>() {
        @Override
        public ExchangeMoneyModel createFromParcel(Parcel in) {
            // The final int is turned back into the boolean: any nonzero value means true.
            return new ExchangeMoneyModel(in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt() != 0);
        }

        public ExchangeMoneyModel[] newArray(int i) {
            return new ExchangeMoneyModel[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeMoneyModel(sn=");
        sb.append(this.sn);
        sb.append(", title=");
        sb.append(this.title);
        // The labels differ from the field names: needScore prints as needsIntegral and iconUrl as
        // topImageUrl.
        sb.append(", needsIntegral=");
        sb.append(this.needScore);
        sb.append(", topImageUrl=");
        sb.append(this.iconUrl);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", canExchange=");
        sb.append(this.canExchange);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExchangeMoneyModel) {
                ExchangeMoneyModel exchangeMoneyModel = (ExchangeMoneyModel) obj;
                // All six fields must match, and strings compare null-safely.
                if (Intrinsics.areEqual(this.sn, exchangeMoneyModel.sn) && Intrinsics.areEqual(this.title, exchangeMoneyModel.title) && this.needScore == exchangeMoneyModel.needScore && Intrinsics.areEqual(this.iconUrl, exchangeMoneyModel.iconUrl) && this.money == exchangeMoneyModel.money && this.canExchange == exchangeMoneyModel.canExchange) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings add 0 and canExchange adds 1 or 0 as the last term. With null strings and
        // zero ints, true hashes to 1 and false to 0.
        String sn = this.sn;
        int hashCode = (sn != null ? sn.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = ((hashCode + (title != null ? title.hashCode() : 0)) * 31 + this.needScore) * 31;
        String iconUrl = this.iconUrl;
        int hashCode3 = ((hashCode2 + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31 + this.money) * 31;
        return hashCode3 + (this.canExchange ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.sn);
        parcel.writeString(this.title);
        parcel.writeInt(this.needScore);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.money);
        // Parcel has no plain boolean write here, so true becomes 1 and false becomes 0, matching
        // the != 0 check in CREATOR.
        parcel.writeInt(this.canExchange ? 1 : 0);
    }
}
