package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.navigation.NavigationHost;

import h0.q.k.a.e_2;

/* compiled from: MyUserDetailPage.kt */
public final class AddCharacterClickListener implements View.OnClickListener {

    public final View clickedView;
    public final boolean disableDuringClick;
    public final View layoutView;
    public final long delayMillis;
    public final MyUserDetailPage fragment;


    /**
     * Opens the "profile" destination from the detail page. When disableDuringClick is set, the
     * view stays unclickable for delayMillis after a tap, so repeated taps do not navigate twice.
     */
    public AddCharacterClickListener(View clickedView, boolean disableDuringClick, View layoutView, long interval, MyUserDetailPage fragment) {
        this.clickedView = clickedView;
        this.disableDuringClick = disableDuringClick;
        this.layoutView = layoutView;
        this.delayMillis = interval;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (disableDuringClick) {
            clickedView.setClickable(false);
        }


        @e_2(c = "com.garrerix.android.features.me.MyUserDetailPage$initCharFlow$$inlined$OnClick$1$1", f = "MyUserDetailPage.kt", l = {}, m = "invokeSuspend")
        final class AddCharacterCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                AddCharacterClickListener addCharacterClickListener = AddCharacterClickListener.this;
                TextView textView = (TextView) addCharacterClickListener.layoutView;

                // The host is read through getParentHost when the coroutine runs, not when the
                // listener is built.
                NavigationHost host = MyUserDetailPage.getParentHost(addCharacterClickListener.fragment);


                host.navigate("profile", null, null, null);

                return h0.m.a;
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new AddCharacterCoroutine(continuation);
            }

            AddCharacterCoroutine(h0.q.d_2 continuation) {
                super(2, continuation);

            }

            // Repeats the body of m inline instead of building a new instance and calling m. A
            // change to one body must be copied to the other.
            @Override
            public final Object y(Object obj, Object obj1) {
                h0.q.d_2 continuation2 = (h0.q.d_2) obj1;
                AddCharacterClickListener addCharacterClickListener = AddCharacterClickListener.this;
                continuation2.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                TextView textView = (TextView) addCharacterClickListener.layoutView;

                NavigationHost host = MyUserDetailPage.getParentHost(addCharacterClickListener.fragment);


                host.navigate("profile", null, null, null);

                return h0.m.a;
            }
        }


        // Navigation is done from the launched coroutine, not directly in onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddCharacterCoroutine(null));


        // Re-enabling depends only on delayMillis, not on when navigation completes.
        if (disableDuringClick) {
            //noinspection Convert2Lambda
            clickedView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    clickedView.setClickable(true);
                }

            }, delayMillis);
        }
    }


}
