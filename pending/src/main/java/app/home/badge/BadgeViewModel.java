/*
 * Keeps app-wide badge counts for the home screen. As a connection callback it receives heartbeat
 * responses and posts each one into heartbeatData, from which per-category counts are mapped.
 * totalCount combines unreadCount with five of those mapped counts. As a chat-change observer it
 * resets the counts on a link-scene event and hands any other event to a coroutine. Clearing the
 * view model zeroes the counts and detaches it from both event sources.
 */
package app.home.badge;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import androidx.lifecycle.LiveData;

import app.chat.ChatRepoImpl;
import app.chat.model.ChatScene.LinkScene;
import app.chat.repository.ChatRepository.ChatChangeEvent;
import app.im.AppContainer;
import app.im.client.Channel;
import app.im.client.ConnectionCallback;
import app.im.request.Response;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.protobuf.MessageLite;

import kotlin.jvm.internal.Intrinsics;

import pb.Default;

import pub.fury.im.domain.entity.EChat;
import pub.fury.lib.meta.Failure;

/**
 * Badge counts, all built from heartbeatData except unreadCount, which is set directly and feeds
 * only totalCount.
 */
public final class BadgeViewModel extends ViewModel implements ConnectionCallback, Observer {
    /**
     * Resetting every mapped count works by posting HeartBeatResponse.getDefaultInstance() here,
     * since the mapped counts have no state of their own.
     */
    public final MutableLiveData<Default.HeartBeatResponse> heartbeatData;
    public final MutableLiveData<EChat> chatData = new MutableLiveData<>();
    public final LiveData<Integer> inboxCount;
    public final LiveData<Integer> likeCount;
    public final LiveData<Integer> noticeCount;
    public final LiveData<Integer> onlineNoticeCount;
    public final LiveData<Integer> totalCount;
    /**
     * This class itself only ever posts 0 here, on a link-scene event and in clearBadges; it is
     * the one input of totalCount not derived from heartbeatData.
     */
    public final MutableLiveData<Integer> unreadCount;
    public final LiveData<Integer> visitorCount;
    public final LiveData<Integer> feedLikeCount;

    @Override
    public void onHeartBeat(Default.HeartBeatResponse heartbeat) {
        // A null heartbeat throws NullPointerException here, before anything is posted.
        Intrinsics.checkNotNullParameter(heartbeat, "heartbeat");
        // postValue lets this run off the main thread; if two heartbeats are posted before the
        // main thread runs, observers see only the second.
        this.heartbeatData.postValue(heartbeat);
    }

    @Override
    public void onStateChanged(Channel.ConnectionState state) {
        // A connection state change leaves every badge as it is; only the null check runs.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    /**
     * Closing leaves the last posted counts showing; they return to zero only on a link-scene
     * event or in clearBadges.
     */
    @Override
    public void onClosed() {
    }

    @Override
    public void onPing(long latency) {
    }

    public BadgeViewModel() {
        MutableLiveData<Integer> listener = new MutableLiveData<>();
        this.unreadCount = listener;
        // heartbeatData must exist before the counts below, which are all built from it.
        MutableLiveData<Default.HeartBeatResponse> listener2 = new MutableLiveData<>();
        this.heartbeatData = listener2;
        // The BadgeCountMapper index picks the heartbeat field: 0 visitors, 1 feed likes, 2 likes,
        // 3 online notices, 4 notices, 5 inbox, 6 customer-service messages. Renumbering changes
        // what each count shows.
        LiveData<Integer> liveData = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(0));
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.map(this) { transform(it) }");
        // Each mapped count is recomputed from heartbeatData only while it has an active observer,
        // so a count with no observers does no work.
        this.visitorCount = liveData;
        LiveData<Integer> liveData2 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(1));
        Intrinsics.checkNotNullExpressionValue(liveData2, "Transformations.map(this) { transform(it) }");
        this.feedLikeCount = liveData2;
        LiveData<Integer> liveData3 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(2));
        Intrinsics.checkNotNullExpressionValue(liveData3, "Transformations.map(this) { transform(it) }");
        this.likeCount = liveData3;
        LiveData<Integer> liveData4 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(3));
        Intrinsics.checkNotNullExpressionValue(liveData4, "Transformations.map(this) { transform(it) }");
        this.onlineNoticeCount = liveData4;
        LiveData<Integer> liveData5 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(4));
        Intrinsics.checkNotNullExpressionValue(liveData5, "Transformations.map(this) { transform(it) }");
        this.noticeCount = liveData5;
        LiveData<Integer> liveData6 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(5));
        Intrinsics.checkNotNullExpressionValue(liveData6, "Transformations.map(this) { transform(it) }");
        this.inboxCount = liveData6;
        LiveData<Integer> liveData7 = androidx.lifecycle.Transformations.map(listener2, new BadgeCountMapper<>(6));
        Intrinsics.checkNotNullExpressionValue(liveData7, "Transformations.map(this) { transform(it) }");
        // Unread messages plus feed likes, visitors, likes, online notices and notices
        this.totalCount = ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(ChatUtilsKt.combineLiveData(
                ChatUtilsKt.combineLiveData(listener, liveData2, IntSumFunction.SUM_FIRST), liveData, IntSumFunction.SUM_SECOND),
                liveData3, IntSumFunction.SUM_THIRD), liveData4, IntSumFunction.SUM_FOURTH),
                liveData5, IntSumFunction.SUM_FIFTH);
    }

    /**
     * Registered as a raw Observer, so the event arrives as Object and must be cast.
     */
    @Override
    public void onChanged(Object t) {
        // Anything that is not a ChatChangeEvent fails this cast.
        ChatChangeEvent event = (ChatChangeEvent) t;
        // A null event is ignored. A link-scene event zeroes every badge, because a default
        // heartbeat has all totals at 0. Any other scene is handed to BadgeOnChangedCollector.
        if (event != null) {
            if (Intrinsics.areEqual(event.scene, LinkScene.INSTANCE)) {
                // Both resets go through postValue, so observers see them on a later main-thread
                // pass rather than during this call.
                this.unreadCount.postValue(0);
                this.heartbeatData.postValue(Default.HeartBeatResponse.getDefaultInstance());
                return;
            }
            // Each non-link event starts its own coroutine in viewModelScope, so several
            // collectors can run at once, and all of them are cancelled when the view model is
            // cleared.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BadgeOnChangedCollector(this, null));
        }
    }

    @Override
    public void onCleared() {
        // Going through clearBadges zeroes the counts and detaches this instance, so no later
        // heartbeat or chat event reaches a cleared view model.
        clearBadges();
    }

    /**
     * Zero counts are published first. Then this view model is removed from
     * ConnectionCallback.DEFAULT and from the repository's chatUpdates.
     */
    public final void clearBadges() {
        this.unreadCount.postValue(0);
        this.heartbeatData.postValue(Default.HeartBeatResponse.getDefaultInstance());
        ConnectionCallback.DEFAULT.removeListener(this);
        ((ChatRepoImpl) AppContainer.chatRepository()).getChatUpdates().removeObserver(this);
    }

    @Override
    public void onFailure(Failure failure) {
        // Failures and incoming messages are ignored; badges change only through heartbeats, chat
        // events and clearBadges.
        Intrinsics.checkNotNullParameter(failure, "failure");
    }

    @Override
    public void onMessage(Response<MessageLite> message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
