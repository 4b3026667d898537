/*
 * One viewer entry, read by Gson from the keys sn, user_info, time and view_counts, and carried
 * across Android Parcels, with equals, hashCode and toString over all four fields.
 * WhoSeeMeController shows userInfo, turns time from seconds into milliseconds for display, and
 * shows viewCounts on the male-side row.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

public final class WhoSeeMeModel  implements Parcelable {
    @SerializedName("sn")
    public final String sn;
    @SerializedName("user_info")
    public final UserInfo userInfo;
    @SerializedName("time")
    public final long time;
    @SerializedName("view_counts")
    public final long viewCounts;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sn);
        // writeParcelable records the class name before the data, so readParcelable can rebuild
        // the UserInfo. A null userInfo reads back as null.
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeLong(this.time);
        parcel.writeLong(this.viewCounts);
    }

    public static final Parcelable.Creator<WhoSeeMeModel> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public WhoSeeMeModel createFromParcel(Parcel in) {
            // Reads in the write order: sn, userInfo, time, viewCounts. Java's left-to-right
            // argument evaluation keeps the two longs from swapping.
            return new WhoSeeMeModel(in.readString(), (UserInfo)in.readParcelable(WhoSeeMeModel.class.getClassLoader()), in.readLong(), in.readLong());
        }

        @Override
        public WhoSeeMeModel[] newArray(int size) {
            return new WhoSeeMeModel[size];
        }

    }

    public WhoSeeMeModel(
            String sn,
            UserInfo userInfo,
            long time,
            long viewCounts
    ) {
        this.sn = sn;
        this.userInfo = userInfo;
        this.time = time;
        this.viewCounts = viewCounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WhoSeeMeModel) {
                WhoSeeMeModel that = (WhoSeeMeModel)other;
                // Each field is compared null-safely, so two entries with null sn and null
                // userInfo and the same numbers are equal.
                if (Intrinsics.areEqual(this.sn, that.sn)
                        &&    Intrinsics.areEqual(this.userInfo, that.userInfo)
                        &&  this.time ==  that.time
                        &&  this.viewCounts ==  that.viewCounts
                ) {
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
        int result = (sn != null ? sn.hashCode() : 0) * 31;
        UserInfo userInfo = this.userInfo;
        // For example, with sn and userInfo null, time 5 and viewCounts 3, the result is
        // ((0+0)*31+5)*31+3 = 158, since a small non-negative long hashes to itself.
        return ((result + (userInfo != null ? userInfo.hashCode() : 0)) * 31 + Long.valueOf(this.time).hashCode()) * 31 + Long.valueOf(this.viewCounts).hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("WhoSeeMeModel(sn=").append(this.sn).append(", userInfo=").append(this.userInfo).append(", time=").append(this.time).append(", viewCounts=").append(this.viewCounts).append(")").toString();
    }


}
