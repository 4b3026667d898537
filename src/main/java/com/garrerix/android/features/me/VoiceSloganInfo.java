/*
 * Pairs a voice clip URL with its length and lets the pair be compared, logged and passed between
 * Android components as a Parcelable. writeToParcel sends the string and then the int, and
 * ParcelCreator reads them back in that order.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceSloganInfo implements Parcelable {
    public static final Creator<VoiceSloganInfo> CREATOR = new ParcelCreator();

    public final String voiceUrl;

    public final int voiceTimeLength;

    public boolean equals(Object obj) {
        if (this != obj) {
            VoiceSloganInfo voiceSloganInfo;
            // Two objects are equal only when both URLs match, two nulls included, and the lengths
            // are equal.
            if ((!(obj instanceof VoiceSloganInfo)) || !Intrinsics.areEqual(voiceUrl, (voiceSloganInfo = (VoiceSloganInfo) obj).voiceUrl) || voiceTimeLength != voiceSloganInfo.voiceTimeLength)
                return false;
            return true;
        }
        return true;
    }

    public int hashCode() {
        final String str = voiceUrl;
        final int retVal;
        if (str != null) {
            retVal = str.hashCode();
        } else {
            retVal = 0;
        }
        // Example: a null voiceUrl with length 5 hashes to 0*31 + 5 = 5.
        return retVal * 31 + voiceTimeLength;
    }

    public String toString() {
        final StringBuilder str = new StringBuilder("VoiceSloganInfo(voiceUrl=").append(voiceUrl);
        str.append(", voiceTimeLength=").append(voiceTimeLength);
        str.append(')');
        return str.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(voiceUrl);
        parcel.writeInt(voiceTimeLength);
    }

    public VoiceSloganInfo() {
        // The default is a null URL and a length of 0, so toString then prints voiceUrl=null.
        this(null, 0);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // readString runs before readInt because Java evaluates arguments left to right, which
            // matches the write order.
            return new VoiceSloganInfo(parcel.readString(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int i) {
            return new VoiceSloganInfo[i];
        }
    }

    public VoiceSloganInfo(String voiceUrl, int voiceTimeLength) {
        this.voiceUrl = voiceUrl;
        this.voiceTimeLength = voiceTimeLength;
    }
}
