/*
 * Holds one selectable occupation entry and copies it across Android Parcels. The name comes from
 * the JSON key "text", and the selected flag can be changed after construction. writeToParcel
 * writes the name and then the flag, and the nested creator reads them back in that same order.
 * OccupationTypeModel relies on this layout when it packs each item of its sub list.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class OccupationSubModel implements Parcelable {
    public static final Creator<OccupationSubModel> CREATOR = new OccupationSubModelCreator();
    @SerializedName("text")
    public final String name;
    /**
     * Both equals and hashCode use this flag, so toggling it changes the hash of an instance
     * already stored in a hash-based set or used as a map key.
     */
    public boolean selected;

    // Bit 2 of defaultsMask replaces selected with its default, false.
    public OccupationSubModel(String name, boolean selected, int defaultsMask) {
        this.name = name;
        this.selected = (defaultsMask & 2) != 0 ? false : selected;
    }

    public OccupationSubModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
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
        if (!(o instanceof OccupationSubModel)) {
            return false;
        }
        OccupationSubModel model = (OccupationSubModel) o;
        return Objects.equals(this.name, model.name) && this.selected == model.selected;
    }

    @Override
    public int hashCode() {
        return (this.name != null ? this.name.hashCode() : 0) * 31 + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OccupationSubModel(name=" + this.name + ", selected=" + this.selected + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // The flag is stored as 1 or 0, and the creator treats any non-zero int as true.
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class OccupationSubModelCreator implements Creator<OccupationSubModel> {
        @Override
        public OccupationSubModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the string is read before the int,
            // matching the write order.
            return new OccupationSubModel(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public OccupationSubModel[] newArray(int i) {
            return new OccupationSubModel[i];
        }
    }
}
