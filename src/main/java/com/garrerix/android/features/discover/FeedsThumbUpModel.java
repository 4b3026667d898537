/*
 * Records one thumb-up on a feed post: a user, the post id and a time, with Gson keys for JSON and
 * Parcel support. The parcel order is sn, feedId, userInfo, thumbUpTime. The creator reads in that
 * same order because it evaluates the constructor arguments left to right. The controller turns
 * each record into a list row and multiplies thumbUpTime by 1000, so the value is handled as
 * seconds.
 */
package com.garrerix.android.features.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

public final class FeedsThumbUpModel implements Parcelable {
    public static final Creator<FeedsThumbUpModel> CREATOR = new ParcelCreator();
    @SerializedName("feed_id")
    public final long feedId;
    @SerializedName("sn")
    public final String sn;
    @SerializedName("time")
    public final long thumbUpTime;
    @SerializedName("user_info")
    public final UserInfo userInfo;

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The first string read becomes sn through the constructor's id parameter, and the
            // class loader lets UserInfo be found.
            return new FeedsThumbUpModel(in.readString(), in.readLong(), (UserInfo) in.readParcelable(FeedsThumbUpModel.class.getClassLoader()), in.readLong());
        }

        @Override
        public final Object[] newArray(int size) {
            return new FeedsThumbUpModel[size];
        }
    }

    public FeedsThumbUpModel(String id, long feedId, UserInfo userInfo, long thumbUpTime) {
        // sn and userInfo must not be null, and a null sn is reported under the name sn.
        Intrinsics.checkParameterIsNotNull(id, "sn");
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        this.sn = id;
        this.feedId = feedId;
        this.userInfo = userInfo;
        this.thumbUpTime = thumbUpTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only when all four fields match.
        return this == other || ((other instanceof FeedsThumbUpModel) && Intrinsics.areEqual(this.sn, ((FeedsThumbUpModel) other).sn) && this.feedId == ((FeedsThumbUpModel) other).feedId && Intrinsics.areEqual(this.userInfo, ((FeedsThumbUpModel) other).userInfo) && this.thumbUpTime == ((FeedsThumbUpModel) other).thumbUpTime);
    }

    @Override
    public final int hashCode() {
        // The hash combines sn, feedId, userInfo and thumbUpTime with multiplier 31, and null
        // fields count as 0.
        int hashCode;
        int i = 0;
        if (this.sn != null) {
            hashCode = this.sn.hashCode();
        } else {
            hashCode = 0;
        }
        int result = ((hashCode * 31) + Long.hashCode(this.feedId)) * 31;
        UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            i = userInfo.hashCode();
        }
        return ((result + i) * 31) + Long.hashCode(this.thumbUpTime);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("FeedsThumbUpModel(sn=").append(this.sn).append(", feedId=").append(this.feedId).append(", userInfo=").append(this.userInfo).append(", thumbUpTime=").append(this.thumbUpTime).append(")");
        return append.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This write order must stay in step with createFromParcel.
        parcel.writeString(this.sn);
        parcel.writeLong(this.feedId);
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeLong(this.thumbUpTime);
    }
}
