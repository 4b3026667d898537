/*
 * Wraps the list of WithDrawModel options from a JSON response and passes it through a Parcel. The
 * list is written as a presence flag, a size and each WithDrawModel's own parcel data.
 * WithDrawItemsRespCreator reads that sequence back through WithDrawModel.CREATOR and gives null
 * when the flag is 0.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WithDrawItemsResp implements Parcelable {
    public static final Parcelable.Creator<WithDrawItemsResp> CREATOR = new WithDrawItemsRespCreator();
    @SerializedName("list")
    public final List<WithDrawModel> list;

    /**
     * The list may be null and is kept by reference.
     */
    public WithDrawItemsResp(List<WithDrawModel> list) {
        this.list = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another WithDrawItemsResp whose list is equal, or whose list is also
            // null.
            return (obj instanceof WithDrawItemsResp) && Intrinsics.areEqual(this.list, ((WithDrawItemsResp) obj).list);
        }
        return true;
    }

    /**
     * The hash is the list's own hash, or 0 when the list is null.
     */
    public int hashCode() {
        List<WithDrawModel> list = this.list;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WithDrawItemsResp(list=");
        sb.append(this.list);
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
        List<WithDrawModel> list = this.list;
        if (list != null) {
            // 1 marks a non-null list, followed by its size and items
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<WithDrawModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Builds a default with a null list, which writeToParcel encodes as a single 0.
     */
    public WithDrawItemsResp() {
        this(null);
    }

    public static final class WithDrawItemsRespCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList<WithDrawModel> list;
            // Flag 0 gives a null list. Otherwise the size is read and that many items follow; for
            // example, flag 1 and size 3 read three WithDrawModel records in order.
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);
                for (; count != 0; count--) {
                    list.add(WithDrawModel.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new WithDrawItemsResp(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new WithDrawItemsResp[size];
        }
    }
}
