/*
 * Holds one online notice as returned by a list request: a timestamp and the user it concerns. It
 * is read from JSON by Gson and carried as a Parcelable. The parcel holds the time first and then
 * the user as a nested Parcelable. The nested creator reads both back in that order.
 * UserOnlineNoticeListController groups these notices and shows the time of the first notice in
 * each group.
 */
package com.garrerix.android.features.session.onlineNotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

public final class UserOnlineNoticeModel implements Parcelable {
    public static final Parcelable.Creator<UserOnlineNoticeModel> CREATOR = new ParcelCreator();
    @SerializedName("time")
    public final long time;
    @SerializedName("user_info")
    public final UserInfo userInfo;

    public static final class ParcelCreator implements Parcelable.Creator<UserOnlineNoticeModel> {
        public final UserOnlineNoticeModel createFromParcel(Parcel parcel) {
            // The user is read with this class's class loader so that the UserInfo class can be
            // found. A null user written by writeParcelable reads back as null.
            return new UserOnlineNoticeModel(parcel.readLong(), (UserInfo) parcel.readParcelable(UserOnlineNoticeModel.class.getClassLoader()));
        }

        public final UserOnlineNoticeModel[] newArray(int size) {
            return new UserOnlineNoticeModel[size];
        }
    }

    public UserOnlineNoticeModel(long time, UserInfo userInfo) {
        this.time = time;
        this.userInfo = userInfo;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserOnlineNoticeModel) {
                UserOnlineNoticeModel userOnlineNoticeModel = (UserOnlineNoticeModel) obj;
                if (this.time == userOnlineNoticeModel.time && Intrinsics.areEqual(this.userInfo, userOnlineNoticeModel.userInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the time into an int, and a null user adds 0. For example, time 0
        // and a null user give 0.
        int hashCode = Long.hashCode(this.time) * 31;
        UserInfo userInfo = this.userInfo;
        return hashCode + (userInfo != null ? userInfo.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserOnlineNoticeModel(time=");
        sb.append(this.time);
        sb.append(", userInfo=");
        sb.append(this.userInfo);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.time);
        // The flags are passed on unchanged, so the user is written under the same flags as this
        // record.
        parcel.writeParcelable(this.userInfo, flags);
    }
}
