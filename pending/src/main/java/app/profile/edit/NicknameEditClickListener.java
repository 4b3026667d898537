package app.profile.edit;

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

import h0.q.k.a.e_2;

import pub.fury.im.features.user.UserInfoRich;

/* compiled from: ProfileEditPage.kt */
public final class NicknameEditClickListener implements View.OnClickListener {

    public final View clickedView;
    public final boolean disableDuringClick;
    public final View layoutView;
    public final long delayMillis;
    public final ProfileEditPage fragment;


    /**
     * Click handler for the nickname row. When disableDuringClick is set, the clicked view stays
     * unclickable for delayMillis after a tap, which absorbs repeated taps.
     */
    public NicknameEditClickListener(View clickedView, boolean disableDuringClick, View layoutView, long interval, ProfileEditPage fragment) {
        this.clickedView = clickedView;
        this.disableDuringClick = disableDuringClick;
        this.layoutView = layoutView;
        this.delayMillis = interval;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (disableDuringClick) {
            clickedView.setClickable(false);
        }


        @e_2(c = "com.garrerix.android.features.me.ProfileEditPage$initBasicInfoClick$$inlined$OnClick$1$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
        final class NicknameEditCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                NicknameEditClickListener nicknameEditClickListener = NicknameEditClickListener.this;
                LinearLayout layoutView = (LinearLayout) nicknameEditClickListener.layoutView;

                ProfileEditPage fragment = nicknameEditClickListener.fragment;
                // Marked unsaved as soon as the editor is opened, whether or not a new nickname
                // comes back.
                fragment.hasUnsavedChanges = true;


                NavigationHost host = fragment.getNavigationHost();
                TextView localTextView1 = (TextView) NicknameEditClickListener.this.fragment.findViewCached(ViewIds.nicknameTextView);
                // The current text is passed to the "editNickname" destination under the
                // "nickname" key.
                CharSequence localCharSequence = localTextView1.getText();


                //回调函数
                final class NicknameUpdateCallback extends h0.t.d.l implements h0.t.c.l {
                    @Override
                    public Object i(Object obj) {
                        String nickname = (String) obj;

                        boolean nicknameIsEmpty = nickname == null || nickname.length() == 0;

                        if (!nicknameIsEmpty) {
                            ProfileEditPage profileEditPage = NicknameEditClickListener.this.fragment;


                            ProfileEditViewModel localProfileEditViewModel = ProfileEditPage.profileViewModelOf(profileEditPage);
                            UserInfoRich value = localProfileEditViewModel.userInfo.d();


                            if (value != null) {
                                UserInfoRich newUserInfoRich = UserInfoRich.copy$default(value, 0L, nickname, null, 0, 0, false, false, false, false,
                                        false, 0, false, false, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, false, null, null, false, false, false,
                                        false, false, false, null, 0, null, null, null, null, 0, 0, null, false, null,
                                        null, -3, 131071);
                                localProfileEditViewModel.userInfo.j(newUserInfoRich);
                            }


                        }
                        return h0.m.a;
                    }

                    public NicknameUpdateCallback() {
                        super(1);
                    }
                }

                NicknameUpdateCallback onResult = new NicknameUpdateCallback();


                host.navigateWithCallback("editNickname", MapsKt.mapOf(new h0.f<>("nickname", localCharSequence)), null, null, onResult);


                return h0.m.a;
            }


            @Override
            public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
                // Each call builds a fresh coroutine instance bound to the given continuation.
                return (h0.q.d_2<h0.m>) (h0.q.d_2) new NicknameEditCoroutine(continuation);
            }



            NicknameEditCoroutine(h0.q.d_2 continuation) {
                super(2, continuation);

            }

            @Override
            public final Object y(Object obj, Object obj1) {
                h0.q.d_2 continuation2 = (h0.q.d_2) obj1;
                // Builds a new instance and runs m with the unit value.
                return new NicknameEditCoroutine(continuation2).m(h0.m.a);
            }
        }


        // The editor is opened from the launched coroutine, not directly in onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NicknameEditCoroutine(null));


        // Re-enabling depends only on delayMillis, not on when the coroutine finishes.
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
