/*
 * Immutable call-history entry, mapped from JSON keys by Gson and able to travel through a Parcel.
 * The constructor rejects a null user info, duration text, time or end reason, so every
 * constructor call, including the parcel creator's, must supply all four. writeToParcel and
 * CallRecordCreator.createFromParcel must keep the same field order and types, because the parcel
 * holds values only, not names. equals, hashCode and toString cover all nine fields.
 */
package com.garrerix.android.features.session.chat.callrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfo;

public final class CallRecord implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild records from a Parcel.
     */
    public static final Parcelable.Creator<CallRecord> CREATOR =  new CallRecordCreator();

    @SerializedName("id")
    public final int callId;

    @SerializedName("user_info")
    public final UserInfo userInfo;

    @SerializedName("time_desc")
    public final String timeDesc;

    @SerializedName("time")
    public final String time;

    @SerializedName("coin")
    public final int coins;

    @SerializedName("is_video")
    public final boolean isVideo;

    @SerializedName("end_status")
    public final int callEndStatus;

    @SerializedName("end_reason")
    public final String callEndReason;

    @SerializedName("call_is_me")
    public final boolean callIsMe;

    /**
     * The third parameter is stored in timeDesc, so durationDesc and timeDesc name the same value.
     * A null in any of the four checked references throws before any field is set.
     */
    public CallRecord(int callId, UserInfo userInfo, String durationDesc, String time, int coins, boolean isVideo, int callEndStatus, String callEndReason, boolean callIsMe) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(durationDesc, "durationDesc");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(callEndReason, "callEndReason");
        this.callId = callId;
        this.userInfo = userInfo;
        this.timeDesc = durationDesc;
        this.time = time;
        this.coins = coins;
        this.isVideo = isVideo;
        this.callEndStatus = callEndStatus;
        this.callEndReason = callEndReason;
        this.callIsMe = callIsMe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallRecord)) return false;
        CallRecord record = (CallRecord) other;

        // Int and boolean fields compare by value. References compare through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (callId != record.callId) return false;
        if (!Intrinsics.areEqual(userInfo, record.userInfo)) return false;
        if (!Intrinsics.areEqual(timeDesc, record.timeDesc)) return false;
        if (!Intrinsics.areEqual(time, record.time)) return false;
        if (coins != record.coins) return false;
        if (isVideo != record.isVideo) return false;
        if (callEndStatus != record.callEndStatus) return false;
        if (!Intrinsics.areEqual(callEndReason, record.callEndReason)) return false;
        if (callIsMe != record.callIsMe) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in the same field order as equals. A null reference adds 0
        // and a boolean adds 1 or 0, so records that are equal under equals hash the same.
        int result = callId;
        result = 31 * result + (userInfo != null ? userInfo.hashCode() : 0);
        result = 31 * result + (timeDesc != null ? timeDesc.hashCode() : 0);
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + coins;
        result = 31 * result + (isVideo ? 1 : 0);
        result = 31 * result + callEndStatus;
        result = 31 * result + (callEndReason != null ? callEndReason.hashCode() : 0);
        result = 31 * result + (callIsMe ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CallRecord(id=" + callId + ", userInfo=" + userInfo + ", durationDesc=" + timeDesc + ", time=" + time + ", coins=" + coins + ", isVideo=" + isVideo + ", callEndStatus=" + callEndStatus + ", callEndReason=" + callEndReason + ", callIsMe=" + callIsMe + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(callId);
        // writeParcelable stores the class name with userInfo, so the reader needs a class loader
        // that can find UserInfo.
        parcel.writeParcelable(userInfo, flags);
        parcel.writeString(timeDesc);
        parcel.writeString(time);
        parcel.writeInt(coins);
        // Booleans go out as 1 or 0, and the creator reads any non-zero int back as true.
        parcel.writeInt(isVideo ? 1 : 0);
        parcel.writeInt(callEndStatus);
        parcel.writeString(callEndReason);
        parcel.writeInt(callIsMe ? 1 : 0);
    }

    /// Create from the [parcel]
    public static final class CallRecordCreator implements Parcelable.Creator<CallRecord> {
        @Override
        public CallRecord createFromParcel(Parcel parcel) {
            // Reads in exactly the write order: int id, parcelable user, two strings, coins, video
            // flag, end status, end reason, caller flag. A null string read back fails the
            // constructor's checks.
            return new CallRecord(
                    parcel.readInt(),
                    (UserInfo) parcel.readParcelable(CallRecord.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
            );
        }

        @Override
        public CallRecord[] newArray(int size) {
            return new CallRecord[size];
        }
    }
}
