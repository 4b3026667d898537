/*
 * Wraps the list of money exchange options from a response and carries it as a Parcelable. The
 * parcel holds a presence flag, then the size and items when the list exists, or just 0 when it is
 * null. The list is the only state, and it alone drives equals and hashCode.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExchangeMoneyResp implements Parcelable {

    @SerializedName("list")
    public final List<ExchangeMoneyModel> list;

    /**
     * The no-argument form leaves the list null.
     */
    public ExchangeMoneyResp() {
        this(null);
    }

    public ExchangeMoneyResp(List<ExchangeMoneyModel> list) {
        this.list = list;
    }

    public static final Parcelable.Creator<ExchangeMoneyResp> CREATOR = new Parcelable.Creator<ExchangeMoneyResp>() {
        @Override
        public ExchangeMoneyResp createFromParcel(Parcel in) {
            ArrayList<ExchangeMoneyModel> arrayList;
            // A flag of 0 means null. Otherwise the size is read and that many items follow, and
            // size 0 gives an empty list.
            if (in.readInt() != 0) {
                int readInt = in.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    // Items are read with ExchangeMoneyModel.CREATOR, mirroring the inline writes
                    // below.
                    arrayList.add(ExchangeMoneyModel.CREATOR.createFromParcel(in));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new ExchangeMoneyResp(arrayList);
        }

        public ExchangeMoneyResp[] newArray(int i) {
            return new ExchangeMoneyResp[i];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExchangeMoneyResp(list=");
        sb.append(this.list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two null lists are equal. Otherwise List.equals compares the elements in order,
            // including each item's canExchange.
            return (obj instanceof ExchangeMoneyResp) && Intrinsics.areEqual(this.list, ((ExchangeMoneyResp) obj).list);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ExchangeMoneyModel> items = this.list;
        // A null list gives 0 and an empty list gives 1, per the List contract.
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
        List<ExchangeMoneyModel> items = this.list;
        if (items != null) {
            // presence flag, then the size, then each item
            parcel.writeInt(1);
            parcel.writeInt(items.size());
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ((ExchangeMoneyModel) iterator.next()).writeToParcel(parcel, 0);
            }
            // Skips the null flag; nothing follows the list in the parcel.
            return;
        }
        // A null list is written as a single 0.
        parcel.writeInt(0);
    }
}
