/*
 * Carries a match result code and the matched user, read by Gson from match_result and user_info
 * and sent between components as a Parcelable. equals, hashCode and the parcel layout all cover
 * both fields.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

/**
 * 匹配用户
 */
public final class MatchUserResp implements Parcelable {
    @SerializedName("match_result")
    public final int matchResult;
    @SerializedName("user_info")
    public final UserInfo userInfo;

    public MatchUserResp(int result, UserInfo userInfo) {
        this.matchResult = result;
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatchUserResp) {
                MatchUserResp resp = (MatchUserResp) o;
                // Equal only when both the code and the user match; two null users count as equal.
                if (matchResult == resp.matchResult && Intrinsics.areEqual(userInfo, resp.userInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: matchResult 1 with a null userInfo hashes to 31.
        int result = matchResult * 31;
        return result + (userInfo != null ? userInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MatchUserResp(result=" + matchResult + ", userInfo=" + userInfo + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The int is written first and the user second, and the creator reads them in this same
        // order.
        parcel.writeInt(this.matchResult);
        parcel.writeParcelable(this.userInfo, flags);
    }

    public static final Creator<MatchUserResp> CREATOR = new MatchUserRespCreator();

    public static final class MatchUserRespCreator implements Creator<MatchUserResp> {
        @Override
        public MatchUserResp createFromParcel(Parcel in) {
            // This class's class loader is passed so that the nested UserInfo can be rebuilt; the
            // arguments are read left to right.
            return new MatchUserResp(in.readInt(), (UserInfo) in.readParcelable(MatchUserResp.class.getClassLoader()));
        }

        @Override
        public MatchUserResp[] newArray(int size) {
            return new MatchUserResp[size];
        }
    }
}
