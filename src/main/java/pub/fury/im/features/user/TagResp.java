/*
 * Carries a list of TagItem read from the JSON key "list" and copies it across Parcels.
 * writeToParcel writes a presence int, and when the list is present it follows with the count and
 * each item's own layout. The creator mirrors that order and returns a null list when the marker
 * is 0.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class TagResp implements Parcelable {
    public static final Creator<TagResp> CREATOR = new TagRespCreator();
    @SerializedName("list")
    public final List<TagItem> list;

    public TagResp() {
        // Delegates to the one-argument constructor with a null list, so an instance built without
        // data has no list rather than an empty one.
        this(null);
    }

    public TagResp(List<TagItem> list) {
        this.list = list;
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
        if (!(o instanceof TagResp)) {
            return false;
        }
        TagResp resp = (TagResp) o;
        return Objects.equals(this.list, resp.list);
    }

    @Override
    public int hashCode() {
        return this.list != null ? this.list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "TagResp(list=" + this.list + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        List<TagItem> list2 = this.list;
        if (list2 != null) {
            // The marker 1 and the size let an empty list (1, 0) be told apart from a null list (a
            // single 0).
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            Iterator<TagItem> it = list2.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, 0);
            }
            // Returning here stops the 0 marker meant for a null list from also being written
            // after the items.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class TagRespCreator implements Creator<TagResp> {
        @Override
        public TagResp createFromParcel(Parcel parcel) {
            if (parcel.readInt() == 0) {
                // A 0 marker means no count or items follow, so nothing more is read.
                return new TagResp(null);
            }
            int readInt = parcel.readInt();
            // The capacity comes from the count in the parcel, and the loop then reads exactly
            // that many TagItem layouts.
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(TagItem.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new TagResp(arrayList);
        }

        @Override
        public TagResp[] newArray(int i) {
            return new TagResp[i];
        }
    }
}
