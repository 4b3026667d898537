/*
 * Observer that applies page state to the message list fragment. A Ready state pushes its
 * messages, VIP flag and playing id into the fragment's MessageController and reports history
 * loads. It then scrolls to the bottom when a scroll was requested or when the list is found near
 * its end. A NotReady state is only logged, and only when DebugFlags.enabled is set.
 */
package app.chat.message2;

import app.debug.DebugFlags;
import android.util.Log;

import androidx.lifecycle.Observer;


import com.airbnb.epoxy.Typed3EpoxyController;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import pub.fury.im.features.conversation.session.message.MessageController;

public final class PageStateObserver<T> implements Observer {
    public final MessageListFragment fragment;

    @Override
    public void onChanged(Object value) {
        PageStatus pageState = (PageStatus) value;
        if (pageState instanceof PageStatus.Ready) {
            PageStatus.Ready it = (PageStatus.Ready) pageState;
            if (it.reason.type == ChangeReason.ChangeType.HISTORY) {
                // Tells the fragment whether the history page came back empty; this happens before
                // the new data reaches the controller.
                this.fragment.onHistoryLoaded(it.list.isEmpty());
            }

            Typed3EpoxyController controller = (MessageController) this.fragment.getMessageController();
            List list = it.list;
            // The controller shows the newest message first.
            controller.setData(CollectionsKt.asReversed(list), pageState.isVip(), pageState.getPlayingId());
            MessageListFragment fragment = this.fragment;
            if (fragment.pendingScrollToBottom) {
                // The flag is cleared before scrolling, so a pending request is honoured only
                // once.
                fragment.pendingScrollToBottom = false;
                fragment.scrollToBottom();
            } else {
                Ref.BooleanRef nearEnd = new Ref.BooleanRef();
                nearEnd.element = false;
                fragment.withRecyclerView(new NearEndChecker(fragment, nearEnd));
                // nearEnd starts false, so the scroll happens only if NearEndChecker set it while
                // withRecyclerView ran.
                if (nearEnd.element) {
                    this.fragment.scrollToBottom();
                }
            }
        } else if (pageState instanceof PageStatus.NotReady && DebugFlags.enabled) {
            String message = "not ready. current message list page status: " + pageState;
            if (message != null) {
                Log.d("MESSAGE/C2", message.toString());
            }
        }
    }

    public PageStateObserver(MessageListFragment fragment) {
        this.fragment = fragment;
    }
}
