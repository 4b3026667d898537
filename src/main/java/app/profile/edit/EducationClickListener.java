/*
 * Click listener that opens a single-choice picker of education values read from a string-array
 * resource and writes the chosen value into the profile edit page's view model. Each click marks
 * the page as having unsaved changes, then launches a main-dispatcher task that calls
 * navigateWithCallback on the page's navigation host, with the array under the key "list". The
 * callback ignores null or empty strings. Otherwise it replaces userInfo with a copy that differs
 * only in its education slot. When debounce is true, clickedView is unclickable for delayMillis
 * after each click.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import androidx.core.os.BundleKt;
import android.content.Context;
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

public final class EducationClickListener implements View.OnClickListener {
    public final View clickedView;
    public final boolean debounce;
    public final View containerView;
    public final long delayMillis;

    /**
     * Page whose hasUnsavedChanges flag is set and whose view model receives the chosen value.
     */
    public final ProfileEditPage page;

    @Override
    public final void onClick(View view) {
        // Switched off before the launch; the delayed runnable below switches it back on.
        if (debounce) {
            clickedView.setClickable(false);
        }

        @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$6$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
        final class EducationSelectTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                final EducationClickListener listener = EducationClickListener.this;
                View container = listener.containerView;
                // containerView must be a LinearLayout, otherwise the cast throws
                // ClassCastException; it provides the Context used to read the string array.
                LinearLayout layout = (LinearLayout) container;
                final ProfileEditPage page = listener.page;
                // Set as soon as the picker is opened, before any value is chosen, so leaving the
                // picker without a choice still leaves the flag true.
                page.hasUnsavedChanges = true;
                NavigationHost router = page.getNavigationHost();
                Context context = layout.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.context");
                Intrinsics.checkNotNullParameter(context, "context");
                String[] stringArray = context.getResources().getStringArray(2130903045);
                Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026(R.array.education_array)");

                final class EducationCallback extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object obj) {
                        String education = (String) obj;
                        // bool is true for null or empty, so only a non-empty string reaches the
                        // model update.
                        Boolean bool = (education != null) && education.length() != 0 ? false : true;
                        if (!bool) {
                            ProfileEditViewModel viewModel = ProfileEditPage.profileViewModelOf(listener.page);
                            // throw null raises a NullPointerException when the page returns no
                            // view model.
                            if (viewModel == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(education, "education");
                            UserInfoRich rich = viewModel.userInfo.getValue();
                            // With no profile loaded in userInfo, the chosen value is dropped.
                            if (rich != null) {
                                Intrinsics.checkNotNullExpressionValue(rich, "userInfoRich.value ?: return");
                                // The mask -1048577 clears only bit 20 (value 1048576), the slot
                                // where education is passed, so every other field is taken from
                                // rich.
                                rich = UserInfoRich.copy$default(rich, 0L, null, null, 0, 0, false, false, false, false, false, 0, false, false, null, null, null, null, null, null, null, education, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null, null, -1048577, 131071);
                                // MutableLiveData.setValue must be called on the main thread, so
                                // the picker callback has to be invoked there.
                                viewModel.userInfo.setValue(rich);
                            }
                        }
                        return Unit.INSTANCE;
                    }

                    EducationCallback() {
                        super(1);
                    }
                }

                Function1 callback = new EducationCallback();
                // The picker's argument map holds only the "list" entry; the callback is handed to
                // the host as a separate parameter.
                router.navigateWithCallback("singlePicker", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("list", stringArray)), null, null, callback);
                return Unit.INSTANCE;
            }

            public EducationSelectTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new EducationSelectTask(completion);
            }

            @Override
            public final Object invoke(Object obj, Object completion) {
                Continuation completion1 = (Continuation) completion;
                Intrinsics.checkNotNullParameter(completion1, "completion");
                // Builds a fresh task and runs its body directly, with Unit as the resume value.
                return new EducationSelectTask(completion1).invokeSuspend(Unit.INSTANCE);
            }
        }

        // A new scope is built for each click and no reference is kept, so nothing here cancels
        // the task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EducationSelectTask(null));
        if (debounce) {
            clickedView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickedView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public EducationClickListener(View view, boolean debounce, View container, long delayMillis, ProfileEditPage page) {
        this.clickedView = view;
        this.debounce = debounce;
        this.containerView = container;
        this.delayMillis = delayMillis;
        this.page = page;
    }
}
