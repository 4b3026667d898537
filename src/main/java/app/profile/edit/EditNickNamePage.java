/*
 * A fragment for editing a nickname. It prefills an EditText from the "nickname" argument, hands
 * the trimmed text back through the navigation host when the toolbar save item is tapped, and
 * empties the field when a clear button is tapped. Every view lookup goes through
 * findViewByIdCached, whose map is shared by all methods and emptied in onDestroyView, so a
 * recreated view hierarchy is searched afresh. The nickname argument is wrapped in a Lazy, and
 * onViewCreated is the first place that reads it. Clear taps run a small task on the main
 * dispatcher with a fixed 500 ms debounce.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.LazyKt;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import app.api.ViewIds;
import app.navigation.base.BaseFragment2;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class EditNickNamePage extends BaseFragment2 {
    /**
     * Lazy around NicknameArgument; onViewCreated treats both a null and an empty value as nothing
     * to prefill.
     */
    public final Lazy nickname;
    public final int layoutId = 2131558536;
    /**
     * Maps a view id to the View found under getView(); the map is created on the first lookup.
     */
    public HashMap viewCache;

    public EditNickNamePage() {
        super();
        final class NicknameArgument extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Bundle args = getArguments();
                // getString with a default yields "" when the key is missing; only a missing
                // Bundle gives null.
                return args != null ? args.getString("nickname", "") : null;
            }

            NicknameArgument() {
                super(0);
            }
        }
        nickname = ChatUtilsKt.lazyValue(new NicknameArgument());
    }

    /**
     * Reads the field, passes its text through StringsKt.trim and returns the string as the page result. A
     * null or empty string shows a toast instead, and the page stays open.
     */
    public static final void submitNickname(EditNickNamePage page) {
        EditText input = (EditText) page.findViewByIdCached(ViewIds.nicknameEditText);
        Intrinsics.checkNotNullExpressionValue(input, "nicknameEditText");
        Editable text = input.getText();
        String trimmed = null;
        if (text != null) {
            CharSequence trimmedText = kotlin.text.StringsKt.trim(text);
            if (trimmedText != null) {
                trimmed = trimmedText.toString();
            }
        }

        // Example: field text "  Ann " trims to "Ann" and is passed to attachFragment; "   " trims
        // to "" and takes the toast branch, as does a null Editable.
        Boolean isEmpty = ((trimmed != null) && trimmed.length() != 0) ? false : true;
        if (!isEmpty) {
            page.getNavigationHost().attachFragment(page, trimmed);
        } else {
            // The message is a fixed literal rather than a string resource.
            AppUtils.showToast(page.getContext(), "\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, and
     * because get then returns null again, that id is searched anew on the next call instead of
     * being cached as missing.
     */
    public View findViewByIdCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findViewByIdCached(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                Intrinsics.checkNotNullExpressionValue(menuItem, "it");
                // Only menu_save is consumed and returns true; every other item returns false so
                // it is reported as unhandled.
                if (menuItem.getItemId() == ViewIds.menu_save) {
                    submitNickname(EditNickNamePage.this);
                    return true;
                }
                return false;
            }
        });
        ((MaterialToolbar) findViewByIdCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditNickNamePage.this.navigateBack();
            }
        });
        // A null or empty argument leaves the field as inflated.
        Boolean isEmpty = ((CharSequence) nickname.getValue()) == null || ((String) nickname.getValue()).length() == 0;
        if (!isEmpty) {
            ((EditText) findViewByIdCached(ViewIds.nicknameEditText)).setText((String) nickname.getValue());
        }
        // The cast to ImageView comes before the null check, so a clearText view of another type
        // throws ClassCastException; a missing view only skips the clear-button setup.
        final View view1 = (ImageView) findViewByIdCached(ViewIds.clearText);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    final View clickedView = view1;
                    // Debounce is fixed on here with a 500 ms window, while the listener classes
                    // take both as constructor parameters.
                    final boolean debounce = true;
                    if (debounce) {
                        clickedView.setClickable(false);
                    }

                    @DebugMetadata(c = "com.garrerix.android.features.me.EditNickNamePage$onViewCreated$$inlined$OnClick$1$1", f = "EditNickNamePage.kt", l = {}, m = "invokeSuspend")
                    final class ClearNicknameTask extends SuspendLambda implements Function2<Object, Object, Object> {
                        @Override
                        public final Object invokeSuspend(Object result) {
                            ChatUtilsKt.throwOnFailure(result);
                            ImageView clearButton = (ImageView) view1;
                            EditText input = (EditText) EditNickNamePage.this.findViewByIdCached(ViewIds.nicknameEditText);
                            if (input != null) {
                                input.setText("");
                            }
                            return Unit.INSTANCE;
                        }

                        public ClearNicknameTask(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                            Intrinsics.checkNotNullParameter(completion, "completion");
                            return (Continuation<Unit>) (Continuation) new ClearNicknameTask(completion);
                        }

                        @Override
                        public final Object invoke(Object obj, Object completion) {
                            // Repeats the invokeSuspend body inline instead of delegating to it,
                            // so the two bodies must be kept in step.
                            Continuation completion1 = (Continuation) completion;
                            Intrinsics.checkNotNullParameter(completion1, "completion");
                            completion1.getContext();
                            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                            ImageView clearButton = (ImageView) view1;
                            EditText input = (EditText) EditNickNamePage.this.findViewByIdCached(ViewIds.nicknameEditText);
                            if (input != null) {
                                input.setText("");
                            }
                            return Unit.INSTANCE;
                        }
                    }

                    // A new main-dispatcher scope is built for each click; the field is cleared
                    // inside that task, not synchronously in onClick.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearNicknameTask(null));
                    if (debounce) {
                        clickedView.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                clickedView.setClickable(true);
                            }
                        }, 500L);
                    }
                }
            });
        }
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so views from the destroyed hierarchy are never
        // returned once a new view is created.
        clearViewCache();
    }
}
