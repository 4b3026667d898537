/*
 * Records a gift: its gift id, the sender's brief user info and a count, mapped from the JSON keys
 * gift_id, sender_user_info and num. The parcel holds the id string, then the sender's own parcel
 * form with no null marker, then the count. CREATOR reads them in that order and hands the middle
 * part to UserInfoBrief.CREATOR.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GiftRecord implements Parcelable {

    @SerializedName("gift_id")
    public final String giftId;

    @SerializedName("sender_user_info")
    public final UserInfoBrief senderUserInfo;

    @SerializedName("num")
    public final int num;

    public GiftRecord(final String giftId, final UserInfoBrief senderUserInfo, final int num) {
        this.giftId = giftId;
        this.senderUserInfo = senderUserInfo;
        this.num = num;
    }

    public static final Parcelable.Creator<GiftRecord> CREATOR = new Parcelable.Creator<GiftRecord>() {
        @Override
        public GiftRecord createFromParcel(final Parcel in) {
            // UserInfoBrief.CREATOR must consume exactly what UserInfoBrief writes, or num is read
            // from the wrong position.
            return new GiftRecord(in.readString(), UserInfoBrief.CREATOR.createFromParcel(in), in.readInt());
        }

        @Override
        public GiftRecord[] newArray(final int size) {
            return new GiftRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(giftId);
        // Calls through the reference directly, so senderUserInfo must be non-null here or a
        // NullPointerException is thrown.
        senderUserInfo.writeToParcel(dest, 0);
        dest.writeInt(num);
    }

    @Override
    public String toString() {
        return "GiftRecord(" +
                "giftId=" + giftId +
                ", senderUserInfo=" + senderUserInfo +
                ", num=" + num +
                ")";
    }

    @Override
    public int hashCode() {
        int result = giftId != null ? giftId.hashCode() : 0;
        // Unlike the parcel path, hashing and equals accept a null sender, which contributes 0
        // here.
        result = 31 * result + (senderUserInfo != null ? senderUserInfo.hashCode() : 0);
        result = 31 * result + num;
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof GiftRecord)) return false;
        final GiftRecord other = (GiftRecord) o;

        if (!Intrinsics.areEqual(this.giftId, other.giftId)) return false;
        if (!Intrinsics.areEqual(this.senderUserInfo, other.senderUserInfo)) return false;
        return this.num == other.num;
    }
}
