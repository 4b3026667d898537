/*
 * Click listener that runs a coroutine on the main dispatcher for each tap. The coroutine opens
 * the quick-reply route, passing the current session user's sex code, and sends any text the route
 * returns to the session page. When debounce is set, the target view stops taking clicks after
 * each tap, and a runnable posted to the view makes it clickable again after delayMillis. The
 * coroutine body has no suspension points, so once it is dispatched it runs straight through.
 */
package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

public final class DebouncedClickListener2 implements View.OnClickListener {
    public final View target;
    /**
     * When true, each tap blocks further clicks on target until delayMillis has passed.
     */
    public final boolean debounce;
    public final View confirmButton;
    /**
     * Delay in milliseconds before target becomes clickable again; it is only read when debounce
     * is true.
     */
    public final long delayMillis;
    public final Chat2SessionPage dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Clicks are turned off before the coroutine is launched, so a second tap that arrives
            // before the route opens is ignored.
            this.target.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initWithArgSession$$inlined$OnClick$3$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
        final class QuickReplyAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // If the coroutine was resumed with a failure, it is rethrown here before the page
                // is touched.
                app.message.util.ChatUtilsKt.throwOnFailure(result);
                DebouncedClickListener2 listener = DebouncedClickListener2.this;
                ImageView imageView = (ImageView) listener.confirmButton;
                app.navigation.NavigationHost router = listener.dialog.getNavigationHost();
                // The current session user's sex code is boxed and sent to the route under the key
                // reply_user_sex.
                int sex = DebouncedClickListener2.this.dialog.getCurrentSession().user.sex.code;
                Integer sexValue = new Integer(sex);
                final class QuickReplyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    @Override
                    public Object invoke(Object o) {
                        String text = (String) o;
                        // A null result is ignored, so only real text reaches handleStringAction.
                        if (text != null) {
                            Chat2SessionPage.handleStringAction(DebouncedClickListener2.this.dialog, text);
                        }
                        return kotlin.Unit.INSTANCE;
                    }

                    public QuickReplyCallback() {
                        super(1);
                    }
                }
                router.navigateWithCallback("quickReply", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("reply_user_sex", sexValue)), null, null, new QuickReplyCallback());
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // Builds a fresh instance bound to the given continuation and runs its body at
                // once with Unit.
                return new QuickReplyAction(completion).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            public QuickReplyAction(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                // The coroutine machinery calls create when it launches, so invokeSuspend on the
                // copy made here is the body that actually runs from launch.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new QuickReplyAction(completion);
            }
        }
        // A new scope on Dispatchers.Main is made for each tap, so the body runs later on the main
        // thread, after onClick has returned.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuickReplyAction(null));
        if (debounce) {
            // Re-enable the view once the debounce delay has passed
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener2.this.target.setClickable(true);
                }
            }, delayMillis);
        }
    }

    /**
     * Stores the arguments as given; nothing is checked for null.
     */
    public DebouncedClickListener2(View view, boolean debounce, View confirmButton, long delayMillis, Chat2SessionPage dialog) {
        this.target = view;
        this.debounce = debounce;
        this.confirmButton = confirmButton;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
