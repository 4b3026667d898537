/*
 * A page of match history records that Gson fills from JSON by the annotated names and that can be
 * passed between Android components as a Parcelable. The parcel holds a presence flag for the
 * list, then its size and each record, then page and limit. ParcelCreator reads these back in the
 * same order. isPartialPage compares the record count with limit.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MatchHistoryResp implements Parcelable {
    public static final Parcelable.Creator<MatchHistoryResp> CREATOR = new ParcelCreator();
    @SerializedName("limit")
    public final int limit;
    @SerializedName("page")
    public final int page;
    @SerializedName("list")
    public final List<MatchRecord> records;

    /**
     * Every field starts out null or zero.
     */
    public MatchHistoryResp() {
        this.records = null;
        this.page = 0;
        this.limit = 0;
    }

    /**
     * True when the record count differs from limit, with a null list counting as 0. With limit
     * 20, twenty records give false and seven give true.
     */
    public final boolean isPartialPage() {
        List<MatchRecord> records = this.records;
        return (records != null ? records.size() : 0) != this.limit;
    }

    public MatchHistoryResp(List<MatchRecord> records, int page, int limit) {
        this.records = records;
        this.page = page;
        this.limit = limit;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatchHistoryResp) {
                MatchHistoryResp matchHistoryResp = (MatchHistoryResp) o;
                // Intrinsics.areEqual treats two null lists as equal and otherwise uses
                // List.equals.
                return Intrinsics.areEqual(records, matchHistoryResp.records) && page == matchHistoryResp.page && limit == matchHistoryResp.limit;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<MatchRecord> list = records;
        // Combines the fields with multiplier 31. A null list contributes 0.
        return ((((list != null ? list.hashCode() : 0) * 31) + page) * 31) + limit;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("MatchHistoryResp(list=").append(records).append(", page=").append(page).append(", limit=");
        return append.append(limit).append(")").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<MatchRecord> records = this.records;
        if (records != null) {
            // The flag tells a null list from an empty one. Null writes just 0, while an empty
            // list writes 1 and then 0.
            parcel.writeInt(1);
            parcel.writeInt(records.size());
            Iterator itr = records.iterator();
            while (itr.hasNext()) {
                ((MatchRecord) itr.next()).writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList list = null;
            // A zero flag leaves the list null, so the size is not read.
            if (in.readInt() != 0) {
                int size = in.readInt();
                list = new ArrayList(size);
                // Counts down from size, reading exactly that many records.
                while (size != 0) {
                    list.add(MatchRecord.CREATOR.createFromParcel(in));
                    --size;
                }
            }
            // Java evaluates arguments left to right, so the first readInt is page and the second
            // is limit, matching the write order.
            return new MatchHistoryResp(list, in.readInt(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new MatchHistoryResp[size];
        }
    }
}
