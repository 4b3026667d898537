/*
 * Holds one verification item's audit state as an immutable value, read by Gson from the keys
 * audit_time, status and submit_time and passed around as a Parcelable. The status code sets the
 * state: -2 is unsubmitted (the no-arg default), 0 pending, 1 passed and -1 rejected. The is*
 * methods test those codes, and getPassed and isVerified forward to isPassed. The parcel holds
 * auditTime, status and submitTime in that order, and the creator reads them back in the same
 * order, so both must change together. equals and hashCode use all three ints.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthItemInfo implements Parcelable {
    /**
     * Android looks up the static field named CREATOR to rebuild this class from a parcel.
     */
    public static final Parcelable.Creator<AuthItemInfo> CREATOR = new AuthItemInfoCreator();

    @SerializedName("audit_time")
    public final int auditTime;

    @SerializedName("status")
    public final int status;

    @SerializedName("submit_time")
    public final int submitTime;

    public static final class AuthItemInfoCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new AuthItemInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The three reads match the constructor's parameter order and the order writeToParcel
            // writes.
            return new AuthItemInfo(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }
    }

    /**
     * A status outside -2, -1, 0 and 1, such as 2, makes all four state checks return false.
     */
    public boolean isRejected() {
        return this.status == -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthItemInfo) {
                AuthItemInfo authItemInfo = (AuthItemInfo) obj;
                if (this.auditTime == authItemInfo.auditTime) {
                    if (this.status == authItemInfo.status) {
                        if (this.submitTime == authItemInfo.submitTime) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Gives the same answer as isPassed, for callers that use getter naming.
     */
    public boolean getPassed() {
        return isPassed();
    }

    public boolean isPassed() {
        return this.status == 1;
    }

    public boolean isPending() {
        return this.status == 0;
    }

    public boolean isUnsubmitted() {
        return this.status == -2;
    }

    /**
     * With status -2, a freshly made object reports isUnsubmitted() as true.
     */
    public AuthItemInfo() {
        this.auditTime = 0;
        this.status = -2;
        this.submitTime = 0;
    }

    public AuthItemInfo(int auditTime, int status, int submitTime) {
        this.auditTime = auditTime;
        this.status = status;
        this.submitTime = submitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so auditTime 1, status 0 and submitTime 2 hash
        // to (1*31+0)*31+2 = 963.
        return (((Integer.valueOf(this.auditTime).hashCode() * 31) + Integer.valueOf(this.status).hashCode()) * 31) + Integer.valueOf(this.submitTime).hashCode();
    }

    @Override
    public String toString() {
        return MessageUtils.appendIntString(MessageUtils.newBuilderFromString("AuthItemInfo(auditTime=").append(this.auditTime).append(", status=").append(this.status).append(", submitTime="), this.submitTime, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.auditTime);
        parcel.writeInt(this.status);
        parcel.writeInt(this.submitTime);
    }

    /** Whether the check passed (the profile pages' name for isPassed). */
    public boolean isVerified() {
        return isPassed();
    }
}
