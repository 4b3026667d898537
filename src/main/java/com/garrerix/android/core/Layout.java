/*
 * Groups a screen layout read from JSON: an index section, a user-menu section, a chat-box section
 * and an optional list of ads. The three sections are checked for null at construction, while the
 * ads list may be null. writeToParcel delegates to each section in turn, then writes the ads
 * behind a presence marker, and the Creator reads the same sequence back. Two getters filter the
 * ads by their type string.
 */
package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Layout implements Parcelable {
    public static final Parcelable.Creator<Layout> CREATOR = new Creator();

    @SerializedName("index")
    public final IndexResp index;
    @SerializedName("ads")
    public final List<AdsItem> ads;

    @SerializedName("my")
    public final Me me;
    @SerializedName("box")
    public final ChatTopItemsResp box;

    /**
     * Only ads may be null. The other three sections are written to the parcel with no presence
     * marker, so they must exist.
     */
    public Layout(IndexResp index, Me me, ChatTopItemsResp box, List<AdsItem> ads) {
        Intrinsics.checkNotNullParameter(index, "index");
        Intrinsics.checkNotNullParameter(me, "me");
        Intrinsics.checkNotNullParameter(box, "box");
        this.index = index;
        this.me = me;
        this.box = box;
        this.ads = ads;
    }

    /**
     * Builds a new list on each call, keeping the ads whose type equals "banner" exactly, in their
     * original order. For types banner, float, banner it returns the first and third items. A null
     * ads list gives null, while a list with no banners gives an empty list.
     */
    public final List<AdsItem> getBannerAds() {
        ArrayList<AdsItem> bannerAds;
        if (ads != null) {
            bannerAds = new ArrayList<>();
            for (AdsItem item : ads) {
                if (Intrinsics.areEqual(item.type, "banner")) {
                    bannerAds.add(item);
                }
            }
        } else {
            bannerAds = null;
        }
        return bannerAds;
    }

    /**
     * Filters the same way with the type "float"; the banner, float, banner list yields only its
     * second item.
     */
    public final List<AdsItem> getFloatAds() {
        ArrayList<AdsItem> floatAds;
        if (ads != null) {
            floatAds = new ArrayList<>();
            for (AdsItem item : ads) {
                if (Intrinsics.areEqual(item.type, "float")) {
                    floatAds.add(item);
                }
            }
        } else {
            floatAds = null;
        }
        return floatAds;
    }

    public static final class Creator implements android.os.Parcelable.Creator<Layout> {
        @Override
        public Layout createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Sections are read in the order writeToParcel writes them. Each child Creator
            // consumes only its own part of the parcel, so a change to any child's format shifts
            // everything read after it.
            IndexResp index = IndexResp.CREATOR.createFromParcel(in);
            Me me = Me.CREATOR.createFromParcel(in);
            ChatTopItemsResp box = ChatTopItemsResp.CREATOR.createFromParcel(in);
            ArrayList<AdsItem> ads;
            // A non-zero marker means a list follows: its size, then its items
            if (in.readInt() != 0) {
                // Counting size down to zero reads exactly that many items. A size of zero leaves
                // an empty list, which differs from the null produced by a zero marker.
                int size = in.readInt();
                ads = new ArrayList<>(size);
                for (; size != 0; size--) {
                    ads.add(AdsItem.CREATOR.createFromParcel(in));
                }
            } else {
                ads = null;
            }
            return new Layout(index, me, box, ads);
        }

        @Override
        public Layout[] newArray(int size) {
            return new Layout[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Layout)) return false;
        Layout layout = (Layout) other;
        return Intrinsics.areEqual(index, layout.index) && Intrinsics.areEqual(me, layout.me) && Intrinsics.areEqual(box, layout.box) && Intrinsics.areEqual(ads, layout.ads);
    }

    @Override
    public int hashCode() {
        int result = index != null ? index.hashCode() : 0;
        result = 31 * result + (me != null ? me.hashCode() : 0);
        result = 31 * result + (box != null ? box.hashCode() : 0);
        result = 31 * result + (ads != null ? ads.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Layout(index=" + index + ", me=" + me + ", box=" + box + ", ads=" + ads + ")";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        index.writeToParcel(dest, 0);
        me.writeToParcel(dest, 0);
        box.writeToParcel(dest, 0);
        // Two ads are written as 1, then 2, then two four-string records. An empty list is written
        // as 1, 0, and a null list as the single value 0.
        if (ads != null) {
            dest.writeInt(1);
            dest.writeInt(ads.size());
            for (AdsItem item : ads) {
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
