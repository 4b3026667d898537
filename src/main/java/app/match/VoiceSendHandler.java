/*
 * Voice-button callback for MatchFragment3. When the user has a voice slogan URL, it plays that
 * URL through VoicePlayer with the user's id as the clip key; a null URL does nothing. Only the
 * context is kept.
 */
package app.match;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class VoiceSendHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;

    public VoiceSendHandler(MatchFragment3 matchFragment, Context context2) {
        super(1);
        this.context = context2;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo userInfo = (UserInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        String str = userInfo.voiceSloganUrl;
        if (str != null) {
            VoicePlayer.INSTANCE.playVoice(this.context, str, userInfo.userId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
