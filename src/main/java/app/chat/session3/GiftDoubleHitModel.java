/*
 * A value object for one gift hit run. Two models are equal when both the gift spec and the
 * sent-by-me flag match.
 */
package app.chat.session3;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.platform.conf.GiftSpec;

public final class GiftDoubleHitModel {

    public final GiftSpec giftSpec;

    // sent by me
    public final boolean sentByMe;

    @Override
    public boolean equals(Object p1) {
        return this == p1 || (p1 instanceof GiftDoubleHitModel && Intrinsics.areEqual(giftSpec, ((GiftDoubleHitModel) p1).giftSpec) && this.sentByMe == ((GiftDoubleHitModel) p1).sentByMe);
    }

    @Override
    public int hashCode() {
        GiftSpec spec = giftSpec;
        // Uses the same two fields as equals: the spec's hash times 31, plus 1 when sentByMe is
        // true. For example, a hash of 10 with true gives 311.
        int n2 = (spec != null ? spec.hashCode() : 0) * 31;
        return n2 + (sentByMe ? 1 : 0);
    }

    @Override
    public String toString() {
        // The printed label is isMeGift, which matches the constructor parameter rather than the
        // field name.
        return MessageUtils.appendBoolean(MessageUtils.newBuilderFromString("GiftDoubleHitModel(spec=").append(giftSpec).append(", isMeGift="), sentByMe, ")");
    }

    public GiftDoubleHitModel(GiftSpec spec, boolean isMeGift) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        this.giftSpec = spec;
        this.sentByMe = isMeGift;
    }
}
