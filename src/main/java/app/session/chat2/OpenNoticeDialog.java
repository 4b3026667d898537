/*
 * Dialog fragment that records when it was shown and offers a close icon and an open button.
 * onViewCreated stores the current time under "open_notice" in the per-user ChatStorage prefs. It
 * picks the title image and text by LoginManager.isFemale and installs debounced listeners on both
 * controls. Close hands this dialog and a null result to the navigation host's attachFragment,
 * while open calls the host's showPage with OpenNoticeDialog.class and Boolean.TRUE. Views are
 * found through a lazily built id-to-view cache that onDestroyView empties, so a rebuilt view is
 * looked up again.
 */
package app.session.chat2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;
import app.login.LoginManager;
import app.navigation.dialog.BaseDialogFragment;
import app.session.chat.ChatStorage;

import com.google.android.material.button.MaterialButton;


import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenNoticeDialog extends BaseDialogFragment {
    /**
     * Map from view id to the view found for it; it stays null until the first lookup creates it.
     */
    public HashMap _$_findViewCache;
    /**
     * Constant resource ids returned unchanged by the getThemeResId and getLayoutId overrides.
     */
    public final int themeResId = 2131951657;
    public final int layoutResId = 2131558486;

    public OpenNoticeDialog() {
    }

    /**
     * Asks the dialog's navigation host to show the page keyed by OpenNoticeDialog.class with the
     * given result; the dialog argument only supplies the host.
     */
    public static final void showPage(OpenNoticeDialog dialog, Object result) {
        dialog.getNavigationHost().showPage(OpenNoticeDialog.class, result);
    }

    @Override
    public int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void clearViewCache() {
        // Only the entries are removed; the map object remains and later lookups refill it.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it under getView() and caches it. On the first
     * call for an id, a present root is searched and the result stored; a second call returns the
     * stored view without searching. If getView() is null, the method returns null and caches
     * nothing, so a later call tries again. A null search result is stored, but a null entry reads
     * as a miss, so the search repeats next time.
     */
    public View _$_findCachedViewById(int $this$_$_findCachedViewById) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        HashMap hashMap = this._$_findViewCache;
        View view = (View) hashMap.get(Integer.valueOf($this$_$_findCachedViewById));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById($this$_$_findCachedViewById);
            HashMap hashMap2 = this._$_findViewCache;
            hashMap2.put(Integer.valueOf($this$_$_findCachedViewById), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timestamp, in System.currentTimeMillis milliseconds, is written only when
        // LoginManager.getUid returns a value; otherwise the dialog still sets up its views but
        // records nothing.
        Long it = LoginManager.getUid();
        if (it != null) {
            ChatStorage.prefsFor(it.longValue()).putLong("open_notice", System.currentTimeMillis());
        }
        // The branch sets the title image and the title string together. These two lookups are
        // used without null checks, while the close and open views below are checked before use.
        if (LoginManager.isFemale()) {
            ((ImageView) _$_findCachedViewById(ViewIds.titleImageView)).setImageResource(com.garrerix.android.R.drawable.image_open_notice_man);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.title);
            textView.setText(getString(2131886762));
        } else {
            ((ImageView) _$_findCachedViewById(ViewIds.titleImageView)).setImageResource(com.garrerix.android.R.drawable.image_open_notice_woman);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.title);
            textView2.setText(getString(2131886761));
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.close);
        if (imageView != null) {
            ImageView $this$setOnClickListener$iv$iv = imageView;
            // Both listeners debounce for 500 ms and use the same view in the clickable and
            // clicked roles.
            $this$setOnClickListener$iv$iv.setOnClickListener(new CloseClickListener($this$setOnClickListener$iv$iv, true, $this$setOnClickListener$iv$iv, 500, this));
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(ViewIds.openNoticeBtn);
        if (materialButton != null) {
            MaterialButton $this$setOnClickListener$iv$iv2 = materialButton;
            $this$setOnClickListener$iv$iv2.setOnClickListener(new OpenButtonClickListener($this$setOnClickListener$iv$iv2, true, $this$setOnClickListener$iv$iv2, 500, this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed drops the old view references, so the
        // next onViewCreated looks every id up again.
        clearViewCache();
    }

    /**
     * Debounced close listener: it makes its view unclickable, starts DismissTask in a new
     * main-dispatcher scope, then makes the view clickable again after $delayMillis.
     */
    public static final class CloseClickListener implements View.OnClickListener {
        public final boolean $debounce;
        public final long $delayMillis;
        public final View $this_click$inlined;
        public final View $this_clickable$inlined;
        public final OpenNoticeDialog this$0;

        public CloseClickListener(View $this_clickable$inlined, boolean $debounce, View $this_click$inlined, long $delayMillis, OpenNoticeDialog openNoticeDialog) {
            this.$this_clickable$inlined = $this_clickable$inlined;
            this.$debounce = $debounce;
            this.$this_click$inlined = $this_click$inlined;
            this.$delayMillis = $delayMillis;
            this.this$0 = openNoticeDialog;
        }

        @DebugMetadata(c = "com.garrerix.android.features.session.chat.OpenNoticeDialog$onViewCreated$$inlined$OnClick$1$1", f = "OpenNoticeDialog.kt", l = {}, m = "invokeSuspend")
        final class DismissTask extends SuspendLambda implements Function2<Object, Object, Object> {

            DismissTask(Continuation $completion) {
                super(2, $completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new DismissTask(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((DismissTask) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // A failure passed as the resume result is rethrown before the navigation host is
                // called.
                kotlin.ResultKt.throwOnFailure(obj);
                ImageView imageView = (ImageView) CloseClickListener.this.$this_click$inlined;
                // The dialog itself and a null result are handed to the host's attachFragment.
                CloseClickListener.this.this$0.getNavigationHost().attachFragment(CloseClickListener.this.this$0, null);
                return Unit.INSTANCE;
            }
        }

        /**
         * The view is made unclickable before the task is started, so a tap queued before the
         * dispatched task runs is already blocked.
         */
        @Override
        public final void onClick(View v) {
            if (this.$debounce) {
                this.$this_clickable$inlined.setClickable(false);
            }
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DismissTask(null));
            if (this.$debounce) {
                // Re-enable the view once the debounce delay has passed
                this.$this_clickable$inlined.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        CloseClickListener.this.$this_clickable$inlined.setClickable(true);
                    }
                }, this.$delayMillis);
            }
        }
    }

    /**
     * Uses the same debounce pattern as CloseClickListener, but its task asks the host to show
     * this dialog's page with Boolean.TRUE.
     */
    public static final class OpenButtonClickListener implements View.OnClickListener {
        public final boolean $debounce;
        public final long $delayMillis;
        public final View $this_click$inlined;
        public final View $this_clickable$inlined;
        public final OpenNoticeDialog this$0;

        public OpenButtonClickListener(View $this_clickable$inlined, boolean $debounce, View $this_click$inlined, long $delayMillis, OpenNoticeDialog openNoticeDialog) {
            this.$this_clickable$inlined = $this_clickable$inlined;
            this.$debounce = $debounce;
            this.$this_click$inlined = $this_click$inlined;
            this.$delayMillis = $delayMillis;
            this.this$0 = openNoticeDialog;
        }

        @DebugMetadata(c = "com.garrerix.android.features.session.chat.OpenNoticeDialog$onViewCreated$$inlined$OnClick$2$1", f = "OpenNoticeDialog.kt", l = {}, m = "invokeSuspend")
        final class ShowPageTask extends SuspendLambda implements Function2<Object, Object, Object> {

            ShowPageTask(Continuation $completion) {
                super(2, $completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ShowPageTask(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ShowPageTask) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // A failure passed as the resume result is rethrown before showPage is called.
                kotlin.ResultKt.throwOnFailure(obj);
                MaterialButton button = (MaterialButton) OpenButtonClickListener.this.$this_click$inlined;
                // Goes through the static showPage helper, which targets OpenNoticeDialog.class
                // and not this instance.
                OpenNoticeDialog.showPage(OpenButtonClickListener.this.this$0, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }

        @Override
        public final void onClick(View v) {
            if (this.$debounce) {
                this.$this_clickable$inlined.setClickable(false);
            }
            // Each click builds its own main-dispatcher scope that is not stored, so nothing here
            // cancels the task when the dialog's view is destroyed.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowPageTask(null));
            // When $debounce is false, the view is never disabled and no re-enable is posted, so
            // every tap starts another task.
            if (this.$debounce) {
                // Re-enable the view once the debounce delay has passed
                this.$this_clickable$inlined.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        OpenButtonClickListener.this.$this_clickable$inlined.setClickable(true);
                    }
                }, this.$delayMillis);
            }
        }
    }
}
