package app.relationship;

import android.content.Context;

import app.match.VoicePlayer;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Like-list action that only plays the user's voice; it opens no profile.
 */
public final class ProfileOpenAction extends Lambda implements Function1 {
    public final Context context;

    public ProfileOpenAction(ILikeListPage page, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        Intrinsics.e(info, "$receiver");
        String username = info.voiceSloganUrl;
        // Users without a username are skipped, and nothing is played for them.
        if (username != null) {
            VoicePlayer.INSTANCE.playVoice(context, username, info.userId);
        }
        return Unit.INSTANCE;
    }
}
