/*
 * Holds one page of coin bill records together with the page and limit values from the response,
 * and carries them as a Parcelable. A leading int flag in the parcel marks whether the list
 * exists, so a null list and an empty list come back unchanged. Each item is written inline
 * through CoinBillHistoryModel's own writeToParcel and read back through its CREATOR.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CoinBillListResp implements Parcelable {

    @SerializedName("list")
    public final List<CoinBillHistoryModel> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    /**
     * Defaults to a null list and zero page and limit, so an instance can be built without
     * arguments.
     */
    public CoinBillListResp() {
        this(null, 0, 0);
    }

    public CoinBillListResp(List<CoinBillHistoryModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public static final Parcelable.Creator<CoinBillListResp> CREATOR = new Parcelable.Creator<CoinBillListResp>() {
        @Override
        public CoinBillListResp createFromParcel(Parcel in) {
            ArrayList<CoinBillHistoryModel> arrayList;
            // A flag of 0 means the list was null. Any other value is followed by the size and
            // then that many items. A two-item list is read as flag 1, size 2, two records, then
            // page and limit.
            if (in.readInt() != 0) {
                int readInt = in.readInt();
                arrayList = new ArrayList<>(readInt);
                // Counts down from the size, so a size of 0 yields an empty but non-null list.
                while (readInt != 0) {
                    arrayList.add(CoinBillHistoryModel.CREATOR.createFromParcel(in));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            // Page and limit come after the whole list, matching writeToParcel.
            return new CoinBillListResp(arrayList, in.readInt(), in.readInt());
        }

        public CoinBillListResp[] newArray(int i) {
            return new CoinBillListResp[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CoinBillListResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoinBillListResp) {
                CoinBillListResp coinBillListResp = (CoinBillListResp) obj;
                // List equality is element by element and order-sensitive, using
                // CoinBillHistoryModel.equals.
                if (Intrinsics.areEqual(this.list, coinBillListResp.list) && this.page == coinBillListResp.page && this.limit == coinBillListResp.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CoinBillHistoryModel> items = this.list;
        // A null list contributes 0. For example, a null list with page 2 and limit 20 gives
        // (0*31+2)*31+20 = 82.
        return ((items != null ? items.hashCode() : 0) * 31 + this.page) * 31 + this.limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        List<CoinBillHistoryModel> items = this.list;
        if (items != null) {
            // presence flag, then the size, then each item
            parcel.writeInt(1);
            // Items are written without a type marker, so the reader must know the element type;
            // CREATOR uses CoinBillHistoryModel.CREATOR directly.
            parcel.writeInt(items.size());
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ((CoinBillHistoryModel) iterator.next()).writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // Page and limit are written on both branches, always after the list section.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }
}
