package app.relationship;

import android.content.Context;

import app.match.VoicePlayer;

import pub.fury.im.features.user.UserInfo;

public final class ShareInfoLambda extends h0.t.d.l implements h0.t.c.l {
    public final Context context;

    public ShareInfoLambda(FriendListPage friendListPage, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object i(Object userInfo) {
        UserInfo userInfo2 = (UserInfo) userInfo;
        String str2 = userInfo2.voiceSloganUrl;
        // A user without a voice URL is skipped silently. voiceTime is passed on unchecked, even
        // when it is zero.
        if (str2 != null) {
            VoicePlayer.instance.playVoice(this.context, str2, userInfo2.userId);
        }
        return h0.m.a;
    }
}
