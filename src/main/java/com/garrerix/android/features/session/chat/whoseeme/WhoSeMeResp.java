/*
 * Holds one page of viewer entries, read by Gson from the keys list, page and limit, and carries
 * it across Android Parcels. writeToParcel and createFromParcel must keep the same order: a
 * list-present flag, the item count and items, then page, then limit. equals and hashCode cover
 * all three fields, and two null lists count as equal.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WhoSeMeResp implements Parcelable {
    @SerializedName("list")
    public final List<WhoSeeMeModel> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public WhoSeMeResp createFromParcel(Parcel in) {
            ArrayList<WhoSeeMeModel> list =null;
            // A 0 flag leaves list null rather than empty. An empty list was written as 1 then 0,
            // and reads back as an empty ArrayList.
            if (in.readInt()!=0 ) {
                int i = in.readInt();
                list = new ArrayList(i);

                while(i != 0) {
                    // Each item consumes its own fields through WhoSeeMeModel's creator, in the
                    // order its writeToParcel wrote them.
                    list.add(WhoSeeMeModel.CREATOR.createFromParcel(in));
                    --i;
                }
            }

            // Java evaluates arguments left to right, so the first readInt is page and the second
            // is limit, matching the write order.
            return new WhoSeMeResp(list, in.readInt(), in.readInt());
        }

        @Override
        public WhoSeMeResp[] newArray(int size) {
            return new WhoSeMeResp[size];
        }
    }

    public WhoSeMeResp(
            List<WhoSeeMeModel> list,
            int page,
            int limit
    ) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    /**
     * Default instance: no list, page 0, limit 0.
     */
    public WhoSeMeResp() {
        this(null, 0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object  other) {
        if (this != other) {
            if (other instanceof WhoSeMeResp) {
                WhoSeMeResp that = (WhoSeMeResp)other;
                // Intrinsics.areEqual is null-safe, so two responses with null lists and equal
                // page and limit are equal.
                if (Intrinsics.areEqual(this.list, that.list)
                        &&     this.page ==  that.page
                        &&     this.limit ==  that.limit
                    ) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<WhoSeeMeModel> list = this.list;
        int listHash = list != null ? list.hashCode() : 0;
        // For example, a null list with page 2 and limit 20 gives (0*31+2)*31+20 = 82.
        return (listHash * 31 + this.page) * 31 + this.limit;
    }

    @Override
    public String        toString() {
        return new StringBuilder().append("WhoSeMeResp(list=").append(this.list).append(", page=").append(this.page).append(", limit=").append(this.limit).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<WhoSeeMeModel> list = this.list;
        if (list != null) {
            // presence flag, then size, then the items
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<WhoSeeMeModel> iterator = list.iterator();

            while(iterator.hasNext()) {
                WhoSeeMeModel model = iterator.next();
                model.writeToParcel(parcel, 0);
            }
        } else {
            // A null list writes only the 0 flag, with no count, so the reader must skip the count
            // as well.
            parcel.writeInt(0);
        }

        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final Parcelable.Creator<WhoSeMeResp> CREATOR = new ParcelCreator();

}
