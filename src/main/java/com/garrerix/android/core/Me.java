package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu list for the "my" section of the layout; the list may be null.
 */
public final class Me implements Parcelable {
    public static final Parcelable.Creator<Me> CREATOR = new Creator();

    @SerializedName("menus")
    public final List<MenusItem> menus;

    public Me(List<MenusItem> menus) {
        this.menus = menus;
    }

    public static final class Creator implements android.os.Parcelable.Creator<Me> {
        @Override
        public Me createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList<MenusItem> menus;
            // A non-zero marker means a list follows: its size, then its items
            if (in.readInt() != 0) {
                // The size follows the marker; a size of 0 gives an empty list.
                int size = in.readInt();
                menus = new ArrayList<>(size);
                for (; size != 0; size--) {
                    menus.add(MenusItem.CREATOR.createFromParcel(in));
                }
            } else {
                menus = null;
            }
            return new Me(menus);
        }

        @Override
        public Me[] newArray(int size) {
            return new Me[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Me)) return false;
        Me me = (Me) other;
        return Intrinsics.areEqual(menus, me.menus);
    }

    @Override
    public int hashCode() {
        return menus != null ? menus.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Me(menus=" + menus + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list writes only 0. A list writes 1, its size, then each MenusItem through its
        // own writeToParcel, so null and an empty list stay distinct after a round trip.
        if (menus != null) {
            dest.writeInt(1);
            dest.writeInt(menus.size());
            for (MenusItem item : menus) {
                item.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
