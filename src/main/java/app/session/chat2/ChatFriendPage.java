/*
 * Fragment with four relationship tabs whose order is fixed by getTabViews: tabFollow 0, tabFriend
 * 1, tabLikeMe 2 and tabILike 3. onViewCreated gives each tab a FriendTabClick carrying its index
 * and then clicks defaultTabIndex. FriendTabClick writes the clicked index back into
 * defaultTabIndex, so a recreated view reopens the last tab. navigateTo turns the first route's
 * path into a tab index and clicks that tab from a launched coroutine. LoginManager.isFemale()
 * decides whether the follow tab is visible and which tab is the default: 0 when true, otherwise
 * 1.
 */
package app.session.chat2;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.navigation.page.Navigable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.api.ViewIds;
import app.debug.DebugFlags;
import app.login.LoginManager;
import app.navigation.Route;
import app.navigation.base.BaseFragment2;
import app.util.AppUtils;
import chat.util.ops.MessageUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public class ChatFriendPage extends BaseFragment2 implements Navigable {
    public final String logTag = "ChatFriend";
    public final int layoutResId = 2131558525;

    /**
     * Index into getTabViews, from 0 to 3; set by the constructor and overwritten by each
     * FriendTabClick.
     */
    public int defaultTabIndex;

    /**
     * The tab clicked last; FriendTabClick compares it with the new tab to detect a repeated
     * click.
     */
    public TextView selectedTab;

    @Override
    public void navigateTo(List<? extends Route<?>> stacks) {
        Intrinsics.checkNotNullParameter(stacks, "stacks");
        // With an empty stack nothing is selected and no coroutine is launched.
        if (stacks.isEmpty()) return;
        // Only the first route is used; the rest of the stack is ignored.
        Route route = (Route) kotlin.collections.CollectionsKt.first(stacks);
        int tabIndex = 0;
        // The index for each path matches the order in getTabViews: rFollow 0, rFriends 1,
        // rWholikeme 2, rFavorite 3.
        switch (route.getPath()) {

            case "rFollow":
                break;
            case "rFriends":
                tabIndex = 1;
                break;
            case "rFavorite":
                tabIndex = 3;
                break;
            case "rWholikeme":
                tabIndex = 2;
                break;
            default:

                // An unknown path is logged only when DebugFlags.enabled is set, then falls back
                // to the same default as the constructor.
                String tag = AppUtils.getLogTag(this);
                if (DebugFlags.enabled) {
                    String message = MessageUtils.newBuilder("can not find this path -> ").append(route.getPath()).toString();
                    if (message != null)
                        Log.d(tag, message);
                }
                tabIndex = LoginManager.isFemale() ? 0 : 1;

                break;
        }
        // Effectively final copy so the local coroutine class can capture it.
        int finalTabIndex = tabIndex;
        @DebugMetadata(c = "com.example.android.features.session.chat.ChatFriendPage$navigateTo$1", f = "ChatFriendPage.kt", l = {}, m = "invokeSuspend")
        final class TabClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ChatUtilsKt.throwOnFailure(obj);
                // Clicking the tab runs its FriendTabClick, which switches the content;
                // getTabViews throws if any tab view cannot be found, for example while getView()
                // is null.
                getTabViews()[finalTabIndex].performClick();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object arg) {
                Continuation continuation = (Continuation) arg;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                continuation.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                getTabViews()[finalTabIndex].performClick();
                return Unit.INSTANCE;
            }

            public TabClickCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new TabClickCoroutine(completion);
            }
        }
        // The null-continuation instance serves only as the template; a coroutine launched this
        // way runs a copy built by create with its own completion.
        launch(new TabClickCoroutine(null));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    public HashMap viewCache;

    /**
     * Same caching rule as in ChatActionDialog: returns null and caches nothing while getView() is
     * null, and a cached null is looked up again on the next call.
     */
    public View findCachedView(int viewId) {

        if (null == this.viewCache) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(viewId);
        if (null == view) {
            View view2 = super.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Builds a new array on each call. Its positions are the tab indexes used by navigateTo,
     * onViewCreated and FriendTabClick, and any missing tab makes it throw NullPointerException.
     */
    public final TextView[] getTabViews() {

        TextView[] tabViews = new TextView[4];
        TextView tabFollow = (TextView) findCachedView(ViewIds.tabFollow);
        Intrinsics.checkNotNullExpressionValue(tabFollow, "tabFollow");
        tabViews[0] = tabFollow;
        TextView tabFriend = (TextView) findCachedView(ViewIds.tabFriend);
        Intrinsics.checkNotNullExpressionValue(tabFriend, "tabFriend");
        tabViews[1] = tabFriend;
        TextView tabLikeMe = (TextView) findCachedView(ViewIds.tabLikeMe);
        Intrinsics.checkNotNullExpressionValue(tabLikeMe, "tabLikeMe");
        tabViews[2] = tabLikeMe;
        TextView tabILike = (TextView) findCachedView(ViewIds.tabILike);
        Intrinsics.checkNotNullExpressionValue(tabILike, "tabILike");
        tabViews[3] = tabILike;
        return tabViews;
    }

    public String getLogTag() {
        return logTag;
    }

    @Override
    public void onDestroyView() {
        // Cleared first because it points into the view hierarchy being destroyed; the next
        // FriendTabClick then treats its tab as a new selection.
        this.selectedTab = null;

        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextView tabFollow = (TextView) findCachedView(ViewIds.tabFollow);
        Intrinsics.checkNotNullExpressionValue(tabFollow, "tabFollow");
        // The follow tab is gone unless isFemale() is true, which matches the constructor's
        // default of index 1 in that case.
        tabFollow.setVisibility(LoginManager.isFemale() ? View.VISIBLE : View.GONE);

        // Counts in step with the loop so that each listener gets its tab's position in
        // getTabViews.
        int index = 0;

        for (TextView tab : getTabViews()) {
            tab.setOnClickListener(new FriendTabClick(tab, index, this));
            index++;
        }

        // Selecting the default tab builds the initial content; after the view is recreated this
        // reopens the tab last stored by FriendTabClick.
        getTabViews()[defaultTabIndex].performClick();

    }


    public ChatFriendPage() {
        // Index 0 (follow) when isFemale() is true, otherwise index 1 (friend).
        this.defaultTabIndex = LoginManager.isFemale() ? 0 : 1;
    }

    @Override
    public void clearViewCache() {
        // The cache is null when no lookup has happened yet.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
