/*
 * Lets the user pick a weight on the profile edit page: a click opens a single-choice picker
 * starting at the current or a default entry, and the chosen weight is written into the view
 * model's user info. onClick can disable view for delayMillis and launches Coroutine on a fresh
 * main-dispatcher scope. Coroutine flags unsaved changes, finds the starting index and navigates
 * to singlePicker, registering WeightPickerCallback. That callback ignores empty results and
 * otherwise replaces user info with a copy that carries the new weight.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ViewIds;
import app.login.LoginManager;
import app.navigation.NavigationHost;
import app.util.AppUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfoRich;

public final class ProfileEditWeightClickListener implements View.OnClickListener {

    public final View view;
    public final boolean debounce;
    public final View target;
    public final long delayMillis;
    public final ProfileEditPage page;

    public ProfileEditWeightClickListener(View view, boolean debounce, View target,
                                          long delayMillis, ProfileEditPage page) {
        this.view = view;
        this.debounce = debounce;
        this.target = target;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // The view is made unclickable first so taps in the next delayMillis cannot open a second
        // picker; debounce false skips this.
        if (debounce) {
            view.setClickable(false);
        }
        // Coroutine is dispatched on the main thread after onClick returns; nothing keeps or
        // cancels this per-click scope.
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

    @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$4$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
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
            {
                // Throws ClassCastException unless target is a LinearLayout or null, before the
                // page is touched.
                LinearLayout view = (LinearLayout) target;
                // Set before the picker appears, so the page stays marked as changed even if no
                // weight is picked.
                page.hasUnsavedChanges = true;
                String[] weightList = AppUtils.getWeightList();
                TextView weightTextView = (TextView) page.findViewCached(ViewIds.weightTextView);
                // A missing weight text view makes the search below use an empty string, not a
                // null.
                CharSequence currentText = weightTextView != null ? weightTextView.getText() : null;
                if (currentText == null) {
                    currentText = "";
                }
                // A visible label that is in the list, e.g. "55kg", makes its own index the
                // picker's starting row.
                int defaultIndex = ChatUtilsKt.indexOfElement(weightList, currentText);
                // No match means a fallback: "60kg" when the user's sex code is 1, "40kg" for any
                // other value.
                if (defaultIndex == -1) {
                    boolean isMale = LoginManager.INSTANCE.getUserSex() == 1;
                    if (isMale) {
                        // If the fallback label is not in the list either, indexOf yields -1 and
                        // the picker receives -1 as its starting row.
                        defaultIndex = kotlin.collections.ArraysKt.indexOf(AppUtils.getWeightList(), "60kg");
                    } else {
                        defaultIndex = kotlin.collections.ArraysKt.indexOf(AppUtils.getWeightList(), "40kg");
                    }
                }
                NavigationHost host = page.getNavigationHost();
                // "list" carries the entries from another getWeightList call and "default_index"
                // the boxed starting row computed above.
                Pair[] pairs = {new Pair<>("list", AppUtils.getWeightList()),
                        new Pair<>("default_index", new Integer(defaultIndex))};
                Map<String, ? extends Object> extras = ChatUtilsKt.mapOf(pairs);
                // WeightPickerCallback is invoked with the picked entry when the picker returns.
                host.navigateWithCallback("singlePicker", extras, null, null, new WeightPickerCallback());
                return Unit.INSTANCE;
            }
        }

        private final class WeightPickerCallback extends Lambda<Unit> implements Function1<String, Unit> {

            WeightPickerCallback() {
                super(1);
            }

            @Override
            public Unit invoke(String weight) {
                // Null or empty results count as a cancelled pick and change nothing.
                if (!(weight == null || weight.length() == 0)) {
                    ProfileEditViewModel vm = ProfileEditPage.access$getProfileViewModelOf(page);
                    // This always passes, since weight has been checked for null just above.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weight, "weight");
                    // When user info is still null the chosen weight is discarded.
                    UserInfoRich value = vm.userInfo.getValue();
                    if (value != null) {
                        // The current user info and the picked weight go to copy, whose last two
                        // numbers select the arguments it applies.
                        UserInfoRich newValue = UserInfoRich.copy(value, 0L, null, null, 0, 0, false, false, false,
                                false, false, 0, false, false, null, weight, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, false, null, null, false, false,
                                false, false, false, false, null, 0, null, null, null, null, 0, 0, null, false,
                                null, null, -16385, 131071);
                        // The copy replaces the stored user info as a whole; the previous object
                        // is not modified.
                        vm.userInfo.setValue(newValue);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
