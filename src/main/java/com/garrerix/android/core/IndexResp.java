package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrerix.android.features.match.HeaderItemModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Index header data: two titles and an optional list of header menu models.
 */
public final class IndexResp implements Parcelable {
    public static final Parcelable.Creator<IndexResp> CREATOR = new Creator();

    @SerializedName("title1")
    public final String title1;
    @SerializedName("title2")
    public final String title2;
    @SerializedName("header_menus")
    public final List<HeaderItemModel> headerMenus;

    /**
     * Same result as the three-argument constructor with two empty titles and no menu list.
     */
    /** The layout cache's names of the two titles. */
    public String getTitle() { return title1; }

    public String getSubTitle() { return title2; }

    public IndexResp() {
        Intrinsics.checkNotNullParameter("", "title1");
        Intrinsics.checkNotNullParameter("", "title2");
        this.title1 = "";
        this.title2 = "";
        this.headerMenus = null;
    }

    public IndexResp(String title1, String title2, List<HeaderItemModel> headerMenus) {
        Intrinsics.checkNotNullParameter(title1, "title1");
        Intrinsics.checkNotNullParameter(title2, "title2");
        this.title1 = title1;
        this.title2 = title2;
        this.headerMenus = headerMenus;
    }

    public static final class Creator implements android.os.Parcelable.Creator<IndexResp> {
        @Override
        public IndexResp createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // The titles are read before the list marker because writeToParcel writes them first.
            String title1 = in.readString();
            String title2 = in.readString();
            ArrayList<HeaderItemModel> headerMenus;
            // A non-zero marker means a list follows: its size, then its items
            if (in.readInt() != 0) {
                int size = in.readInt();
                headerMenus = new ArrayList<>(size);
                for (; size != 0; size--) {
                    // Each element must consume exactly what its own writeToParcel produced. A
                    // mismatch shifts every later read, including whatever an enclosing Layout
                    // reads next.
                    headerMenus.add(HeaderItemModel.CREATOR.createFromParcel(in));
                }
            } else {
                headerMenus = null;
            }
            return new IndexResp(title1, title2, headerMenus);
        }

        @Override
        public IndexResp[] newArray(int size) {
            return new IndexResp[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexResp)) return false;
        IndexResp resp = (IndexResp) other;
        return Intrinsics.areEqual(title1, resp.title1) && Intrinsics.areEqual(title2, resp.title2) && Intrinsics.areEqual(headerMenus, resp.headerMenus);
    }

    @Override
    public int hashCode() {
        int result = title1 != null ? title1.hashCode() : 0;
        result = 31 * result + (title2 != null ? title2.hashCode() : 0);
        result = 31 * result + (headerMenus != null ? headerMenus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IndexResp(title1=" + title1 + ", title2=" + title2 + ", headerMenu=" + headerMenus + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title1);
        dest.writeString(title2);
        // Uses the same marker scheme as the other lists: 0 for null, otherwise 1, the size, then
        // the items.
        if (headerMenus != null) {
            dest.writeInt(1);
            dest.writeInt(headerMenus.size());
            for (HeaderItemModel item : headerMenus) {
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
