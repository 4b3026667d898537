/*
 * Shows a teenager-mode blocking screen whose content depends on two values held in Lazy fields:
 * the stored "teenager_mode" flag and the customer-service number from the official config.
 * onViewCreated reads both to choose which views are visible and which strings they show, then
 * wires three click listeners. Each listener disables its view, launches its ClickAction on the
 * main dispatcher and re-enables the view after delayMillis. The actions start the contact task,
 * navigate to "teenagerModeRelieve" or "teenagerPwdSet", or hand the page to the navigator's
 * attachFragment. All view lookups go through viewCache, which onDestroyView empties.
 */
package app.teenager;

import app.party.model.ConfigHolder;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.LazyKt;
import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.common.LoginStorage;
import app.message.util.ChatUtilsKt;
import app.party.model.UserSession;
import app.navigation.NavigationHost;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.platform.conf.CustomService;
import pub.fury.platform.conf.Official;

/**
 * 青少年模式拦截页
 */
public final class TeenagerInterceptPage extends BaseFragment2 {
    /**
     * Maps view ids to views found in the current view tree. It is created on the first lookup and
     * emptied by clearFindViewByIdCache. A miss is stored as null, and get returns null for it, so
     * that id is searched again on the next call.
     */
    public HashMap viewCache;
    /**
     * Returned by getLayoutId so the base fragment knows which layout to inflate.
     */
    public final int layoutId = 2131558886;
    /**
     * Wraps TeenagerModeLookup; getValue yields a Boolean read from the login store, which
     * isTeenagerMode unboxes.
     */
    public final Lazy teenagerMode = ChatUtilsKt.lazy(TeenagerInterceptPage.TeenagerModeLookup.INSTANCE);
    /**
     * Wraps ServiceContactLookup; the value may be null when the config has no official entry or
     * no customService.
     */
    public final Lazy serviceNumber = ChatUtilsKt.lazy(TeenagerInterceptPage.ServiceContactLookup.INSTANCE);

    /**
     * Unwraps serviceNumber as a String, which may be null; getServiceContact only forwards to it.
     */
    public static final String serviceNumberOf(TeenagerInterceptPage page) {
        return (String) page.serviceNumber.getValue();
    }

    public static final String getServiceContact(TeenagerInterceptPage page) {
        return serviceNumberOf(page);
    }

    /**
     * Static bridge used by ToggleModeClickListener's ClickAction to read the mode at click time.
     */
    public static final boolean isTeenagerModeOf(TeenagerInterceptPage page) {
        return page.isTeenagerMode();
    }

    /**
     * Static bridge used by NavBackClickListener's ClickAction to reach the navigator.
     */
    public static final NavigationHost navigatorOf(TeenagerInterceptPage page) {
        return page.getNavigator();
    }

    /**
     * Hands a new ContactServiceTask bound to this page to ChatUtilsKt.launchTask; called from the
     * contact view's ClickAction.
     */
    public static final void contactCustomerService(TeenagerInterceptPage page) {
        ChatUtilsKt.launchTask(page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ContactServiceTask(page, null));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns null only when the fragment has no view tree, for example after onDestroyView.
     * Otherwise it returns the cached view or runs findViewById once and caches the result.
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
        // The contact view is shown only when teenager mode is on and the number is non-null and
        // not blank. For example, mode on with number "   " gives blank = true, so the view is set
        // to 4 (INVISIBLE) and keeps its layout space. Mode off always hides it.
        TextView contactView = (TextView) this.findCachedViewById(ViewIds.contactCS);
        boolean teenager = this.isTeenagerMode();
        boolean showContact;
        if (teenager) {
            String number = (String) this.serviceNumber.getValue();
            boolean blank;
            if (number != null && !StringsKt.isBlank(number)) {
                blank = false;
            } else {
                blank = true;
            }

            showContact = !blank;
        } else {
            showContact = false;
        }

        contactView.setVisibility(showContact ? 0 : 4);
        // A listener is attached only to a visible view, so a hidden contact view never receives a
        // click handler.
        if (contactView.getVisibility() == 0) {
            contactView.setOnClickListener(new TeenagerInterceptPage.ToggleClickListener(contactView, true, contactView, 500L, this));
        }

        MaterialButton toggleButton = (MaterialButton) this.findCachedViewById(ViewIds.toggleTeenagerMode);
        // The button text depends on the mode. Its listener is attached in both modes, and
        // ClickAction picks the route when clicked.
        toggleButton.setText(this.getString(this.isTeenagerMode() ? 2131886327 : 2131886767));
        toggleButton.setOnClickListener(new TeenagerInterceptPage.ToggleModeClickListener(toggleButton, true, toggleButton, 500L, this));
        TextView statusView = (TextView) this.findCachedViewById(ViewIds.teenagerModeStatus);
        // Throws if the status view is missing from the layout, before any text is set.
        Intrinsics.checkNotNullExpressionValue(statusView, "teenagerModeStatus");
        statusView.setText(this.getString(this.isTeenagerMode() ? 2131886997 : 2131886996));
        ImageView backView = (ImageView) this.findCachedViewById(ViewIds.navBack);
        // The back view is visible only outside teenager mode, so in teenager mode this page
        // offers no back control.
        backView.setVisibility(!this.isTeenagerMode() ? 0 : 4);
        if (backView.getVisibility() == 0) {
            backView.setOnClickListener(new TeenagerInterceptPage.NavBackClickListener(backView, true, backView, 500L, this));
        }
    }

