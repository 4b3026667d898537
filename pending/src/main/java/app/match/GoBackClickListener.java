package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.navigation.dialog.BaseDialogFragment;

/**
 * Handler for goBack. It makes view unclickable, passes GoBackCoroutine to W2 to close the dialog,
 * and re-enables view delayMillis later. Taps within that window are ignored. With disableOnClick
 * false, the button stays clickable throughout.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public final View view;
    public final boolean disableOnClick;
    public final View targetView;
    public final long delayMillis;
    public final EarnMoneyDialog dialog;

    public GoBackClickListener(View view, boolean z, View view2, long j, EarnMoneyDialog earnMoneyDialog) {
        this.view = view;
        this.disableOnClick = z;
        this.targetView = view2;
        this.delayMillis = j;
        this.dialog = earnMoneyDialog;
    }

    @Override
    public final void onClick(View view) {
        // The stored view is the one disabled and re-enabled, not the clicked argument.
        if (this.disableOnClick) {
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.match.EarnMoneyDialog$onViewCreated$$inlined$OnClick$1$1", f = "EarnMoneyDialog.kt", l = {}, m = "invokeSuspend")
        final class GoBackCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                GoBackClickListener listener = GoBackClickListener.this;
                TextView textView = (TextView) listener.targetView;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return h0.m.a;
            }

            @Override
            public final Object y(Object t, Object o1) {
                h0.q.d_2 completion = (h0.q.d_2) o1;
                h0.t.d.k.e(completion, "completion");
                GoBackClickListener listener = GoBackClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                TextView textView = (TextView) listener.targetView;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return h0.m.a;
            }

            public GoBackCoroutine(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new GoBackCoroutine(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoBackCoroutine(null));
        if (this.disableOnClick) {
            // The delay is timed from the click, not from when the dialog closes.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    GoBackClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
