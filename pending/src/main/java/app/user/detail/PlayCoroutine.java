/*
 * Runs on the main dispatcher for each play tap and asks the shared VoicePlayer to play the
 * profile's remote audio URL. It passes a PlayCallback that holds this coroutine, so later player
 * events reach the page through listener.page and update the play icon. When audioUrl is null
 * nothing is started and no callback fires, so the icon stays as it was.
 */
package app.user.detail;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.content.Context;
import android.widget.LinearLayout;

import app.chat.message.VoicePlayer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garrerix.android.features.detail.UserPage$initHeaderInfo$$inlined$OnClick$1$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
public final class PlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayClickListener listener;

    @Override
    public final Object invokeSuspend(Object $result) {
        ChatUtilsKt.throwOnFailure($result);
        // The cast requires the listener's container to be a LinearLayout; any other view type
        // throws ClassCastException here.
        final LinearLayout container = (LinearLayout) listener.container;
        if (listener.audioUrl != null) {
            Context context = container.getContext();
            // The user id is converted to its decimal string, e.g. 1024 becomes "1024", and passed
            // to the player along with the URL and the callback.
            VoicePlayer.playRemoteVoice(VoicePlayer.instance, context, String.valueOf(listener.userInfo.userId),
                    listener.audioUrl, new PlayCallback(container, this), null, 16);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Continuation completion = (Continuation) obj2;
        return ((PlayCoroutine) (Continuation) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PlayCoroutine(final PlayClickListener listener, Continuation completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PlayCoroutine(listener, completion);
    }
}
