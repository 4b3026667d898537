/*
 * Value holder for a list of users who liked, a list of recommended users and a flag for showing
 * the recommendations, with data-class style copy, equality, hashing and text form. The fields are
 * public and mutable, so a LikeData used as a map key or set member must not be changed after
 * insertion, or later lookups will miss it.
 */
package app.match;

import java.util.List;

import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.features.user.UserInfo;

public final class LikeData {
    public List<UserInfo> likes;
    public List<UserInfo> recommends;
    public boolean shouldShowRecommend;

    public LikeData(List<UserInfo> likes, List<UserInfo> recommends, boolean shouldShowRecommend) {
        this.likes = likes;
        this.recommends = recommends;
        this.shouldShowRecommend = shouldShowRecommend;
    }

    /**
     * Copies using defaults selected by the bit mask: bit 1 keeps likes, bit 2 keeps recommends
     * and bit 4 keeps the flag from likeData. Example: mask 2 takes likes and the flag from the
     * arguments and takes recommends from the original.
     */
    public static LikeData copy$default(
            LikeData likeData,
            List likes,
            List recommends,
            boolean shouldShowRecommend,
            int i2) {
        boolean shouldShowRecommend2;
        List likes2;
        List recommends2;
        if ((i2 & 1) != 0) {
            likes2 = likeData.likes;
        } else {
            likes2 = likes;
        }
        if ((i2 & 2) != 0) {
            recommends2 = likeData.recommends;
        } else {
            recommends2 = recommends;
        }
        if ((i2 & 4) != 0) {
            shouldShowRecommend2 = likeData.shouldShowRecommend;
        } else {
            shouldShowRecommend2 = shouldShowRecommend;
        }
        return new LikeData(likes2, recommends2, shouldShowRecommend2);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when both lists compare equal, with null-aware comparison, and the flags match;
        // the same instance is equal immediately.
        if (this != obj) {
            if (obj instanceof LikeData) {
                LikeData likeData = (LikeData) obj;
                if (Intrinsics.areEqual(this.likes, likeData.likes)
                        && Intrinsics.areEqual(this.recommends, likeData.recommends)
                        && this.shouldShowRecommend == likeData.shouldShowRecommend) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserInfo> list = this.likes;
        int i2 = 0;
        // Example: null likes, null recommends and a true flag give ((0 * 31) + 0) * 31 + 1 = 1;
        // non-null lists contribute their own hashCode.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<UserInfo> list2 = this.recommends;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        int i3 = (hashCode + i2) * 31;
        boolean z2 = this.shouldShowRecommend;
        if (z2) {
            z2 = true;
        }
        return i3 + (z2 ? 1 : 0);
    }

    // Default-argument constructor: both lists are always null, the flag falls back to false when bit 4 is set.
    public LikeData(List list, List list2, boolean shouldShowRecommend, int i2) {
        if ((i2 & 4) != 0) {
            shouldShowRecommend = false;
        }
        this.likes = null;
        this.recommends = null;
        this.shouldShowRecommend = shouldShowRecommend;
    }

    public LikeData() {
        // Mask 7 sets all three default bits, which gives null lists and a false flag.
        this(null, null, false, 7);
    }

    @Override
    public String toString() {
        // The labels read likeUsers, recommendUsers and shouldShowRecommendData rather than the
        // field names.
        StringBuilder sb = MessageUtils.newBuilderFromString("LikeData(likeUsers=");
        sb.append(this.likes);
        sb.append(", recommendUsers=");
        sb.append(this.recommends);
        sb.append(", shouldShowRecommendData=");
        sb.append(this.shouldShowRecommend);
        sb.append(")");
        return sb.toString();
    }
}
