/*
 * Holds one page of a party's chat messages: an id range, the messages in it, the newest known
 * message id and an optional target id. PageFactory.create builds a page from a list, taking the
 * range from the list's first and last ids. merge combines two pages into one page sorted by id
 * with a widened range. The query methods compare range and data against lastMessageId to tell
 * whether more messages lie before or after the page.
 */
package app.party.cache;

import kotlin.collections.CollectionsKt;
import app.message.util.ChatUtilsKt;
import chat.util.ops.MessageUtils;
import kotlin.collections.EmptyList;
import kotlin.ranges.LongRange;

import java.util.ArrayList;
import java.util.List;

import pb.Conversation;

public final class PMsgPage {
    /**
     * 最新消息ID
     */
    public final long lastMessageId;
    /**
     * 消息ID范围
     */
    public final LongRange range;
    /**
     * 消息数据
     */
    public final List<Conversation.ChatMessage> data;
    public final Long targetId;

    public static final PageFactory factory = new PageFactory(null);

    public PMsgPage(long lastMessageId, LongRange range, List<Conversation.ChatMessage> data, Long targetId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(range, "range");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.lastMessageId = lastMessageId;
        this.range = range;
        this.data = data;
        this.targetId = targetId;
    }

    /**
     * Each mask bit keeps the existing field in place of the argument: 1 for lastMessageId, 2 for
     * range, 4 for data and 8 for targetId. For example, mask 14 keeps range, data and target and
     * takes only the new lastMessageId.
     */
    public static PMsgPage copy$default(PMsgPage pMsgPage, long lastMessageId, LongRange range, List data, Long targetId, int mask) {
        long newLastMessageId = (mask & 1) != 0 ? pMsgPage.lastMessageId : lastMessageId;
        LongRange newRange = (mask & 2) != 0 ? pMsgPage.range : range;
        List newData = (mask & 4) != 0 ? pMsgPage.data : data;
        Long newTargetId = (mask & 8) != 0 ? pMsgPage.targetId : targetId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRange, "range");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newData, "data");
        return new PMsgPage(newLastMessageId, newRange, newData, newTargetId);
    }

    /**
     * Delegates to LongRange.contains, so an id counts as present whenever it lies between the
     * range's ends, whether or not a message with that id is in data.
     */
    public final boolean contains(long messageId) {
        return this.range.contains(messageId);
    }

    public final boolean hasMoreAfter() {
        // E.g. range.getLast() 40 with lastMessageId 50 reports more messages after the page.
        return this.range.getLast() < this.lastMessageId;
    }

    /**
     * Any first id above 1 reports older messages, so a page starting at 1 has none before it. The
     * empty range from create runs from 1 to 0, which gives false.
     */
    public final boolean hasMoreBefore() {
        return this.range.getFirst() > 1L;
    }

    public final int size() {
        return this.data.size();
    }

    /**
     * First checks that the range length equals the message count: range 5..9 needs exactly 5
     * messages. It then walks neighbouring ids looking for steps of exactly one.
     */
    public final boolean isContinuous() {
        if (this.range.getLast() - this.range.getFirst() + 1L != size()) {
            return false;
        }
        for (int i = 1; i < size() - 1; i++) {
            if (this.data.get(i - 1).getMessageId() + 1 != this.data.get(i).getMessageId()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.data.isEmpty();
    }

    /**
     * True only when data is non-empty and its last message's id equals lastMessageId. An empty
     * list makes lastOrNull return null, so the negative-id branch also ends in false.
     */
    public final boolean containsTarget() {
        long lastId = this.lastMessageId;
        if (lastId < 0 || !isEmpty()) {
            Conversation.ChatMessage chatMessage = kotlin.collections.CollectionsKt.lastOrNull(this.data);
            if (chatMessage != null && chatMessage.getMessageId() == this.lastMessageId) {
                return true;
            }
        }
        return false;
    }

    public final boolean isNotEmpty() {
        return !this.data.isEmpty();
    }

    /**
     * Builds a new page and leaves both inputs unchanged. The argument page's messages start the
     * working list, and this page's messages are added through addAllUniqueBy keyed by message id.
     */
    public final PMsgPage merge(PMsgPage pMsgPage) {
        PMsgPage create;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pMsgPage, "page");
        List<Conversation.ChatMessage> list = kotlin.collections.CollectionsKt.toMutableList(pMsgPage.data);
        ChatUtilsKt.addAllUniqueBy(list, this.data, MessageIdSelector.INSTANCE);
        ArrayList arrayList = (ArrayList) list;
        // Sorting ascending by id keeps the derived range correct, because the range is read from
        // the first and last elements.
        if (arrayList.size() > 1) {
            ChatUtilsKt.sortWithComparator(list, new AscMessageIdComparator());
        }
        // The newer id of the two pages wins: this page at 10 and the argument at 8 give 10. The
        // target id comes only from the argument page.
        Long maxLastId = Math.max(pMsgPage.lastMessageId, this.lastMessageId);
        Long pageTargetId = pMsgPage.targetId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        // An empty union gives range LongRange.Companion.getEMPTY(), data EmptyList.INSTANCE and a null targetId, whatever the inputs
        // held.
        if (arrayList.isEmpty()) {
            create = new PMsgPage(maxLastId != null ? maxLastId.longValue() : 0L, LongRange.Companion.getEMPTY(), EmptyList.INSTANCE, null);
        } else {
            // For a non-empty union the range spans the first to the last sorted id, so pages 1..3
            // and 4..6 merge to 1..6.
            create = new PMsgPage(maxLastId != null ? maxLastId.longValue() : kotlin.collections.CollectionsKt.last(list).getMessageId(), new LongRange(kotlin.collections.CollectionsKt.first(list).getMessageId(), kotlin.collections.CollectionsKt.last(list).getMessageId()), list, pageTargetId);
        }
        return create;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PMsgPage) {
                PMsgPage pMsgPage = (PMsgPage) obj;
                // Two pages are equal when all four fields match, with range and data compared by
                // their own equals and target ids compared null-safely.
                if (this.lastMessageId == pMsgPage.lastMessageId && kotlin.jvm.internal.Intrinsics.areEqual(this.range, pMsgPage.range) && kotlin.jvm.internal.Intrinsics.areEqual(this.data, pMsgPage.data) && kotlin.jvm.internal.Intrinsics.areEqual(this.targetId, pMsgPage.targetId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Long.hashCode(this.lastMessageId) * 31;
        LongRange rangeValue = this.range;
        int hashCode2 = (hashCode + (rangeValue != null ? rangeValue.hashCode() : 0)) * 31;
        List<Conversation.ChatMessage> list = this.data;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        Long target = this.targetId;
        return hashCode3 + (target != null ? target.hashCode() : 0);
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("PMsgPage(lastMessageId=").append(this.lastMessageId).append(", range=").append(this.range).append(", data=")
                .append(this.data).append(", targetId=").append(this.targetId).append(")").toString();
    }

    public static final class PageFactory {
        public PageFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Mask bit 2 replaces lastMessageId with null. targetId is always passed as null, so the
         * resulting page has no target whatever the argument or bit 4 say.
         */
        public static /* synthetic */ PMsgPage createDefault$default(PageFactory pageFactory, List list, Long lastMessageId, Long targetId, int mask) {
            int targetMask = mask & 4;
            return pageFactory.create(list, (mask & 2) != 0 ? null : lastMessageId, null);
        }

        /**
         * The list must already be in ascending id order, because the range comes from its first
         * and last elements. For example, ids 7, 8, 9 with no lastMessageId give range 7..9 and
         * lastMessageId 9.
         */
        public final PMsgPage create(List<Conversation.ChatMessage> list, Long lastMessageId, Long targetId) {
            PMsgPage pMsgPage;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
            // An empty list gives range EMPTY, EmptyList data and a null target, with
            // lastMessageId defaulting to 0 when none is passed.
            if (list.isEmpty()) {
                pMsgPage = new PMsgPage(lastMessageId != null ? lastMessageId.longValue() : 0L, LongRange.Companion.getEMPTY(), EmptyList.INSTANCE, null);
            } else {
                pMsgPage = new PMsgPage(lastMessageId != null ? lastMessageId.longValue() : kotlin.collections.CollectionsKt.last(list).getMessageId(), new LongRange(kotlin.collections.CollectionsKt.first(list).getMessageId(), kotlin.collections.CollectionsKt.last(list).getMessageId()), list, targetId);
            }
            return pMsgPage;
        }
    }
}
