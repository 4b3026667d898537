/*
 * Wraps the UserProps found under the JSON key "props". Its parcel content is exactly the
 * UserProps layout with nothing of its own added, and the creator hands the whole read to
 * UserProps.CREATOR. Equality and the hash come from props alone.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PropsResp implements Parcelable {
    public static final Creator<PropsResp> CREATOR = new PropsRespCreator();
    @SerializedName("props")
    public final UserProps props;

    public PropsResp(UserProps props) {
        this.props = props;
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
        if (!(o instanceof PropsResp)) {
            return false;
        }
        PropsResp resp = (PropsResp) o;
        return Objects.equals(this.props, resp.props);
    }

    @Override
    public int hashCode() {
        // A null props hashes to 0, which is consistent with Objects.equals treating two nulls as
        // equal.
        return this.props != null ? this.props.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PropsResp(props=" + this.props + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // No null marker is written, and props is dereferenced directly, so props must be non-null
        // when the object is parcelled.
        this.props.writeToParcel(parcel, 0);
    }

    public static final class PropsRespCreator implements Creator<PropsResp> {
        @Override
        public PropsResp createFromParcel(Parcel parcel) {
            return new PropsResp(UserProps.CREATOR.createFromParcel(parcel));
        }

        @Override
        public PropsResp[] newArray(int i) {
            return new PropsResp[i];
        }
    }
}
