/*
 * Shows a dialog after a successful check-in, fills its views from string arguments, and closes it
 * from any of three clickable views. The constructor only sets up lazy readers, so the argument
 * bundle is read when onViewCreated first asks for each value, not while the dialog is being
 * built. onViewCreated looks up views through findCachedView, whose map is emptied in
 * onDestroyView. The root layout, confirm button and close icon each get a listener that disables
 * the clicked view, starts a main-thread coroutine that dismisses the dialog, and enables the view
 * again 500 ms later.
 */
package app.checkin;

import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.login.LoginManager;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

/**
* CheckInSuccessDialog is a [BaseDialogFragment] that shows current check-in success dialog.
*/
public final class CheckInSuccessDialog extends BaseDialogFragment {
    /**
     * Maps view ids to views found under getView(). It is created on the first lookup and emptied
     * by clearViewCache.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Both ids are fixed in the constructor; getThemeResId and getLayoutId only hand them back.
     */
    public final int styleId;
    public final int layoutId;
    /**
     * Each delegate runs its DialogArgumentReader once, on the first getValue, and returns the
     * same string afterwards.
     */
    public final Lazy<String> iconUrl$delegate;
    public final Lazy<String> dialogTitle$delegate;
    public final Lazy<String> rewardsText$delegate;

    public CheckInSuccessDialog() {
        styleId = 2131951669;
        layoutId = 2131558466;
        final class ContinuousDaysReader extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public Integer invoke() {
                // Falls back to 0 when the "continuous_days" key is absent.
                return CheckInSuccessDialog.this.requireArguments().getInt("continuous_days", 0);
            }

            public ContinuousDaysReader() {
                super(0);
            }
        }
        // The continuous days value is read lazily but never stored or shown.
        LazyKt.lazy(new ContinuousDaysReader());
        // Selector 1 reads "icon_url", 2 reads "title" and 0 reads "dialog_title": the title view shows
        // "dialog_title", the rewards line "title".
        iconUrl$delegate = LazyKt.lazy(new DialogArgumentReader(1, this));
        dialogTitle$delegate = LazyKt.lazy(new DialogArgumentReader(0, this));
        rewardsText$delegate = LazyKt.lazy(new DialogArgumentReader(2, this));
    }

