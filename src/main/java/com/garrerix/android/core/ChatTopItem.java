/*
 * Holds one chat-tab menu entry that is filled from the JSON keys named in its SerializedName
 * annotations and can be passed through an Android Parcel. The constructors reject null strings.
 * writeToParcel emits the five strings and then the count, and the Creator reads them back in that
 * exact order to rebuild an equal object. equals, hashCode and toString cover all six fields,
 * including the mutable unread count.
 */
package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChatTopItem implements Parcelable {
    public static final Parcelable.Creator<ChatTopItem> CREATOR = new Creator();

    @SerializedName("sn")
    public final String sn;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("title_text_color")
    public final String titleTextColor;
    @SerializedName("path")
    public final String path;
    /**
     * Unlike the other fields, this one is not final. It takes part in equals and hashCode, so
     * changing it alters the hash of an instance already stored in a hash-based collection.
     */
    @SerializedName("unread_count")
    public int unreadCount;

    /**
     * Starts every field at a non-null value: five empty strings and a zero count.
     */
    public ChatTopItem() {
        this("", "", "", "", "", 0);
    }

    public ChatTopItem(String sn, String iconUrl, String title, String titleTextColor, String path, int unreadCount) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(titleTextColor, "titleTextColor");
        Intrinsics.checkNotNullParameter(path, "path");
        this.sn = sn;
        this.iconUrl = iconUrl;
        this.title = title;
        this.titleTextColor = titleTextColor;
        this.path = path;
        this.unreadCount = unreadCount;
    }

    public static final class Creator implements android.os.Parcelable.Creator<ChatTopItem> {
        @Override
        public ChatTopItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the five readString calls take the
            // strings in the order writeToParcel wrote them, and readInt then takes the count. A
            // null string read here is rejected by the constructor.
            return new ChatTopItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public ChatTopItem[] newArray(int size) {
            return new ChatTopItem[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatTopItem)) return false;
        ChatTopItem item = (ChatTopItem) other;
        return Intrinsics.areEqual(sn, item.sn) && Intrinsics.areEqual(iconUrl, item.iconUrl) && Intrinsics.areEqual(title, item.title)
                && Intrinsics.areEqual(titleTextColor, item.titleTextColor) && Intrinsics.areEqual(path, item.path)
                && unreadCount == item.unreadCount;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with a multiplier of 31. For the default instance every empty
        // string hashes to 0, so the result stays 0. With only unreadCount set to 3, the result is
        // 3.
        int result = sn != null ? sn.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleTextColor != null ? titleTextColor.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + unreadCount;
        return result;
    }

    @Override
    public String toString() {
        return "ChatTopItem(sn=" + sn + ", iconUrl=" + iconUrl + ", title=" + title + ", titleTextColor=" + titleTextColor
                + ", path=" + path + ", unreadCount=" + unreadCount + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel format, so adding or reordering a field means
        // changing createFromParcel to match.
        dest.writeString(sn);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(titleTextColor);
        dest.writeString(path);
        dest.writeInt(unreadCount);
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
