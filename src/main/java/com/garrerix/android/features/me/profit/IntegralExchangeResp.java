/*
 * Wraps one page of integral exchange entries with the page and limit values from a JSON response,
 * and carries it through a Parcel. writeToParcel stores the optional list as a presence flag, a
 * size and each IntegralExchangeDetail in that class's own parcel format, then the two ints.
 * IntegralExchangeRespCreator reads the same sequence back through IntegralExchangeDetail.CREATOR
 * and keeps a null list null.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntegralExchangeResp implements Parcelable {
    public static final Parcelable.Creator<IntegralExchangeResp> CREATOR = new IntegralExchangeRespCreator();
    @SerializedName("list")
    public final List<IntegralExchangeDetail> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    /**
     * The list may be null and is stored by reference.
     */
    public IntegralExchangeResp(List<IntegralExchangeDetail> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IntegralExchangeResp) {
                IntegralExchangeResp other = (IntegralExchangeResp) obj;
                if (Intrinsics.areEqual(this.list, other.list) && this.page == other.page && this.limit == other.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<IntegralExchangeDetail> list = this.list;
        // Combines the list hash, page and limit with factor 31. For a null list, page 2 and limit
        // 20 the result is (0*31+2)*31+20 = 82.
        return ((((list != null ? list.hashCode() : 0) * 31) + this.page) * 31) + this.limit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntegralExchangeResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<IntegralExchangeDetail> list = this.list;
        if (list != null) {
            // 1 marks a non-null list, followed by its size and items
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<IntegralExchangeDetail> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // page and limit follow the list, so the creator reaches them only after consuming every
        // item.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    /**
     * Builds a default instance with a null list and zero page and limit. When Gson constructs
     * through this no-argument constructor, keys absent from the JSON keep these values.
     */
    public IntegralExchangeResp() {
        this(null, 0, 0);
    }

    public static final class IntegralExchangeRespCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList<IntegralExchangeDetail> list;
            // A non-zero flag means a size and that many entries follow, while 0 gives a null
            // list, which keeps null and empty distinct.
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);
                for (; count != 0; count--) {
                    // Each entry consumes its own fields from the parcel, so the loop must run
                    // exactly count times before page is read.
                    list.add(IntegralExchangeDetail.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            int page = in.readInt();
            int limit = in.readInt();
            return new IntegralExchangeResp(list, page, limit);
        }

        @Override
        public Object[] newArray(int size) {
            return new IntegralExchangeResp[size];
        }
    }
}
