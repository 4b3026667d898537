/*
 * Holds an occupation category with its name, its nested sub-entries and a selected flag, and
 * copies it across Parcels. writeToParcel writes the name, then an int presence marker for the
 * list. When the list is present it follows with its size and each item's own OccupationSubModel
 * layout. It ends with the flag. The creator reads in the same sequence and rebuilds the items
 * through OccupationSubModel.CREATOR, so a null list comes back null and an empty list comes back
 * empty.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class OccupationTypeModel implements Parcelable {
    public static final Creator<OccupationTypeModel> CREATOR = new OccupationTypeModelCreator();
    @SerializedName("text")
    public final String name;
    @SerializedName("sub")
    public final List<OccupationSubModel> sub;
    public boolean selected;

    public OccupationTypeModel(String name, List<OccupationSubModel> sub, boolean selected) {
        this.name = name;
        // The list is stored by reference, so later changes to the caller's list show up here and
        // in equals and hashCode.
        this.sub = sub;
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
        if (!(o instanceof OccupationTypeModel)) {
            return false;
        }
        OccupationTypeModel model = (OccupationTypeModel) o;
        return Objects.equals(this.name, model.name) && Objects.equals(this.sub, model.sub)
                && this.selected == model.selected;
    }

    @Override
    public int hashCode() {
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        // For example, a null name, a null sub and selected true give ((0 * 31) + 0) * 31 + 1 = 1.
        result = (result + (this.sub != null ? this.sub.hashCode() : 0)) * 31;
        return result + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OccupationTypeModel(name=" + this.name + ", sub=" + this.sub + ", selected=" + this.selected + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        List<OccupationSubModel> list = this.sub;
        if (list != null) {
            // Writing 1 and then the size keeps an empty list (1, 0) apart from a null list (a
            // single 0).
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<OccupationSubModel> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public static final class OccupationTypeModelCreator implements Creator<OccupationTypeModel> {
        @Override
        public OccupationTypeModel createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            ArrayList arrayList = null;
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList(readInt);
                // Exactly as many items are read as the stored count; if the count were off, the
                // following readInt for selected would take bytes from the wrong field.
                while (readInt != 0) {
                    arrayList.add(OccupationSubModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            }
            // The flag is read only after every sub item has been consumed, because writeToParcel
            // wrote it last.
            return new OccupationTypeModel(readString, arrayList, parcel.readInt() != 0);
        }

        @Override
        public OccupationTypeModel[] newArray(int i) {
            return new OccupationTypeModel[i];
        }
    }
}
