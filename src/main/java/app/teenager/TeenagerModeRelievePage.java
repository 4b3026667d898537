/*
 * Lets the user leave teenager mode by entering a password. The password field's finish callback
 * passes the typed text to checkPassword. That method compares the text with "teenager_mode_pwd"
 * from the login store, shows or hides the error text, and on a match launches RelieveModeTask.
 * The back view uses the same lock, launch and unlock click pattern as the intercept page.
 * onDestroyView removes the input callback and then clears the view cache.
 */
package app.teenager;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.widget.PwdInputEditText;
import com.tencent.mmkv.MMKV;

import app.api.ViewIds;
import app.common.LoginStorage;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;

import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 解除青少年模式
 */
public final class TeenagerModeRelievePage extends BaseFragment2 {
    public HashMap viewCache;
    public final int layoutId = 2131558887;

    /**
     * Shows the error text only on a mismatch. For example, with "1234" stored, input "1243" sets
     * the error to 0 (VISIBLE) and launches nothing. Input "1234" sets it to 8 (GONE) and passes a
     * new RelieveModeTask to launchTask.
     */
    public static final void checkPassword(TeenagerModeRelievePage page, String input) {
        MMKV mmkv = LoginStorage.getStore();
        // A null from the store is replaced by the same default given to getString, so the
        // comparison never sees null.
        String savedPwd = "";
        String stored = mmkv.getString("teenager_mode_pwd", "");
        if (stored != null) {
            savedPwd = stored;
        }

        TextView errorView = (TextView) page.findCachedViewById(ViewIds.errorText);
        // Throws if the view tree is gone and the lookup returned null, before any visibility is
        // changed.
        Intrinsics.checkNotNullExpressionValue(errorView, "errorText");
        errorView.setVisibility(!Intrinsics.areEqual(input, savedPwd) ? 0 : 8);
        if (Intrinsics.areEqual(input, savedPwd)) {
            ChatUtilsKt.launchTask(page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new RelieveModeTask(page, null));
        }
    }

    /**
     * Static bridge used by the back ClickAction to reach the navigator.
     */
    public static final NavigationHost navigatorOf(TeenagerModeRelievePage page) {
        return page.getNavigator();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns null when the fragment has no view tree. Otherwise it searches once per id and
     * caches the result, and a stored null miss is searched again later.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View root;
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            root = getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ImageView backView = (ImageView) this.findCachedViewById(ViewIds.navBack);
        // The back view is null-checked here, so a layout without it only skips the listener. The
        // password field below is not checked.
        if (backView != null) {
            backView.setOnClickListener(new TeenagerModeRelievePage.NavBackClickListener(backView, true, backView, 500L, this));
        }

        ((PwdInputEditText) this.findCachedViewById(ViewIds.pwdInputText)).setOnInputFinish((Function1) (new Function1() {
            @Override
            public Object invoke(Object value) {
                // The callback receives the finished input. A null value throws before
                // checkPassword runs, and any other value is checked against the stored password.
                String input = (String) value;
                Intrinsics.checkNotNullParameter(input, "$receiver");
                TeenagerModeRelievePage.checkPassword(TeenagerModeRelievePage.this, input);
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // The input view is found before the cache is cleared, so the cached instance can still be
        // reached. Clearing its callback drops the lambda that refers to this page.
        PwdInputEditText inputView = (PwdInputEditText) this.findCachedViewById(ViewIds.pwdInputText);
        if (inputView != null) {
            inputView.setOnInputFinish((Function1) null);
        }

        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Click handler for the back view; its ClickAction passes the page to the navigator's
     * attachFragment.
     */
    public static final class NavBackClickListener implements View.OnClickListener {
        public final View clickedView;
        public final boolean lockWhileHandling;
        public final View targetView;
        public final long delayMillis;
        public final TeenagerModeRelievePage page;

        public NavBackClickListener(View clickedView, boolean lockWhileHandling, View targetView, long delayMillis, TeenagerModeRelievePage page) {
            this.clickedView = clickedView;
            this.lockWhileHandling = lockWhileHandling;
            this.targetView = targetView;
            this.delayMillis = delayMillis;
            this.page = page;
        }

        @Override
        public final void onClick(View v) {
            if (this.lockWhileHandling) {
                this.clickedView.setClickable(false);
            }

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TeenagerModeRelievePage.NavBackClickListener.ClickAction(null, this));
            if (this.lockWhileHandling) {
                this.clickedView.postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        NavBackClickListener.this.clickedView.setClickable(true);
                    }
                }), this.delayMillis);
            }

        }

        /**
         * Coroutine body for a back click. create returns a fresh instance bound to the same
         * listener, and invoke runs it with Unit.
         */
        @DebugMetadata(
                c = "com.garrerix.android.features.teenager.TeenagerModeRelievePage$onViewCreated$$inlined$OnClick$1$1",
                f = "TeenagerModeRelievePage.kt",
                l = {},
                m = "invokeSuspend"
        )
        static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final TeenagerModeRelievePage.NavBackClickListener listener;

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                TeenagerModeRelievePage.NavBackClickListener owner = this.listener;
                ImageView target = (ImageView) owner.targetView;
                TeenagerModeRelievePage.navigatorOf(owner.page).attachFragment(owner.page, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return new TeenagerModeRelievePage.NavBackClickListener.ClickAction(completion, this.listener);
            }

            @Override
            public final Object invoke(Object v1, Object v2) {
                return ((TeenagerModeRelievePage.NavBackClickListener.ClickAction) this.create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }

            ClickAction(Continuation $super, TeenagerModeRelievePage.NavBackClickListener $receiver) {
                super(2, $super);
                this.listener = $receiver;
            }
        }
    }
}
