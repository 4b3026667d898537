/*
 * Holds one withdrawal record: id, description, time, amount and balance strings, a type text, an
 * icon URL and an int method, each filled from its @SerializedName key. WithdrawRecordController
 * reads time, description, costMoney, leftMoney and method to build a row. writeToParcel and
 * WithdrawRecordCreator move a record through a Parcel as a long, a string, an int, four strings
 * and an int, and must keep that order in step.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawRecord implements Parcelable {
    public static final Parcelable.Creator<WithdrawRecord> CREATOR = new WithdrawRecordCreator();
    @SerializedName("id")
    public final long id;
    @SerializedName("text")
    public final String description;
    @SerializedName("time")
    public final int time;
    /**
     * costMoney and leftMoney are strings, and the controller prepends a sign or a label to them
     * as text.
     */
    @SerializedName("money")
    public final String costMoney;
    @SerializedName("balance")
    public final String leftMoney;
    @SerializedName("type")
    public final String typeDesc;
    @SerializedName("icon_url")
    public final String iconUrl;
    /**
     * The controller uses method to choose the sign it shows: 1 gives "+", 2 gives "-", and any
     * other value gives no sign.
     */
    @SerializedName("method")
    public final int method;

    /**
     * Throws NullPointerException, naming the parameter, if any of the five strings is null. id,
     * time and method take any value.
     */
    public WithdrawRecord(long id, String description, int time, String costMoney, String leftMoney, String typeDesc, String iconUrl, int method) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(costMoney, "costMoneyStr");
        Intrinsics.checkNotNullParameter(leftMoney, "leftMoney");
        Intrinsics.checkNotNullParameter(typeDesc, "typeDesc");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.id = id;
        this.description = description;
        this.time = time;
        this.costMoney = costMoney;
        this.leftMoney = leftMoney;
        this.typeDesc = typeDesc;
        this.iconUrl = iconUrl;
        this.method = method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WithdrawRecord) {
                WithdrawRecord other = (WithdrawRecord) obj;
                // Requires all eight fields to match, with null-tolerant equality for the strings.
                if (this.id == other.id && Intrinsics.areEqual(this.description, other.description) && this.time == other.time && Intrinsics.areEqual(this.costMoney, other.costMoney) && Intrinsics.areEqual(this.leftMoney, other.leftMoney) && Intrinsics.areEqual(this.typeDesc, other.typeDesc) && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && this.method == other.method) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        String description = this.description;
        // time is mixed in right after description, the same position it holds in equals and in
        // the parcel.
        result = (((result + (description != null ? description.hashCode() : 0)) * 31) + this.time) * 31;
        String costMoney = this.costMoney;
        result = (result + (costMoney != null ? costMoney.hashCode() : 0)) * 31;
        String leftMoney = this.leftMoney;
        result = (result + (leftMoney != null ? leftMoney.hashCode() : 0)) * 31;
        String typeDesc = this.typeDesc;
        result = (result + (typeDesc != null ? typeDesc.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        // method is added last, after iconUrl's hash is multiplied by 31.
        return ((result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31) + this.method;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawRecord(id=");
        sb.append(this.id);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", costMoneyStr=");
        sb.append(this.costMoney);
        sb.append(", leftMoney=");
        sb.append(this.leftMoney);
        sb.append(", typeDesc=");
        sb.append(this.typeDesc);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", costOrIncome=");
        sb.append(this.method);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeString(this.description);
        // time is written between description and costMoney, so the creator reads it third.
        parcel.writeInt(this.time);
        parcel.writeString(this.costMoney);
        parcel.writeString(this.leftMoney);
        parcel.writeString(this.typeDesc);
        parcel.writeString(this.iconUrl);
        parcel.writeInt(this.method);
    }

    public static final class WithdrawRecordCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Left-to-right argument evaluation makes these reads follow the write order: long,
            // string, int, four strings, int.
            return new WithdrawRecord(in.readLong(), in.readString(), in.readInt(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new WithdrawRecord[size];
        }
    }
}
