package app.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * The Me tab and the own profile's editors from the program's start, against the stand-in API (waits here with the
 * pages until the start group (AppUtils, LoginManager) compiles).
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {
    private final StubServers s = TestApp.servers();
    private final User u = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    /** home/me shows the own nickname and id, the coins, the earnings and the VIP state as the server has them. */
    @Test
    public void meTabShowsTheOwnHeader() {
        synchronized (s.accounts) {
            u.coinBuy = 120;
            u.moneyCents = 1234;
        }
        Fragment home = TestApp.open(activity, "/home@me");
        Fragment me = home.getChildFragmentManager().findFragmentByTag("me");
        assertTrue(me instanceof MePage);
        until(() -> u.nickname.equals(text(me, R.id.nickname)));
        assertEquals("ID: " + u.id, text(me, R.id.idTv));
        until(() -> "120".equals(text(me, R.id.coins)));
        until(() -> "12.34".equals(text(me, R.id.diamond)));
        assertEquals("开通会员", text(me, R.id.vipStatus));
    }

    /** The start loads the layout config: home/me lists its menus, and a menu opens its path. */
    @Test
    public void meTabShowsTheLayoutMenus() {
        android.widget.LinearLayout menus = meMenus();
        assertEquals("我的等级", ((TextView) menus.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        menus.getChildAt(4).performClick();
        TestApp.waitFor(activity, "settings", 5_000);
    }

    /** home/me -> 任务中心: the task centre opens with the server's tasks. */
    @Test
    public void taskCentreMenuOpensTheServersTasks() {
        android.widget.LinearLayout menus = meMenus();
        assertEquals("任务中心", ((TextView) menus.getChildAt(3).findViewById(R.id.titleText)).getText().toString());
        menus.getChildAt(3).performClick();
        TestApp.await("no task centre", () -> "mission".equals(activity.getNavigationHost().getCurrentRoute().getPath()));
        androidx.recyclerview.widget.RecyclerView tasks = modal("mission").requireView().findViewById(R.id.missionRecyclerView);
        assertEquals(5, tasks.getAdapter().getItemCount());
    }

    /** profile -> nickname -> editNickname -> save: the server keeps the new nickname, the profile shows it. */
    @Test
    public void nicknameIsSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.nicknameContainer);
        Fragment editor = TestApp.waitFor(activity, "editNickname", 5_000);
        ((EditText) editor.requireView().findViewById(R.id.nicknameEditText)).setText("山间小鹿");
        menu(editor, R.id.menu_save);
        TestApp.waitFor(activity, "profile", 5_000);
        assertEquals("山间小鹿", text(profile, R.id.nicknameTextView));
        menu(profile, R.id.menu_save);
        until(() -> {
            synchronized (s.accounts) {
                return "山间小鹿".equals(u.nickname);
            }
        });
    }

    /** profile -> save, refused by the server (a blank nickname): its message shows and the profile stays open. */
    @Test
    public void aRefusedSaveShowsWhyAndKeepsTheProfileOpen() {
        synchronized (s.accounts) {
            u.nickname = " ";
        }
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> " ".equals(text(profile, R.id.nicknameTextView)));
        menu(profile, R.id.menu_save);
        until(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("profile", activity.getNavigationHost().getCurrentRoute().getPath());
    }

    /** profile -> height -> singlePicker: the picked height shows on the profile and is saved with it. */
    @Test
    public void heightIsPickedSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.heightContainer);
        Fragment picker = modal("singlePicker");
        java.util.List<String> heights = java.util.Arrays.asList(app.util.AppUtils.getHeightList());
        NumberPicker wheel = picker.requireView().findViewById(ViewIds.picker);
        assertEquals(heights.indexOf("175cm"), wheel.getValue()); // a man without a height starts at 175cm
        wheel.setValue(heights.indexOf("180cm"));
        click(picker, ViewIds.confirm);
        TestApp.waitFor(activity, "profile", 5_000);
        assertEquals("180cm", text(profile, R.id.heightTextView));
        menu(profile, R.id.menu_save);
        until(() -> {
            synchronized (s.accounts) {
                return "180cm".equals(u.height);
            }
        });
    }

    /** profile -> occupation -> occupationTwinListSelect: the picked occupation shows on the profile and is saved. */
    @Test
    public void occupationIsPickedSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.occupationContainer);
        Fragment picker = TestApp.waitFor(activity, "occupationTwinListSelect", 5_000);
        androidx.recyclerview.widget.RecyclerView sub = picker.requireView().findViewById(ViewIds.recyclerViewChild);
        until(() -> sub.findViewHolderForAdapterPosition(1) != null);
        sub.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.idle();
        menu(picker, R.id.menu_save);
        TestApp.waitFor(activity, "profile", 5_000);
        assertEquals("产品经理", text(profile, R.id.occupationTextView));
        menu(profile, R.id.menu_save);
        until(() -> {
            synchronized (s.accounts) {
                return "产品经理".equals(u.occupation);
            }
        });
    }

    /** profile -> editEmotionQA: saving with a question open is refused; every question answered is saved and shown done. */
    @Test
    public void emotionAnswersAreSavedOnlyWhenAllAreGiven() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.emotionalQAContainer);
        EditEmotionQAPage editor = (EditEmotionQAPage) TestApp.waitFor(activity, "editEmotionQA", 5_000);
        androidx.viewpager2.widget.ViewPager2 pager = editor.requireView().findViewById(R.id.contentViewPager);
        until(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 1);
        menu(editor, R.id.confirm);
        until(() -> "请完成所有选项".equals(ShadowToast.getTextOfLatestToast()));
        int questions = pager.getAdapter().getItemCount();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < questions; i++) {
            int page = i;
            until(() -> pager.getCurrentItem() == page && rows.findViewHolderForAdapterPosition(page) != null);
            ((ChoiceViewHolder) rows.findViewHolderForAdapterPosition(page)).choicesContainer.getChildAt(0).performClick();
            TestApp.run(300);
        }
        menu(editor, R.id.confirm);
        TestApp.waitFor(activity, "profile", 5_000);
        synchronized (s.accounts) {
            assertEquals(questions, u.loveAnswers.size());
        }
        until(() -> "已完成".equals(text(profile, R.id.emotionalQAStatus)));
    }

    /** package: the backpack lists the gifts the server keeps for the user, with their counts. */
    @Test
    public void packageListsTheBackpacksGifts() {
        synchronized (s.accounts) {
            s.api.wealth.bag(u).put("rose", 3);
        }
        Fragment page = TestApp.open(activity, "package");
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("玫瑰", ((TextView) row.findViewById(R.id.titleText)).getText().toString());
        assertEquals("x3", ((TextView) row.findViewById(R.id.countText)).getText().toString());
    }

    /** editInvite: an unknown code is refused by the server and the dialog stays; the inviter's code is bound. */
    @Test
    public void inviteCodeIsBoundOnlyWhenTheServerKnowsIt() {
        User inviter;
        synchronized (s.accounts) {
            inviter = s.accounts.create();
        }
        Fragment dialog = modal0("editInvite");
        ((EditText) dialog.requireView().findViewById(ViewIds.inviteCode)).setText("NOSUCHCODE");
        click(dialog, ViewIds.submit);
        pause(1_000);
        assertEquals("editInvite", activity.getNavigationHost().getCurrentRoute().getPath());
        synchronized (s.accounts) {
            assertEquals("", u.inviteCode);
        }
        TestApp.run(600);
        ((EditText) dialog.requireView().findViewById(ViewIds.inviteCode)).setText(inviter.ownInviteCode);
        click(dialog, ViewIds.submit);
        until(() -> {
            synchronized (s.accounts) {
                return inviter.ownInviteCode.equals(u.inviteCode);
            }
        });
        until(() -> {
            TestApp.run(100);
            return !activity.getNavigationHost().isRegistered("editInvite");
        });
    }

    /** levelRank {type: charm}: the charm levels are listed. */
    @Test
    public void levelRankListsTheLevelsOfTheKind() {
        activity.getNavigationHost().navigate("levelRank", kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("type", "charm")), null, null);
        Fragment page = TestApp.waitFor(activity, "levelRank", 5_000);
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
    }

    /** profile -> slogan -> editSlogan: the slogan is saved at once and shown on the profile. */
    @Test
    public void sloganIsSavedAndShownAgain() {
        Fragment profile = TestApp.open(activity, "profile");
        click(profile, R.id.personalSign);
        Fragment editor = TestApp.waitFor(activity, "editSlogan", 5_000);
        ((EditText) editor.requireView().findViewById(R.id.editText)).setText("周末一起爬山");
        menu(editor, R.id.confirm);
        TestApp.waitFor(activity, "profile", 5_000);
        until(() -> {
            synchronized (s.accounts) {
                return "周末一起爬山".equals(u.slogan);
            }
        });
        until(() -> "周末一起爬山".equals(text(profile, R.id.personalSignText)));
    }

    /** destructAccount: only the "decided" answer of the confirm dialog removes the account on the server. */
    @Test
    public void destructAccountRemovesOnlyOnTheDecidedAnswer() {
        Fragment page = TestApp.open(activity, "destructAccount");
        click(page, R.id.destruct);
        click(modal("confirm"), ViewIds.confirm);
        synchronized (s.accounts) {
            assertTrue(!u.removed);
        }
        click(page, R.id.destruct);
        click(modal("confirm"), ViewIds.negative);
        until(() -> {
            synchronized (s.accounts) {
                return u.removed;
            }
        });
    }

    /** myLevel shows the grow level the server counts from the coins spent. */
    @Test
    public void myLevelShowsTheServersLevel() {
        Fragment page = TestApp.open(activity, "myLevel");
        until(() -> "Lv.0".equals(text(page, R.id.currentLevel)));
        assertEquals("再消费100金币升级", text(page, R.id.unlockLevelText));
    }

    /** aliPayAuth: blank fields are refused by the page; the server refuses what it cannot check, no audit page opens. */
    @Test
    public void aliPayAuthRefusesBlankFieldsAndTheServerRefusesTheRest() {
        Fragment page = TestApp.open(activity, "aliPayAuth");
        click(page, R.id.authRightNow);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.accountEditText)).setText("13800000000");
        ((EditText) page.requireView().findViewById(R.id.realNameEditText)).setText("张三");
        page.requireView().findViewById(R.id.authRightNow).setClickable(true);
        click(page, R.id.authRightNow);
        pause(1_000);
        assertEquals("aliPayAuth", activity.getNavigationHost().getCurrentRoute().getPath());
        synchronized (s.accounts) {
            assertTrue(!u.alipayAuth);
        }
    }

    /** realPersonAuth: the face check starts only with name and ID number; the server refuses it, no web page opens. */
    @Test
    public void realPersonAuthShowsTheServersRefusal() {
        Fragment page = TestApp.open(activity, "realPersonAuth");
        click(page, R.id.authRightNow);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.realNameEditText)).setText("张三");
        ((EditText) page.requireView().findViewById(R.id.idCardNumberEditText)).setText("110101199001011234");
        click(page, R.id.authRightNow);
        until(() -> "认证服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("realPersonAuth", activity.getNavigationHost().getCurrentRoute().getPath());
    }

    /** settings: the real-name row shows the server's audit state; while the audit runs it opens nothing. */
    @Test
    public void settingsShowTheRealNameAudit() {
        synchronized (s.accounts) {
            u.nameAuthStatus = 0;
        }
        Fragment settings = TestApp.open(activity, "settings");
        until(() -> activity.getString(R.string.app_verifying).equals(text(settings, R.id.realNameAuthStatus)));
        assertTrue(!settings.requireView().findViewById(R.id.realNameAuth).isClickable());
    }

    /** settings -> priceSetting -> voice price: the price picked (free, no warning for it) is saved on the server. */
    @Test
    public void priceSettingSavesThePickedVoicePrice() {
        synchronized (s.accounts) {
            u.voicePrice = 30;
        }
        Fragment settings = TestApp.open(activity, "settings");
        click(settings, R.id.priceSetting);
        Fragment page = TestApp.waitFor(activity, "priceSetting", 5_000);
        click(page, R.id.voicePriceContainer);
        Fragment picker = modal("singlePicker");
        ((NumberPicker) picker.requireView().findViewById(ViewIds.picker)).setValue(0);
        click(picker, ViewIds.confirm);
        until(() -> {
            synchronized (s.accounts) {
                return u.voicePrice == 0;
            }
        });
    }

    /** manualRealNameAuth: name, ID number and both card photos go to the server, then the audit page opens. */
    @Test
    public void manualRealNameAuthIsHandedInAndWaitsForTheAudit() {
        app.feature.auth.status.ManualRealNameAuthPage page =
                (app.feature.auth.status.ManualRealNameAuthPage) TestApp.open(activity, "manualRealNameAuth");
        click(page, R.id.submit);
        assertEquals("请完善相关信息", ShadowToast.getTextOfLatestToast());
        ((EditText) page.requireView().findViewById(R.id.realNameEditText)).setText("张三");
        ((EditText) page.requireView().findViewById(R.id.idCardNumberEditText)).setText("110101199001011234");
        page.frontImageUrl = "front.jpg";
        page.backImageUrl = "back.jpg";
        click(page, R.id.submit);
        TestApp.waitFor(activity, "authAuditing", 10_000);
        synchronized (s.accounts) {
            assertEquals("张三", u.realName);
            assertEquals(0, u.nameAuthStatus);
        }
    }

    /** profile -> tags -> editOneProperty: the tags checked in the list are saved on the server. */
    @Test
    public void tagsCheckedInThePropertyListAreSaved() {
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.tagsContainer);
        Fragment list = TestApp.waitFor(activity, "editOneProperty", 5_000);
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(ViewIds.epoxyContentRecyclerView);
        until(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestApp.idle();
        menu(list, R.id.menu_save);
        TestApp.waitFor(activity, "profile", 5_000);
        until(() -> {
            synchronized (s.accounts) {
                return java.util.List.of("开朗").equals(u.tags);
            }
        });
    }

    /** profile -> voice signature -> uploadVoiceSign: a recording of 5 s is uploaded and saved, its length shown. */
    @Test
    public void voiceSignatureIsRecordedAndSaved() {
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // The microphone hands over silence at its own pace (the emulated one answers at once, without end).
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        Fragment profile = TestApp.open(activity, "profile");
        until(() -> u.nickname.equals(text(profile, R.id.nicknameTextView)));
        click(profile, R.id.addVoiceSignView);
        Fragment page = TestApp.waitFor(activity, "uploadVoiceSign", 5_000);
        click(page, R.id.startRecord);
        pause(5_100); // the page times the take by the wall clock
        click(page, R.id.stopRecord);
        click(page, R.id.finish);
        until(() -> {
            TestApp.run(200);
            return "profile".equals(activity.getNavigationHost().getCurrentRoute().getPath());
        });
        synchronized (s.accounts) {
            assertTrue(u.voiceSloganTime >= 5 && !u.voiceSloganUrl.isEmpty());
        }
        until(() -> (u.voiceSloganTime + "\"").equals(text(profile, R.id.voiceSignTimeLength)));
    }

    /** settings -> realNameAuth: the photo picked is uploaded and handed in, then the audit page opens. */
    @Test
    public void realNameAuthHandsInThePhotoAndWaitsForTheAudit() {
        Fragment settings = TestApp.open(activity, "settings");
        click(settings, R.id.realNameAuth);
        Fragment page = TestApp.waitFor(activity, "realNameAuth", 5_000);
        click(page, R.id.takePhoto);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        android.content.Intent request = shadow.getNextStartedActivityForResult().intent;
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/8");
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadow.receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().setData(photo));
        TestApp.run(300);
        TestApp.waitFor(activity, "authAuditing", 10_000);
        synchronized (s.accounts) {
            assertEquals(0, u.humanAuthStatus);
        }
    }

    /** Opens home/me and returns its menu rows once the layout config has listed them. */
    private android.widget.LinearLayout meMenus() {
        Fragment me = TestApp.open(activity, "/home@me").getChildFragmentManager().findFragmentByTag("me");
        android.widget.LinearLayout menus = me.requireView().findViewById(R.id.itemContainer);
        until(() -> menus.getChildCount() == 5);
        return menus;
    }

    /** Opens the modal route [path] and returns its dialog. */
    private Fragment modal0(String path) {
        activity.getNavigationHost().navigate(path, null, null, null);
        return modal(path);
    }

    /** The dialog of a modal route once it is on top. */
    private Fragment modal(String path) {
        TestApp.waitFor(activity, path, 5_000);
        return activity.getSupportFragmentManager().findFragmentByTag(path);
    }

    private static String text(Fragment page, int id) {
        View v = page.requireView().findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        TestApp.idle();
    }

    private static void menu(Fragment page, int item) {
        ((Toolbar) page.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        TestApp.idle();
    }

    /** Runs the main thread for [ms] of real time (the servers answer meanwhile). */
    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            TestApp.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            TestApp.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
