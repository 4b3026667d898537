/*
 * Holds one gift entry from a package response: how many of a gift there are and the gift's sn,
 * read by Gson under the keys Num and Sn. findGiftSpec resolves the sn against the gift specs held
 * by UserSession. The nested creator rebuilds entries from the same int-then-string layout that
 * writeToParcel writes.
 */
package com.garrerix.android.payment.gifts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.party.model.UserSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import pub.fury.platform.conf.GiftSpec;

public final class PackageGift implements Parcelable {
    public static final Parcelable.Creator<PackageGift> CREATOR = new PackageGiftCreator();

    @SerializedName(value = "Num")
    public final int num;
    @SerializedName(value = "Sn")
    public final String sn;

    /**
     * Without arguments an entry has count 0 and an empty sn.
     */
    public PackageGift() {
        this((int) 0, "");
    }

    public PackageGift(int i, String str) {

        this.num = i;
        this.sn = str;
    }

    /**
     * Scans UserSession.giftSpecs() in order and returns the first spec whose id equals sn, or
     * null when none matches or the list is empty; each call repeats the linear search.
     */
    public final GiftSpec findGiftSpec() {
        Object gift;
        Iterator<GiftSpec> it = UserSession.giftSpecs().iterator();
        while (true) {
            if (!it.hasNext()) {
                gift = null;
                break;
            }
            gift = it.next();
            if (Intrinsics.areEqual(((GiftSpec) gift).id, sn)) {
                break;
            }
        }
        return (GiftSpec) gift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackageGift)) {
                return false;
            }

            PackageGift other = (PackageGift) obj;
            if (this.num == other.num) {
                String sn = this.sn;
                String str2 = other.sn;

                return Intrinsics.areEqual(sn, str2);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null sn counts as 0, so for num 2 and a null sn the hash is 62.
        return (this.num * 31) + (sn != null ? sn.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PackageGift(num=");
        stringBuilder.append(this.num);
        stringBuilder.append(", sn=");
        stringBuilder.append(this.sn);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // num must be written before sn, the order in which createFromParcel reads them back.
        parcel.writeInt(this.num);
        parcel.writeString(this.sn);
    }

    public static final class PackageGiftCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            return new PackageGift(in.readInt(), in.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new PackageGift[i];
        }
    }
}
