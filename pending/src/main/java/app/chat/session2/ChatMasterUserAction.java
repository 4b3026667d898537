/*
 * Given an ImChatPresenter, launches a typing report for the captured chat on the presenter's
 * ChatViewModel. The sender is the chat's master user id, or the logged-in user's id when the chat
 * has none.
 */
package app.chat.session2;

import app.bridge.BridgeHolder;
import app.home.badge.BaseSessionVM;
import app.im.client.ImChatPresenter;
import app.session.chat.ChatViewModel;
import app.session.chat.ReportTypingCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

public final class ChatMasterUserAction extends Lambda implements Function1 {


    public final Conversation.Chat chat;


    @Override
    public Object invoke(Object value) {
        ImChatPresenter presenter = (ImChatPresenter) value;
        ChatViewModel chatViewModel = presenter.getChatViewModel();
        Conversation.Chat tmp = this.chat;
        // Any id of zero or below counts as no master user. For example, 0 or -1 falls back to
        // BridgeHolder.bridge.getUserId(), while 1001 is used as is.
        long masterUserId = tmp.getMasterUserId();
        // 没有主用户时使用当前登录用户
        Long senderId = masterUserId <= 0 ? Long.valueOf(BridgeHolder.bridge.getUserId()) : Long.valueOf(masterUserId);
        ChatViewModel vm = chatViewModel;
        // A presenter without a view model ends in an exception, so no report is launched.
        if (vm == null) {
            throw null;
        }
        // ReportTypingCoroutine gets the view model, chat and chosen sender. The lambda returns
        // Unit right after handing it to BaseSessionVM.launch.
        BaseSessionVM.launch(vm, null, new ReportTypingCoroutine(vm, tmp, senderId, null), 1,
            null);
        return Unit.INSTANCE;
    }

    public ChatMasterUserAction(Conversation.Chat chat) {
        super(1);
        this.chat = chat;
    }
}
