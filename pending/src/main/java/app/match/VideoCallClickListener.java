package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

/**
 * Handler for videoCall. It makes view unclickable, passes VideoCallCoroutine to W2 to post result
 * 2, and re-enables view delayMillis later. Repeat taps within that window are ignored. With
 * disableOnClick false, the button stays clickable throughout.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final View view;
    public final boolean disableOnClick;
    public final View targetView;
    public final long delayMillis;
    public final EarnMoneyDialog dialog;

    public VideoCallClickListener(View view, boolean z, View view2, long j, EarnMoneyDialog earnMoneyDialog) {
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
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.match.EarnMoneyDialog$onViewCreated$$inlined$OnClick$3$1", f = "EarnMoneyDialog.kt", l = {}, m = "invokeSuspend")
        final class VideoCallCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                VideoCallClickListener listener = VideoCallClickListener.this;
                TextView textView = (TextView) listener.targetView;
                EarnMoneyDialog.postResult(listener.dialog, new Integer(2));
                return h0.m.a;
            }

            @Override
            public final Object y(Object t, Object o1) {
                h0.q.d_2 completion = (h0.q.d_2) o1;
                h0.t.d.k.e(completion, "completion");
                VideoCallClickListener listener = VideoCallClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                TextView textView = (TextView) listener.targetView;
                EarnMoneyDialog.postResult(listener.dialog, new Integer(2));
                return h0.m.a;
            }

            public VideoCallCoroutine(h0.q.d_2 continuation) {
                super(2, continuation);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new VideoCallCoroutine(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCallCoroutine(null));
        if (this.disableOnClick) {
            // The delay is timed from the click, not from when the page is shown.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VideoCallClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
