/*
 * Wraps the list of OccupationTypeModel entries returned under the JSON key list and carries it
 * through a parcel. The write side emits a presence flag, the count and each entry's own parcel
 * form. CREATOR reads the flag, sizes an ArrayList from the count and rebuilds each entry through
 * OccupationTypeModel.CREATOR, so that type's writer and reader must agree on the layout. A null
 * list and an empty list stay distinct both in the parcel and in equals.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OccupationResp implements Parcelable {

    @SerializedName("list")
    public final List<OccupationTypeModel> list;

    /**
     * Gson can build an instance through this constructor, which leaves list null when the JSON
     * lacks the key.
     */
    public OccupationResp() {
        this.list = null;
    }

    public OccupationResp(final List<OccupationTypeModel> list) {
        this.list = list;
    }

    public final static Parcelable.Creator<OccupationResp> CREATOR = new Parcelable.Creator<OccupationResp>() {
        @Override
        public OccupationResp createFromParcel(final Parcel in) {
            ArrayList<OccupationTypeModel> list;
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList<>(size);
                for (; size != 0; size--) {
                    list.add(OccupationTypeModel.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new OccupationResp(list);
        }

        @Override
        public OccupationResp[] newArray(final int size) {
            return new OccupationResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Presence flag, then size, then each entry without per-item markers
        if (this.list != null) {
            dest.writeInt(1);
            dest.writeInt(this.list.size());
            for (OccupationTypeModel model : this.list) {
                model.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public String toString() {
        return "OccupationResp(" +
                "list=" + list +
                ")";
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract,
        // consistent with equals telling them apart.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof OccupationResp)) return false;
        final OccupationResp other = (OccupationResp) o;

        if (!Intrinsics.areEqual(this.list, other.list)) return false;
        return true;
    }
}
