/*
 * Plays a user's voice slogan: it reads voiceSloganUrl from the UserInfo and hands it, with the
 * stored context and the user's id, to VoicePlayer.
 */
package app.relationship;

import android.content.Context;

import app.match.VoicePlayer;

import pub.fury.im.features.user.UserInfo;

public final class ShareInfoLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only the context is kept; the page argument is not stored.
     */
    public final Context context;

    public ShareInfoLambda(FriendListPage friendListPage, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        String str2 = userInfo2.voiceSloganUrl;
        // A null URL skips playback silently; an empty string is still passed on.
        if (str2 != null) {
            VoicePlayer.instance.playVoice(this.context, str2, userInfo2.userId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
