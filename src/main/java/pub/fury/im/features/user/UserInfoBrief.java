/*
 * Immutable sender record that Gson fills from JSON through the SerializedName keys and that
 * Android components pass around as a Parcelable. writeToParcel and CREATOR.createFromParcel work
 * as one pair: the fields go out and come back in the same order, a long and then two strings.
 * equals and hashCode compare the same three fields, so two instances built from equal values
 * behave alike as map keys or in lists.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The short form of a user that gift records embed (the sender of a gift).
 */
public final class UserInfoBrief implements Parcelable {
    @SerializedName("user_id")
    public final long userId;
    @SerializedName("nickname")
    public final String nickname;
    @SerializedName("avatar_url")
    public final String avatarUrl;

    public UserInfoBrief(long userId, String nickname, String avatarUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
    }

    public static final Parcelable.Creator<UserInfoBrief> CREATOR = new Parcelable.Creator<UserInfoBrief>() {
        @Override
        public UserInfoBrief createFromParcel(Parcel in) {
            // Reads in writeToParcel's order; a nickname or avatarUrl written as null comes back
            // null.
            return new UserInfoBrief(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public UserInfoBrief[] newArray(int size) {
            return new UserInfoBrief[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
    }

    @Override
    public String toString() {
        return "UserInfoBrief(userId=" + userId + ", nickname=" + nickname + ", avatarUrl=" + avatarUrl + ")";
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects hash alike; null strings
        // are allowed.
        return Objects.hash(userId, nickname, avatarUrl);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserInfoBrief)) return false;
        UserInfoBrief other = (UserInfoBrief) o;
        return userId == other.userId && Objects.equals(nickname, other.nickname) && Objects.equals(avatarUrl, other.avatarUrl);
    }
}
