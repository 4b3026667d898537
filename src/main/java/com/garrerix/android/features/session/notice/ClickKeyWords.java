/*
 * Holds one keyword span for a notice, read from JSON through the Gson field names and carried
 * between Android components as a Parcelable. The parcel holds the two indices first and then the
 * two strings. The nested creator reads them back in that same order, so writeToParcel and
 * createFromParcel must change together. Equality and hashing cover all four fields, with null
 * strings allowed.
 */
package com.garrerix.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClickKeyWords implements Parcelable {
    /**
     * Android finds this public static field by its name when it rebuilds the object from a
     * parcel.
     */
    public static final Parcelable.Creator<ClickKeyWords> CREATOR = new ParcelCreator();
    @SerializedName("start_index")
    public final int startIndex;
    @SerializedName("end_index")
    public final int endIndex;
    @SerializedName("high_light_color")
    public final String highLightColor;
    @SerializedName("path")
    public final String path;

    public static final class ParcelCreator implements Parcelable.Creator<ClickKeyWords> {
        public final ClickKeyWords createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads run in the order writeToParcel
            // writes: startIndex, endIndex, highLightColor, then path.
            return new ClickKeyWords(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public final ClickKeyWords[] newArray(int size) {
            return new ClickKeyWords[size];
        }
    }

    public ClickKeyWords() {
        // Gives Gson a no-argument constructor, so a field missing from the JSON keeps these
        // defaults: zero indices and empty strings rather than nulls.
        this(0, 0, "", "");
    }

    public ClickKeyWords(int startIndex, int endIndex, String highLightColor, String path) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.highLightColor = highLightColor;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClickKeyWords) {
                ClickKeyWords clickKeyWords = (ClickKeyWords) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // null colours or paths compare without throwing.
                if (this.startIndex == clickKeyWords.startIndex && this.endIndex == clickKeyWords.endIndex && Intrinsics.areEqual(this.highLightColor, clickKeyWords.highLightColor) && Intrinsics.areEqual(this.path, clickKeyWords.path)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null string adds 0. For example, startIndex 2, endIndex 5 and both strings null give
        // ((2*31+5)*31+0)*31+0 = 64387.
        return (((((this.startIndex * 31) + this.endIndex) * 31) + (this.highLightColor != null ? this.highLightColor.hashCode() : 0)) * 31) + (this.path != null ? this.path.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClickKeyWords(keywordsStartIndex=");
        sb.append(this.startIndex);
        sb.append(", keywordsEndIndex=");
        sb.append(this.endIndex);
        sb.append(", highLightColor=");
        sb.append(this.highLightColor);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.startIndex);
        parcel.writeInt(this.endIndex);
        parcel.writeString(this.highLightColor);
        parcel.writeString(this.path);
    }
}
