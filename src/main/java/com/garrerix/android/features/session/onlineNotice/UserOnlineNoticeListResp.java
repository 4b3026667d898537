/*
 * Holds one page of online notices as returned by a list request: the notice list plus the page
 * number and limit. It is read from JSON by Gson and carried between components as a Parcelable.
 * The parcel holds a presence flag, a count, each UserOnlineNoticeModel in its own layout, and
 * then page and limit. The nested creator reads that layout back in the same order, so both
 * methods must change together.
 */
package com.garrerix.android.features.session.onlineNotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserOnlineNoticeListResp implements Parcelable {
    public static final Parcelable.Creator<UserOnlineNoticeListResp> CREATOR = new ParcelCreator();
    @SerializedName("list")
    public final List<UserOnlineNoticeModel> list;
    @SerializedName("page")
    public final int page;
    @SerializedName("limit")
    public final int limit;

    public static final class ParcelCreator implements Parcelable.Creator<UserOnlineNoticeListResp> {
        public final UserOnlineNoticeListResp createFromParcel(Parcel parcel) {
            ArrayList<UserOnlineNoticeModel> arrayList;
            // A zero flag means the list was null when written. A nonzero flag is followed by the
            // element count.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                // Reads exactly the written count of records. A count of 0 gives an empty list
                // rather than null, so the difference between null and empty survives the round
                // trip.
                while (readInt != 0) {
                    arrayList.add(UserOnlineNoticeModel.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            // page and limit are read after every list element, which matches where writeToParcel
            // puts them.
            return new UserOnlineNoticeListResp(arrayList, parcel.readInt(), parcel.readInt());
        }

        public final UserOnlineNoticeListResp[] newArray(int size) {
            return new UserOnlineNoticeListResp[size];
        }
    }

    public UserOnlineNoticeListResp() {
        // Used by Gson when no values are given; the list is then null and both numbers are 0.
        this(null, 0, 0);
    }

    public UserOnlineNoticeListResp(List<UserOnlineNoticeModel> list, int page, int limit) {
        this.list = list;
        this.page = page;
        this.limit = limit;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserOnlineNoticeListResp) {
                UserOnlineNoticeListResp userOnlineNoticeListResp = (UserOnlineNoticeListResp) obj;
                // The lists are compared element by element through List.equals, which uses
                // UserOnlineNoticeModel.equals for each element.
                if (Intrinsics.areEqual(this.list, userOnlineNoticeListResp.list) && this.page == userOnlineNoticeListResp.page && this.limit == userOnlineNoticeListResp.limit) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UserOnlineNoticeModel> list = this.list;
        // A null list adds 0. For example, a null list with page 1 and limit 10 gives
        // ((0*31)+1)*31+10 = 41.
        return ((((list != null ? list.hashCode() : 0) * 31) + this.page) * 31) + this.limit;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserOnlineNoticeListResp(list=");
        sb.append(this.list);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", limit=");
        sb.append(this.limit);
        sb.append(")");
        return sb.toString();
    }

    /**
     * For a three-item list, the parcel holds 1, 3, the three notices, page and limit. For a null
     * list, it holds 0, page and limit.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        List<UserOnlineNoticeModel> list = this.list;
        if (list != null) {
            // presence flag, then the element count
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<UserOnlineNoticeModel> it = list.iterator();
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
