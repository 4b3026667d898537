package app.home.badge;

import androidx.arch.core.util.Function;

import pb.Default;

/**
 * Maps a heartbeat to one of its totals, chosen by index 0 to 6. Any other index throws
 * NullPointerException.
 */
public final class BadgeCountMapper<I, O> implements Function<Default.HeartBeatResponse, Integer> {
    public final int index;

    public BadgeCountMapper(int index) {
        this.index = index;
    }

    @Override
    public final Integer apply(Default.HeartBeatResponse heartBeatResponse) {
        // The cast narrows each total to int. A total above Integer.MAX_VALUE wraps, e.g.
        // 2147483648 becomes -2147483648.
        switch (this.index) {
            case 0:
                return Integer.valueOf((int) heartBeatResponse.getNewVisitorTotal());
            case 1:
                return Integer.valueOf((int) heartBeatResponse.getNewFeedLikeTotal());
            case 2:
                return Integer.valueOf((int) heartBeatResponse.getNewLikeTotal());
            case 3:
                return Integer.valueOf((int) heartBeatResponse.getNewOnlineNoticeTotal());
            case 4:
                return Integer.valueOf((int) heartBeatResponse.getNewNoticeNum());
            case 5:
                return Integer.valueOf((int) heartBeatResponse.getNewInboxTotal());
            case 6:
                return Integer.valueOf((int) heartBeatResponse.getNewCustomerServerMessageTotal());
            default:
                throw null;
        }
    }
}
