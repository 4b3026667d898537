/*
 * Coroutine body that writes a new avatar URL into a ProfileEditViewModel's userInfo LiveData. It
 * keeps the target view model and the URL as fields and copies both into each new instance made by
 * create or invoke. When it runs, it replaces userInfo with a copy of the current value in which
 * only the avatar URL changes. The body calls setValue without suspending, so it must run on the
 * main thread.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfoRich;

@DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditViewModel$refreshAvatar$1", f = "ProfileEditViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshAvatarJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Target whose userInfo is replaced; fixed at construction.
    public final ProfileEditViewModel viewModel;
    // Placed as given, null included, into the avatar slot of the copy.
    public final String avatarUrl;

    @Override
    public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        androidx.lifecycle.MutableLiveData<UserInfoRich> userInfo = viewModel.userInfo;
        UserInfoRich rich = userInfo.getValue();
        // The mask -5 clears only bit 2 (value 4), the slot where avatarUrl is passed, so all
        // other fields come from rich. With no profile loaded, rich stays null and null is still
        // passed to userInfo.setValue, unlike the click listeners, which skip the update.
        rich = rich != null ? UserInfoRich.copy$default(rich, 0L, null, avatarUrl, 0, 0, false, false, false, false, false, 0, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null, null, -5, 131071) : null;
        userInfo.setValue(rich);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Continuation completion1 = (Continuation) completion;
        Intrinsics.checkNotNullParameter(completion1, "completion");
        // Runs the body at once on a fresh instance instead of going through create and a resume.
        return new RefreshAvatarJob(viewModel, avatarUrl, completion1).invokeSuspend(Unit.INSTANCE);
    }

    public RefreshAvatarJob(ProfileEditViewModel viewModel, String avatarUrl, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The receiver argument obj is ignored; each created job carries the same viewModel and
        // avatarUrl.
        return (Continuation<Unit>) (Continuation) new RefreshAvatarJob(viewModel, avatarUrl, completion);
    }
}
