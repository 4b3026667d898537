/*
 * Wraps a list of the thumb-up records that the controller renders, read from JSON through the
 * list key and passed through Parcels. The parcel holds a presence flag, then, for a non-null
 * list, its size and each record. Each record is written inline by FeedsThumbUpModel.writeToParcel
 * and read back with FeedsThumbUpModel.CREATOR.
 */
package com.garrerix.android.features.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FeedsThumbUpResp implements Parcelable {
    public static final Creator<FeedsThumbUpResp> CREATOR = new ParcelCreator();
    @SerializedName("list")
    public final List<FeedsThumbUpModel> list;

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            List<FeedsThumbUpModel> list;
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Flag 0 restores a null list, while an empty list round-trips as empty because its
            // count of 0 is still written.
            if (in.readInt() != 0) {
                int length = in.readInt();
                list = new ArrayList(length);
                while (length != 0) {
                    list.add(FeedsThumbUpModel.CREATOR.createFromParcel(in));
                    length--;
                }
            } else {
                list = null;
            }
            return new FeedsThumbUpResp(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FeedsThumbUpResp[size];
        }
    }

    public FeedsThumbUpResp() {
        // The default form holds a null list, which equals any other null-list response and hashes
        // to 0.
        this(null);
    }

    public FeedsThumbUpResp(List<FeedsThumbUpModel> list) {
        this.list = list;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof FeedsThumbUpResp) && Intrinsics.areEqual(this.list, ((FeedsThumbUpResp) other).list));
    }

    @Override
    public final int hashCode() {
        return this.list != null ? this.list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("FeedsThumbUpResp(list=").append(this.list).append(")");
        return append.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<FeedsThumbUpModel> list = this.list;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (FeedsThumbUpModel feedsThumbUpModel : list) {
                // Each record is written with flags 0 and without a class header, so records must
                // be read with the CREATOR directly.
                feedsThumbUpModel.writeToParcel(parcel, 0);
            }
            return;
        }
        parcel.writeInt(0);
    }
}
