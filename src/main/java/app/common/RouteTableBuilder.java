/*
 * Builds the app's navigation table, a map from string route keys to RouteSpec objects that say
 * which fragment class a key opens, which named and typed arguments it takes and how it is shown.
 * INSTANCE is a zero-argument Kotlin function; RouteHolder passes it to ChatUtilsKt.lazyValue to
 * form its routeTable Lazy, so the table is only produced when invoke runs. Inside invoke each
 * entry is put into one SpreadBuilder in one of four ways: a RouteBuilder for a stacked page, a
 * ModalRouteBuilder for a modal, a ready-made pair from another module, or a
 * MessageUtils.attachListener call. Pages added through attachListener form chains, where the
 * Transition one call returns becomes the transition argument of the next page's builder. The
 * collected pairs are then turned into the returned map in a single call.
 */
package app.common;

import kotlin.collections.MapsKt;
import app.message.util.ChatUtilsKt;
import app.alert.dialog.CommonAlertDialog;
import app.alert.dialog.FullImageAlertModal;
import app.alert.dialog.LevelNotEnoughModal;
import app.alert.dialog.LevelUpModal;
import app.alert.dialog.RedPackageModal;
import app.chat.session4.Chat2SessionPage;
import app.discover.feeds.DiscoverFeedFragment;
import app.discover.feeds.DiscoverFragment;
import app.discover.feeds.FeedImageGalleryPage;
import app.discover.feeds.FeedThumbUpPage;
import app.discover.feeds.NewFeedsPage;
import app.home.AskExitDialog;
import app.home.HomePage;
import app.home.LauncherPage;
import app.home.LocationPermissionDialog;
import app.home.PermissionRequestDialog;
import app.home.PrivacyDialog;
import app.home.UpgradeDialog;
import app.checkin.CheckInDialog;
import app.checkin.CheckInSuccessDialog;
import app.home.mission.ui.MissionDialog;
import app.home.reward.RewardDialog;
import app.home.sayhi.SayHiDialog;
import app.login.BindMobilePage;
import app.login.MobileLoginPage;
import app.login.PhoneIllegalAlertDialog;
import app.login.RegisterPage;
import app.login.SelectWomanSexAlertDialog;
import app.login.WxLoginInterceptDialog;
import app.match.ChatFragment;
import app.match.EarnMoneyDialog;
import app.match.FakeCallUI;
import app.match.MatchFragment2;
import app.match.MatchFragment3;
import app.match.MatchPage;
import app.match.human.MatchFragment;
import app.match.video.VideoMatchFragment;
import app.match.video.VideoMatchPage;
import app.main.client.feature.match.voice.VoiceMatchHistoryPage;
import app.voice.match.VoiceMatchPage;
import app.main.client.feature.match.voice.VoiceMatchRoutes;
import app.profile.edit.EditEmotionQAPage;
import app.profile.edit.EditNickNamePage;
import app.profile.edit.InviteCodeDialog;
import app.profile.edit.MePage;
import app.profile.edit.MyUserPage;
import app.profile.edit.OccupationPickerFragment;
import app.profile.edit.ProfileEditPage;
import app.profile.edit.PropertyListPage;
import app.profile.edit.SetBasicProfilePage;
import app.profile.edit.SloganEditPage;
import app.profile.edit.MyUserDetailPage;
import app.profile.edit.VoiceSignPage;
import e.a.a.a.d.feedback.FeedbackPage;
import app.gallery.edit.EditGalleryFragment;
import e.a.a.a.d.level.MyLevelPage;
import app.profit.exchange.IntegralExchangePage;
import app.profit.exchange.IntegralFragment;
import app.profit.exchange.IntegralQAPage;
import app.profit.exchange.ProfitExchangeResultPage;
import app.profit.exchange.ProfitPage;
import app.profit.exchange.WithdrawFragment;
import app.profit.exchange.WithdrawRecordFragment;
import app.relationship.FollowPage;
import app.relationship.FriendListPage;
import app.relationship.ILikeListPage;
import app.relationship.RelationshipPage;
import app.relationship.WhoLikeMeListPage;
import app.emotion.qa.price.DestructAccountPage;
import app.emotion.qa.price.PriceSettingFragment;
import app.emotion.qa.price.SettingPage;
import app.chat.voice.MessageAssistantPage;
import app.chat.voice.SayHiMessageEditPage;
import app.chat.voice.SayHiReplyEditPage;
import app.chat.voice.UploadMsgTypeSelectionDialog;
import app.chat.voice.UploadTextPage;
import app.chat.voice.UploadVoicePage;
import app.feature.auth.status.AliPayAuthPage;
import app.feature.auth.status.AuthAuditingPage;
import app.feature.auth.status.ManualRealNameAuthPage;
import app.feature.auth.status.RealNameAuthPage;
import app.main.client.feature.profile.settings.auth.RealPersonAuthPage;
import app.videobg.EditVideoBgOuterScope;
import app.videobg.EditVideoBgPage;
import app.main.client.feature.profile.videobg.VideoSelectPreviewPage;
import app.chat.session3.ChatSessionCsFragment;
import app.chat.session4.Chat2SessionPage;
import app.chat.message3.AstrologyFragment;
import app.call.CallFeedbackModal;
import app.call.CallFragment;
import app.call.CallUiFragment;
import app.session.chat2.ChatActionDialog;
import app.session.chat2.ChatFriendPage;
import app.chat.session4.ChatListPage;
import app.session.chat2.OpenNoticeDialog;
import app.main.client.feature.session.chat.callrecord.CallRecordPage;
import app.main.client.feature.session.chat.wantchat.EditSayHiAlertDialog;
import app.chat.wantchat.EditSayHiMsgPage;
import app.chat.wantchat.WantChatPage;
import app.session.chat.whoseeme.WhoSeeMeFragment;
import app.exchange.dialog.CallTypeSelectModal;
import app.exchange.dialog.LocationModal;
import app.exchange.dialog.QuickReplySheet;
import app.exchange.dialog.WeChatExchangeModal;
import app.notice.NoticeListFragment;
import app.online.notice.OnlineNoticeFragment;
import app.party.session.PartySessionPage;
import app.main.client.feature.session.party.member.PartyMemberContainer;
import app.party.rank.load.RankListContainerDialog;
import app.session.redpacket.GrabRedPacketModal;
import app.session.redpacket.SendRedPacketModal;
import app.session.party.dialog.PartyUserDialog;
import app.session.party.dialog.PartyUserDialog2;
import app.teenager.TeenagerInterceptModal;
import app.teenager.TeenagerInterceptPage;
import app.teenager.TeenagerModeRelievePage;
import app.teenager.TeenagerPwdSetModal;
import app.teenager.TeenagerPwdSetPage;
import app.user.detail.ModifyUserRemarkModal;
import app.user.detail.ReportUserFragment;
import app.user.detail.UserPage;
import app.user.detail.UserProfileFragment;
import app.main.client.feature.user.UserTimelineFragment;
import app.main.client.feature.user.rank.LevelRankPage;
import app.notify.NotifyOptsFragment;
import app.main.client.payment.CoinsCostDialog;
import app.payment.PayConfirmFragment;
import app.payment.QueryOrderDialog;
import app.main.client.payment.bill.CoinBillHistoryPage;
import app.main.client.payment.bill.ConsumeLogPage;
import app.payment.coins.ChargeCoinsDialog;
import app.payment.coins.ChargeCoinsFragment;
import app.payment.coins.MinutesFragment;
import app.main.client.payment.gift.GiftModal;
import app.party.gift.PartyGiftModal;
import app.recharge.block.RechargeBlockDialog;
import app.payment.vip.ChargeVipDialog;
import app.payment.vip.ChargeVipFragment;
import app.gallery.GalleryFragment;
import app.gallery.ToolbarFragment;
import app.ui.dialog.ConfirmDialog;
import app.main.client.ui.dialog.DatePickerDialog;
import app.ui.dialog.LoadingDialog;
import app.main.client.ui.dialog.MoreActionDialog;
import app.ui.dialog.confirm.SelectImageBottomDialog;
import app.main.client.ui.dialog.SinglePickerDialog;
import app.main.client.ui.gallery.GallerySelectorFragment;
import chat.util.ops.MessageUtils;
import com.garrerix.android.features.alert.CommonAlertInfo;
import com.garrerix.android.features.me.packages.PackagePage;
import com.garrerix.android.features.me.videobg.LocalVideo;
import com.garrerix.android.features.session.chat.ChatPage;
import com.garrerix.android.features.session.party.PartyListPage;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SpreadBuilder;
import app.call.rtc.RtcModule;
import app.navigation.FragmentUtils;
import app.navigation.ModalRouteBuilder;
import app.navigation.RouteBuilder;
import app.navigation.RouteSpec;
import app.navigation.Transition;
import lib.core.ui.web.page.WebModal;
import lib.core.ui.web.page.WebPage;
import pub.fury.im.features.user.UserInfo;
import pub.fury.im.features.user.UserInfoRich;

