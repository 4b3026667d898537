/*
 * Immutable pair of an icon URL and an HTML text string, filled by Gson from icon_url and text and
 * carried through a Parcel as two strings in that order. Value equality and hashing cover both
 * fields.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 浮动框
 * @FileName: FloatViewModel
 */
public final class FloatViewModel implements Parcelable {

    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("text")
    public final String contentHtml;

    public static final Parcelable.Creator<FloatViewModel> CREATOR = new FloatViewModel.Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.contentHtml);
    }

    public FloatViewModel(String iconUrl, String contentHtml) {
        this.iconUrl = iconUrl;
        this.contentHtml = contentHtml;
    }

    /**
     * Default instance with both fields set to empty strings rather than null.
     */
    public FloatViewModel() {
        String defaultIconUrl = "";
        String defaultContentHtml = "";
        this.iconUrl = defaultIconUrl;
        this.contentHtml = defaultContentHtml;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("FloatViewModel(iconUrl=");
        builder.append(this.iconUrl);
        builder.append(", contentHtml=");
        builder.append(this.contentHtml);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        String value = this.iconUrl;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.contentHtml;
        // The iconUrl hash times 31 plus the contentHtml hash, with null counting as 0; when both
        // fields are null the result is 0.
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FloatViewModel) {
                FloatViewModel other = (FloatViewModel) o;
                // Intrinsics.areEqual treats two nulls as equal, so instances whose null fields
                // match compare equal.
                if (Intrinsics.areEqual(this.iconUrl, other.iconUrl) && Intrinsics.areEqual(this.contentHtml, other.contentHtml)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Reads iconUrl first and contentHtml second to match writeToParcel; argument
            // evaluation is left to right.
            return new FloatViewModel(in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new FloatViewModel[size];
        }
    }
}
