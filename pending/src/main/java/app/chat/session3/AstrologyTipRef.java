/*
 * Wraps a ChatSessionFragment as a two-argument Kotlin function taking a Context and a chat
 * message. Each call is passed to the fragment's static forwardSystemMessage, with the bound
 * fragment as its first argument.
 */
package app.chat.session3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

public final class AstrologyTipRef extends FunctionReference implements Function2 {

    public AstrologyTipRef(ChatSessionFragment chatSessionFragment) {
        super(2, (Object) chatSessionFragment, ChatSessionFragment.class, "onAstrologyTipClick", "onAstrologyTipClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Context context = (Context)p1;
        Conversation.ChatMessage message = (Conversation.ChatMessage)p2;
        // The casts run before these checks, so an argument of the wrong type fails with
        // ClassCastException. A null argument fails here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(message, "p2");
        ChatSessionFragment.forwardSystemMessage((ChatSessionFragment)this.receiver, context, message);
        return Unit.INSTANCE;
    }



}
