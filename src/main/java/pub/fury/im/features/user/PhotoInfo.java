/*
 * Describes a photo: three URL sizes, an optional id and an audit status, each mapped from a JSON
 * key. The five-argument constructor stores its arguments as given, and the parcel creator uses
 * it. The masked constructor, which the no-arg constructor calls, keeps only fullUrl and
 * auditStatus, and only when their bits are clear. The parcel layout is three strings, then a
 * presence int with the id after it when present, then the audit status.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PhotoInfo implements Parcelable {
    public static final Creator<PhotoInfo> CREATOR = new PhotoInfoCreator();
    @SerializedName("small_url")
    public final String smallUrl;
    @SerializedName("full_url")
    public final String fullUrl;
    @SerializedName("middle_url")
    public final String middleUrl;
    @SerializedName("id")
    public final Integer id;
    @SerializedName("audit_status")
    public final int auditStatus;

    public PhotoInfo(String smallUrl, String fullUrl, String middleUrl, Integer id, int auditStatus) {
        this.smallUrl = smallUrl;
        this.fullUrl = fullUrl;
        this.middleUrl = middleUrl;
        this.id = id;
        this.auditStatus = auditStatus;
    }

    // Bits of defaultsMask mark the arguments replaced by their defaults; smallUrl, middleUrl and id always end up null.
    public PhotoInfo(String smallUrl, String fullUrl, String middleUrl, Integer id, int auditStatus, int defaultsMask) {
        int smallUrlDefault = defaultsMask & 1;
        // Bit value 2 clears fullUrl to null, and bit value 0x10 clears auditStatus to 0.
        String fullUrlValue = (defaultsMask & 2) != 0 ? null : fullUrl;
        int middleUrlDefault = defaultsMask & 4;
        int idDefault = defaultsMask & 8;
        int auditStatusValue = (defaultsMask & 0x10) != 0 ? 0 : auditStatus;
        this.smallUrl = null;
        this.fullUrl = fullUrlValue;
        this.middleUrl = null;
        this.id = null;
        this.auditStatus = auditStatusValue;
    }

    @Override
    public String toString() {
        return "PhotoInfo(smallUrl=" + this.smallUrl + ", fullUrl=" + this.fullUrl + ", middleUrl=" + this.middleUrl + ", id=" + this.id + ", auditStatus=" + this.auditStatus + ')';
    }

    public PhotoInfo() {
        // Mask 31 is 1 + 2 + 4 + 8 + 16, so every bit is set. The result has all four reference
        // fields null and auditStatus 0.
        this(null, null, null, null, 0, 31);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoInfo)) {
            return false;
        }
        PhotoInfo info = (PhotoInfo) o;
        return Objects.equals(this.smallUrl, info.smallUrl) && Objects.equals(this.fullUrl, info.fullUrl)
                && Objects.equals(this.middleUrl, info.middleUrl) && Objects.equals(this.id, info.id)
                && this.auditStatus == info.auditStatus;
    }

    @Override
    public int hashCode() {
        int result = (this.smallUrl != null ? this.smallUrl.hashCode() : 0) * 31;
        result = (result + (this.fullUrl != null ? this.fullUrl.hashCode() : 0)) * 31;
        result = (result + (this.middleUrl != null ? this.middleUrl.hashCode() : 0)) * 31;
        // For example, if every reference field is null and auditStatus is 2, each step multiplies
        // 0 by 31 and the result is 2.
        return (result + (this.id != null ? this.id.hashCode() : 0)) * 31 + this.auditStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.smallUrl);
        parcel.writeString(this.fullUrl);
        parcel.writeString(this.middleUrl);
        Integer num = this.id;
        if (num != null) {
            // The presence int comes before the value, so a null id writes only a 0 and still
            // round-trips as null.
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.auditStatus);
    }

    public static final class PhotoInfoCreator implements Creator<PhotoInfo> {
        @Override
        public PhotoInfo createFromParcel(Parcel parcel) {
            // Left-to-right evaluation reads the id's presence marker, then the id only when the
            // marker is non-zero, and the audit status last, which follows the write order.
            return new PhotoInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt());
        }

        @Override
        public PhotoInfo[] newArray(int i) {
            return new PhotoInfo[i];
        }
    }
}
