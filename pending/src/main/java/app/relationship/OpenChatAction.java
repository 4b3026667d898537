package app.relationship;

import android.content.Context;

import app.chat.message.VoicePlayer;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Click action for a user in the user list. It only plays that user's remote voice and never opens
 * a screen itself.
 */
public final class OpenChatAction extends Lambda implements Function1 {
    public final Context context;

    public OpenChatAction(UserListPage owner, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object receiver1) {
        UserInfo info = (UserInfo) receiver1;
        Intrinsics.e(info, "$receiver");
        String username = info.voiceSloganUrl;
        // Users without a username are skipped silently.
        if (username != null) {
            // The numeric id is passed as text, so 42 becomes "42".
            VoicePlayer.playRemoteVoice(VoicePlayer.INSTANCE, context, username, String.valueOf(info.userId), null, null, 24);
        }
        return Unit.INSTANCE;
    }
}