    public final boolean isTeenagerMode() {
        return (Boolean) this.teenagerMode.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so that the next view tree starts with an empty cache
        // instead of views from the destroyed layout.
        this.clearFindViewByIdCache();
    }

    /**
     * Supplies the teenager-mode flag: the "teenager_mode" boolean from LoginStorage's store, or
     * false when the key is absent.
     */
    public static final class TeenagerModeLookup extends Lambda implements Function0 {
        public static final TeenagerModeLookup INSTANCE = new TeenagerModeLookup();

        @Override
        public Object invoke() {
            LoginStorage storage = LoginStorage.INSTANCE;
            return Boolean.valueOf(LoginStorage.getStore().getBoolean("teenager_mode", false));
        }

        public TeenagerModeLookup() {
            super(0);
        }
    }

    /**
     * Supplies the service number by walking ConfigHolder.Default.official, then customService,
     * then number. It returns null if either object on that path is null, and the number field
     * itself may also be null.
     */
    public static final class ServiceContactLookup extends Lambda implements Function0 {
        public static final ServiceContactLookup INSTANCE = new ServiceContactLookup();

        @Override
        public Object invoke() {
            UserSession settings = UserSession.INSTANCE;
            Official official = ConfigHolder.Default.official;
            String number;
            if (official != null) {
                CustomService service = official.customService;
                if (service != null) {
                    number = service.number;
                    return number;
                }
            }

            number = null;
            return number;
        }

        public ServiceContactLookup() {
            super(0);
        }
    }

    /**
     * Click handler for the contact view; its ClickAction calls contactCustomerService on the
     * page.
     */
    public static final class ToggleClickListener implements View.OnClickListener {
        public final View clickedView;
        public final boolean lockWhileHandling;
        public final View targetView;
        public final long delayMillis;
        public final TeenagerInterceptPage page;

        public ToggleClickListener(View clickedView, boolean lockWhileHandling, View targetView, long delayMillis, TeenagerInterceptPage page) {
            this.clickedView = clickedView;
            this.lockWhileHandling = lockWhileHandling;
            this.targetView = targetView;
            this.delayMillis = delayMillis;
            this.page = page;
        }

