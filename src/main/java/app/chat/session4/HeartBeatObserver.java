/*
 * LiveData observer that copies five unread counters from each heartbeat response onto the badges
 * of the top menu entries. The entries are found by the keys "notice", "wholikeme",
 * "feedsThumbup", "newUserOnline" and "whoseeme".
 */
package app.chat.session4;

import pb.Default;

public final class HeartBeatObserver<T> implements androidx.lifecycle.Observer {
    public final ChatListPage page;

    public HeartBeatObserver(ChatListPage chatListPage) {
        page = chatListPage;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Default.HeartBeatResponse heartBeatResponse = (Default.HeartBeatResponse) obj;
        // A null response is treated as all counters zero, so the badges are still updated rather
        // than left at their previous values.
        long noticeNum = heartBeatResponse != null ? heartBeatResponse.getNoticeNum() : 0L;
        long newLikeTotal = heartBeatResponse != null ? heartBeatResponse.getNewLikeTotal() : 0L;
        long newFeedLikeTotal = heartBeatResponse != null ? heartBeatResponse.getNewFeedLikeTotal() : 0L;
        long newOnlineNoticeTotal = heartBeatResponse != null ? heartBeatResponse.getNewOnlineNoticeTotal() : 0L;
        long newVisitorTotal = heartBeatResponse != null ? heartBeatResponse.getNewVisitorTotal() : 0L;
        ChatListPage chatListPage = page;
        // Each long count is cast to int, which keeps only its low 32 bits. Counts up to
        // Integer.MAX_VALUE pass through unchanged.
        chatListPage.setUnreadBadge(chatListPage.findTopMenuView("notice"), (int) noticeNum);
        ChatListPage chatListPage2 = page;
        chatListPage2.setUnreadBadge(chatListPage2.findTopMenuView("wholikeme"), (int) newLikeTotal);
        ChatListPage chatListPage3 = page;
        chatListPage3.setUnreadBadge(chatListPage3.findTopMenuView("feedsThumbup"), (int) newFeedLikeTotal);
        ChatListPage chatListPage4 = page;
        chatListPage4.setUnreadBadge(chatListPage4.findTopMenuView("newUserOnline"), (int) newOnlineNoticeTotal);
        ChatListPage chatListPage5 = page;
        chatListPage5.setUnreadBadge(chatListPage5.findTopMenuView("whoseeme"), (int) newVisitorTotal);
    }
}
