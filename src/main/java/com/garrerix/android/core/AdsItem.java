package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * One ad entry with four string fields, parcelled in declaration order.
 */
public final class AdsItem implements Parcelable {
    public static final Parcelable.Creator<AdsItem> CREATOR = new Creator();

    @SerializedName("type")
    public final String type;
    @SerializedName("page")
    public final String page;
    @SerializedName("image_url")
    public final String imageUrl;
    @SerializedName("click_url")
    public final String clickUrl;

    public AdsItem() {
        // The no-argument form fills every field with an empty string.
        this("", "", "", "");
    }

    public AdsItem(String type, String page, String imageUrl, String clickUrl) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        this.type = type;
        this.page = page;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }

    public static final class Creator implements android.os.Parcelable.Creator<AdsItem> {
        @Override
        public AdsItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in the same order writeToParcel writes: type, page, imageUrl, clickUrl.
            // Reordering either side breaks the round trip.
            return new AdsItem(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AdsItem[] newArray(int size) {
            return new AdsItem[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdsItem)) return false;
        AdsItem item = (AdsItem) other;
        return Intrinsics.areEqual(type, item.type) && Intrinsics.areEqual(page, item.page) && Intrinsics.areEqual(imageUrl, item.imageUrl)
                && Intrinsics.areEqual(clickUrl, item.clickUrl);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, and a null field adds 0. With field hashes 1,
        // 2, 0, 0: 1*31+2=33, 33*31=1023, 1023*31=31713. Overflow wraps silently.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (page != null ? page.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (clickUrl != null ? clickUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdsItem(type=" + type + ", page=" + page + ", imageUrl=" + imageUrl + ", clickUrl=" + clickUrl + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(page);
        dest.writeString(imageUrl);
        dest.writeString(clickUrl);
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
