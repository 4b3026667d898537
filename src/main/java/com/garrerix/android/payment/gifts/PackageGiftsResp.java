/*
 * Carries the list of package gifts from a response, read by Gson under the key List, and moves it
 * through a Parcel. The parcel form starts with a presence flag, so a null list comes back as null
 * rather than as an empty list.
 */
package com.garrerix.android.payment.gifts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageGiftsResp implements Parcelable {
    public static final Parcelable.Creator<PackageGiftsResp> CREATOR = new PackageGiftsRespCreator();

    @SerializedName(value = "List")
    public final List<PackageGift> list;

    public PackageGiftsResp() {
        // The no-argument form leaves list null, which writeToParcel encodes as a flag of 0.
        this(null);
    }

    public PackageGiftsResp(List<PackageGift> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (((obj instanceof PackageGiftsResp)) == false)
                return false;
            PackageGiftsResp other = (PackageGiftsResp) obj;

            return Intrinsics.areEqual(this.list, other.list);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List<PackageGift> list = this.list;
        return (list != null) ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PackageGiftsResp(list=");
        stringBuilder.append(this.list);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        List<PackageGift> list = this.list;
        if (list != null) {
            // presence flag, then element count
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((PackageGift) it.next()).writeToParcel(parcel, 0);
            }
            return;
        }

        // A null list is written as the single int 0 with nothing after it.
        parcel.writeInt(0);
    }

    public static final class PackageGiftsRespCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            ArrayList<PackageGift> list;
            // A nonzero flag means a count follows, and a count of 0 yields an empty ArrayList,
            // which keeps empty and null lists apart; for flag 1 and count 2, two PackageGift
            // records are read in turn.
            if (in.readInt() != 0) {
                int readInt = in.readInt();
                list = new ArrayList<>(readInt);
                for (; readInt != 0; readInt--) {
                    list.add(PackageGift.CREATOR.createFromParcel(in));
                }
            } else {
                list = null;
            }
            return new PackageGiftsResp(list);
        }

        @Override
        public Object[] newArray(int i) {
            return new PackageGiftsResp[i];
        }
    }

}
