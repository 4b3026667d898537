/*
 * Wraps the list of diamond exchange options from a response and carries it as a Parcelable. The
 * parcel starts with a flag, 1 for a present list or 0 for null, and a present list is then
 * followed by its size and each item in order. The list is the only state, so equals and hashCode
 * depend on it alone.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeDiamondsResp implements Parcelable {

    @SerializedName("list")
    public final List<ExchangeDiamondsModel> list;

    /**
     * Without an argument the list is null.
     */
    public ExchangeDiamondsResp() {
        this(null);
    }

    public ExchangeDiamondsResp(List<ExchangeDiamondsModel> list) {
        this.list = list;
    }

    public static final Parcelable.Creator<ExchangeDiamondsResp> CREATOR = new Parcelable.Creator<ExchangeDiamondsResp>() {
        @Override
        public ExchangeDiamondsResp createFromParcel(Parcel in) {
            ArrayList<ExchangeDiamondsModel> arrayList;
            // A flag of 0 restores a null list. Otherwise the size and items follow, and size 0
            // gives an empty list.
            if (in.readInt() != 0) {
                int readInt = in.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    // Each element is read with ExchangeDiamondsModel.CREATOR, matching the inline
                    // writes in writeToParcel.
                    arrayList.add(ExchangeDiamondsModel.CREATOR.createFromParcel(in));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new ExchangeDiamondsResp(arrayList);
        }

        public ExchangeDiamondsResp[] newArray(int i) {
            return new ExchangeDiamondsResp[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeDiamondsResp(list=");
        sb.append(this.list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both lists being null counts as equal. Otherwise List.equals compares the elements
            // in order.
            return (obj instanceof ExchangeDiamondsResp) && Intrinsics.areEqual(this.list, ((ExchangeDiamondsResp) obj).list);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ExchangeDiamondsModel> items = this.list;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
        // two differ.
        if (items != null) {
            return items.hashCode();
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        List<ExchangeDiamondsModel> items = this.list;
        if (items != null) {
            // presence flag, then the size, then each item
            parcel.writeInt(1);
            parcel.writeInt(items.size());
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ((ExchangeDiamondsModel) iterator.next()).writeToParcel(parcel, 0);
            }
            // Returning here skips the null branch's 0 flag; nothing else follows the list in the
            // parcel.
            return;
        }
        // A lone 0 is the whole parcel for a null list.
        parcel.writeInt(0);
    }
}
