/*
 * Holds one top message with its sender's details and content; remainingTicks is the only mutable
 * field, counted down by TopMessageAdapter while the message is first in its list.
 */
package app.gift;

import kotlin.jvm.internal.Intrinsics;

public final class TopMessage {
    public final int age;
    public final String content;
    public final int gender;
    public final String headerImageUrl;
    public final String nickname;
    public int remainingTicks;
    /**
     * In seconds; the adapter multiplies by 1000 to pass milliseconds to formatRelativeMillis.
     */
    public final long timestampSeconds;

    public TopMessage(String headerImageUrl, String nickname, int gender, int age, long timestampSeconds, String content,
                      int remainingTicks, int defaultMask) {
        Intrinsics.checkNotNullParameter(headerImageUrl, "headerImageUrl");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(content, "content");

        this.headerImageUrl = headerImageUrl;
        this.nickname = nickname;
        this.gender = gender;
        // bits set in defaultMask replace the matching argument with its default value
        this.age = (defaultMask & 8) != 0 ? 0 : age;
        this.timestampSeconds = timestampSeconds;
        this.content = content;
        this.remainingTicks = (defaultMask & 64) != 0 ? -1 : remainingTicks;
    }
}
