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
 * Disagree handler. It drops repeat taps while the delay runs, then reports FALSE to the
 * navigation host from a coroutine.
 */
public final class PrivacyDialogDisagreeClick implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final PrivacyDialog fragment;

    @Override
    public final void onClick(View view) {
        // With enabled false no debounce happens, and every tap launches its own coroutine.
        if (enabled) {
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.home.PrivacyDialog$onViewCreated$$inlined$OnClick$1$1", f = "PrivacyDialog.kt", l = {}, m = "invokeSuspend")
        final class DisagreeBlock extends h0.q.k.a.h_2 implements h0.t.c.p {

            DisagreeBlock(d_2 completion) {
                super(2, completion);
            }

            // Coroutine body run on resume. throwOnFailure rethrows if the incoming result holds a
            // failure.
            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.FALSE);
                return h0.m.a;
            }

            // Runs the same body directly, without building a new instance through k.
            @Override
            public final Object y(Object obj, Object obj2) {
                Object obj3;
                d_2 completion = (d_2)obj2;
                h0.t.d.k.e(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                MaterialButton materialButton = (MaterialButton) button;
                PrivacyDialog.access$viewModelOf(fragment).attachFragment(fragment, Boolean.FALSE);
                obj3 = h0.m.a;
                return obj3;
            }

            @Override
            public final d_2<h0.m> k(Object obj, d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (d_2<h0.m>) (d_2) new DisagreeBlock(completion);
            }
        }
        // In the Kotlin $default convention, mask 3 leaves the first two parameters at their
        // defaults. Only the block is supplied.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisagreeBlock(null));
        if (enabled) {
            // Makes the view clickable again delayMillis after the tap. The listener is not
            // removed, so the view stays usable.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    PrivacyDialogDisagreeClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public PrivacyDialogDisagreeClick(View view, boolean z, View view3, long j, PrivacyDialog privacyDialog) {
        this.view = view;
        this.enabled = z;
        this.button = view3;
        this.delayMillis = j;
        this.fragment = privacyDialog;
    }
}
