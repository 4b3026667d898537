/*
 * Handles taps that lead from the user detail page to its "profile" route. onClick can first make
 * the tapped view unclickable. It then launches a coroutine on the main dispatcher, whose body
 * asks the page's navigation host to open that route. When the flag is set, it also posts a
 * runnable that makes the view clickable again after delayMillis. The coroutine class reads the
 * listener's fields through the outer instance, so the body uses the views and page given to the
 * constructor.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.navigation.NavigationHost;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: MyUserDetailPage.kt */
public final class AddCharacterClickListener implements View.OnClickListener {

    /**
     * View whose clickable flag is turned off and back on around a tap; ProfileObserver passes the
     * same TextView here and as layoutView.
     */
    public final View clickedView;
    public final boolean disableDuringClick;
    public final View layoutView;
    /**
     * Milliseconds before the view accepts taps again; ProfileObserver passes 500.
     */
    public final long delayMillis;
    public final MyUserDetailPage fragment;


    public AddCharacterClickListener(View clickedView, boolean disableDuringClick, View layoutView, long interval, MyUserDetailPage fragment) {
        this.clickedView = clickedView;
        this.disableDuringClick = disableDuringClick;
        this.layoutView = layoutView;
        this.delayMillis = interval;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Turning clickability off at once keeps a quick second tap from starting a second
        // navigation before the delayed re-enable below runs.
        if (disableDuringClick) {
            clickedView.setClickable(false);
        }


        @DebugMetadata(c = "com.garrerix.android.features.me.MyUserDetailPage$initCharFlow$$inlined$OnClick$1$1", f = "MyUserDetailPage.kt", l = {}, m = "invokeSuspend")
        final class AddCharacterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ChatUtilsKt.throwOnFailure(obj);
                AddCharacterClickListener addCharacterClickListener = AddCharacterClickListener.this;
                TextView textView = (TextView) addCharacterClickListener.layoutView;

                // The host is read when the body runs, through the page's static accessor, so
                // navigation goes through whatever host the page has at that moment.
                NavigationHost host = MyUserDetailPage.getParentHost(addCharacterClickListener.fragment);


                host.navigate("profile", null, null, null);

                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AddCharacterCoroutine(continuation);
            }

            AddCharacterCoroutine(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);

            }

            // Repeats the body of invokeSuspend inline instead of building a new instance and calling invokeSuspend. A
            // change to one body must be copied to the other.
            @Override
            public final Object invoke(Object obj, Object obj1) {
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj1;
                AddCharacterClickListener addCharacterClickListener = AddCharacterClickListener.this;
                continuation2.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                TextView textView = (TextView) addCharacterClickListener.layoutView;

                NavigationHost host = MyUserDetailPage.getParentHost(addCharacterClickListener.fragment);


                host.navigate("profile", null, null, null);

                return kotlin.Unit.INSTANCE;
            }
        }


        // Dispatchers.Main, not its immediate variant, posts the body to the main thread, so
        // navigation happens after onClick returns. The scope is created here and not stored, so
        // the launched job is not tied to the page's lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddCharacterCoroutine(null));


        // The timer starts right after launch and does not wait for the coroutine, so it counts
        // from the tap. Example: with 500 ms, a tap at t=0 makes the view clickable again at about
        // t=500 ms.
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
