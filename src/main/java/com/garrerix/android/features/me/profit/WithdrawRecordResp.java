/*
 * Wraps one page of WithdrawRecord entries with the page and limit values from a JSON response,
 * and carries it through a Parcel. writeToParcel stores the optional list as a presence flag, a
 * size and each record's own parcel data, then page and limit. WithdrawRecordRespCreator reads
 * that sequence back through WithdrawRecord.CREATOR and keeps a null list null.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WithdrawRecordResp implements Parcelable {
    public static final Parcelable.Creator<WithdrawRecordResp> CREATOR = new WithdrawRecordRespCreator();
    @SerializedName("list")
    public final List<WithdrawRecord> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    /**
     * The list may be null and is stored by reference.
     */
    public WithdrawRecordResp(List<WithdrawRecord> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WithdrawRecordResp) {
                WithdrawRecordResp other = (WithdrawRecordResp) obj;
                if (Intrinsics.areEqual(this.list, other.list) && this.page == other.page && this.limit == other.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<WithdrawRecord> list = this.list;
        // For a null list, page 1 and limit 10 the hash is (0*31+1)*31+10 = 41.
        return ((((list != null ? list.hashCode() : 0) * 31) + this.page) * 31) + this.limit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithdrawRecordResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<WithdrawRecord> list = this.list;
        if (list != null) {
            // 1 marks a non-null list, followed by its size and items
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<WithdrawRecord> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // page and limit come after every record, matching the creator's read order.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    /**
     * Builds a default with a null list and zero page and limit, which Gson keeps for keys missing
     * from the JSON when it uses this constructor.
     */
    public WithdrawRecordResp() {
        this(null, 0, 0);
    }

    public static final class WithdrawRecordRespCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList<WithdrawRecord> list;
            // Flag 0 gives a null list; any other value means a size and that many records follow.
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);
                for (; count != 0; count--) {
                    // Each record consumes its eight fields, so page is read only after all count
                    // records.
                    list.add(WithdrawRecord.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            int page = in.readInt();
            int limit = in.readInt();
            return new WithdrawRecordResp(list, page, limit);
        }

        @Override
        public Object[] newArray(int size) {
            // Lets Parcel allocate typed arrays of responses.
            return new WithdrawRecordResp[size];
        }
    }
}
