/*
 * Wraps the hobby categories returned under the JSON key list and carries them through a parcel.
 * writeToParcel writes a presence flag, the count and each Hobby's own parcel form. CREATOR
 * rebuilds the list through Hobby.CREATOR, which in turn reads each category's nested HobbyItem
 * list. Equality delegates to the list, so two responses are equal when both lists hold equal
 * hobbies in the same order, or when both lists are null.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HobbyResp implements Parcelable {

    @SerializedName("list")
    public final List<Hobby> list;

    /**
     * Lets Gson create an instance whose list stays null when the JSON has no list key.
     */
    public HobbyResp() {
        this.list = null;
    }

    public HobbyResp(final List<Hobby> list) {
        this.list = list;
    }

    public final static Parcelable.Creator<HobbyResp> CREATOR = new Parcelable.Creator<HobbyResp>() {
        @Override
        public HobbyResp createFromParcel(final Parcel in) {
            ArrayList<Hobby> list;
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList<>(size);
                // Each pass consumes one whole Hobby record, including its nested lists, before
                // the next pass begins.
                for (; size != 0; size--) {
                    list.add(Hobby.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new HobbyResp(list);
        }

        @Override
        public HobbyResp[] newArray(final int size) {
            return new HobbyResp[size];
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
            for (Hobby hobby : this.list) {
                hobby.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public String toString() {
        return "HobbyResp(" +
                "list=" + list +
                ")";
    }

    @Override
    public int hashCode() {
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof HobbyResp)) return false;

        final HobbyResp that = (HobbyResp) o;

        return Intrinsics.areEqual(this.list, that.list);
    }
}
