/*
 * Plays a user's voice slogan when invoked with a UserInfo receiver, handing VoicePlayer the
 * slogan URL, the user id and the Context captured at construction.
 */
package app.match;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class ContactActionHandler extends Lambda implements Function1 {
    public final Context context;

    public ContactActionHandler(MatchFragment2 matchFragment2, Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        String str2 = userInfo.voiceSloganUrl;
        // Users without a voiceSloganUrl are skipped silently, and Unit is still returned.
        if (str2 != null) {
            VoicePlayer.INSTANCE.playVoice(ContactActionHandler.this.context, str2, userInfo.userId);
        }
        return Unit.INSTANCE;
    }
}
