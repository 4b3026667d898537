package app.chat.session4;

import android.view.View;
import android.widget.ImageView;

/**
 * Click handler that opens the quick reply screen for the session user. When debounce is set, it
 * also blocks further clicks on target for delayMillis.
 */
public final class DebouncedClickListener2 implements View.OnClickListener {
    public final View target;
    public final boolean debounce;
    public final View confirmButton;
    public final long delayMillis;
    public final Chat2SessionPage dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            // Clickable is dropped before the work is launched, so a second tap in the same window
            // is not handled.
            this.target.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initWithArgSession$$inlined$OnClick$3$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
        final class QuickReplyAction extends h0.q.k.a.h_2 implements h0.t.c.p {
            @Override
            public final Object m(Object result) {
                app.message.util.ChatUtilsKt.throwOnFailure(result);
                DebouncedClickListener2 listener = DebouncedClickListener2.this;
                ImageView imageView = (ImageView) listener.confirmButton;
                app.navigation.NavigationHost router = listener.dialog.getNavigationHost();
                // The sex value is read when the action runs, not when the listener is built, so
                // it follows the current session.
                int sex = DebouncedClickListener2.this.dialog.getChatArgument().getSession().user.sex;
                Integer sexValue = new Integer(sex);
                final class QuickReplyCallback extends h0.t.d.l implements h0.t.c.l {
                    @Override
                    public Object i(Object o) {
                        String text = (String) o;
                        // A null result is ignored. Only a non-null string reaches the page.
                        if (text != null) {
                            Chat2SessionPage.handleStringAction(DebouncedClickListener2.this.dialog, text);
                        }
                        return h0.m.a;
                    }

                    public QuickReplyCallback() {
                        super(1);
                    }
                }
                router.navigateWithCallback("quickReply", app.message.util.ChatUtilsKt.toSingletonMap(new h0.f<>("reply_user_sex", sexValue)), null, null, new QuickReplyCallback());
                return h0.m.a;
            }

            @Override
            public final Object y(Object o, Object o1) {
                h0.q.d_2 completion = (h0.q.d_2) o1;
                h0.t.d.k.e(completion, "completion");
                // Builds a fresh action on the given completion and runs its body at once.
                return new QuickReplyAction(completion).m(h0.m.a);
            }

            public QuickReplyAction(h0.q.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final h0.q.d_2<h0.m> k(Object o, h0.q.d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new QuickReplyAction(completion);
            }
        }
        app.message.util.ChatUtilsKt.launchCoroutine(app.message.util.ChatUtilsKt.createCoroutineScope(i0.a.q0.a()), null, null, new QuickReplyAction(null), 3, null);
        // Re-enabling is timed from the click, not from the end of the action. The action may
        // still be running when the view becomes clickable again.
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

    public DebouncedClickListener2(View view, boolean debounce, View confirmButton, long delayMillis, Chat2SessionPage dialog) {
        this.target = view;
        this.debounce = debounce;
        this.confirmButton = confirmButton;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
