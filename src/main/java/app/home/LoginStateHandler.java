/*
 * Reacts to each login-state change, delivered as a Boolean, and records the flag on the main
 * activity. On login it builds the current user's entity from the LoginManager profile, resets the
 * IM session, and opens or reuses a per-user Room database whose three services it wires and
 * publishes on the shared store. On logout it empties the chat caches and live data, resets the
 * party state, drops the IM services and resets the IM client's callback. Both paths then install
 * a popup condition check and launch a main-activity reset job with the same flag. The store's uid
 * and database fields decide whether a database is reopened.
 */
package app.home;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.chat.DataLayer;
import app.chat.model.Gender;
import app.im.AppContainer;
import app.db.coroutine.ImServiceManager;
import app.db.coroutine.DelegatingDbCallback;
import app.db.constants.CommonConstants;
import app.db.dao2.UserDao;
import app.im.client.IMManager;
import app.im.client.SessionViewModel;
import app.im.client2.ApiClientImpl;
import app.login.LoginManager;
import app.message.service.ChatService;
import app.message.service.MessageService;
import app.message.service.UserService;
import app.message.util.ChatUtilsKt;
import app.party.cache.PartyVM;
import app.session.chat.ChatCache;
import app.session.chat.ChatViewModel;
import com.garrerix.android.features.alert.helper.RealTimePopUpController;
import com.garrerix.android.features.home.MainActivity;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import java.util.List;
import java.util.Map;

import pb.Conversation;

import pub.fury.im.db.IMDB;
import pub.fury.im.domain.entity.EUser;
import pub.fury.im.features.user.UserInfoRich;
import pub.fury.im.features.user.UserSetting;

/**
 * Kotlin function object of arity one; the activity reference is its only state, kept so each call
 * can set the flag and reach the session view models.
 */
public final class LoginStateHandler extends Lambda implements Function1 {
    public final MainActivity mainActivity;

