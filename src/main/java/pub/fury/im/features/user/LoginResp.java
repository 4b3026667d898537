/*
 * Holds a login result: a numeric user id, a sid string, a device number and an is_create flag,
 * each bound to the JSON key of that name. The parcel layout is long, string, int, then the flag
 * as an int 1 or 0, and CREATOR reads the same sequence. Equality compares all four fields.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResp implements Parcelable {

    @SerializedName("user_id")
    public final long userId;

    @SerializedName("sid")
    public final String sid;

    @SerializedName("device_no")
    public final int deviceNo;

    @SerializedName("is_create")
    public final boolean isCreate;

    public LoginResp(final long userId, final String sid, final int deviceNo, final boolean isCreate) {
        this.userId = userId;
        this.sid = sid;
        this.deviceNo = deviceNo;
        this.isCreate = isCreate;
    }



    public final static Parcelable.Creator<LoginResp> CREATOR = new Parcelable.Creator<LoginResp>() {
        @Override
        public LoginResp createFromParcel(final Parcel in) {
            // Arguments are evaluated left to right, so the long is read first and the final int
            // is turned back into the boolean, with any nonzero value reading as true.
            return new LoginResp(in.readLong(), in.readString(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public LoginResp[] newArray(final int size) {
            return new LoginResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.sid);
        dest.writeInt(this.deviceNo);
        dest.writeInt(this.isCreate ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoginResp(userId=" + userId +
                ", sid=" + sid +
                ", deviceNo=" + deviceNo +
                ", isCreate=" + isCreate +
                ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the two 32-bit halves together with XOR. For userId 5 the high half
        // is 0, so the hash starts at 5, then becomes 31*5 plus the sid hash, and so on.
        int result = Long.hashCode(userId);
        result = 31 * result + (sid != null ? sid.hashCode() : 0);
        result = 31 * result + deviceNo;
        result = 31 * result + (isCreate ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof LoginResp)) return false;
        final LoginResp other = (LoginResp) o;

        if (this.userId != other.userId) return false;
        if (!Intrinsics.areEqual(this.sid, other.sid)) return false;
        if (this.deviceNo != other.deviceNo) return false;
        return this.isCreate == other.isCreate;
    }
}
