/*
 * Carries a single nickname read from the JSON key "nickname" and copies it across Parcels as one
 * string. Equality, the hash and the text form all depend on that one value.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RandomNicknameResp implements Parcelable {
    public static final Creator<RandomNicknameResp> CREATOR = new RandomNicknameRespCreator();
    @SerializedName("nickname")
    public final String nickname;

    public RandomNicknameResp(String nickname) {
        this.nickname = nickname;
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
        if (!(o instanceof RandomNicknameResp)) {
            return false;
        }
        RandomNicknameResp resp = (RandomNicknameResp) o;
        return Objects.equals(this.nickname, resp.nickname);
    }

    @Override
    public int hashCode() {
        // A null nickname hashes to 0, which keeps the hash consistent with equals when both
        // nicknames are null.
        return this.nickname != null ? this.nickname.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RandomNicknameResp(nickname=" + this.nickname + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null, and the creator's readString returns it as null, so an
        // absent nickname round-trips.
        parcel.writeString(this.nickname);
    }

    public static final class RandomNicknameRespCreator implements Creator<RandomNicknameResp> {
        @Override
        public RandomNicknameResp createFromParcel(Parcel parcel) {
            // The creator reads exactly the one string that writeToParcel wrote.
            return new RandomNicknameResp(parcel.readString());
        }

        @Override
        public RandomNicknameResp[] newArray(int i) {
            return new RandomNicknameResp[i];
        }
    }
}
