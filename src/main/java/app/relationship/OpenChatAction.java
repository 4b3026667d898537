/*
 * Per-user action for the who-likes-me list that plays the user's voice slogan through
 * app.chat.message.VoicePlayer, keyed by the user id turned into a String, with the slogan URL as
 * the third argument.
 */
package app.relationship;

import android.content.Context;

import app.chat.message.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class OpenChatAction extends Lambda implements Function1 {
    public final Context context;

    public OpenChatAction(WhoLikeMeListPage owner, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "$receiver");
        String username = info.voiceSloganUrl;
        // Users without a slogan URL are skipped, and nothing is played.
        if (username != null) {
            VoicePlayer.playRemoteVoice$default(VoicePlayer.instance, context, String.valueOf(info.userId), username, null, null, 24);
        }
        return Unit.INSTANCE;
    }
}
