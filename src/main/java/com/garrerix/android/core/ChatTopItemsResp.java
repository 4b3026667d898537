package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the list of chat top items. The list may be null, and null stays distinct from empty when
 * parcelled.
 */
public final class ChatTopItemsResp implements Parcelable {
    public static final Parcelable.Creator<ChatTopItemsResp> CREATOR = new Creator();

    @SerializedName("menus")
    public final List<ChatTopItem> headerMenu;

    /** The chat tab's name of the menu entries. */
    public List<ChatTopItem> getChatTopItems() { return headerMenu; }

    public ChatTopItemsResp() {
        // The default leaves headerMenu null, not empty.
        this(null);
    }

    public ChatTopItemsResp(List<ChatTopItem> headerMenu) {
        this.headerMenu = headerMenu;
    }

    public static final class Creator implements android.os.Parcelable.Creator<ChatTopItemsResp> {
        @Override
        public ChatTopItemsResp createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList<ChatTopItem> headerMenu;
            // A non-zero marker means a list follows: its size, then its items
            if (in.readInt() != 0) {
                int size = in.readInt();
                headerMenu = new ArrayList<>(size);
                // Counts down from the written size, so a size of 0 gives an empty list, not null.
                for (; size != 0; size--) {
                    headerMenu.add(ChatTopItem.CREATOR.createFromParcel(in));
                }
            } else {
                headerMenu = null;
            }
            return new ChatTopItemsResp(headerMenu);
        }

        @Override
        public ChatTopItemsResp[] newArray(int size) {
            return new ChatTopItemsResp[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatTopItemsResp)) return false;
        ChatTopItemsResp resp = (ChatTopItemsResp) other;
        return Intrinsics.areEqual(headerMenu, resp.headerMenu);
    }

    @Override
    public int hashCode() {
        return headerMenu != null ? headerMenu.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ChatTopItemsResp(headerMenu=" + headerMenu + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list writes only 0. A list writes 1, its size, then each item. For example, two
        // items give 1, 2, item, item, and an empty list gives 1, 0.
        if (headerMenu != null) {
            dest.writeInt(1);
            dest.writeInt(headerMenu.size());
            for (ChatTopItem item : headerMenu) {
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
