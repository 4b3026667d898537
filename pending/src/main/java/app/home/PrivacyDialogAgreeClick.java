package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.google.android.material.button.MaterialButton;

import h0.q.d_2;

/**
 * Agree handler. Same debounce and coroutine pattern as the disagree handler, but it reports TRUE.
 */
public final class PrivacyDialogAgreeClick implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final PrivacyDialog fragment;

    @Override
    public final void onClick(View view) {
        // If enabled is false, nothing is blocked and rapid taps each launch a coroutine.
        if (enabled) {
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.home.PrivacyDialog$onViewCreated$$inlined$OnClick$2$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
        final class AgreeBlock extends h0.q.k.a.h_2 implements h0.t.c.p {

            AgreeBlock(d_2 completion) {
                super(2, completion);
            }

            // Coroutine body run on resume. A failed incoming result is rethrown before the host
            // is told.
            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.TRUE);
                return h0.m.a;
            }

            // Same body as m, run directly without creating a copy through k.
            @Override
            public final Object y(Object obj, Object obj2) {
                Object obj3;
                d_2 completion = (d_2)obj2;
                h0.t.d.k.e(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.TRUE);
                obj3 = h0.m.a;
                return obj3;
            }

            @Override
            public final d_2<h0.m> k(Object obj, d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (d_2<h0.m>) (d_2) new AgreeBlock(completion);
            }
        }
        // Mask 3 means the first two parameters of launchCoroutine keep their defaults.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgreeBlock(null));
        if (enabled) {
            // Restores clickability after delayMillis. Until then further taps are ignored.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    PrivacyDialogAgreeClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public PrivacyDialogAgreeClick(View view, boolean z, View view3, long j, PrivacyDialog privacyDialog) {
        this.view = view;
        this.enabled = z;
        this.button = view3;
        this.delayMillis = j;
        this.fragment = privacyDialog;
    }
}
