/*
 * Wraps one content string that Gson reads from the JSON key content and that Android passes
 * between components as a Parcelable. The parcel holds only that string, so writeToParcel and
 * createFromParcel stay symmetric by writing and reading one string. A null content is a valid
 * value: two instances holding null are equal.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSloganDemoResp implements Parcelable {

    @SerializedName(value = "content") public final String content;


    public VoiceSloganDemoResp(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof VoiceSloganDemoResp)) return false;
            VoiceSloganDemoResp another = (VoiceSloganDemoResp) object;

            if (!Intrinsics.areEqual(this.content, another.content)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null content hashes to 0, which matches the null-safe comparison in equals.
        return content == null ? 0 : content.hashCode();
    }

    @Override
    public String toString() {
        return "VoiceSloganDemoResp(content=" + content + ")";
    }

    public static final Creator<VoiceSloganDemoResp> CREATOR = new ParcelCreator();
    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new VoiceSloganDemoResp(in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new VoiceSloganDemoResp[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(content);
    }
}
