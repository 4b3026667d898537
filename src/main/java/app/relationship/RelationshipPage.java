/*
 * Page that shows relationship lists as tabs inherited from ChatFriendPage and selects one from a
 * route path. A route arrives either as a pending path read in onViewCreated or through
 * navigateTo. Both take only the first entry and pass its path to navigateToSub. navigateToSub
 * maps the path to a tab index and launches a task that clicks that tab view. Views are found
 * through a per-page id cache, which onDestroyView empties.
 */
package app.relationship;

import kotlin.ResultKt;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;
import java.util.List;

import app.api.ViewIds;
import app.debug.DebugFlags;
import app.login.LoginManager;
import app.navigation.FragmentUtils;
import app.navigation.Route;
import app.session.chat2.ChatFriendPage;
import app.util.AppUtils;

public final class RelationshipPage extends ChatFriendPage {
    /**
     * Created on the first lookup and later emptied, not dropped, by clearViewCache.
     */
    public HashMap _$_findViewCache;
    /**
     * Also returned as the log tag by getLogTag.
     */
    public final String title;
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public RelationshipPage() {
        this.title = "Relationship";
        this.layoutId = 2131558587;
    }

    /**
     * Known paths map to tabs as ChatFriendPage's slots: follow is 0, friends 1, wholikeme 2,
     * favorite 3. Any other path falls back to 0 for female users and 1 for everyone else, and is logged
     * only when DebugFlags.enabled is set. A null path throws NullPointerException in the switch.
     */
    public final void navigateToSub(String str) {
        int i;
        switch (str) {
            case "follow":
                i = 0;
                break;
            case "wholikeme":
                i = 2;
                break;
            case "friends":
                i = 1;
                break;
            case "favorite":
                i = 3;
                break;
            default: {
                // The tag is fetched even when debug logging is off. The message is built and
                // logged only when DebugFlags.enabled is set.
                String tag = AppUtils.getLogTag(this);
                if (DebugFlags.enabled) {
                    String message = "can not find this path -> " + str;
                    if (message != null) {
                        Log.d(tag, message.toString());
                    }
                }
                if (!LoginManager.INSTANCE.isFemale()) {
                    i = 1;
                    break;
                }
                i = 0;
                break;
            }
        }
        // Copied into a final local so the task below can capture it.
        final int tab = i;
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.relationship.RelationshipPage$navigateToSub$1", f = "RelationshipPage.kt", l = {}, m = "invokeSuspend")
        final class SelectTabTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                // The tab is selected through the tab view's own click handling. The index comes
                // from the switch above and is always 0 to 3.
                RelationshipPage.accessTabViews(RelationshipPage.this)[tab].performClick();
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                RelationshipPage page = RelationshipPage.this;
                int index = tab;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                RelationshipPage.accessTabViews(page)[index].performClick();
                return kotlin.Unit.INSTANCE;
            }

            public SelectTabTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectTabTask(completion);
            }
        }
        // invoke and invokeSuspend click the same tab, and create builds a fresh task for each
        // completion passed in.
        launch(new SelectTabTask(null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs first. The toolbar lookup after it goes through findCachedView,
        // which needs getView() to be non-null, as it is once onViewCreated runs.
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findCachedView(ViewIds.toolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RelationshipPage.this.navigateBack();
            }
        });
        // The pending paths are replaced before navigating, so a later onViewCreated call does not select the
        // tab again.
        List<String> n = FragmentUtils.getPendingPaths(this);
        // Only the first pending path is used. Any others are dropped too, because the whole list
        // is replaced.
        if (!n.isEmpty()) {
            FragmentUtils.setPendingPaths(this, kotlin.collections.EmptyList.INSTANCE);
            navigateToSub(kotlin.collections.CollectionsKt.first(n));
        }
    }

    @Override
    public void navigateTo(List<? extends Route<?>> list) {
        // The parameter name reported is stacks; a null list throws here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "stacks");
        if (!list.isEmpty()) {
            // Only the first route's path matters, and an empty list leaves the current tab
            // unchanged.
            navigateToSub(kotlin.collections.CollectionsKt.first(list).getPath());
        }
    }

    /**
     * Results are cached by id. When getView() is null, null is returned without being cached. A null
     * lookup result is stored, but because get then returns null, that id is looked up again on
     * the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getLogTag() {
        return this.title;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown, so a recreated view hierarchy is searched afresh
        // instead of returning views from the destroyed one.
        clearViewCache();
    }

    /**
     * Static bridge that lets SelectTabTask reach getTabViews on the page.
     */
    public static final TextView[] accessTabViews(RelationshipPage relationshipPage) {
        return relationshipPage.getTabViews();
    }
}
