/*
 * Groups the audit states of seven verification items into one immutable Parcelable response
 * object keyed by Gson names. Six items are AuthItemInfo and one is VideoAuthInfo, and any of them
 * may be null. Parceling writes each item in a fixed order as a presence flag (1 or 0), followed
 * by the item's own data when present. The creator reads the flags in that same order and passes
 * the items to the constructor, whose parameter order matches the parcel order rather than the
 * field declaration order. equals, hashCode and toString cover all seven items. getRealPerson and
 * getAuthStatus return avatarVerification and voiceSloganAuth.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStatusInfo implements Parcelable {
    /**
     * Android needs the static CREATOR field to rebuild this class from a parcel.
     */
    public static final Parcelable.Creator<AuthStatusInfo> CREATOR = new AuthStatusInfoCreator();
    @SerializedName("alipay")
    public final AuthItemInfo alipayAuth;
    @SerializedName("avatar")
    public final AuthItemInfo avatarAuth;
    /**
     * Filled from the "avatar_auth" key. It is a different item from avatarAuth, which comes from
     * "avatar".
     */
    @SerializedName("avatar_auth")
    public final AuthItemInfo avatarVerification;
    @SerializedName("name")
    public final AuthItemInfo nameAuth;
    @SerializedName("nickname")
    public final AuthItemInfo nicknameAuth;
    @SerializedName("voice_slogan")
    public final AuthItemInfo voiceSloganAuth;
    @SerializedName("video_background")
    public final VideoAuthInfo videoBackgroundAuth;

    public static final class AuthStatusInfoCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new AuthStatusInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates the arguments left to right, so the seven flag-and-item reads happen
            // in parcel order. A flag of 0 means the item was null and none of its data follows.
            return new AuthStatusInfo(parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AuthItemInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? VideoAuthInfo.CREATOR.createFromParcel(parcel) : null);
        }
    }

    /** The real-person check (avatar_auth). */
    public AuthItemInfo getRealPerson() {
        return avatarVerification;
    }

    /**
     * The creator depends on this parameter order, which matches the order writeToParcel writes.
     * Reordering the parameters without changing both would put items into the wrong fields.
     */
    public AuthStatusInfo(AuthItemInfo alipayAuth, AuthItemInfo nameAuth, AuthItemInfo voiceSloganAuth, AuthItemInfo avatarAuth, AuthItemInfo avatarVerification, AuthItemInfo nicknameAuth, VideoAuthInfo videoBackgroundAuth) {
        this.alipayAuth = alipayAuth;
        this.nameAuth = nameAuth;
        this.voiceSloganAuth = voiceSloganAuth;
        this.avatarAuth = avatarAuth;
        this.avatarVerification = avatarVerification;
        this.nicknameAuth = nicknameAuth;
        this.videoBackgroundAuth = videoBackgroundAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthStatusInfo) {
                AuthStatusInfo authStatusInfo = (AuthStatusInfo) obj;
                if (Intrinsics.areEqual(this.alipayAuth, authStatusInfo.alipayAuth) && Intrinsics.areEqual(this.nameAuth, authStatusInfo.nameAuth) && Intrinsics.areEqual(this.voiceSloganAuth, authStatusInfo.voiceSloganAuth) && Intrinsics.areEqual(this.avatarAuth, authStatusInfo.avatarAuth) && Intrinsics.areEqual(this.avatarVerification, authStatusInfo.avatarVerification) && Intrinsics.areEqual(this.nicknameAuth, authStatusInfo.nicknameAuth) && Intrinsics.areEqual(this.videoBackgroundAuth, authStatusInfo.videoBackgroundAuth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AuthItemInfo alipay = this.alipayAuth;
        int videoHash = 0;
        // Each item is folded in with a factor of 31, and a null item adds 0, so an object with
        // all items null hashes to 0.
        int result = (alipay != null ? alipay.hashCode() : 0) * 31;
        AuthItemInfo name = this.nameAuth;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        AuthItemInfo voiceSlogan = this.voiceSloganAuth;
        result = (result + (voiceSlogan != null ? voiceSlogan.hashCode() : 0)) * 31;
        AuthItemInfo avatar = this.avatarAuth;
        result = (result + (avatar != null ? avatar.hashCode() : 0)) * 31;
        AuthItemInfo avatarVerification = this.avatarVerification;
        result = (result + (avatarVerification != null ? avatarVerification.hashCode() : 0)) * 31;
        AuthItemInfo nickname = this.nicknameAuth;
        result = (result + (nickname != null ? nickname.hashCode() : 0)) * 31;
        VideoAuthInfo videoBackground = this.videoBackgroundAuth;
        if (videoBackground != null) {
            videoHash = videoBackground.hashCode();
        }
        // The video item is added last without a final multiply by 31, matching the last field in
        // the chain.
        return result + videoHash;
    }

    @Override
    public String toString() {
        // The labels are shorter than the field names. avatarVerification prints as "avatarAuth",
        // while avatarAuth prints as "avatar".
        return MessageUtils.newBuilderFromString("AuthStatusInfo(alipay=").append(this.alipayAuth).append(", name=").append(this.nameAuth)
                .append(", voiceSlogan=").append(this.voiceSloganAuth).append(", avatar=").append(this.avatarAuth)
                .append(", avatarAuth=").append(this.avatarVerification).append(", nickname=").append(this.nicknameAuth)
                .append(", videoBg=").append(this.videoBackgroundAuth).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each item is written as flag 1 followed by its own fields, or as a lone 0 when it is
        // null; the creator expects exactly this layout.
        AuthItemInfo alipay = this.alipayAuth;
        if (alipay != null) {
            parcel.writeInt(1);
            alipay.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        AuthItemInfo name = this.nameAuth;
        if (name != null) {
            parcel.writeInt(1);
            name.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        AuthItemInfo voiceSlogan = this.voiceSloganAuth;
        if (voiceSlogan != null) {
            parcel.writeInt(1);
            voiceSlogan.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        AuthItemInfo avatar = this.avatarAuth;
        if (avatar != null) {
            parcel.writeInt(1);
            avatar.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        AuthItemInfo avatarVerification = this.avatarVerification;
        if (avatarVerification != null) {
            parcel.writeInt(1);
            avatarVerification.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        AuthItemInfo nickname = this.nicknameAuth;
        if (nickname != null) {
            parcel.writeInt(1);
            nickname.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // The video item comes last, matching the last argument the creator reads.
        VideoAuthInfo videoBackground = this.videoBackgroundAuth;
        if (videoBackground != null) {
            parcel.writeInt(1);
            videoBackground.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /** The voice signature's audit state (Kotlin readers call it authStatus). */
    public final AuthItemInfo getAuthStatus() {
        return this.voiceSloganAuth;
    }
}
