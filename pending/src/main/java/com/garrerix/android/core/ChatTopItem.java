package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import e.l.b.u.b;

import h0.t.d.k;

/**
 * One chat top menu entry: five strings plus a mutable unread count.
 */
public final class ChatTopItem implements Parcelable {
    public static final Parcelable.Creator<ChatTopItem> CREATOR = new Creator();

    @b("sn")
    public final String sn;
    @b("icon_url")
    public final String iconUrl;
    @b("title")
    public final String title;
    @b("title_text_color")
    public final String titleTextColor;
    @b("path")
    public final String path;
    /**
     * This is the only field that is not final. Because equals and hashCode both include it,
     * changing it while the item is in a hash-based set or is a map key leaves the item filed
     * under its old hash.
     */
    @b("unread_count")
    public int unreadCount;

    public ChatTopItem() {
        this("", "", "", "", "", 0);
    }

    public ChatTopItem(String sn, String iconUrl, String title, String titleTextColor, String path, int unreadCount) {
        k.e(sn, "sn");
        k.e(iconUrl, "iconUrl");
        k.e(title, "title");
        k.e(titleTextColor, "titleTextColor");
        k.e(path, "path");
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
            k.e(in, "in");
            // The field order must match writeToParcel: the five strings, then unreadCount as an
            // int.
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
        return k.a(sn, item.sn) && k.a(iconUrl, item.iconUrl) && k.a(title, item.title)
                && k.a(titleTextColor, item.titleTextColor) && k.a(path, item.path)
                && unreadCount == item.unreadCount;
    }

    @Override
    public int hashCode() {
        int result = sn != null ? sn.hashCode() : 0;
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleTextColor != null ? titleTextColor.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        // The raw count is added last. For example, a running result of 10 and a count of 3 give
        // 10*31+3=313.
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
        dest.writeString(sn);
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(titleTextColor);
        dest.writeString(path);
        // This is written last so the final readInt in createFromParcel picks it up.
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