        /**
         * With lockWhileHandling, the view stops being clickable at once and becomes clickable
         * again delayMillis later (500 ms here). Taps in that window are ignored. The timer runs
         * independently of whether the launched action has finished.
         */
        @Override
        public final void onClick(View v) {
            if (this.lockWhileHandling) {
                this.clickedView.setClickable(false);
            }

            // Each click builds a new scope on the main dispatcher and launches a ClickAction that
            // holds this listener.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TeenagerInterceptPage.ToggleClickListener.ClickAction(null, this));
            if (this.lockWhileHandling) {
                this.clickedView.postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ToggleClickListener.this.clickedView.setClickable(true);
                    }
                }), this.delayMillis);
            }

        }

        /**
         * Coroutine body for a contact click. It finishes without suspending, so invokeSuspend
         * runs once per launch.
         */
        @DebugMetadata(
                c = "com.garrerix.android.features.teenager.TeenagerInterceptPage$$special$$inlined$OnClick$1$1",
                f = "TeenagerInterceptPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final TeenagerInterceptPage.ToggleClickListener listener;

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                TeenagerInterceptPage.ToggleClickListener owner = this.listener;
                TextView target = (TextView) owner.targetView;
                // Goes through the static bridge, which passes a new ContactServiceTask to
                // launchTask.
                TeenagerInterceptPage.contactCustomerService(owner.page);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return new TeenagerInterceptPage.ToggleClickListener.ClickAction(completion, this.listener);
            }

            @Override
            public final Object invoke(Object v1, Object v2) {
                return ((TeenagerInterceptPage.ToggleClickListener.ClickAction) this.create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }

            ClickAction(Continuation $super, TeenagerInterceptPage.ToggleClickListener $receiver) {
                super(2, $super);
                this.listener = $receiver;
            }
        }
    }

    /**
     * Click handler for the mode button, using the same lock, launch and unlock sequence as the
     * contact listener.
     */
    public static final class ToggleModeClickListener implements View.OnClickListener {
        public final View clickedView;
        public final boolean lockWhileHandling;
        public final View targetView;
        public final long delayMillis;
        public final TeenagerInterceptPage page;

        public ToggleModeClickListener(View clickedView, boolean lockWhileHandling, View targetView, long delayMillis, TeenagerInterceptPage page) {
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

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TeenagerInterceptPage.ToggleModeClickListener.ClickAction(null, this));
            if (this.lockWhileHandling) {
                this.clickedView.postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        ToggleModeClickListener.this.clickedView.setClickable(true);
                    }
                }), this.delayMillis);
            }

        }

        /**
         * Coroutine body for a mode-button click; it chooses the route from the mode value at the
         * moment it runs.
         */
        @DebugMetadata(
                c = "com.garrerix.android.features.teenager.TeenagerInterceptPage$$special$$inlined$OnClick$2$1",
                f = "TeenagerInterceptPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final TeenagerInterceptPage.ToggleModeClickListener listener;

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                TeenagerInterceptPage.ToggleModeClickListener owner = this.listener;
                MaterialButton target = (MaterialButton) owner.targetView;
                // Mode on leads to "teenagerModeRelieve" and mode off leads to "teenagerPwdSet".
                // Both calls pass null for the other three arguments.
                if (TeenagerInterceptPage.isTeenagerModeOf(owner.page)) {
                    owner.page.getNavigationHost().navigate("teenagerModeRelieve", null, null, null);
                } else {
                    owner.page.getNavigationHost().navigate("teenagerPwdSet", null, null, null);
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return new TeenagerInterceptPage.ToggleModeClickListener.ClickAction(completion, this.listener);
            }

            @Override
            public final Object invoke(Object v1, Object v2) {
                return ((TeenagerInterceptPage.ToggleModeClickListener.ClickAction) this.create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }

            ClickAction(Continuation $super, TeenagerInterceptPage.ToggleModeClickListener $receiver) {
                super(2, $super);
                this.listener = $receiver;
            }
        }
    }

    /**
     * Click handler for the back view; it is attached only when the view is visible, which means
     * outside teenager mode.
     */
    public static final class NavBackClickListener implements View.OnClickListener {
        public final View clickedView;
        public final boolean lockWhileHandling;
        public final View targetView;
        public final long delayMillis;
        public final TeenagerInterceptPage page;

        public NavBackClickListener(View clickedView, boolean lockWhileHandling, View targetView, long delayMillis, TeenagerInterceptPage page) {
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

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TeenagerInterceptPage.NavBackClickListener.ClickAction(null, this));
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
         * Coroutine body for a back click; it passes the page to the navigator's attachFragment
         * with a null second argument.
         */
        @DebugMetadata(
                c = "com.garrerix.android.features.teenager.TeenagerInterceptPage$$special$$inlined$OnClick$3$1",
                f = "TeenagerInterceptPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        static final class ClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            final TeenagerInterceptPage.NavBackClickListener listener;

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                TeenagerInterceptPage.NavBackClickListener owner = this.listener;
                ImageView target = (ImageView) owner.targetView;
                TeenagerInterceptPage.navigatorOf(owner.page).attachFragment(owner.page, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return new TeenagerInterceptPage.NavBackClickListener.ClickAction(completion, this.listener);
            }

            @Override
            public final Object invoke(Object v1, Object v2) {
                return ((TeenagerInterceptPage.NavBackClickListener.ClickAction) this.create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }

            ClickAction(Continuation $super, TeenagerInterceptPage.NavBackClickListener $receiver) {
                super(2, $super);
                this.listener = $receiver;
            }
        }
    }
}
