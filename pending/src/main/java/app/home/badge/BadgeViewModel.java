package app.home.badge;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import androidx.lifecycle.LiveData;

import app.chat.ChatRepoImpl;
import app.chat.model.LinkScene;
import app.chat.repository.ChatChangeEvent;
import app.im.AppContainer;
import app.im.client.Channel;
import app.im.client.ConnectionCallback;
import app.im.request.Response;

import b0.b.k.l;
import b0.p.l0_2;
import b0.p.y;
import b0.p.z;

import e.l.c.s0;

import h0.t.d.k;

import pb.Default;

import pub.fury.im.domain.entity.EChat;
import pub.fury.lib.meta.Failure;

/**
 * Badge counts, all built from heartbeatData except unreadCount, which is set directly and feeds
 * only totalCount.
 */
public final class BadgeViewModel extends l0_2 implements ConnectionCallback, z {
    public final y<Default.HeartBeatResponse> heartbeatData;
    public final y<EChat> chatData = new y<>();
    public final LiveData<Integer> inboxCount;
    public final LiveData<Integer> likeCount;
    public final LiveData<Integer> noticeCount;
    public final LiveData<Integer> onlineNoticeCount;
    public final LiveData<Integer> totalCount;
    public final y<Integer> unreadCount;
    public final LiveData<Integer> visitorCount;
    public final LiveData<Integer> feedLikeCount;

    @Override
    public void onHeartbeat(Default.HeartBeatResponse heartbeat) {
        k.e(heartbeat, "heartbeat");
        this.heartbeatData.k(heartbeat);
    }

    @Override
    public void onStateChanged(Channel.ConnectionState state) {
        k.e(state, "state");
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onLatency(long latency) {
    }

    public BadgeViewModel() {
        y<Integer> listener = new y<>();
        this.unreadCount = listener;
        // heartbeatData must exist before the counts below, which are all built from it.
        y<Default.HeartBeatResponse> listener2 = new y<>();
        this.heartbeatData = listener2;
        // The BadgeCountMapper index picks the heartbeat field: 0 visitors, 1 feed likes, 2 likes,
        // 3 online notices, 4 notices, 5 inbox, 6 customer-service messages. Renumbering changes
        // what each count shows.
        LiveData<Integer> liveData = l.e_2.g0(listener2, new BadgeCountMapper<>(0));
        k.d(liveData, "Transformations.map(this) { transform(it) }");
        this.visitorCount = liveData;
        LiveData<Integer> liveData2 = l.e_2.g0(listener2, new BadgeCountMapper<>(1));
        k.d(liveData2, "Transformations.map(this) { transform(it) }");
        this.feedLikeCount = liveData2;
        LiveData<Integer> liveData3 = l.e_2.g0(listener2, new BadgeCountMapper<>(2));
        k.d(liveData3, "Transformations.map(this) { transform(it) }");
        this.likeCount = liveData3;
        LiveData<Integer> liveData4 = l.e_2.g0(listener2, new BadgeCountMapper<>(3));
        k.d(liveData4, "Transformations.map(this) { transform(it) }");
        this.onlineNoticeCount = liveData4;
        LiveData<Integer> liveData5 = l.e_2.g0(listener2, new BadgeCountMapper<>(4));
        k.d(liveData5, "Transformations.map(this) { transform(it) }");
        this.noticeCount = liveData5;
        LiveData<Integer> liveData6 = l.e_2.g0(listener2, new BadgeCountMapper<>(5));
        k.d(liveData6, "Transformations.map(this) { transform(it) }");
        this.inboxCount = liveData6;
        LiveData<Integer> liveData7 = l.e_2.g0(listener2, new BadgeCountMapper<>(6));
        k.d(liveData7, "Transformations.map(this) { transform(it) }");
        // Unread messages plus feed likes, visitors, likes, online notices and notices
        this.totalCount = ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(
                ChatUtilsKt.combineLiveData(listener, liveData2, IntSumFunction.SUM_FIRST), liveData, IntSumFunction.SUM_SECOND),
                liveData3, IntSumFunction.SUM_THIRD), liveData4, IntSumFunction.SUM_FOURTH),
                liveData5, IntSumFunction.SUM_FIFTH);
    }

    @Override
    public void a(Object t) {
        // Anything that is not a ChatChangeEvent fails this cast.
        ChatChangeEvent event = (ChatChangeEvent) t;
        // A null event is ignored. A link-scene event zeroes every badge, because a default
        // heartbeat has all totals at 0. Any other scene is handed to BadgeOnChangedCollector.
        if (event != null) {
            if (k.a(event.scene, LinkScene.INSTANCE)) {
                this.unreadCount.k(0);
                this.heartbeatData.k(Default.HeartBeatResponse.getDefaultInstance());
                return;
            }
            BuildersKt.launch(l.e_2.Z(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeOnChangedCollector(this, null));
        }
    }

    @Override
    public void c() {
        clearBadges();
    }

    /**
     * Zero counts are published first. Then this view model is removed from
     * ConnectionCallback.REGISTRY and from the repository's chatEvents.
     */
    public final void clearBadges() {
        this.unreadCount.k(0);
        this.heartbeatData.k(Default.HeartBeatResponse.getDefaultInstance());
        ConnectionCallback.REGISTRY.unregister(this);
        ((ChatRepoImpl) AppContainer.chatRepository.get()).chatEvents.i(this);
    }

    @Override
    public void onFailure(Failure failure) {
        k.e(failure, "failure");
    }

    @Override
    public void onMessage(Response<s0> message) {
        k.e(message, "message");
    }
}