///////////////////////////////////////////////////////////////////////////
// Properties
///////////////////////////////////////////////////////////////////////////

    @Override
    public int getThemeResId() {
        return styleId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /** Finds a view of this dialog by id, caching the result until the view is destroyed. */
    public View findCachedView(int id) {
        // The map is only created on the first lookup, so a dialog whose views are never looked up
        // allocates none.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null counts as a miss, so an id that was not found is searched for again on the
        // next call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // With no root view, null is returned and nothing is cached, so a later call made once
            // the view exists still finds the view.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

///////////////////////////////////////////////////////////////////////////
// Lifecycle
///////////////////////////////////////////////////////////////////////////

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three text views below are used without a null check, so the layout must contain
        // them; the three clickable views are wired only when found.
        LinearLayout root = (LinearLayout) findCachedView(ViewIds.rootView);
        if (root != null) {
            // A tap anywhere on the root layout dismisses the dialog, with throttling on and a 500
            // ms delay before the layout is enabled again.
            root.setOnClickListener(new RootClickListener(root, true, root, 500L, this));
        }
        TextView textDesc = (TextView) findCachedView(ViewIds.checkSuccessDesc);
        // The description depends only on LoginManager's isMale flag, not on any dialog argument.
        textDesc.setText(LoginManager.INSTANCE.isMale() ? getString(2131886473) : getString(2131886472));
        // This first getValue is what triggers the read of "icon_url" from the arguments.
        AppUtils.glide(this).load(iconUrl$delegate.getValue()).into((ImageView) findCachedView(ViewIds.icon));
        AppUtils.glide(this).load(com.garrerix.android.R.drawable.image_sign_top_title).into((ImageView) findCachedView(ViewIds.imageTitle));
        AppUtils.glide(this).load(com.garrerix.android.R.drawable.image_sign_top_icon).into((ImageView) findCachedView(ViewIds.imageCheckInIcon));
        TextView dialogTitle = (TextView) findCachedView(ViewIds.titleTextView);
        dialogTitle.setText(dialogTitle$delegate.getValue());
        TextView rewards = (TextView) findCachedView(ViewIds.todayCheckInRewards);
        rewards.setText(rewardsText$delegate.getValue());
        MaterialButton confirm = (MaterialButton) findCachedView(ViewIds.confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new ConfirmClickListener(confirm, true, confirm, 500L, this));
        }
        ImageView close = (ImageView) findCachedView(ViewIds.close);
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(close, true, close, 500L, this));
        }
    }

    @Override
    public void clearViewCache() {
        // When no lookup ever happened, the map is still null and there is nothing to clear.
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the references to the destroyed views, so the
        // next onViewCreated looks them up again in the new view hierarchy.
        clearViewCache();
    }

    /** Dismisses the dialog on a click of the root view; the view stays unclickable for the delay. */
    public static final class RootClickListener implements View.OnClickListener {
        public final View view;
        /**
         * When true, the clicked view is made unclickable at the start of onClick and made
         * clickable again delayMillis later. With 500, a second tap within half a second of the
         * first is ignored.
         */
        public final boolean throttle;
        public final View target;
        public final long delayMillis;
        public final CheckInSuccessDialog dialog;

        @Override
        public final void onClick(View clicked) {
            if (throttle) {
                view.setClickable(false);
            }
            // Coroutine body that dismisses the dialog through the enclosing listener's dialog
            // field.
            @DebugMetadata(c = "com.garrerix.android.features.home.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$1$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
            final class RootClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    // Rethrows if the coroutine is resumed with a failure, so dismiss runs only on
                    // a normal start.
                    ResultKt.throwOnFailure(result);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    ((Continuation) completion).getContext();
                    ResultKt.throwOnFailure(Unit.INSTANCE);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                public RootClickAction(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new RootClickAction(completion);
                }
            }
            // Started on Dispatchers.Main with the default start mode, so dismiss is queued to the
            // main thread rather than run inside this call. A new scope is built on each click.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickAction(null));
            if (throttle) {
                // The re-enable is posted on the view itself, so it runs on the main thread
                // delayMillis after the click. With 500, the view accepts clicks again half a
                // second later.
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        RootClickListener.this.view.setClickable(true);
                    }
                }, delayMillis);
            }
        }

        public RootClickListener(View view, boolean throttle, View target, long delayMillis, CheckInSuccessDialog dialog) {
            this.view = view;
            this.throttle = throttle;
            this.target = target;
            this.delayMillis = delayMillis;
            this.dialog = dialog;
        }
    }

    /** Dismisses the dialog on a click of the confirm button; the button stays unclickable for the delay. */
    public static final class ConfirmClickListener implements View.OnClickListener {
        public final View view;
        public final boolean throttle;
        public final View target;
        public final long delayMillis;
        public final CheckInSuccessDialog dialog;

        @Override
        public final void onClick(View clicked) {
            // Same throttle as the root listener: the button ignores taps until the delayed
            // runnable makes it clickable again.
            if (throttle) {
                view.setClickable(false);
            }
            @DebugMetadata(c = "com.garrerix.android.features.home.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$2$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
            final class ConfirmClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    ((Continuation) completion).getContext();
                    ResultKt.throwOnFailure(Unit.INSTANCE);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                public ConfirmClickAction(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new ConfirmClickAction(completion);
                }
            }
            // The button is already unclickable when the dismissal is queued, so a second tap
            // while it waits cannot queue another one.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmClickAction(null));
            if (throttle) {
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ConfirmClickListener.this.view.setClickable(true);
                    }
                }, delayMillis);
            }
        }

        public ConfirmClickListener(View view, boolean throttle, View target, long delayMillis, CheckInSuccessDialog dialog) {
            this.view = view;
            this.throttle = throttle;
            this.target = target;
            this.delayMillis = delayMillis;
            this.dialog = dialog;
        }
    }

    /** Dismisses the dialog on a click of the close icon; the icon stays unclickable for the delay. */
    public static final class CloseClickListener implements View.OnClickListener {
        public final View view;
        public final boolean throttle;
        public final View target;
        public final long delayMillis;
        public final CheckInSuccessDialog dialog;

        @Override
        public final void onClick(View clicked) {
            // Disabling comes first here too, before any coroutine is started for the close icon.
            if (throttle) {
                view.setClickable(false);
            }
            @DebugMetadata(c = "com.garrerix.android.features.home.check.CheckInSuccessDialog$onViewCreated$$inlined$OnClick$3$1", f = "CheckInSuccessDialog.kt", l = {}, m = "invokeSuspend")
            final class CloseClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    ((Continuation) completion).getContext();
                    ResultKt.throwOnFailure(Unit.INSTANCE);
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }

                public CloseClickAction(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new CloseClickAction(completion);
                }
            }
            // The close icon and the confirm button end in the same dismiss call; only the clicked
            // view differs.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickAction(null));
            if (throttle) {
                // Only the close icon is enabled again; the other clickable views are not touched.
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        CloseClickListener.this.view.setClickable(true);
                    }
                }, delayMillis);
            }
        }

        public CloseClickListener(View view, boolean throttle, View target, long delayMillis, CheckInSuccessDialog dialog) {
            this.view = view;
            this.throttle = throttle;
            this.target = target;
            this.delayMillis = delayMillis;
            this.dialog = dialog;
        }
    }
}
