/*
 * Holds one package entry as an immutable Parcelable, with an image URL, a title and a count read
 * by Gson from the keys image, title and num. The constructor parameter iconUrl is stored in
 * imageUrl, and toString prints it under that parameter name. The parcel order is imageUrl, title,
 * count, and the creator reads in the same order to match the constructor's parameters. equals and
 * hashCode compare all three fields.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PackageItem implements Parcelable {
    public static final Parcelable.Creator<PackageItem> CREATOR = new PackageItemCreator();
    @SerializedName("num")
    public final int count;
    @SerializedName("image")
    public final String imageUrl;
    @SerializedName("title")
    public final String title;

    public static final class PackageItemCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new PackageItem[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The reads match the constructor order (iconUrl, title, count) and the order
            // writeToParcel writes.
            return new PackageItem(parcel.readString(), parcel.readString(), parcel.readInt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof PackageItem) && Intrinsics.areEqual(this.imageUrl, ((PackageItem) obj).imageUrl) && Intrinsics.areEqual(this.title, ((PackageItem) obj).title) && this.count == ((PackageItem) obj).count) {
                return true;
            }
            return false;
        }
        return true;
    }

    public PackageItem() {
        Intrinsics.checkNotNullParameter("", "iconUrl");
        Intrinsics.checkNotNullParameter("", "title");
        this.imageUrl = "";
        this.title = "";
        // The default is an empty URL, an empty title and a count of 0.
        this.count = 0;
    }

    /**
     * Null strings are rejected here, but Gson's reflective field writes do not pass through this
     * check.
     */
    public PackageItem(String iconUrl, String title, int count) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(title, "title");
        this.imageUrl = iconUrl;
        this.title = title;
        this.count = count;
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int titleHash = 0;
        int result = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        // "".hashCode() is 0, so an item with an empty URL and title and a count of 5 hashes to
        // (0*31+0)*31+5 = 5.
        return ((result + titleHash) * 31) + this.count;
    }

    @Override
    public String toString() {
        return MessageUtils.appendIntString(MessageUtils.newBuilderFromString("PackageItem(iconUrl=").append(this.imageUrl).append(", title=").append(this.title).append(", count="), this.count, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order must match the creator's readString, readString, readInt sequence.
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
    }
}
