/*
 * Carries one gift event for GiftEffectAdapter; every field is final except leftLockTimeSeconds,
 * which the adapter fills in and counts down while the record heads its queue. The constructor's
 * defaultMask selects default values, and toString prints every field except lockTime.
 */
package app.gift;

import kotlin.jvm.internal.Intrinsics;

public final class GiftRecord2 {
    public final int count;
    public final String giftSn;
    public final String headerImageUrl;
    /**
     * Mutable because addData may replace the -1 default with the adapter's lock and tick
     * decrements it on each call.
     */
    public int leftLockTimeSeconds;
    public final String nickname;
    public final long lockTime;
    public final String receiverNickname;

    public GiftRecord2(String headerImageUrl, String nickname, String receiverNickname, int count,
                       String giftSn, int leftLockTimeSeconds, long lockTime, int defaultMask) {
        Intrinsics.checkNotNullParameter(headerImageUrl, "headerImageUrl");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(receiverNickname, "receiverNickname");
        Intrinsics.checkNotNullParameter(giftSn, "giftSn");

        this.headerImageUrl = headerImageUrl;
        this.nickname = nickname;
        this.receiverNickname = receiverNickname;
        this.count = count;
        this.giftSn = giftSn;
        // bits set in defaultMask replace the matching argument with its default value
        this.leftLockTimeSeconds = (defaultMask & 32) != 0 ? -1 : leftLockTimeSeconds;
        this.lockTime = (defaultMask & 64) != 0 ? -1L : lockTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("headerImageUrl -> ");
        sb.append(this.headerImageUrl);
        sb.append(" nickname -> ");
        sb.append(this.nickname);
        sb.append(" recivernickname -> ");
        sb.append(this.receiverNickname);
        sb.append(" count -> ");
        sb.append(this.count);
        sb.append(" giftsn -> ");
        sb.append(this.giftSn);
        sb.append(" leftLockTimeSeconds -> ");
        sb.append(this.leftLockTimeSeconds);
        return sb.toString();
    }
}
