/*
 * Holds one page of notices as returned by a list request: the notice list plus the page number
 * and limit. It is read from JSON by Gson and carried between components as a Parcelable. The
 * parcel holds a presence flag, a count, each NoticeModel in its own parcel layout, and then page
 * and limit. The nested creator reads that layout back in the same order.
 */
package com.garrerix.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoticeListResp implements Parcelable {
    public static final Parcelable.Creator<NoticeListResp> CREATOR = new ParcelCreator();
    @SerializedName("list")
    public final List<NoticeModel> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    public static final class ParcelCreator implements Parcelable.Creator<NoticeListResp> {
        public final NoticeListResp createFromParcel(Parcel parcel) {
            ArrayList<NoticeModel> arrayList;
            // A zero flag means the list was null when written. A nonzero flag is followed by the
            // element count.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                // Reads exactly the written count of NoticeModel records. A count of 0 gives an
                // empty list, not null, so the difference between null and empty survives the
                // round trip.
                while (readInt != 0) {
                    arrayList.add(NoticeModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            // page and limit are read after every list element, which matches where writeToParcel
            // puts them.
            return new NoticeListResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        public final NoticeListResp[] newArray(int size) {
            return new NoticeListResp[size];
        }
    }

    public NoticeListResp() {
        // Used by Gson when the JSON object has no fields; the list is then null and both numbers
        // are 0.
        this(null, 0, 0);
    }

    public NoticeListResp(List<NoticeModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoticeListResp) {
                NoticeListResp noticeListResp = (NoticeListResp) obj;
                // The lists are compared element by element through List.equals, which uses
                // NoticeModel.equals for each element.
                if (Intrinsics.areEqual(this.list, noticeListResp.list) && this.page == noticeListResp.page && this.limit == noticeListResp.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<NoticeModel> list = this.list;
        // A null list adds 0. For example, a null list with page 2 and limit 20 gives
        // ((0*31)+2)*31+20 = 82.
        return ((((list != null ? list.hashCode() : 0) * 31) + this.page) * 31) + this.limit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoticeListResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }

    /**
     * For a two-item list, the parcel holds 1, 2, both notices, page and limit. For a null list,
     * it holds 0, page and limit.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        List<NoticeModel> list = this.list;
        if (list != null) {
            // presence flag, then the element count
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<NoticeModel> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }
}