    public LoginStateHandler(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean: another type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainActivity mainActivity2 = this.mainActivity;
        mainActivity2.isActive = booleanValue;
        // Read before either branch so the login path can later give it to the party view model; a
        // null uid skips that step.
        Long uid = LoginManager.INSTANCE.getUid();
        if (DebugFlags.debug) {
            Log.d("OKIM", "on login state change: " + booleanValue + " " + uid);
        }
        if (booleanValue) {
            UserInfoRich rich = LoginManager.INSTANCE.getUserInfo();
            EUser eUser;
            if (rich != null) {
                long j = rich.userId;
                String str = rich.nickname;
                if (str == null) {
                    str = "";
                }
                int i = rich.sex;
                // Sex code 1 maps to MALE and 2 to FEMALE; any other value, such as 0, maps to
                // UNKNOWN.
                Gender gender = i != 1 ? i != 2 ? Gender.UNKNOWN : Gender.FEMALE : Gender.MALE;
                boolean z = rich.isVip;
                boolean z2 = rich.isHuman;
                boolean z3 = rich.isMobileAuth;
                boolean z4 = rich.isNameAuth;
                UserSetting userSetting = rich.settings;
                // A missing settings object gives price 0, both here for video and below for
                // voice.
                int i2 = userSetting != null ? userSetting.realVideoPrice : 0;
                UserSetting userSetting2 = rich.settings;
                int i3 = userSetting2 != null ? userSetting2.realVoicePrice : 0;
                int i4 = rich.age;
                String str2 = rich.avatarUrl;
                if (str2 == null) {
                    str2 = "";
                }
                // The nickname and avatar were replaced with empty strings above when null, so the
                // entity always gets non-null text for them.
                eUser = new EUser(j, str, null, str2, gender, i4, rich.videoBackgroundUrl, z, true, false, z4, z2, z3, false, false, i2, i3, 0L, 156164);
            } else {
                eUser = null;
            }
            // A login with no stored profile is treated as a broken precondition: the handler
            // throws before it touches the session or the database.
            if (eUser == null) {
                throw new IllegalStateException("Required value was null.");
            }
            ((ApiClientImpl) IMManager.DEFAULT.getInstance()).resetSession();
            AppBridge appBridge = BridgeHolder.bridge;
            if (appBridge == null) {
                // An unset bridge throws UninitializedPropertyAccessException, so the following
                // throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
            Long userId = appBridge.getUserId();
            DataLayer dataLayer = AppContainer.dataLayer;
            // Database setup runs only when the data layer exists and the bridge reports a user
            // id; otherwise the login path goes straight to the party view model.
            if (dataLayer != null && userId != null) {
                ImServiceManager store = dataLayer.store;
                store.user = eUser;
                long userUid = eUser.id;
                if (DebugFlags.debug) {
                    Log.d("OKIM/WCDB", "on im auth event");
                }
                Long openedUid = store.uid;
                // Example: the store has uid 100 open and uid 200 logs in, so the old database is
                // closed and cleared and a new one opens below; another login as 100 keeps the
                // open instance.
                if (openedUid == null || userUid != openedUid.longValue()) {
                    RoomDatabase oldDatabase = store.database;
                    if (oldDatabase != null) {
                        oldDatabase.close();
                        if (DebugFlags.verbose) {
                            Log.v("OKIM/WCDB", "close db which not closed");
                        }
                    }
                    store.database = null;
                }
                // The uid is stored before the open, so if the build throws, database stays null
                // and the next login with the same uid retries the open.
                store.uid = userUid;
                if (store.database == null) {
                    if (DebugFlags.info) {
                        Log.i("OKIM/WCDB", "init imdb instance for " + userUid);
                    }
                    Context context = store.context;
                    if (DebugFlags.error) {
                        Log.e("OKIM/WCDB", "create db connection for " + userUid, null);
                    }
                    // Open the per-user IM database through Room with the WCDB helper factory
                    String name = "imdb_" + userUid + ".db";
                    // Room applies these shared migrations when it finds an older schema version
                    // in the file.
                    Migration[] migrations = CommonConstants.ENTRIES;
                    // The callback is bound to the store, so database lifecycle events reach it.
                    DelegatingDbCallback callback = new DelegatingDbCallback(store);
                    WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory();
                    byte[] passphrase = "".getBytes(Charsets.UTF_8);
                    WCDBOpenHelperFactory helperFactory = factory.passphrase(passphrase).writeAheadLoggingEnabled(false)
                            .asyncCheckpointEnabled(true);
                    // Room's builder: the journal mode is automatic (write-ahead logging unless the
                    // device is low-RAM), and IMDB_Impl supplies the open helper and identity hashes.
                    IMDB imdb = Room.databaseBuilder(context.getApplicationContext(), IMDB.class, name)
                            .addMigrations(migrations).addCallback(callback).openHelperFactory(helperFactory).build();
                    // The services are built in dependency order: chat needs user, and message
                    // needs both. Each one is given the same database before the store publishes
                    // them.
                    UserService userService = new UserService();
                    ChatService chatService = new ChatService(userService);
                    MessageService messageService = new MessageService(chatService, userService);
                    userService.onCreate(imdb);
                    chatService.onCreate(imdb);
                    messageService.onCreate(imdb);
                    store.userService = userService;
                    store.chatService = chatService;
                    store.messageService = messageService;
                    if (DebugFlags.debug) {
                        Log.d("OKIM/WCDB", "on service ready");
                    }
                    // The listener, when set, sees the services before the database field is
                    // assigned, so store.database is still null during this call.
                    Function3 onServiceReady = store.onServiceReady;
                    if (onServiceReady != null) {
                        onServiceReady.invoke(userService, chatService, messageService);
                    }
                    // Assigned last, so a throw in service setup leaves database null and the next
                    // login opens it again.
                    store.database = imdb;
                } else if (DebugFlags.debug) {
                    Log.d("OKIM/WCDB", "imdb instance already exist.");
                }
            }
            if (uid != null) {
                SessionViewModel sessionVm = mainActivity2.getSessionVm();
                long currentUid = uid;
                if (sessionVm.chatVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatVM");
                    throw null;
                }
                // The party view model gets the uid from LoginManager, not the entity id.
                PartyVM partyVM = sessionVm.partyVM;
                if (partyVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("partyVM");
                    throw null;
                }
                partyVM.userId = currentUid;
            }
        } else {
            SessionViewModel sessionVm = mainActivity2.getSessionVm();
            ChatViewModel chatViewModel = sessionVm.chatVM;
            if (chatViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatVM");
                throw null;
            }
            // The caches are cleared first. Then every per-chat message list and the chat list are
            // posted empty, so observers receive the empty lists on the main thread.
            Log.i("IMVM/C", "clear message cache and notify");
            ChatCache chatCache = chatViewModel.cacheManager;
            chatCache.messageCache.clear();
            chatCache.idCache.clear();
            chatCache.getPendingCache().clear();
            for (Map.Entry<Long, MutableLiveData<List<Conversation.ChatMessage>>> entry : chatViewModel.messageLiveDataByChatId.entrySet()) {
                entry.getValue().postValue(EmptyList.INSTANCE);
            }
            chatViewModel.chatListLiveData.postValue(EmptyList.INSTANCE);
            PartyVM partyVM = sessionVm.partyVM;
            if (partyVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partyVM");
                throw null;
            }
            partyVM.reset();
            DataLayer dataLayer2 = AppContainer.dataLayer;
            if (dataLayer2 != null) {
                // IM services are dropped through the store whenever the data layer exists; this
                // path has no uid or database check.
                dataLayer2.store.clearImService();
            }
            // Resets the IM client's callback using the default argument.
            ChatUtilsKt.resetCallback$default(IMManager.DEFAULT.getInstance(), null, 1, null);
        }
        // Runs for both branches: the popup controller's global block is replaced with a check
        // bound to this flag, and a reset job with the same flag is launched on the activity.
        PopupConditionCheck block = new PopupConditionCheck(this, booleanValue);
        RealTimePopUpController.block = block;
        this.mainActivity.runSuspend(new MainActivityResetJob(this, booleanValue, null));
        return Unit.INSTANCE;
    }
}
