/*
 * A click handler for the chat action on an online-notice row. For the clicked UserInfo, it starts
 * an OpenChatJob in the owning OnlineNoticeFragment's scope. The job reads the fragment back
 * through getOwner.
 */
package app.online.notice;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class ChatClickHandler extends Lambda implements Function1 {
    public final OnlineNoticeFragment fragment;

    public ChatClickHandler(OnlineNoticeFragment fragment, Context context) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        UserInfo receiver = (UserInfo) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Each click launches its own job with an empty context, default start and a long argument
        // of 0. The handler returns Unit at once and does not wait for the chat to open.
        ChatUtilsKt.launchTask(this.fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new OpenChatJob(this, receiver, null));
        return Unit.INSTANCE;
    }

    /** The names the Kotlin jobs read. */
    public final OnlineNoticeFragment getOwner() {
        return this.fragment;
    }
}
