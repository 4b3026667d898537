/*
 * Wraps one tag title read from the JSON key "text" and parcels it as a single string. TagResp
 * writes and reads lists of these.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TagItem implements Parcelable {
    public static final Creator<TagItem> CREATOR = new TagItemCreator();
    @SerializedName("text")
    public final String title;

    public TagItem(String title) {
        this.title = title;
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
        if (!(o instanceof TagItem)) {
            return false;
        }
        TagItem item = (TagItem) o;
        // Two tags are equal when their titles match, including when both titles are null.
        return Objects.equals(this.title, item.title);
    }

    @Override
    public int hashCode() {
        return this.title != null ? this.title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TagItem(title=" + this.title + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This one string is the whole layout, and TagResp relies on it when it writes each list
        // item.
        parcel.writeString(this.title);
    }

    public static final class TagItemCreator implements Creator<TagItem> {
        @Override
        public TagItem createFromParcel(Parcel parcel) {
            return new TagItem(parcel.readString());
        }

        @Override
        public TagItem[] newArray(int i) {
            return new TagItem[i];
        }
    }
}
