/*
 * Holds one entry of an integral exchange list as an immutable value. Gson fills the fields from
 * the JSON keys named in each @SerializedName, and writeToParcel with
 * IntegralExchangeDetailCreator.createFromParcel carries an instance between Android components.
 * Those two must agree exactly on field order: a long, two strings, an optional keyword list, a
 * string, a second optional list, then four ints. Each optional list is written as a presence
 * flag, a size and its items, using ClickKeyWords' own parcel code. equals and hashCode cover all
 * ten fields, so two entries are equal only when every field matches.
 */
package com.garrerix.android.features.me.profit;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrerix.android.features.session.notice.ClickKeyWords;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntegralExchangeDetail implements Parcelable {
    /**
     * Rebuilds entries for Parcel and for IntegralExchangeResp's creator, reading fields in the
     * same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<IntegralExchangeDetail> CREATOR = new IntegralExchangeDetailCreator();
    /**
     * Several JSON keys differ from their field names ("score" fills cost, "balance" fills
     * leftIntegral, "method" fills costOrIncome). When the payload changes, match on the
     * annotation, not on the field name.
     */
    @SerializedName("id")
    public final long detailId;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("text")
    public final String description;
    @SerializedName("text_keywords")
    public final List<ClickKeyWords> descKeywords;
    @SerializedName("sub_text")
    public final String subDesc;
    @SerializedName("sub_text_keywords")
    public final List<ClickKeyWords> subDescKeywords;
    @SerializedName("time")
    public final int time;
    @SerializedName("score")
    public final int cost;
    @SerializedName("balance")
    public final int leftIntegral;
    @SerializedName("method")
    public final int costOrIncome;

    /**
     * Throws NullPointerException from the Kotlin check for a null iconUrl, description or
     * subDesc. The lists and ints are taken as given, and the lists are stored by reference.
     */
    public IntegralExchangeDetail(long detailId, String iconUrl, String description, List<ClickKeyWords> descKeywords, String subDesc, List<ClickKeyWords> subDescKeywords, int time, int cost, int leftIntegral, int costOrIncome) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(subDesc, "subDesc");
        this.detailId = detailId;
        this.iconUrl = iconUrl;
        this.description = description;
        this.descKeywords = descKeywords;
        this.subDesc = subDesc;
        this.subDescKeywords = subDescKeywords;
        this.time = time;
        this.cost = cost;
        this.leftIntegral = leftIntegral;
        this.costOrIncome = costOrIncome;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IntegralExchangeDetail) {
                IntegralExchangeDetail other = (IntegralExchangeDetail) obj;
                // Strings and lists use null-tolerant equality, so two entries with null keyword
                // lists match, while a null list never equals an empty one.
                if (this.detailId == other.detailId && Intrinsics.areEqual(this.iconUrl, other.iconUrl) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.descKeywords, other.descKeywords) && Intrinsics.areEqual(this.subDesc, other.subDesc) && Intrinsics.areEqual(this.subDescKeywords, other.subDescKeywords) && this.time == other.time && this.cost == other.cost && this.leftIntegral == other.leftIntegral && this.costOrIncome == other.costOrIncome) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds each field in by multiplying by 31 and adding the next field's hash, in the order
        // equals compares them; a null string or list adds 0. For example, detailId 1 gives 31
        // before iconUrl's hash is added.
        int result = Long.hashCode(this.detailId) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        List<ClickKeyWords> descKeywords = this.descKeywords;
        result = (result + (descKeywords != null ? descKeywords.hashCode() : 0)) * 31;
        String subDesc = this.subDesc;
        result = (result + (subDesc != null ? subDesc.hashCode() : 0)) * 31;
        List<ClickKeyWords> subDescKeywords = this.subDescKeywords;
        result = result + (subDescKeywords != null ? subDescKeywords.hashCode() : 0);
        // Finishes the chain with the four ints, each after another multiply by 31.
        return ((((((result * 31) + this.time) * 31) + this.cost) * 31) + this.leftIntegral) * 31 + this.costOrIncome;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntegralExchangeDetail(id=");
        sb.append(this.detailId);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", descKeyWords=");
        sb.append(this.descKeywords);
        sb.append(", subDesc=");
        sb.append(this.subDesc);
        sb.append(", subDescKeyWords=");
        sb.append(this.subDescKeywords);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", costStr=");
        sb.append(this.cost);
        sb.append(", leftIntegral=");
        sb.append(this.leftIntegral);
        sb.append(", costOrIncome=");
        sb.append(this.costOrIncome);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(this.detailId);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.description);
        List<ClickKeyWords> descKeywords = this.descKeywords;
        // A null list is a single 0, while an empty list is 1 followed by a size of 0, so the
        // creator can tell null from empty.
        if (descKeywords != null) {
            // 1 marks a non-null list, followed by its size and items
            parcel.writeInt(1);
            parcel.writeInt(descKeywords.size());
            Iterator<ClickKeyWords> iterator = descKeywords.iterator();
            while (iterator.hasNext()) {
                // Items are written in iteration order with flags 0, and createFromParcel reads
                // them back in that order.
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // subDesc sits between the two lists, and createFromParcel reads it at the same position.
        parcel.writeString(this.subDesc);
        List<ClickKeyWords> subDescKeywords = this.subDescKeywords;
        if (subDescKeywords != null) {
            parcel.writeInt(1);
            parcel.writeInt(subDescKeywords.size());
            Iterator<ClickKeyWords> iterator = subDescKeywords.iterator();
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        // The four ints go last, in the order the constructor takes them.
        parcel.writeInt(this.time);
        parcel.writeInt(this.cost);
        parcel.writeInt(this.leftIntegral);
        parcel.writeInt(this.costOrIncome);
    }

    public static final class IntegralExchangeDetailCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            long detailId = in.readLong();
            String iconUrl = in.readString();
            String description = in.readString();
            ArrayList<ClickKeyWords> descKeywords;
            // Reads the presence flag first. Any non-zero value means a size and that many items
            // follow, and 0 leaves the list null. For example, flag 1 and size 2 read two
            // ClickKeyWords records before subDesc.
            if (in.readInt() != 0) {
                int count = in.readInt();
                descKeywords = new ArrayList<>(count);
                // Counts down to zero. A negative size would already have failed in the ArrayList
                // constructor with IllegalArgumentException.
                for (; count != 0; count--) {
                    descKeywords.add(ClickKeyWords.CREATOR.createFromParcel(in));
                }
            } else {
                descKeywords = null;
            }
            String subDesc = in.readString();
            ArrayList<ClickKeyWords> subDescKeywords = null;
            if (in.readInt() != 0) {
                int count = in.readInt();
                subDescKeywords = new ArrayList<>(count);
                for (; count != 0; count--) {
                    subDescKeywords.add(ClickKeyWords.CREATOR.createFromParcel(in));
                }
            }
            int time = in.readInt();
            int cost = in.readInt();
            int leftIntegral = in.readInt();
            int costOrIncome = in.readInt();
            // If the parcel held a null for iconUrl, description or subDesc, the constructor's
            // null checks throw here.
            return new IntegralExchangeDetail(detailId, iconUrl, description, descKeywords, subDesc, subDescKeywords, time, cost, leftIntegral, costOrIncome);
        }

        @Override
        public Object[] newArray(int size) {
            // Lets Parcel allocate typed arrays of entries.
            return new IntegralExchangeDetail[size];
        }
    }
}
