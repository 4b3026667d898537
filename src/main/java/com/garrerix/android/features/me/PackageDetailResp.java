/*
 * Wraps the nullable list of PackageItem under the response's "list" key as a Parcelable.
 * writeToParcel writes a lone 0 for a null list. Otherwise it hands the parcel, the flag 1 and the
 * list to MessageUtils.writeListIterator and writes each item of the returned iterator. The
 * creator expects a flag, then an item count, then that many PackageItem records. equals and
 * hashCode rely on the list's own equality and hash, so the item order matters.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PackageDetailResp implements Parcelable {
    public static final Parcelable.Creator<PackageDetailResp> CREATOR = new PackageDetailRespCreator();
    @SerializedName("list")
    public final List<PackageItem> packageList;

    public static final class PackageDetailRespCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new PackageDetailResp[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<PackageItem> arrayList;
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A flag of 0 restores a null list. An empty list is a different case: flag 1 with a
            // count of 0 gives an empty ArrayList.
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                // The count sets the capacity and the loop counts down from it, so a count of 3
                // reads three items. A negative count makes the ArrayList constructor throw.
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    arrayList.add(PackageItem.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            return new PackageDetailResp(arrayList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two null lists are equal; otherwise the lists must hold equal items in the same
            // order.
            if ((obj instanceof PackageDetailResp) && Intrinsics.areEqual(this.packageList, ((PackageDetailResp) obj).packageList)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public PackageDetailResp() {
        this.packageList = null;
    }

    public PackageDetailResp(List<PackageItem> packageList) {
        this.packageList = packageList;
    }

    @Override
    public int hashCode() {
        List<PackageItem> list = this.packageList;
        if (list != null) {
            // A null list hashes to 0, the same as the result of the default constructor.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return MessageUtils.appendList(MessageUtils.newBuilderFromString("PackageDetailResp(list="), this.packageList, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<PackageItem> list = this.packageList;
        if (list != null) {
            Iterator iterator = MessageUtils.writeListIterator(parcel, 1, list);
            while (iterator.hasNext()) {
                ((PackageItem) iterator.next()).writeToParcel(parcel, 0);
            }
            return;
        }
        // A null list is written as just the flag 0, with no count or items.
        parcel.writeInt(0);
    }
}
