/*
 * Describes one hobby category: an icon URL, a title, an id stored as serialNumber, its choices
 * from the JSON key sub as HobbyItem objects, and a string list from the key selected_list. The
 * parcel order is icon, title, id, the choices list with its flag and count, then the string list,
 * and CREATOR must read in exactly that order. HobbyResp nests these objects and calls this
 * class's writer and CREATOR for each entry.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Hobby implements Parcelable {

    @SerializedName("icon")
    public final String iconUrl;

    @SerializedName("text")
    public final String title;

    @SerializedName("id")
    public final String serialNumber;

    @SerializedName("sub")
    public final List<HobbyItem> list;

    @SerializedName("selected_list")
    public final List<String> selectedList;

    /**
     * The parameter sn fills serialNumber, the field bound to the JSON key id.
     */
    public Hobby(final String iconUrl, final String title, final String sn, final List<HobbyItem> list, final List<String> selectedList) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.serialNumber = sn;
        this.list = list;
        this.selectedList = selectedList;
    }

    public final static Parcelable.Creator<Hobby> CREATOR = new Parcelable.Creator<Hobby>() {
        public Hobby createFromParcel(Parcel in) {
            String iconUrl = in.readString();
            String title = in.readString();
            String sn = in.readString();
            ArrayList<HobbyItem> list;
            // A flag of 0 leaves the choices null. Otherwise the count decides how many HobbyItem
            // records are read; for example, 3 reads three id/text pairs.
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList<>(size);
                for (; size != 0; size--) {
                    list.add(HobbyItem.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            // Android's string-list format writes -1 for null, so unlike the choices this list
            // needs no separate flag. Null comes back as null and an empty list comes back empty.
            ArrayList<String> selectedList = in.createStringArrayList();
            return new Hobby(iconUrl, title, sn, list, selectedList);
        }

        public Hobby[] newArray(int size) {
            return new Hobby[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.title);
        dest.writeString(this.serialNumber);
        // Presence flag, then size, then each entry without per-item markers
        if (this.list != null) {
            dest.writeInt(1);
            dest.writeInt(this.list.size());
            for (HobbyItem item : this.list) {
                item.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeStringList(this.selectedList);
    }

    @Override
    public String toString() {
        return "Hobby(" +
                "iconUrl=" + iconUrl +
                ", title=" + title +
                ", sn=" + serialNumber +
                ", list=" + list +
                ", selectedList=" + selectedList +
                ")";
    }

    @Override
    public int hashCode() {
        int result = iconUrl != null ? iconUrl.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
        // Example: with every field null the result stays 0 through all five steps, because each
        // null adds 0 after the multiply by 31.
        result = 31 * result + (list != null ? list.hashCode() : 0);
        result = 31 * result + (selectedList != null ? selectedList.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Hobby)) return false;
        final Hobby other = (Hobby) o;

        if (!Intrinsics.areEqual(this.iconUrl, other.iconUrl)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.serialNumber, other.serialNumber)) return false;
        if (!Intrinsics.areEqual(this.list, other.list)) return false;
        return Intrinsics.areEqual(this.selectedList, other.selectedList);
    }
}
