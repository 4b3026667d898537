/*
 * Immutable row data for one online user as shown by OnlineGroupAdapter. OnlineGroupBaseModel
 * builds it from a UserInfo. Its text fields are never null because the constructor checks them.
 * equals and hashCode cover all eight fields, so equal rows hash alike.
 */
package app.online.notice;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineGroupInfo {
    public final long userId;
    public final String avatarUrl;
    public final String nickname;
    public final boolean isVip;
    public final boolean showCoins;
    /**
     * Shown in the info line only when above zero.
     */
    public final int ageInt;
    public final String region;
    /**
     * Chooses the animation's resting frame, and whether a chat tap also plays the animation.
     */
    public final boolean canStartChat;

    @Override
    public String toString() {
        return new StringBuilder("OnlineGroupInfo(userId=").append(this.userId).append(", avatarUrl=").append(this.avatarUrl).append(", nickname=").append(this.nickname).append(", isVip=").append(this.isVip).append(", showCoins=").append(this.showCoins).append(", ageInt=").append(this.ageInt).append(", region=").append(this.region).append(", canStartChat=").append(this.canStartChat).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Field-order chain with multiplier 31, where each step multiplies the running value by 31
        // and adds the next field's hash, and booleans count 1 or 0. For instance userId 2 with
        // every other part 0 gives 2·31^7; int overflow simply wraps.
        int result = Long.hashCode(this.userId);
        String text = this.avatarUrl;
        int result1 = ((result * 31 + (text != null ? text.hashCode() : 0)) * 31 + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31;

        int result2;

        result2 = isVip ? 1 : 0;
        if (result2 != 0) {
            result2 = 1;
        }

        result = (result1 + result2) * 31;
        result2 = showCoins ? 1 : 0;
        if (result2 != 0) {
            result2 = 1;
        }

        int result3 = (result + result2) * 31;
        result = ageInt;
        result = (result3 + result) * 31;
        text = region;
        result = ((result + (text != null ? text.hashCode() : 0)) * 31);

        result2 = canStartChat ? 1 : 0;
        return result + result2;
    }

    @Override
    public boolean equals(final Object other) {
        // The same reference is equal at once; otherwise the other object must be an
        // OnlineGroupInfo with every field equal, strings compared null-safely.
        if (this != other) {
            if (other instanceof OnlineGroupInfo) {
                OnlineGroupInfo info = (OnlineGroupInfo) other;
                if ((userId == info.userId) &&
                        Intrinsics.areEqual(avatarUrl, info.avatarUrl) &&
                        Intrinsics.areEqual(nickname, info.nickname) &&
                        (isVip == info.isVip) &&
                        (showCoins == info.showCoins) &&
                        (ageInt == info.ageInt) &&
                        Intrinsics.areEqual(region, info.region) &&
                        (canStartChat == info.canStartChat)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public OnlineGroupInfo(long userId, String avatarUrl, String nickname, boolean isVip, boolean showCoins, int ageInt, String region, boolean canStartChat) {
        // Null text throws here, so OnlineGroupBaseModel substitutes empty strings first.
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(region, "region");
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.isVip = isVip;
        this.showCoins = showCoins;
        this.ageInt = ageInt;
        this.region = region;
        this.canStartChat = canStartChat;
    }

    /**
     * Builds a row with zero id and age, empty text and every flag false.
     */
    public OnlineGroupInfo() {
        this(0L, "", "", false, false, 0, "", false);
    }
}