/**
 * Extends Kotlin's Lambda and implements Function0, so it can be handed to any API that takes a
 * no-argument function returning the route map, as RouteHolder does.
 */
public final class RouteTableBuilder extends Lambda<Map<String, ? extends RouteSpec<?>>> implements Function0<Map<String, ? extends RouteSpec<?>>> {
    /**
     * Shared instance. The class has no instance fields, so every invoke call starts from a new
     * SpreadBuilder and new builders, and each call returns a separately built table.
     */
    public static final RouteTableBuilder INSTANCE = new RouteTableBuilder();

    public RouteTableBuilder() {
        // The Lambda constructor takes the function's arity. Zero matches Function0 and the
        // parameterless invoke below.
        super(0);
    }

    /**
     * Collects every route as a key/spec pair, in source order, and then converts the pairs into a
     * map. Order matters inside each attachListener chain, because a page's transition is the
     * value returned by the call before it. Moving or deleting one link changes the transition of
     * the page after it. All elements must be Pair instances at runtime, because the final toArray
     * copies them into a Pair array.
     */
    @Override
    public final Map<String, RouteSpec<?>> invoke() {
        // The constructor argument only sets the initial capacity of SpreadBuilder's internal
        // list. The list grows past it when more elements are added, so the number is a sizing
        // hint and does not limit how many routes there can be.
        final SpreadBuilder routes = new SpreadBuilder(138);
        // The dialog module's routes are added as one element with add, not expanded with
        // addSpread, so getRoutes has to return a single pair.
        routes.add(ConfirmDialog.INSTANCE.getRoutes());
        // Every ModalRouteBuilder in this method passes null where stacked RouteBuilders pass a
        // Transition, and every one passes the same two flags and trailing value. Only the class
        // and the declared arguments differ from one modal to the next.
        ModalRouteBuilder<SayHiDialog> sayHi = new ModalRouteBuilder<>(SayHiDialog.class, true, false, null, null, 16);
        // Declares a named argument and its expected class on the builder before the spec is
        // built. Every argument declaration in this method comes before the matching toModalRoute
        // or asStacked call.
        sayHi.withArgument("users", ArrayList.class);
        routes.add(ChatUtilsKt.pairOf("sayhi", sayHi.toModalRoute()));
        // Voice-match routes come from their own module as one element, in the same way as the
        // confirm-dialog routes above.
        routes.add(VoiceMatchRoutes.getRoutes());
        // ToolbarFragment is registered under page404 as a stacked page with the default
        // transition and no arguments.
        routes.add(ChatUtilsKt.pairOf("page404", new RouteBuilder<>(ToolbarFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // This modal and the five after it take no arguments, so each one is built and converted
        // in a single expression.
        routes.add(ChatUtilsKt.pairOf("appPermissionRequest", new ModalRouteBuilder<>(PermissionRequestDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("privacyConfirm", new ModalRouteBuilder<>(PrivacyDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("selectSex", new ModalRouteBuilder<>(SelectWomanSexAlertDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("upgrade", new ModalRouteBuilder<>(UpgradeDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("loading", new ModalRouteBuilder<>(LoadingDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("editInvite", new ModalRouteBuilder<>(InviteCodeDialog.class, true, false, null, null, 16).toModalRoute()));
        // Declares the same two arguments as exLocation below: the chat as a byte array and
        // messageId as a Long.
        ModalRouteBuilder<WeChatExchangeModal> exWeChat = new ModalRouteBuilder<>(WeChatExchangeModal.class, true, false, null, null, 16);
        exWeChat.withArgument("chat", byte[].class);
        exWeChat.withArgument("messageId", Long.class);
        routes.add(ChatUtilsKt.pairOf("exWeChat", exWeChat.toModalRoute()));
        ModalRouteBuilder<LocationModal> exLocation = new ModalRouteBuilder<>(LocationModal.class, true, false, null, null, 16);
        exLocation.withArgument("chat", byte[].class);
        exLocation.withArgument("messageId", Long.class);
        routes.add(ChatUtilsKt.pairOf("exLocation", exLocation.toModalRoute()));
        // attachListener adds the page to the routes under the given key and yields the transition for the next page
        Transition afterReport = MessageUtils.attachListener(new RouteBuilder<>(ReportUserFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16), "report", routes);
        // Start of a chain: report gets the default transition, session gets the transition
        // returned for report, session2 gets the one returned for session, and sessionCS gets the
        // one returned for session2. Both session and session2 open Chat2SessionPage, each under
        // its own key.
        Transition afterSession = MessageUtils.attachListener(new RouteBuilder<>(Chat2SessionPage.class, true, false, afterReport, null, 16), "session", routes);
        Transition afterSession2 = MessageUtils.attachListener(new RouteBuilder<>(Chat2SessionPage.class, true, false, afterSession, null, 16), "session2", routes);
        Transition afterSessionCs = MessageUtils.attachListener(new RouteBuilder<>(ChatSessionCsFragment.class, true, false, afterSession2, null, 16), "sessionCS", routes);
        // Ends the chain. Nothing follows sessionParty, so it is added directly with asStacked
        // instead of through attachListener, and it takes the transition returned for sessionCS.
        routes.add(ChatUtilsKt.pairOf("sessionParty", new RouteBuilder<>(PartySessionPage.class, true, false, afterSessionCs, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("callTypeSelect", new ModalRouteBuilder<>(CallTypeSelectModal.class, true, false, null, null, 16).toModalRoute()));
        // Call screens use the full-screen transition instead of the default one. FakeCallUI takes
        // the other user's UserInfo.
        RouteBuilder<FakeCallUI> fakeCall = new RouteBuilder<>(FakeCallUI.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        fakeCall.withArgument("userInfo", UserInfo.class);
        routes.add(ChatUtilsKt.pairOf("fakeCall", fakeCall.asStacked()));
        // ttCall and ttCallUIFu open different fragments but declare the same single argument,
        // message, as a byte array.
        RouteBuilder<CallFragment> ttCall = new RouteBuilder<>(CallFragment.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        ttCall.withArgument("message", byte[].class);
        routes.add(ChatUtilsKt.pairOf("ttCall", ttCall.asStacked()));
        RouteBuilder<CallUiFragment> ttCallUi = new RouteBuilder<>(CallUiFragment.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        ttCallUi.withArgument("message", byte[].class);
        routes.add(ChatUtilsKt.pairOf("ttCallUIFu", ttCallUi.asStacked()));
        // getValue on the kotlin Lazy service creates the RTC service if it does not exist yet, so
        // building the table also starts that service. The second getValue call below returns the
        // same instance. callRoute is added as one element.
        routes.add(RtcModule.service.getValue().callRoute());
        // addSpread, unlike add, expands an array, collection or iterable into separate elements,
        // so each beauty route becomes its own pair in the table.
        routes.addSpread(RtcModule.service.getValue().beautyApi().routes());
        ModalRouteBuilder<AstrologyFragment> astrologyMatch = new ModalRouteBuilder<>(AstrologyFragment.class, true, false, null, null, 16);
        astrologyMatch.withArgument("message", byte[].class);
        routes.add(ChatUtilsKt.pairOf("astrologyMatch", astrologyMatch.toModalRoute()));
        // The three party modals that follow declare partyId as Long in partyGift and as Integer
        // in partyUserSelect, and rankListContainer later also uses Integer. Each route keeps its
        // own declared type.
        ModalRouteBuilder<PartyUserDialog> partyUserEx = new ModalRouteBuilder<>(PartyUserDialog.class, true, false, null, null, 16);
        partyUserEx.withArgument("userInfo", UserInfo.class);
        routes.add(ChatUtilsKt.pairOf("partyUserEx", partyUserEx.toModalRoute()));
        ModalRouteBuilder<PartyGiftModal> partyGift = new ModalRouteBuilder<>(PartyGiftModal.class, true, false, null, null, 16);
        partyGift.withArgument("partyId", Long.class);
        partyGift.withArgument("userInfo", UserInfo.class);
        routes.add(ChatUtilsKt.pairOf("partyGift", partyGift.toModalRoute()));
        ModalRouteBuilder<PartyUserDialog2> partyUserSelect = new ModalRouteBuilder<>(PartyUserDialog2.class, true, false, null, null, 16);
        partyUserSelect.withArgument("partyId", Integer.class);
        routes.add(ChatUtilsKt.pairOf("partyUserSelect", partyUserSelect.toModalRoute()));
        // Second chain: messageAssistant with the default transition, then sayHiMessageEdit, then
        // sayHiReplyEdit, which closes the chain with asStacked.
        Transition afterMessageAssistant = MessageUtils.attachListener(new RouteBuilder<>(MessageAssistantPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "messageAssistant", routes);
        Transition afterSayHiMessageEdit = MessageUtils.attachListener(new RouteBuilder<>(SayHiMessageEditPage.class, true, false, afterMessageAssistant, null, 16), "sayHiMessageEdit", routes);
        routes.add(ChatUtilsKt.pairOf("sayHiReplyEdit", new RouteBuilder<>(SayHiReplyEditPage.class, true, false, afterSayHiMessageEdit, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("uploadReplySelection", new ModalRouteBuilder<>(UploadMsgTypeSelectionDialog.class, true, false, null, null, 16).toModalRoute()));
        // uploadText and uploadVoice declare the same pair of arguments: sn as an Integer and
        // fromSayHi as a Boolean.
        RouteBuilder<UploadTextPage> uploadText = new RouteBuilder<>(UploadTextPage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        uploadText.withArgument("sn", Integer.class);
        uploadText.withArgument("fromSayHi", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("uploadText", uploadText.asStacked()));
        RouteBuilder<UploadVoicePage> uploadVoice = new RouteBuilder<>(UploadVoicePage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        uploadVoice.withArgument("sn", Integer.class);
        uploadVoice.withArgument("fromSayHi", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("uploadVoice", uploadVoice.asStacked()));
        // Chain of four pages ending at editNickname: bindmobile, then destructAccount, then
        // priceSetting, each taking the transition returned for the previous key.
        Transition afterBindMobile = MessageUtils.attachListener(new RouteBuilder<>(BindMobilePage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "bindmobile", routes);
        Transition afterDestructAccount = MessageUtils.attachListener(new RouteBuilder<>(DestructAccountPage.class, true, false, afterBindMobile, null, 16), "destructAccount", routes);
        Transition afterPriceSetting = MessageUtils.attachListener(new RouteBuilder<>(PriceSettingFragment.class, true, false, afterDestructAccount, null, 16), "priceSetting", routes);
        routes.add(ChatUtilsKt.pairOf("editNickname", new RouteBuilder<>(EditNickNamePage.class, true, false, afterPriceSetting, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("datePicker", new ModalRouteBuilder<>(DatePickerDialog.class, true, false, null, null, 16).toModalRoute()));
        ModalRouteBuilder<SinglePickerDialog> singlePicker = new ModalRouteBuilder<>(SinglePickerDialog.class, true, false, null, null, 16);
        // The picker's options are declared as a String array.
        singlePicker.withArgument("list", String[].class);
        routes.add(ChatUtilsKt.pairOf("singlePicker", singlePicker.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("occupationTwinListSelect", new RouteBuilder<>(OccupationPickerFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // This top-level page uses the tab transition instead of the default one. canGoBack is a
        // Boolean argument; realPersonAuth below declares the same one.
        RouteBuilder<SetBasicProfilePage> setBasicProfile = new RouteBuilder<>(SetBasicProfilePage.class, true, false, FragmentUtils.tabTransition(), null, 16);
        setBasicProfile.withArgument("canGoBack", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("setBasicProfile", setBasicProfile.asStacked()));
        ModalRouteBuilder<CoinsCostDialog> coinsCost = new ModalRouteBuilder<>(CoinsCostDialog.class, true, false, null, null, 16);
        coinsCost.withArgument("desc", String.class);
        coinsCost.withArgument("icon", Integer.class);
        routes.add(ChatUtilsKt.pairOf("coinsCost", coinsCost.toModalRoute()));
        // chargeCoinsInCall opens MinutesFragment as a modal and declares four arguments: style
        // and reason as Strings, coins and minutes as Integers.
        ModalRouteBuilder<MinutesFragment> chargeCoinsInCall = new ModalRouteBuilder<>(MinutesFragment.class, true, false, null, null, 16);
        chargeCoinsInCall.withArgument("style", String.class);
        chargeCoinsInCall.withArgument("reason", String.class);
        chargeCoinsInCall.withArgument("coins", Integer.class);
        chargeCoinsInCall.withArgument("minutes", Integer.class);
        routes.add(ChatUtilsKt.pairOf("chargeCoinsInCall", chargeCoinsInCall.toModalRoute()));
        // chargeVip and chargeCoins share the style and reason String arguments, and chargeCoins
        // adds an Integer coins argument.
        ModalRouteBuilder<ChargeVipDialog> chargeVip = new ModalRouteBuilder<>(ChargeVipDialog.class, true, false, null, null, 16);
        chargeVip.withArgument("style", String.class);
        chargeVip.withArgument("reason", String.class);
        routes.add(ChatUtilsKt.pairOf("chargeVip", chargeVip.toModalRoute()));
        ModalRouteBuilder<ChargeCoinsDialog> chargeCoins = new ModalRouteBuilder<>(ChargeCoinsDialog.class, true, false, null, null, 16);
        chargeCoins.withArgument("style", String.class);
        chargeCoins.withArgument("reason", String.class);
        chargeCoins.withArgument("coins", Integer.class);
        routes.add(ChatUtilsKt.pairOf("chargeCoins", chargeCoins.toModalRoute()));
        // Two-step chain: chargeCoinsPage takes the transition returned when chargeVipPage is
        // attached.
        Transition afterChargeVipPage = MessageUtils.attachListener(new RouteBuilder<>(ChargeVipFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16), "chargeVipPage", routes);
        routes.add(ChatUtilsKt.pairOf("chargeCoinsPage", new RouteBuilder<>(ChargeCoinsFragment.class, true, false, afterChargeVipPage, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("payConfirm", new ModalRouteBuilder<>(PayConfirmFragment.class, true, false, null, null, 16).toModalRoute()));
        // The chain starts from the tab transition, not the default one, so mobileLogin inherits
        // whatever attachListener returns for splash. mobileLogin takes an Integer sex argument.
        Transition afterSplash = MessageUtils.attachListener(new RouteBuilder<>(LauncherPage.class, true, false, FragmentUtils.tabTransition(), null, 16), "splash", routes);
        RouteBuilder<MobileLoginPage> mobileLogin = new RouteBuilder<>(MobileLoginPage.class, true, false, afterSplash, null, 16);
        mobileLogin.withArgument("sex", Integer.class);
        routes.add(ChatUtilsKt.pairOf("mobileLogin", mobileLogin.asStacked()));
        // Five pages chained in order: profile, settings, voiceMatch, humanMatch and newFeed. For
        // example, humanMatch takes the transition returned for voiceMatch, which in turn came
        // from the one returned for settings.
        Transition afterProfile = MessageUtils.attachListener(new RouteBuilder<>(ProfileEditPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "profile", routes);
        Transition afterSettings = MessageUtils.attachListener(new RouteBuilder<>(SettingPage.class, true, false, afterProfile, null, 16), "settings", routes);
        Transition afterVoiceMatch = MessageUtils.attachListener(new RouteBuilder<>(VoiceMatchPage.class, true, false, afterSettings, null, 16), "voiceMatch", routes);
        Transition afterHumanMatch = MessageUtils.attachListener(new RouteBuilder<>(MatchFragment.class, true, false, afterVoiceMatch, null, 16), "humanMatch", routes);
        routes.add(ChatUtilsKt.pairOf("newFeed", new RouteBuilder<>(NewFeedsPage.class, true, false, afterHumanMatch, null, 16).asStacked()));
        // The gallery takes two ArrayLists (urls and thumbnails), an Integer index and a Long
        // userId, and uses the full-screen transition.
        RouteBuilder<GalleryFragment> gallery = new RouteBuilder<>(GalleryFragment.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        gallery.withArgument("urls", ArrayList.class);
        gallery.withArgument("thumbnails", ArrayList.class);
        gallery.withArgument("index", Integer.class);
        gallery.withArgument("userId", Long.class);
        routes.add(ChatUtilsKt.pairOf("gallery", gallery.asStacked()));
        ModalRouteBuilder<SelectImageBottomDialog> selectImageFrom = new ModalRouteBuilder<>(SelectImageBottomDialog.class, true, false, null, null, 16);
        selectImageFrom.withArgument("canSelectPhoto", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("selectImageFrom", selectImageFrom.toModalRoute()));
        // web, webModal and h5pay all point at web pages. web declares url, title, ref and
        // payType. webModal adds a Boolean minimal. h5pay reuses WebPage with url only.
        RouteBuilder<WebPage> web = new RouteBuilder<>(WebPage.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        web.withArgument("url", String.class);
        web.withArgument("title", String.class);
        web.withArgument("ref", String.class);
        web.withArgument("payType", String.class);
        routes.add(ChatUtilsKt.pairOf("web", web.asStacked()));
        ModalRouteBuilder<WebModal> webModal = new ModalRouteBuilder<>(WebModal.class, true, false, null, null, 16);
        webModal.withArgument("url", String.class);
        webModal.withArgument("title", String.class);
        webModal.withArgument("ref", String.class);
        webModal.withArgument("payType", String.class);
        webModal.withArgument("minimal", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("webModal", webModal.toModalRoute()));
        RouteBuilder<WebPage> h5pay = new RouteBuilder<>(WebPage.class, true, false, FragmentUtils.fullScreenTransition(), null, 16);
        h5pay.withArgument("url", String.class);
        routes.add(ChatUtilsKt.pairOf("h5pay", h5pay.asStacked()));
        // The order query modal takes orderId and sid, both as Strings.
        ModalRouteBuilder<QueryOrderDialog> query = new ModalRouteBuilder<>(QueryOrderDialog.class, true, false, null, null, 16);
        query.withArgument("orderId", String.class);
        query.withArgument("sid", String.class);
        routes.add(ChatUtilsKt.pairOf("query", query.toModalRoute()));
        RouteBuilder<VideoSelectPreviewPage> videoSelectPreview = new RouteBuilder<>(VideoSelectPreviewPage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        videoSelectPreview.withArgument("info", LocalVideo.class);
        routes.add(ChatUtilsKt.pairOf("videoSelectPreview", videoSelectPreview.asStacked()));
        // selectVideo declares its limits, max_size and max_duration, as Longs, using snake_case
        // keys unlike most routes in this file.
        RouteBuilder<EditVideoBgOuterScope> selectVideo = new RouteBuilder<>(EditVideoBgOuterScope.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        selectVideo.withArgument("max_size", Long.class);
        selectVideo.withArgument("max_duration", Long.class);
        routes.add(ChatUtilsKt.pairOf("selectVideo", selectVideo.asStacked()));
        // Chain of three edit pages, editVideoBg, editOneProperty and editEmotionQA, whose last
        // returned transition is given to myUserPage.
        Transition afterEditVideoBg = MessageUtils.attachListener(new RouteBuilder<>(EditVideoBgPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "editVideoBg", routes);
        Transition afterEditOneProperty = MessageUtils.attachListener(new RouteBuilder<>(PropertyListPage.class, true, false, afterEditVideoBg, null, 16), "editOneProperty", routes);
        Transition afterEditEmotionQa = MessageUtils.attachListener(new RouteBuilder<>(EditEmotionQAPage.class, true, false, afterEditOneProperty, null, 16), "editEmotionQA", routes);
        RouteBuilder<MyUserPage> myUserPage = new RouteBuilder<>(MyUserPage.class, true, false, afterEditEmotionQa, null, 16);
        // The tab array has exactly two slots, filled just below. Adding a tab means enlarging the
        // array, otherwise the extra assignment is out of bounds.
        Pair[] myUserTabs = new Pair[2];
        // Tab children pass false and true for the two flags where top-level routes pass true and
        // false, and they use the tab transition. This pattern repeats for every sub-route in the
        // file.
        RouteBuilder<MyUserDetailPage> myDetail = new RouteBuilder<>(MyUserDetailPage.class, false, true, FragmentUtils.tabTransition(), null, 16);
        myDetail.withArgument("user_info_rich", UserInfoRich.class);
        myUserTabs[0] = ChatUtilsKt.pairOf("mydetail", myDetail.asStacked());
        RouteBuilder<UserTimelineFragment> myTimeline = new RouteBuilder<>(UserTimelineFragment.class, false, true, FragmentUtils.tabTransition(), null, 16);
        myTimeline.withArgument("user_id", Long.class);
        myTimeline.withArgument("showSayHiBtn", Boolean.class);
        myUserTabs[1] = ChatUtilsKt.pairOf("mytimeline", myTimeline.asStacked());
        // myUserPage is registered with its two tabs, mydetail and mytimeline, nested under it
        // through withSubRoutes instead of as top-level keys.
        routes.add(ChatUtilsKt.pairOf("myUserPage", myUserPage.withSubRoutes(myUserTabs)));
        // user mirrors myUserPage but takes a UserInfo argument. Its tabs are detail, which opens
        // UserProfileFragment, and timeline. The timeline reuses UserTimelineFragment with the
        // same user_id and showSayHiBtn declarations as mytimeline.
        RouteBuilder<UserPage> user = new RouteBuilder<>(UserPage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        user.withArgument("userInfo", UserInfo.class);
        Pair[] userTabs = new Pair[2];
        RouteBuilder<UserProfileFragment> detail = new RouteBuilder<>(UserProfileFragment.class, false, true, FragmentUtils.tabTransition(), null, 16);
        detail.withArgument("user_info_rich", UserInfoRich.class);
        userTabs[0] = ChatUtilsKt.pairOf("detail", detail.asStacked());
        RouteBuilder<UserTimelineFragment> timeline = new RouteBuilder<>(UserTimelineFragment.class, false, true, FragmentUtils.tabTransition(), null, 16);
        timeline.withArgument("user_id", Long.class);
        timeline.withArgument("showSayHiBtn", Boolean.class);
        userTabs[1] = ChatUtilsKt.pairOf("timeline", timeline.asStacked());
        routes.add(ChatUtilsKt.pairOf("user", user.withSubRoutes(userTabs)));
        RouteBuilder<LevelRankPage> levelRank = new RouteBuilder<>(LevelRankPage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        levelRank.withArgument("type", String.class);
        routes.add(ChatUtilsKt.pairOf("levelRank", levelRank.asStacked()));
        // PartyListPage is also a tab, dParties, under home's discover. Here it is a separate
        // top-level route with the default transition.
        routes.add(ChatUtilsKt.pairOf("parties", new RouteBuilder<>(PartyListPage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // Three-level tree: home has the tabs local, discover, match, chat and me. local holds
        // city, recommends and like. discover holds dParties and dFeeds. chat holds messages and
        // relation, and relation holds four more tabs. VoiceMatchPage appears here as the match
        // tab and separately as the voiceMatch route above.
        routes.add(ChatUtilsKt.pairOf("home", new RouteBuilder<>(HomePage.class, true, false, FragmentUtils.tabTransition(), null, 16).withSubRoutes(new Pair[]{
            ChatUtilsKt.pairOf("local", new RouteBuilder<>(MatchPage.class, false, true, FragmentUtils.tabTransition(), null, 16).withSubRoutes(new Pair[]{
                ChatUtilsKt.pairOf("city", new RouteBuilder<>(ChatFragment.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                ChatUtilsKt.pairOf("recommends", new RouteBuilder<>(MatchFragment2.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                ChatUtilsKt.pairOf("like", new RouteBuilder<>(MatchFragment3.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked())})),
            ChatUtilsKt.pairOf("discover", new RouteBuilder<>(DiscoverFragment.class, false, true, FragmentUtils.tabTransition(), null, 16).withSubRoutes(new Pair[]{
                ChatUtilsKt.pairOf("dParties", new RouteBuilder<>(PartyListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                ChatUtilsKt.pairOf("dFeeds", new RouteBuilder<>(DiscoverFeedFragment.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked())})),
            ChatUtilsKt.pairOf("match", new RouteBuilder<>(VoiceMatchPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
            ChatUtilsKt.pairOf("chat", new RouteBuilder<>(ChatPage.class, false, true, FragmentUtils.tabTransition(), null, 16).withSubRoutes(new Pair[]{
                ChatUtilsKt.pairOf("messages", new RouteBuilder<>(ChatListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                ChatUtilsKt.pairOf("relation", new RouteBuilder<>(ChatFriendPage.class, false, true, FragmentUtils.tabTransition(), null, 16).withSubRoutes(new Pair[]{
                    ChatUtilsKt.pairOf("rFollow", new RouteBuilder<>(FollowPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                    ChatUtilsKt.pairOf("rFriends", new RouteBuilder<>(FriendListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                    ChatUtilsKt.pairOf("rWholikeme", new RouteBuilder<>(WhoLikeMeListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
                    ChatUtilsKt.pairOf("rFavorite", new RouteBuilder<>(ILikeListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked())}))})),
            ChatUtilsKt.pairOf("me", new RouteBuilder<>(MePage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked())})));
        // Registers the same four relation pages as home's chat/relation tabs, but under
        // unprefixed keys (follow, friends, wholikeme, favorite) and as a standalone page with the
        // default transition.
        routes.add(ChatUtilsKt.pairOf("relationship", new RouteBuilder<>(RelationshipPage.class, true, false, FragmentUtils.defaultTransition(), null, 16).withSubRoutes(new Pair[]{
            ChatUtilsKt.pairOf("follow", new RouteBuilder<>(FollowPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
            ChatUtilsKt.pairOf("friends", new RouteBuilder<>(FriendListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
            ChatUtilsKt.pairOf("wholikeme", new RouteBuilder<>(WhoLikeMeListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked()),
            ChatUtilsKt.pairOf("favorite", new RouteBuilder<>(ILikeListPage.class, false, true, FragmentUtils.tabTransition(), null, 16).asStacked())})));
        // Longest auth-related chain, seven pages in order: callRecord, notificationOpts,
        // register, uploadVoiceSign, aliPayAuth, realNameAuth and finally authAuditing, which
        // takes a String title.
        Transition afterCallRecord = MessageUtils.attachListener(new RouteBuilder<>(CallRecordPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "callRecord", routes);
        Transition afterNotificationOpts = MessageUtils.attachListener(new RouteBuilder<>(NotifyOptsFragment.class, true, false, afterCallRecord, null, 16), "notificationOpts", routes);
        Transition afterRegister = MessageUtils.attachListener(new RouteBuilder<>(RegisterPage.class, true, false, afterNotificationOpts, null, 16), "register", routes);
        Transition afterUploadVoiceSign = MessageUtils.attachListener(new RouteBuilder<>(VoiceSignPage.class, true, false, afterRegister, null, 16), "uploadVoiceSign", routes);
        Transition afterAliPayAuth = MessageUtils.attachListener(new RouteBuilder<>(AliPayAuthPage.class, true, false, afterUploadVoiceSign, null, 16), "aliPayAuth", routes);
        Transition afterRealNameAuth = MessageUtils.attachListener(new RouteBuilder<>(RealNameAuthPage.class, true, false, afterAliPayAuth, null, 16), "realNameAuth", routes);
        RouteBuilder<AuthAuditingPage> authAuditing = new RouteBuilder<>(AuthAuditingPage.class, true, false, afterRealNameAuth, null, 16);
        authAuditing.withArgument("title", String.class);
        routes.add(ChatUtilsKt.pairOf("authAuditing", authAuditing.asStacked()));
        // Not part of the chain above: realPersonAuth starts again from the default transition.
        RouteBuilder<RealPersonAuthPage> realPersonAuth = new RouteBuilder<>(RealPersonAuthPage.class, true, false, FragmentUtils.defaultTransition(), null, 16);
        realPersonAuth.withArgument("canGoBack", Boolean.class);
        routes.add(ChatUtilsKt.pairOf("realPersonAuth", realPersonAuth.asStacked()));
        routes.add(ChatUtilsKt.pairOf("moreAction", new ModalRouteBuilder<>(MoreActionDialog.class, true, false, null, null, 16).toModalRoute()));
        // Nine pages chained: consumeLog, voiceMatchHistory, editSlogan, profit, integral,
        // integralDetail, withdraw, withdrawRecord and profitExchangeResult. The last one declares
        // desc_str, title_str and left_str as Strings.
        Transition afterConsumeLog = MessageUtils.attachListener(new RouteBuilder<>(ConsumeLogPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "consumeLog", routes);
        Transition afterVoiceMatchHistory = MessageUtils.attachListener(new RouteBuilder<>(VoiceMatchHistoryPage.class, true, false, afterConsumeLog, null, 16), "voiceMatchHistory", routes);
        Transition afterEditSlogan = MessageUtils.attachListener(new RouteBuilder<>(SloganEditPage.class, true, false, afterVoiceMatchHistory, null, 16), "editSlogan", routes);
        Transition afterProfit = MessageUtils.attachListener(new RouteBuilder<>(ProfitPage.class, true, false, afterEditSlogan, null, 16), "profit", routes);
        Transition afterIntegral = MessageUtils.attachListener(new RouteBuilder<>(IntegralExchangePage.class, true, false, afterProfit, null, 16), "integral", routes);
        Transition afterIntegralDetail = MessageUtils.attachListener(new RouteBuilder<>(IntegralFragment.class, true, false, afterIntegral, null, 16), "integralDetail", routes);
        Transition afterWithdraw = MessageUtils.attachListener(new RouteBuilder<>(WithdrawFragment.class, true, false, afterIntegralDetail, null, 16), "withdraw", routes);
        Transition afterWithdrawRecord = MessageUtils.attachListener(new RouteBuilder<>(WithdrawRecordFragment.class, true, false, afterWithdraw, null, 16), "withdrawRecord", routes);
        RouteBuilder<ProfitExchangeResultPage> profitExchangeResult = new RouteBuilder<>(ProfitExchangeResultPage.class, true, false, afterWithdrawRecord, null, 16);
        profitExchangeResult.withArgument("desc_str", String.class);
        profitExchangeResult.withArgument("title_str", String.class);
        profitExchangeResult.withArgument("left_str", String.class);
        routes.add(ChatUtilsKt.pairOf("profitExchangeResult", profitExchangeResult.asStacked()));
        // videoMatchHistory takes the transition returned when videoMatch is attached.
        Transition afterVideoMatch = MessageUtils.attachListener(new RouteBuilder<>(VideoMatchPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "videoMatch", routes);
        routes.add(ChatUtilsKt.pairOf("videoMatchHistory", new RouteBuilder<>(VideoMatchFragment.class, true, false, afterVideoMatch, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("checkIn", new ModalRouteBuilder<>(CheckInDialog.class, true, false, null, null, 16).toModalRoute()));
        // The check-in success modal declares icon_url, title and dialog_title as Strings and
        // continuous_days as an Integer.
        ModalRouteBuilder<CheckInSuccessDialog> checkInSuccess = new ModalRouteBuilder<>(CheckInSuccessDialog.class, true, false, null, null, 16);
        checkInSuccess.withArgument("icon_url", String.class);
        checkInSuccess.withArgument("title", String.class);
        checkInSuccess.withArgument("continuous_days", Integer.class);
        checkInSuccess.withArgument("dialog_title", String.class);
        routes.add(ChatUtilsKt.pairOf("checkInSuccess", checkInSuccess.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("integralQA", new RouteBuilder<>(IntegralQAPage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // The rewards list is declared only as an ArrayList. The element type is not part of the
        // declaration.
        ModalRouteBuilder<RewardDialog> rewards = new ModalRouteBuilder<>(RewardDialog.class, true, false, null, null, 16);
        rewards.withArgument("rewards", ArrayList.class);
        routes.add(ChatUtilsKt.pairOf("rewards", rewards.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("notice", new RouteBuilder<>(NoticeListFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("phoneRechargeBlock", new ModalRouteBuilder<>(RechargeBlockDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("askExit", new ModalRouteBuilder<>(AskExitDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("earnMoney", new ModalRouteBuilder<>(EarnMoneyDialog.class, true, false, null, null, 16).toModalRoute()));
        // The alert's content is passed as a single CommonAlertInfo object rather than as separate
        // strings.
        ModalRouteBuilder<CommonAlertDialog> commonAlert = new ModalRouteBuilder<>(CommonAlertDialog.class, true, false, null, null, 16);
        commonAlert.withArgument("alertInfo", CommonAlertInfo.class);
        routes.add(ChatUtilsKt.pairOf("commonAlert", commonAlert.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("mission", new ModalRouteBuilder<>(MissionDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("memberContainer", new RouteBuilder<>(PartyMemberContainer.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // rankListContainer declares partyId as an Integer, like partyUserSelect.
        ModalRouteBuilder<RankListContainerDialog> rankListContainer = new ModalRouteBuilder<>(RankListContainerDialog.class, true, false, null, null, 16);
        rankListContainer.withArgument("partyId", Integer.class);
        routes.add(ChatUtilsKt.pairOf("rankListContainer", rankListContainer.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("grabRedPacket", new ModalRouteBuilder<>(GrabRedPacketModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("sendRedPacket", new ModalRouteBuilder<>(SendRedPacketModal.class, true, false, null, null, 16).toModalRoute()));
        // Two-step chain: feedback takes the transition returned for manualRealNameAuth.
        Transition afterManualRealNameAuth = MessageUtils.attachListener(new RouteBuilder<>(ManualRealNameAuthPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "manualRealNameAuth", routes);
        routes.add(ChatUtilsKt.pairOf("feedback", new RouteBuilder<>(FeedbackPage.class, true, false, afterManualRealNameAuth, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("openNotice", new ModalRouteBuilder<>(OpenNoticeDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("coinBillHistory", new RouteBuilder<>(CoinBillHistoryPage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // The gift panel takes the recipient's UserInfo, a Long chat_id and a String panel_type.
        ModalRouteBuilder<GiftModal> giftModal = new ModalRouteBuilder<>(GiftModal.class, true, false, null, null, 16);
        giftModal.withArgument("userInfo", UserInfo.class);
        giftModal.withArgument("chat_id", Long.class);
        giftModal.withArgument("panel_type", String.class);
        routes.add(ChatUtilsKt.pairOf("giftModal", giftModal.toModalRoute()));
        // quickReply takes the other user's sex as an Integer under reply_user_sex.
        ModalRouteBuilder<QuickReplySheet> quickReply = new ModalRouteBuilder<>(QuickReplySheet.class, true, false, null, null, 16);
        quickReply.withArgument("reply_user_sex", Integer.class);
        routes.add(ChatUtilsKt.pairOf("quickReply", quickReply.toModalRoute()));
        // The remark modal takes the target user as a Long set_to_user_id.
        ModalRouteBuilder<ModifyUserRemarkModal> modifyUserRemark = new ModalRouteBuilder<>(ModifyUserRemarkModal.class, true, false, null, null, 16);
        modifyUserRemark.withArgument("set_to_user_id", Long.class);
        routes.add(ChatUtilsKt.pairOf("modifyUserRemark", modifyUserRemark.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("wxLoginIntercept", new ModalRouteBuilder<>(WxLoginInterceptDialog.class, true, false, null, null, 16).toModalRoute()));
        // Chain of four: feedThumbUp, whoSeeMe, wantChat and then editOneClickSayHiMsg, which is
        // added directly because nothing follows it.
        Transition afterFeedThumbUp = MessageUtils.attachListener(new RouteBuilder<>(FeedThumbUpPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "feedThumbUp", routes);
        Transition afterWhoSeeMe = MessageUtils.attachListener(new RouteBuilder<>(WhoSeeMeFragment.class, true, false, afterFeedThumbUp, null, 16), "whoSeeMe", routes);
        Transition afterWantChat = MessageUtils.attachListener(new RouteBuilder<>(WantChatPage.class, true, false, afterWhoSeeMe, null, 16), "wantChat", routes);
        routes.add(ChatUtilsKt.pairOf("editOneClickSayHiMsg", new RouteBuilder<>(EditSayHiMsgPage.class, true, false, afterWantChat, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("editSayHiAlert", new ModalRouteBuilder<>(EditSayHiAlertDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("userOnlineNotice", new RouteBuilder<>(OnlineNoticeFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("chatAction", new ModalRouteBuilder<>(ChatActionDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("editGallery", new RouteBuilder<>(EditGalleryFragment.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("phoneIllegalAlert", new ModalRouteBuilder<>(PhoneIllegalAlertDialog.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("locationRequest", new ModalRouteBuilder<>(LocationPermissionDialog.class, true, false, null, null, 16).toModalRoute()));
        // The feed image gallery uses the full-screen transition like gallery, but declares no
        // arguments.
        routes.add(ChatUtilsKt.pairOf("feedImageGallery", new RouteBuilder<>(FeedImageGalleryPage.class, true, false, FragmentUtils.fullScreenTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("gallerySelector", new ModalRouteBuilder<>(GallerySelectorFragment.class, true, false, null, null, 16).toModalRoute()));
        // redPackage takes two Strings, title and content.
        ModalRouteBuilder<RedPackageModal> redPackage = new ModalRouteBuilder<>(RedPackageModal.class, true, false, null, null, 16);
        redPackage.withArgument("title", String.class);
        redPackage.withArgument("content", String.class);
        routes.add(ChatUtilsKt.pairOf("redPackage", redPackage.toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("levelUp", new ModalRouteBuilder<>(LevelUpModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("myLevel", new RouteBuilder<>(MyLevelPage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("levelNotEnough", new ModalRouteBuilder<>(LevelNotEnoughModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("package", new RouteBuilder<>(PackagePage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("callFeedback", new ModalRouteBuilder<>(CallFeedbackModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("fullImageAlert", new ModalRouteBuilder<>(FullImageAlertModal.class, true, false, null, null, 16).toModalRoute()));
        // Last chain: teenagerPwdSet takes the transition returned for teenagerIntercept. The two
        // teenager modals after it are independent entries.
        Transition afterTeenagerIntercept = MessageUtils.attachListener(new RouteBuilder<>(TeenagerInterceptPage.class, true, false, FragmentUtils.defaultTransition(), null, 16), "teenagerIntercept", routes);
        routes.add(ChatUtilsKt.pairOf("teenagerPwdSet", new RouteBuilder<>(TeenagerPwdSetPage.class, true, false, afterTeenagerIntercept, null, 16).asStacked()));
        routes.add(ChatUtilsKt.pairOf("teenagerInterceptDialog", new ModalRouteBuilder<>(TeenagerInterceptModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("teenagerPwdSetDialog", new ModalRouteBuilder<>(TeenagerPwdSetModal.class, true, false, null, null, 16).toModalRoute()));
        routes.add(ChatUtilsKt.pairOf("teenagerModeRelieve", new RouteBuilder<>(TeenagerModeRelievePage.class, true, false, FragmentUtils.defaultTransition(), null, 16).asStacked()));
        // Sizing the array to routes.size() lets toArray fill it without allocating another one.
        // The resulting pairs become the table's entries, keyed by route name, through
        // ChatUtilsKt.mapOf.
        return ChatUtilsKt.mapOf((Pair[]) routes.toArray(new Pair[routes.size()]));
    }
}
