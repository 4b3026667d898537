/*
 * Describes one diamond exchange option, with a code, title, coin amount, required score and icon,
 * parsed by Gson and passed as a Parcelable. The parcel layout is string, string, int, int,
 * string, and writeToParcel and CREATOR must keep that order together. equals compares all five
 * fields, handling null strings, and hashCode folds the same fields.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeDiamondsModel implements Parcelable {

    @SerializedName("sn")
    public final String sn;
    @SerializedName("title")
    public final String title;
    @SerializedName("coin")
    public final int coin;
    @SerializedName("need_score")
    public final int needScore;
    @SerializedName("icon_url")
    public final String iconUrl;

    public ExchangeDiamondsModel(String sn, String title, int coin, int needScore, String iconUrl) {
        this.sn = sn;
        this.title = title;
        this.coin = coin;
        this.needScore = needScore;
        this.iconUrl = iconUrl;
    }

    /**
     * Reads fields back in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ExchangeDiamondsModel> CREATOR = new Parcelable.Creator<ExchangeDiamondsModel>() {
        @Override
        public ExchangeDiamondsModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right: sn, title, coin, needScore, then iconUrl.
            return new ExchangeDiamondsModel(in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString());
        }

        // Supplies a null-filled array for the Parcelable framework.
        public ExchangeDiamondsModel[] newArray(int i) {
            return new ExchangeDiamondsModel[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeDiamondsModel(sn=");
        sb.append(this.sn);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", coin=");
        sb.append(this.coin);
        // The labels differ from the field names: needScore prints as needsIntegral and iconUrl as
        // topImageUrl.
        sb.append(", needsIntegral=");
        sb.append(this.needScore);
        sb.append(", topImageUrl=");
        sb.append(this.iconUrl);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExchangeDiamondsModel) {
                ExchangeDiamondsModel exchangeDiamondsModel = (ExchangeDiamondsModel) obj;
                // Strings compare through Intrinsics.areEqual, so two nulls are equal, while ints
                // compare directly.
                if (Intrinsics.areEqual(this.sn, exchangeDiamondsModel.sn) && Intrinsics.areEqual(this.title, exchangeDiamondsModel.title) && this.coin == exchangeDiamondsModel.coin && this.needScore == exchangeDiamondsModel.needScore && Intrinsics.areEqual(this.iconUrl, exchangeDiamondsModel.iconUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String sn = this.sn;
        // Null strings add 0. For example, null sn, title and iconUrl with coin 5 and needScore 10
        // give ((5*31)+10)*31 = 5115.
        int hashCode = (sn != null ? sn.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = (((hashCode + (title != null ? title.hashCode() : 0)) * 31 + this.coin) * 31 + this.needScore) * 31;
        String iconUrl = this.iconUrl;
        return hashCode2 + (iconUrl != null ? iconUrl.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any new field must go at the same position here and in CREATOR.
        parcel.writeString(this.sn);
        parcel.writeString(this.title);
        parcel.writeInt(this.coin);
        parcel.writeInt(this.needScore);
        parcel.writeString(this.iconUrl);
    }
}
