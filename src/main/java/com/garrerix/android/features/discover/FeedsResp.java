/*
 * Holds one page of feed posts together with the page number and the limit, with Gson keys for
 * JSON and Parcel support. The list is written inline, with each FeedsModel writing its own
 * fields, and is read back through FeedsModel.CREATOR. Both sides must therefore agree on
 * FeedsModel's field order as well as on this class's order: flag, count, posts, page, limit.
 */
package com.garrerix.android.features.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FeedsResp implements Parcelable {
    public static final Creator<FeedsResp> CREATOR = new ParcelCreator();
    @SerializedName("limit")
    public final int limit;
    @SerializedName("list")
    public final List<FeedsModel> list;
    @SerializedName("page")
    public final int page;

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            List list;
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Flag 0 marks a null list; otherwise a count comes before that many posts.
            if (in.readInt() != 0) {
                int length = in.readInt();
                list = new ArrayList(length);
                while (length != 0) {
                    list.add(FeedsModel.CREATOR.createFromParcel(in));
                    length--;
                }
            } else {
                list = null;
            }
            // Java evaluates arguments left to right, so the first readInt becomes page and the
            // second becomes limit, matching the write order.
            return new FeedsResp(list, in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new FeedsResp[size];
        }
    }

    public FeedsResp(List<FeedsModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public FeedsResp() {
        this(null, 0, 0);
    }

    public final boolean hasMore() {
        return (this.list != null ? this.list.size() : 0) != this.limit;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and the hash cover list, page and limit; a null list hashes as 0.
        return this == other || ((other instanceof FeedsResp) && Intrinsics.areEqual(this.list, ((FeedsResp) other).list) && this.page == ((FeedsResp) other).page && this.limit == ((FeedsResp) other).limit);
    }

    @Override
    public final int hashCode() {
        return ((((this.list != null ? this.list.hashCode() : 0) * 31) + this.page) * 31) + this.limit;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("FeedsResp(list=").append(this.list).append(", page=").append(this.page).append(", limit=").append(this.limit).append(")");
        return append.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<FeedsModel> list = this.list;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (FeedsModel feedsModel : list) {
                // Posts are written with flags 0 and without a class-name header, so reading must
                // call FeedsModel.CREATOR directly rather than readParcelable.
                feedsModel.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }
}
