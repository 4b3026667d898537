/*
 * Holds three match-related boolean flags from Gson keys video_switch, voice_switch and
 * poor_pop_recharge as an immutable Parcelable. All three default to false. Each flag is parceled
 * as an int (1 for true, 0 for false), written in the order videoSwitch, voiceSwitch,
 * poorPopRecharge. The creator reads them back in that order into the constructor. equals and
 * hashCode compare all three flags.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileInfoMatch implements Parcelable {
    public static final Parcelable.Creator<ProfileInfoMatch> CREATOR = new ProfileInfoMatchCreator();
    @SerializedName("poor_pop_recharge")
    public final boolean poorPopRecharge;
    @SerializedName("video_switch")
    public final boolean videoSwitch;
    @SerializedName("voice_switch")
    public final boolean voiceSwitch;

    public static final class ProfileInfoMatchCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new ProfileInfoMatch[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Any nonzero int reads back as true, not just 1.
            return new ProfileInfoMatch(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileInfoMatch) {
                ProfileInfoMatch profileInfoMatch = (ProfileInfoMatch) obj;
                if (this.videoSwitch == profileInfoMatch.videoSwitch && this.voiceSwitch == profileInfoMatch.voiceSwitch && this.poorPopRecharge == profileInfoMatch.poorPopRecharge) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public ProfileInfoMatch() {
        this(false, false, false);
    }

    /**
     * The parameter order (video, voice, recharge) differs from the field declaration order but
     * matches the parcel order the creator reads.
     */
    public ProfileInfoMatch(boolean videoSwitch, boolean voiceSwitch, boolean poorPopRecharge) {
        this.videoSwitch = videoSwitch;
        this.voiceSwitch = voiceSwitch;
        this.poorPopRecharge = poorPopRecharge;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, so true, false, true hashes to (1*31+0)*31+1 = 962.
        int videoHash = this.videoSwitch ? 1 : 0;
        int result = videoHash * 31;
        int voiceHash = this.voiceSwitch ? 1 : 0;
        result = (result + voiceHash) * 31;
        int rechargeHash = this.poorPopRecharge ? 1 : 0;
        return result + rechargeHash;
    }

    @Override
    public String toString() {
        // The labels differ from the field names: videoSwitch prints as videoSwitchOn and
        // voiceSwitch as voiceSwitchOn.
        return MessageUtils.appendBoolean(MessageUtils.newBuilderFromString("ProfileInfoMatch(videoSwitchOn=").append(this.videoSwitch)
                .append(", voiceSwitchOn=").append(this.voiceSwitch).append(", poorPopRecharge="), this.poorPopRecharge, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order must stay in step with the creator's three reads.
        parcel.writeInt(this.videoSwitch ? 1 : 0);
        parcel.writeInt(this.voiceSwitch ? 1 : 0);
        parcel.writeInt(this.poorPopRecharge ? 1 : 0);
    }
}
