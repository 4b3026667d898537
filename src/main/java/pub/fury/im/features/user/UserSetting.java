/*
 * Holds a user's id, four private chat call prices and two boolean toggles as an immutable value
 * that Gson reads from JSON and Android passes as a Parcelable. The plain constructor stores its
 * arguments as given. The constructor with a trailing seq mask first resets selected arguments to
 * 0 or false, then stores them. The parcel layout is userId as a long, the four prices as ints,
 * then the two toggles as ints, and createFromParcel reads them back in that same order. equals
 * and hashCode cover all seven fields.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param videoPrice 私聊视频收费
 * @param voicePrice 私聊语音收费
 * @param realVideoPrice 私聊真实连接视频收费
 * @param realVoicePrice 私聊真实连接语音收费
 */
public final class UserSetting implements Parcelable {

    /**
     * Read from the JSON key user_id. It is the only long field, so it is the only field written
     * with writeLong and read with readLong.
     */
    @SerializedName(value = "user_id") public final long userId;

    @SerializedName(value = "video_price") public final int videoPrice;

    @SerializedName(value = "voice_price") public final int voicePrice;

    @SerializedName(value = "real_video_price") public final int realVideoPrice;

    @SerializedName(value = "real_voice_price") public final int realVoicePrice;

    @SerializedName(value = "is_messenger_enabled") public final boolean messengerEnabled;

    @SerializedName(value = "is_match_local_enabled") public final boolean matchLocalEnabled;


    public UserSetting(long userId, int videoPrice, int voicePrice, int realVideoPrice, int realVoicePrice, boolean messengerEnabled, boolean matchLocalEnabled) {
        this.userId = userId;
        this.videoPrice = videoPrice;
        this.voicePrice = voicePrice;
        this.realVideoPrice = realVideoPrice;
        this.realVoicePrice = realVoicePrice;
        this.messengerEnabled = messengerEnabled;
        this.matchLocalEnabled = matchLocalEnabled;
    }

    /**
     * Bit 1 has no branch, so userId is always kept as given. Bits 0x2 through 0x40 reset
     * videoPrice, voicePrice, realVideoPrice, realVoicePrice, messengerEnabled and
     * matchLocalEnabled, in parameter order. Example: seq=0x12 (0x10|0x02) zeroes videoPrice and
     * realVoicePrice and keeps every other argument.
     */
    public UserSetting(long userId, int videoPrice, int voicePrice, int realVideoPrice, int realVoicePrice, boolean messengerEnabled, boolean matchLocalEnabled, int seq) {
        // Each set bit of seq replaces the matching argument with its default value
        if ((seq & 2) != 0) {
            videoPrice = 0;
        }
        if ((seq & 4) != 0) {
            voicePrice = 0;
        }
        if ((seq & 8) != 0) {
            realVideoPrice = 0;
        }
        if ((seq & 0x10) != 0) {
            realVoicePrice = 0;
        }
        if ((seq & 0x20) != 0) {
            messengerEnabled = false;
        }
        if ((seq & 0x40) != 0) {
            matchLocalEnabled = false;
        }
        this.userId = userId;
        this.videoPrice = videoPrice;
        this.voicePrice = voicePrice;
        this.realVideoPrice = realVideoPrice;
        this.realVoicePrice = realVoicePrice;
        this.messengerEnabled = messengerEnabled;
        this.matchLocalEnabled = matchLocalEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof UserSetting)) return false;
            UserSetting another = (UserSetting) object;

            if (this.userId != another.userId) return false;
            if (this.videoPrice != another.videoPrice) return false;
            if (this.voicePrice != another.voicePrice) return false;
            if (this.realVideoPrice != another.realVideoPrice) return false;
            if (this.realVoicePrice != another.realVoicePrice) return false;
            if (this.messengerEnabled != another.messengerEnabled) return false;
            if (this.matchLocalEnabled != another.matchLocalEnabled) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int by XOR-ing its high and low halves. The
        // 31-multiplier chain then follows, with each toggle adding 1 or 0.
        int result = Long.hashCode(userId);
        result = result * 31;
        result += videoPrice;
        result = result * 31;

        result += voicePrice;
        result = result * 31;

        result += realVideoPrice;
        result = result * 31;

        result += realVoicePrice;
        result = result * 31;

        result += messengerEnabled ? 1 : 0;
        result = result * 31;

        result += matchLocalEnabled ? 1 : 0;

        return result;
    }

    @Override
    public String toString() {
        // The two toggles are labelled messengerEnable and matchLocalEnable here, not by their
        // field names, so any text matching on this output must use these labels.
        return "UserSetting(userId=" + userId + ", videoPrice=" + videoPrice + ", voicePrice=" + voicePrice + ", realVideoPrice=" + realVideoPrice + ", realVoicePrice=" + realVoicePrice + ", messengerEnable=" + messengerEnabled + ", matchLocalEnable=" + matchLocalEnabled + ")";
    }

    public static final Creator<UserSetting> CREATOR = new ParcelCreator();
    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // readLong comes first to match writeLong(userId); then come four int reads for the
            // prices and two ints where nonzero means true.
            return new UserSetting(in.readLong(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public Object[] newArray(int size) {
            return new UserSetting[size];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeLong(userId);
        parcel.writeInt(videoPrice);
        parcel.writeInt(voicePrice);
        parcel.writeInt(realVideoPrice);
        parcel.writeInt(realVoicePrice);
        // Toggles are written as 1 or 0 because createFromParcel treats any nonzero int as true.
        parcel.writeInt(messengerEnabled ? 1 : 0);
        parcel.writeInt(matchLocalEnabled ? 1 : 0);
    }
}
