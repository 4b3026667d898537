/*
 * Holds one match record, read by Gson from the keys in the annotations and passed between Android
 * components as a Parcelable. Equality and hashing cover all four fields, with null-safe checks on
 * the user object and the string. The parcel writes the fields in one fixed order, and the creator
 * reads them back in that same order.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

/**
 * 匹配记录
 */
public final class MatchRecord implements Parcelable {
    @SerializedName("user_info")
    public final UserInfo userInfo;
    @SerializedName("add_time")
    public final int addTime;
    @SerializedName("call_time_length")
    public final int callTimeLength;
    @SerializedName("time_desc")
    public final String durationDesc;

    public MatchRecord(UserInfo userInfo, int addTime, int callTimeLength, String durationDesc) {
        this.userInfo = userInfo;
        this.addTime = addTime;
        this.callTimeLength = callTimeLength;
        this.durationDesc = durationDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatchRecord) {
                MatchRecord record = (MatchRecord) o;
                // Two records are equal only when every field matches; a null userInfo or
                // durationDesc on both sides counts as equal.
                if (Intrinsics.areEqual(userInfo, record.userInfo) && addTime == record.addTime
                        && callTimeLength == record.callTimeLength && Intrinsics.areEqual(durationDesc, record.durationDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null userInfo, addTime 1, callTimeLength 2 and a null durationDesc give
        // ((0*31+1)*31+2)*31 + 0 = 1023.
        int result = (((userInfo != null ? userInfo.hashCode() : 0) * 31 + addTime) * 31 + callTimeLength) * 31;
        return result + (durationDesc != null ? durationDesc.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatchRecord(userInfo=" + userInfo + ", addTime=" + addTime + ", callTimeLength=" + callTimeLength
                + ", durationDesc=" + durationDesc + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match createFromParcel: object, int, int, string. Swapping the two
        // ints would silently exchange addTime and callTimeLength.
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeInt(this.addTime);
        parcel.writeInt(this.callTimeLength);
        parcel.writeString(this.durationDesc);
    }

    public static final Creator<MatchRecord> CREATOR = new MatchRecordCreator();

    public static final class MatchRecordCreator implements Creator<MatchRecord> {
        @Override
        public MatchRecord createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order.
            return new MatchRecord((UserInfo) in.readParcelable(MatchRecord.class.getClassLoader()), in.readInt(),
                    in.readInt(), in.readString());
        }

        @Override
        public MatchRecord[] newArray(int size) {
            return new MatchRecord[size];
        }
    }
}
