/*
 * Opens the emotion Q&A editor from the profile edit page and refreshes that data when the editor
 * reports back. onClick optionally debounces view, then launches Coroutine on the main dispatcher.
 * Coroutine marks the page as changed and navigates to editEmotionQA, passing a title taken from a
 * string resource, with an EditEmotionQaCallback attached. When the editor returns, the callback
 * launches FetchEmotionQaCoroutine in the view model's scope, so the reload is tied to the view
 * model rather than to the click.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;

import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProfileEditClickListener implements View.OnClickListener {

    public final View view;
    public final boolean debounce;
    public final View target;
    public final long delayMillis;
    public final ProfileEditPage page;

    public ProfileEditClickListener(View view, boolean debounce, View target,
                                    long delayMillis, ProfileEditPage page) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Disabling view first makes further taps do nothing until the runnable posted below
        // re-enables it after delayMillis.
        if (debounce) {
            view.setClickable(false);
        }
        // The click's scope is created fresh on the main dispatcher; the editor is opened when
        // that dispatch runs, not within onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Coroutine(null));
        if (debounce) {
            view.postDelayed(new ReEnableRunnable(), delayMillis);
        }
    }

    private final class ReEnableRunnable implements Runnable {
        @Override
        public final void run() {
            view.setClickable(true);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$10$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
    private final class Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        Coroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new Coroutine(completion);
        }

        @Override
        public final Object invoke(Object receiver, Object completion) {
            Continuation continuation = (Continuation) completion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return new Coroutine(continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object value) {
            ChatUtilsKt.throwOnFailure(value);
            // target must be a LinearLayout or null, otherwise the cast throws ClassCastException
            // before the page is changed.
            LinearLayout view = (LinearLayout) target;
            {
                // This is set before the editor opens, so the page counts as changed even if the
                // user leaves the editor without editing anything.
                page.hasUnsavedChanges = true;
                NavigationHost host = page.getNavigationHost();
                String title = page.getString(2131886413);
                // The extras map carries only the title entry; a new callback object is created
                // per click and reads page only when it is called.
                host.navigateWithCallback("editEmotionQA", MapsKt.mapOf(new Pair<>("title", title)), null, null, new EditEmotionQaCallback());
            }
            return Unit.INSTANCE;
        }

        private final class EditEmotionQaCallback extends Lambda implements Function1 {

            EditEmotionQaCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                ProfileEditViewModel viewModel = ProfileEditPage.access$getProfileViewModelOf(page);
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchEmotionQaCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
