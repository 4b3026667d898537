package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outer wrapper around a single Layout. Its parcel form is exactly the Layout's, with no marker of
 * its own.
 */
public final class LayoutConf implements Parcelable {
    public static final Parcelable.Creator<LayoutConf> CREATOR = new Creator();

    @SerializedName("layout")
    public final Layout layout;

    public LayoutConf(Layout layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");
        this.layout = layout;
    }

    public static final class Creator implements android.os.Parcelable.Creator<LayoutConf> {
        @Override
        public LayoutConf createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads one Layout and nothing else, matching writeToParcel.
            return new LayoutConf(Layout.CREATOR.createFromParcel(in));
        }

        @Override
        public LayoutConf[] newArray(int size) {
            return new LayoutConf[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutConf)) return false;
        LayoutConf conf = (LayoutConf) other;
        return Intrinsics.areEqual(layout, conf.layout);
    }

    @Override
    public int hashCode() {
        return layout != null ? layout.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LayoutConf(layout=" + layout + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // layout is dereferenced unconditionally, so it must be non-null when written.
        layout.writeToParcel(dest, 0);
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
