/*
 * An immutable menu entry made of three non-null strings that can travel through a Parcel. equals
 * and hashCode use all three fields, and the Parcel form writes and reads them in one fixed order.
 */
package com.garrerix.android.widget;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能描述：自定义item
 */
public final class CustomMenuItem implements Parcelable {

    /**
     * Item id
     */
    public final String id;

    /**
     * Item title
     */
    public final String title;

    /**
     * svga asset path
     */
    public final String svgaAssertPath;

    /**
     * An empty path means the item has no SVGA asset. The constructor rejects null, so this field
     * is never null.
     */
    public final boolean hasSvgaAssertPath() {
        return this.svgaAssertPath.length() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof CustomMenuItem) {
            CustomMenuItem item = (CustomMenuItem) o;
            // Two items are equal only when id, title and svgaAssertPath all pass Intrinsics.areEqual. hashCode
            // combines the same three fields.
            if (Intrinsics.areEqual(this.id, item.id) && Intrinsics.areEqual(this.title, item.title) && Intrinsics.areEqual(this.svgaAssertPath, item.svgaAssertPath)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Uses the usual 31-multiplier combination. For id "a", title "" and path "", the result
        // is (97 * 31 + 0) * 31 + 0 = 93217.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String title = this.title;
        int withTitle = (result + (title != null ? title.hashCode() : 0)) * 31;
        String svgaAssertPath = this.svgaAssertPath;
        return withTitle + (svgaAssertPath != null ? svgaAssertPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CustomMenuItem(id=" + this.id + ", title=" + this.title + ", svgaAssertPath=" + this.svgaAssertPath + ")";
    }

    public CustomMenuItem(String id, String title, String svgaAssertPath) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(svgaAssertPath, "svgaAssertPath");
        this.id = id;
        this.title = title;
        this.svgaAssertPath = svgaAssertPath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order must match the three readString calls in ParcelCreator, because Parcel values
        // are read back by position.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.svgaAssertPath);
    }

    public static final Parcelable.Creator<CustomMenuItem> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the three reads map to id, title and
            // svgaAssertPath in that order. A null read would fail the constructor's null checks.
            return new CustomMenuItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Supplies a correctly typed array when the Parcel machinery reads an array of these
            // items.
            return (Object[]) (new CustomMenuItem[size]);
        }
    }
}
