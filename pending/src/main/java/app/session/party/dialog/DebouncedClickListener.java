package app.session.party.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.view.View;
import android.widget.ImageView;


import h0.m;
import h0.t.c.p;
import h0.t.d.k;

import i0.a.q0;

/**
 * Close-button listener. It dismisses the dialog from a coroutine. When debounce is set, it blocks
 * clicks on target for delayMillis.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    public final View view;
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        // Making the view unclickable before the launch means a fast second tap does not dismiss
        // twice.
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @h0.q.k.a.e_2(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$1$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DismissCoroutineTask extends h0.q.k.a.h_2 implements p {
            @Override
            public final Object m(final Object result) {
                ChatUtilsKt.throwOnFailure(result);
                ImageView closeImage = (ImageView) DebouncedClickListener.this.view;
                DebouncedClickListener.this.dialog.getNavigationHost().attachFragment(DebouncedClickListener.this.dialog, null);
                return m.a;
            }

            @Override
            public final Object y(final Object scope, final Object completionObject) {
                h0.q.d_2 completion = (h0.q.d_2) completionObject;
                k.e(completion, "completion");
                DebouncedClickListener listener = DebouncedClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(m.a);
                ImageView closeImage = (ImageView) listener.view;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return m.a;
            }

            public DismissCoroutineTask(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<m> k(final Object value, final h0.q.d_2<?> completion) {
                k.e(completion, "completion");
                return (h0.q.d_2<m>) (h0.q.d_2) new DismissCoroutineTask(completion);
            }
        }

        // The launch does not block, so onClick returns before the dismissal runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCoroutineTask(null));
        if (this.debounce) {
            // For example, a delayMillis of 500 makes target clickable again half a second after
            // the tap.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public DebouncedClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
