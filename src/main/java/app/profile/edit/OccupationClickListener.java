/*
 * Click listener that opens the occupation selection route and stores the chosen occupation in the
 * profile edit page's view model. Each click disables clickedView when debounce is true, launches
 * a task on the main dispatcher, and re-enables the view delayMillis later. The task flags the
 * page as having unsaved changes and passes a callback to navigateWithCallback. A non-empty string
 * given to that callback replaces userInfo with a copy that differs only in occupation. Null or
 * empty values, and the case where no profile is loaded, leave the model unchanged.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.LinearLayout;

import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfoRich;

public final class OccupationClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounce;
    public final View containerView;
    public final long delayMillis;
    /**
     * Page whose hasUnsavedChanges flag is set and whose view model receives the chosen
     * occupation.
     */
    public final ProfileEditPage page;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            clickedView.setClickable(false);
        }

        @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$5$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
        final class OccupationSelectTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                final OccupationClickListener listener = OccupationClickListener.this;
                View container = listener.containerView;
                LinearLayout layout = (LinearLayout) container;
                final ProfileEditPage page = listener.page;
                // Set when the selection opens, whether or not a value is picked afterwards.
                page.hasUnsavedChanges = true;
                NavigationHost router = page.getNavigationHost();

                final class OccupationCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object obj) {
                        String occupation = (String) obj;
                        // Example: null or "" makes bool true and the callback returns with no
                        // change; "Teacher" makes it false and goes on to the update.
                        Boolean bool = (occupation != null) && occupation.length() != 0 ? false : true;
                        if (!bool) {
                            ProfileEditViewModel viewModel = ProfileEditPage.profileViewModelOf(listener.page);
                            // throw null raises a NullPointerException when the page returns no
                            // view model.
                            if (viewModel == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(occupation, "occupation");
                            UserInfoRich rich = viewModel.userInfo.getValue();
                            // With no profile loaded in userInfo, the chosen occupation is
                            // dropped.
                            if (rich != null) {
                                Intrinsics.checkNotNullExpressionValue(rich, "userInfoRich.value ?: return");
                                // The mask -2097153 clears only bit 21 (value 2097152), the slot
                                // where occupation is passed, one slot after education, so all
                                // other fields come from rich.
                                rich = UserInfoRich.copy$default(rich, 0L, null, null, 0, 0, false, false, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, occupation, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null, null, -2097153, 131071);
                                // MutableLiveData.setValue must be called on the main thread, so
                                // the route's callback has to be invoked there.
                                viewModel.userInfo.setValue(rich);
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    OccupationCallback() {
                        super(1);
                    }
                }

                Function1 callback = new OccupationCallback();
                // Unlike the education picker, no argument map is passed to this route.
                router.navigateWithCallback("occupationTwinListSelect", null, null, null, callback);
                return Unit.INSTANCE;
            }

            public OccupationSelectTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new OccupationSelectTask(completion);
            }

            @Override
            public final Object invoke(Object obj, Object completion) {
                Continuation completion1 = (Continuation) completion;
                Intrinsics.checkNotNullParameter(completion1, "completion");
                // Builds a fresh task and runs its body directly, with Unit as the resume value.
                return new OccupationSelectTask(completion1).invokeSuspend(Unit.INSTANCE);
            }
        }

        // A new main-dispatcher scope is built for each click and no reference is kept, so nothing
        // here cancels the task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OccupationSelectTask(null));

        if (debounce) {
            // The re-enable is timed from the click and does not wait for the task to finish.
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public OccupationClickListener(View view, boolean debounce, View container, long delayMillis, ProfileEditPage page) {
        this.clickedView = view;
        this.debounce = debounce;
        this.containerView = container;
        this.delayMillis = delayMillis;
        this.page = page;
    }
}
