/*
 * Receives a Triple of message page, from-user-detail flag and source tag, and stores all three on
 * the list page. It then refreshes the empty state, feeds the Epoxy controller and reconfigures
 * pull-to-refresh. Finally it chooses a scroll: to a target message, to the bottom, a delayed
 * bottom scroll on first load, or a bottom scroll that depends on a visible-item check. The fields
 * loading and mediaTarget link this observer to ScrollToBottomTask, which clears loading once its
 * delayed scroll has run.
 */
package app.party.session;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.airbnb.epoxy.Typed3EpoxyController;

import app.core.timer.TimerJob;
import app.debug.DebugFlags;
import app.party.cache.PMsgPage;
import app.ui.lifecycle.LifecycleTasks;
import chat.util.ops.MessageUtils;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import pub.fury.im.features.conversation.session.message.MessageController;

public final class MessageStateObserver<T> implements Observer {
    public final PartyMsgListPage page;

    public MessageStateObserver(PartyMsgListPage page) {
        this.page = page;
    }

    @Override
    public void onChanged(Object obj) {
        Triple triple = (Triple) obj;
        PartyMsgListPage page = this.page;
        PMsgPage pMsgPage = (PMsgPage) triple.getFirst();
        // pagingState has to be stored before configureRefreshLayout and the scroll checks below,
        // because both read it from the page and not from the triple.
        page.pagingState = pMsgPage;
        page.updateEmptyState(pMsgPage.data.isEmpty());
        // Unboxing throws if the second element is null. PartyTripleBuilder never yields a null
        // there, because it falls back to the page's current flag.
        this.page.fromUserDetail = (Boolean) triple.getSecond();
        PartyMsgListPage page2 = this.page;
        page2.sourceTag = (String) triple.getThird();
        Typed3EpoxyController controller = (MessageController) page2.getController();
        // The controller gets the new data, the flag and the tag in one setData call, so one
        // rebuild reflects all three together.
        controller.setData(this.page.pagingState.data, this.page.fromUserDetail, this.page.sourceTag);
        // RefreshLayoutConfigurer reads pagingState through this observer when it runs, so it sees
        // the page just stored above.
        this.page.configureRefreshLayout(new RefreshLayoutConfigurer(this));
        // An empty page skips all scrolling, leaving only the data, empty-state and refresh
        // updates above.
        if (!this.page.pagingState.isEmpty()) {
            if (DebugFlags.info) {
                // The line built here reads, for example, "on msg list notified. [10,30]
                // targetId:25  isContinued:true" for a range from 10 to 30 with target 25.
                StringBuilder newBuilderFromString = MessageUtils.newBuilderFromString("on msg list notified. [");
                newBuilderFromString.append(this.page.pagingState.range.getStart());
                newBuilderFromString.append(',');
                newBuilderFromString.append(this.page.pagingState.range.getEndInclusive());
                newBuilderFromString.append("] targetId:");
                newBuilderFromString.append(this.page.pagingState.targetId);
                newBuilderFromString.append("  isContinued:");
                newBuilderFromString.append(this.page.pagingState.isContinuous());
                String sb = newBuilderFromString.toString();
                if (sb != null) {
                    Log.i("IMVM/P/MSG", sb.toString());
                }
            }
            Long l = this.page.pagingState.targetId;
            // A target is used only when it is positive and lies inside the loaded page. A null,
            // zero or out-of-range id falls through to the bottom-scroll branch instead.
            if (l != null && l.longValue() > 0 && this.page.pagingState.contains(l.longValue())) {
                // When the target sits close to the message that kotlin.collections.CollectionsKt.last returns, the list goes
                // to the bottom instead. For example, ids 105 and 103 give 2, which is at most 3.
                if (this.page.pagingState.containsTarget() && kotlin.collections.CollectionsKt.last(this.page.pagingState.data).getMessageId() - l.longValue() <= 3) {
                    if (DebugFlags.debug) {
                        Log.d("IMVM/P/MSG", "scroll to bottom target".toString());
                    }
                    this.page.scrollToBottom();
                } else {
                    if (DebugFlags.debug) {
                        String message = "scroll to target msg: " + l.longValue();
                        if (message != null) {
                            Log.d("IMVM/P/MSG", message.toString());
                        }
                    }
                    PartyMsgListPage page3 = this.page;
                    long longValue = l.longValue();
                    TimerJob timerJob = page3.mediaTarget;
                    // If the delayed first-load bottom scroll is still pending, it is cancelled
                    // and loading is cleared, so that it cannot pull the list away from the target
                    // afterwards.
                    if (page3.loading && timerJob != null) {
                        timerJob.cancel();
                        page3.loading = false;
                    }
                    // The scroll to the target id is posted through LifecycleTasks with a 0 ms
                    // delay, not run inline.
                    LifecycleTasks.postWithValue(page3, Unit.INSTANCE, 0L, new ScrollToTargetAction(page3, longValue), 2, null);
                }
            } else {
                PartyMsgListPage page3 = this.page;
                // Only the first notification after initialized is set takes this path. The flag
                // is cleared, loading is set, and a ScrollToBottomTask is scheduled for 300 ms
                // later. Its handle is kept in mediaTarget so that a later target scroll can
                // cancel it.
                if (page3.initialized) {
                    page3.initialized = false;
                    page3.loading = true;
                    page3.mediaTarget = page3.scheduleDelayed(300L, new ScrollToBottomTask(this));
                } else {
                    // The BooleanRef lets VisibleItemsCheck write the answer. The answer is read
                    // right after checkVisibleItems returns, so only a write made by then can
                    // trigger the bottom scroll.
                    Ref.BooleanRef needScroll = new Ref.BooleanRef();
                    needScroll.element = false;
                    page3.checkVisibleItems(new VisibleItemsCheck(page3, needScroll));
                    if (needScroll.element) {
                        if (DebugFlags.debug) {
                            Log.d("IMVM/P/MSG", "need scroll to bottom".toString());
                        }
                        this.page.scrollToBottom();
                    }
                }
            }
        }
    }
}
