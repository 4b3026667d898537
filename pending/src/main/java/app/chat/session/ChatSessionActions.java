/*
 * Defines what a chat session implementation offers: building the screen fragment for a
 * conversation, exposing a typing-state LiveData plus kind, mode and source values, and sending
 * voice, location, card and gift messages, resending a message and clearing history. Each send,
 * resend and clear method is a suspend function in Java form. It takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker. SessionHolder keeps
 * static references of this type.
 */
package app.chat.session;

import app.result.Result;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.im.client.ImChatPresenter;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pb.Conversation;

import pub.fury.im.domain.entity.EMessage;
import pub.fury.platform.conf.GiftSpec;

public interface ChatSessionActions {

    Fragment createFragment(Conversation.Chat chat);


    LiveData<Boolean> typingState();

    int getSessionKind();

    int getMode();

    String getSource();

    Object sendVoiceMessage(Context context, NavigationHost host, boolean flag,
                                     int count, long id, Continuation<? super Unit> continuation);

    Object resendMessage(Context context, NavigationHost host, EMessage msg,
                                  Continuation<? super Result<Integer>> continuation);

    Object sendLocation(Context context, NavigationHost host, boolean flag,
                                 long id, Continuation<? super Result<Unit>> continuation);

    Object sendCard(Context context, NavigationHost host, ImChatPresenter presenter,
                             Conversation.Chat chat, boolean flag, Continuation<? super Unit> continuation);

    Object sendGift(Context context, NavigationHost host, GiftSpec gift,
                             long chatId, long targetuId, Long flashGiftItemId, int num,
                             Function1<? super Integer, Unit> callback,
                             Continuation<? super Result<Unit>> continuation);

    /**
     * clearHistory takes nothing but the continuation, so the implementation must already know
     * which chat it clears.
     */
    Object clearHistory(Continuation<? super Unit> continuation);
}
