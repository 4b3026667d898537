/*
 * Lets the user pick an annual income from a fixed list and writes the choice into the profile
 * being edited. onClick can disable the clicked view for debouncing, then launches a coroutine on
 * the main dispatcher that runs authProvider.invokeSuspend. invokeSuspend marks the page as
 * changed, loads the annual_array string resource and opens the "singlePicker" destination with a
 * callback. When that callback gets a non-empty pick, it stores a copy of the view model's current
 * UserInfoRich holding the new income.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garrerix.android.R;
import app.navigation.NavigationHost;


import kotlin.Pair;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfoRich;

public final class AnnualIncomeClickListener implements View.OnClickListener {
    public final View clickView;
    /**
     * When true, each click makes clickView unclickable until delayMillis has passed.
     */
    public final boolean debounce;
    /**
     * invokeSuspend casts this to LinearLayout and reads only its Context, so any other view type
     * fails with ClassCastException on click.
     */
    public final View container;
    /**
     * Delay in milliseconds before clickView is made clickable again; read only when debounce is
     * true.
     */
    public final long delayMillis;
    public final ProfileEditPage page;

    /**
     * Coroutine body run once per click; it never suspends, so invokeSuspend runs to the end on
     * its first resume.
     */
    @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$7$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
    public final class authProvider extends SuspendLambda implements Function2<Object, Object, Object> {

        authProvider(Continuation continuation) {
            super(2, continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation create(Object value, Continuation completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return new authProvider(completion);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object scope, Object completion) {
            // Entry point used by launch: binds a fresh instance to the completion and starts it
            // with Unit.
            return ((authProvider) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object result) {
            // If the coroutine was resumed with a failure, this rethrows it before any page state
            // is touched.
            ResultKt.throwOnFailure(result);
            LinearLayout view = (LinearLayout) AnnualIncomeClickListener.this.container;
            ProfileEditPage page = AnnualIncomeClickListener.this.page;
            // This is set before the picker opens, so the page counts as changed even if the
            // callback never stores a value.
            page.hasUnsavedChanges = true;
            NavigationHost navigationHost = page.getNavigationHost();
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            String[] options = context.getResources().getStringArray(R.array.annual_array);

            // Stores the picked annual income in the edited profile
            final class PickedListener extends Lambda implements Function1 {
                PickedListener() {
                    super(1);
                }

                @Override
                public final Object invoke(Object picked) {
                    String str = (String) picked;
                    // A null or empty pick returns at once and leaves the profile as it was.
                    if (str == null || str.length() == 0) {
                        return Unit.INSTANCE;
                    }
                    // The view model is looked up when the pick arrives, not captured when the row
                    // was clicked.
                    ProfileEditViewModel viewModel = ProfileEditPage.profileViewModelOf(AnnualIncomeClickListener.this.page);
                    if (viewModel != null) {
                        Intrinsics.checkNotNullParameter(str, "annualIncome");
                        // If userInfo has no value yet, the pick is dropped without error.
                        UserInfoRich userInfoRich = viewModel.userInfo.getValue();
                        if (userInfoRich != null) {
                            Intrinsics.checkNotNullExpressionValue(userInfoRich, "userInfoRich.value ?: return");
                            // Only the slot holding str carries a real value; the trailing int
                            // arguments tell copy$default which fields to take from userInfoRich
                            // instead of the placeholders. Because setValue gets a new object,
                            // observers of userInfo are notified.
                            viewModel.userInfo.setValue(UserInfoRich.copy$default(userInfoRich, 0L, null, null, 0, 0, false, false, false,
                                    false, false, 0, false, false, null, null, null, null, null, null, null, null,
                                    null, null, null, null, str, null, null, false, null, null, false, false, false,
                                    false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null,
                                    null, -33554433, 131071));
                        }
                    } else {
                        // A null view model ends the callback with a NullPointerException instead
                        // of a silent return.
                        throw null;
                    }
                    return Unit.INSTANCE;
                }
            }
            Function1 onPicked = new PickedListener();

            // The picker gets the options under the "list" key, and onPicked is passed as its
            // callback.
            navigationHost.navigateWithCallback("singlePicker", MapsKt.mapOf(new Pair<>("list", options)), null, null, onPicked);
            return Unit.INSTANCE;
        }
    }

    public AnnualIncomeClickListener(View clickView, boolean debounce, View container, long delayMillis, ProfileEditPage page) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.container = container;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Disabling clickView before the launch stops a second tap from queuing another picker
        // during the delay.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // Each click builds its own scope, so the job is not cancelled along with the page.
        // Dispatchers.Main with the default start dispatches the body, so it runs on the main
        // thread after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new authProvider(null));
        // The timer starts at the tap, not when the picker closes. With delayMillis 500, the row
        // is clickable again half a second after the click wherever navigation has gone.
        if (this.debounce) {
            // Re-enable the view once the debounce delay has passed
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AnnualIncomeClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
