/*
 * Per-user action for the follow list that plays the user's voice slogan through
 * app.match.VoicePlayer, passing the slogan URL and the user's numeric id; users without a slogan
 * are skipped.
 */
package app.relationship;

import android.content.Context;

import app.match.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ChatStartAction extends Lambda implements Function1 {
    public final Context context;

    public ChatStartAction(FollowPage page, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        String username = info.voiceSloganUrl;
        // A null voiceSloganUrl means nothing is played, and the call still returns Unit.
        if (username != null) {
            VoicePlayer.INSTANCE.playVoice(context, username, info.userId);
        }
        return Unit.INSTANCE;
    }
}
