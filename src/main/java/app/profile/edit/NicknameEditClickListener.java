/*
 * Opens the nickname editor from the profile edit page and writes the edited nickname back into
 * the page's view model. onClick follows the same disable, launch and delayed re-enable steps as
 * the page's other timed listeners. The coroutine marks the page as changed, reads the nickname
 * shown on screen and navigates to the "editNickname" route, passing that text as the "nickname"
 * argument. A callback handed over with the navigation receives the edited string. When the string
 * is non-empty and the view model holds a user, it stores an updated UserInfoRich in the view
 * model's userInfo LiveData.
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
import android.widget.TextView;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import pub.fury.im.features.user.UserInfoRich;

/* compiled from: ProfileEditPage.kt */
public final class NicknameEditClickListener implements View.OnClickListener {

    public final View clickedView;
    public final boolean disableDuringClick;
    public final View layoutView;
    public final long delayMillis;
    public final ProfileEditPage fragment;


    public NicknameEditClickListener(View clickedView, boolean disableDuringClick, View layoutView, long interval, ProfileEditPage fragment) {
        this.clickedView = clickedView;
        this.disableDuringClick = disableDuringClick;
        this.layoutView = layoutView;
        this.delayMillis = interval;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Making the view unclickable first keeps a double tap from opening the editor twice
        // within delayMillis.
        if (disableDuringClick) {
            clickedView.setClickable(false);
        }


        @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$1$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
        final class NicknameEditCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            @Override
            public final Object invokeSuspend(Object obj) {
                ChatUtilsKt.throwOnFailure(obj);
                NicknameEditClickListener nicknameEditClickListener = NicknameEditClickListener.this;
                LinearLayout layoutView = (LinearLayout) nicknameEditClickListener.layoutView;

                ProfileEditPage fragment = nicknameEditClickListener.fragment;
                // The flag is set before navigating and the callback never clears it, so opening
                // the editor counts as a change even when no new nickname comes back.
                fragment.hasUnsavedChanges = true;


                NavigationHost host = fragment.getNavigationHost();
                TextView localTextView1 = (TextView) NicknameEditClickListener.this.fragment.findViewCached(ViewIds.nicknameTextView);
                // The editor's starting value is the text on screen, not the nickname held in the
                // view model.
                CharSequence localCharSequence = localTextView1.getText();


                //回调函数
                final class NicknameUpdateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                    @Override
                    public Object invoke(Object obj) {
                        String nickname = (String) obj;

                        // A null or empty result leaves the view model untouched.
                        boolean nicknameIsEmpty = nickname == null || nickname.length() == 0;

                        if (!nicknameIsEmpty) {
                            ProfileEditPage profileEditPage = NicknameEditClickListener.this.fragment;


                            // The view model is fetched when the callback runs, not when the tap
                            // happened.
                            ProfileEditViewModel localProfileEditViewModel = ProfileEditPage.profileViewModelOf(profileEditPage);
                            UserInfoRich value = localProfileEditViewModel.userInfo.getValue();


                            // While no user is loaded there is nothing to build on, so the
                            // returned nickname is dropped.
                            if (value != null) {
                                // Builds the updated user from the current value, with the
                                // returned nickname passed in the nickname position; the next line
                                // publishes it with setValue so the LiveData's observers are
                                // notified.
                                UserInfoRich newUserInfoRich = UserInfoRich.copy$default(value, 0L, nickname, null, 0, 0, false, false, false, false,
                                        false, 0, false, false, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, false, null, null, false, false, false,
                                        false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null,
                                        null, -3, 131071);
                                localProfileEditViewModel.userInfo.setValue(newUserInfoRich);
                            }


                        }
                        return kotlin.Unit.INSTANCE;
                    }

                    public NicknameUpdateCallback() {
                        super(1);
                    }
                }

                NicknameUpdateCallback onResult = new NicknameUpdateCallback();


                // mapOf builds a one-entry argument map, and the callback object is handed to the
                // host as the receiver of the editor's result.
                host.navigateWithCallback("editNickname", MapsKt.mapOf(new kotlin.Pair<>("nickname", localCharSequence)), null, null, onResult);


                return kotlin.Unit.INSTANCE;
            }


            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new NicknameEditCoroutine(continuation);
            }



            NicknameEditCoroutine(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);

            }

            @Override
            public final Object invoke(Object obj, Object obj1) {
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj1;
                // Builds a new instance and runs invokeSuspend with the unit value.
                return new NicknameEditCoroutine(continuation2).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }


        // The body is posted to the main thread and runs after onClick returns. The scope is
        // created here and not stored, so the job is not cancelled together with the page.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NicknameEditCoroutine(null));


        // This runs without waiting for the launched coroutine, so delayMillis counts from the tap
        // rather than from the navigation.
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
