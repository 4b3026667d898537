/*
 * Holds one hobby choice as an id and display text from the JSON keys id and text, parceled as
 * those two strings in that order. Hobby writes and reads lists of these inline by calling this
 * class's writeToParcel and CREATOR.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HobbyItem implements Parcelable {

    @SerializedName("id")
    public final String id;

    @SerializedName("text")
    public final String text;

    /**
     * Gson can use this constructor, so a JSON object without an id keeps the value set here
     * rather than null, while text stays null.
     */
    public HobbyItem() {
        this.id = "";
        this.text = null;
    }

    public HobbyItem(final String id, final String title) {
        this.id = id;
        this.text = title;
    }

    public final static Parcelable.Creator<HobbyItem> CREATOR = new Parcelable.Creator<HobbyItem>() {
        @Override
        public HobbyItem createFromParcel(final Parcel in) {
            // Left-to-right argument evaluation reads id first and text second, matching
            // writeToParcel.
            return new HobbyItem(in.readString(), in.readString());
        }

        @Override
        public HobbyItem[] newArray(final int size) {
            return new HobbyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(text);
    }

    @Override
    public String toString() {
        return "HobbyItem(id=" + id + ", title=" + text + ")";
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof HobbyItem)) return false;
        final HobbyItem other = (HobbyItem) o;

        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        return Intrinsics.areEqual(this.text, other.text);
    }
}
