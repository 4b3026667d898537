/*
 * Builds the chat data layer. It creates the IM service manager, builds the user, message and chat
 * repositories on top of it, and registers each repository as a DataModule. Service-manager hooks
 * fan out to the registered modules in registration order: the ready event calls onServiceReady on
 * each, and the destroy event calls destroy on each. Completed message syncs reported by the
 * message repository are split by chat and handed to the chat repository as sync jobs. Every
 * access to the module set is synchronized on the set itself.
 */
package app.chat;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.Log;

import app.chat.model.SyncSource;
import app.im.AppContainer;
import app.db.coroutine.ImServiceManager;
import app.message.service.ChatService;
import app.message.service.MessageService;
import app.message.service.UserService;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pub.fury.im.domain.entity.EMessage;

/**
 * Wrapper of these repositories and service layer components
 */
public final class DataLayer {
    public final UserRepoImpl userRepository;

    public final app.chat.MessageRepoImpl messageRepository;
    public final ChatRepoImpl chatRepository;

    public final Context appContext;
    /**
     * All three repositories share this service manager, and the constructor installs its
     * onServiceReady and onDestroyCallback hooks.
     */
    public final ImServiceManager store;
    /**
     * Contains all {@link DataModule} instance of current data layer
     */
    public final LinkedHashSet<DataModule> modules = new LinkedHashSet<>();

    /**
     * Create an app data layer component.
     * Service provider implementation and repository implementation is binding here.
     */
    public DataLayer(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.appContext = appContext;
        // The store has to exist before the repositories, because each of them takes it as its
        // backing service manager.
        this.store = new ImServiceManager(this.appContext);
        if (DebugFlags.enabled) {
            Log.v("OKIM/DL", "init im data layer");
        }
        AppContainer.bind(this.store);
        this.userRepository = new UserRepoImpl(this.store);
        this.messageRepository = new app.chat.MessageRepoImpl(this.store);
        this.chatRepository = new ChatRepoImpl(this.store);
        MessageRepoImpl bus = this.messageRepository;

        // Adapts onMessageSync to the two-argument function that addEventHandler takes. Only the
        // first argument is used and the second is ignored; a first argument that is not a
        // MsgSyncCompleteEvent fails the cast with ClassCastException.
        final class SyncCompleteHandler extends AdaptedFunctionReference implements Function2 {
            @Override
            public Object invoke(Object o, Object o1) {
                MsgSyncCompleteEvent obj = (MsgSyncCompleteEvent) o;
                ((DataLayer) this.receiver).onMessageSync(obj);
                return Unit.INSTANCE;
            }

            public SyncCompleteHandler(DataLayer dataLayer) {
                super(2, dataLayer, DataLayer.class, "onMessageSync", "onMessageSync(Lpub/fury/im/data/MsgSyncCompleteEvent;)V", 4);
            }
        }

        SyncCompleteHandler handler = new SyncCompleteHandler(this);
        if (bus == null)
            throw null;
        Intrinsics.checkNotNullParameter(handler, "block");
        // From here on, each sync-complete event the message repository emits reaches
        // onMessageSync through this handler.
        bus.addEventHandler(handler);

        if (DebugFlags.enabled) {
            Log.v("OKIM/DL", "im repository created");
        }

        // Casts the three services, rejects nulls and forwards them to onServiceReady, so every
        // module receives non-null services.
        final class ServiceReadyHandler extends FunctionReferenceImpl implements Function3 {


            public ServiceReadyHandler(DataLayer dataLayer) {
                super(3, dataLayer, DataLayer.class, "onServiceReady", "onServiceReady(Lpub/fury/im/db/service/UserService;Lpub/fury/im/db/service/ChatService;Lpub/fury/im/db/service/MessageService;)V", 0);
            }

            @Override
            public Object invoke(Object userService, Object chatService, Object messageService) {
                UserService userService2 = (UserService) userService;
                ChatService chatService2 = (ChatService) chatService;
                MessageService messageService2 = (MessageService) messageService;
                Intrinsics.checkNotNullParameter(userService2, "p1");
                Intrinsics.checkNotNullParameter(chatService2, "p2");
                Intrinsics.checkNotNullParameter(messageService2, "p3");
                ((DataLayer) this.receiver).onServiceReady(userService2, chatService2, messageService2);
                return Unit.INSTANCE;
            }
        }

        this.store.onServiceReady = new ServiceReadyHandler(this);
        // Calls destroy on every registered module while holding the module lock. Modules stay in
        // the set afterwards, so a later ready event reaches them again.
        final class ServiceDestroyHandler extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                DataLayer dataLayer = (DataLayer) this.receiver;
                synchronized (dataLayer.modules) {
                    Iterator<DataModule> iterator = dataLayer.modules.iterator();

                    while (iterator.hasNext()) {
                        DataModule module = iterator.next();
                        if (DebugFlags.enabled) {
                            Log.v("OKIM/DL", "notify service destroy event to " + module.getClass().getSimpleName());
                        }

                        module.destroy();
                    }

                    return Unit.INSTANCE;
                }
            }

            public ServiceDestroyHandler(DataLayer dataLayer) {
                super(0, dataLayer, DataLayer.class, "onServiceDestroy", "onServiceDestroy()V", 0);
            }
        }

        this.store.onDestroyCallback = new ServiceDestroyHandler(this);
        // The set keeps insertion order, so user, message and chat is also the order in which
        // these modules receive ready and destroy events.
        this.registerModule(this.userRepository);
        this.registerModule(this.messageRepository);
        this.registerModule(this.chatRepository);
    }

    /**
     * Hand the messages of a finished sync to the chat repository, one job per chat.
     * Cold start syncs and syncs while the chat repository is busy are skipped.
     */
    private final void onMessageSync(MsgSyncCompleteEvent event) {
        ChatRepoImpl repository = this.chatRepository;
        Intrinsics.checkNotNullParameter(event, "event");
        // While the chat repository still has a current job, the whole sync is dropped; nothing is
        // queued for later.
        if (repository.getCurrentJob() == null) {
            MessageSyncTask.SyncScene scene = event.scene;
            // Cold start syncs are not forwarded. Push and Heartbeat map to their own sources,
            // while TcpAuth and UserLogin both become the Login source.
            if (scene != MessageSyncTask.SyncScene.ColdStart) {
                SyncSource source;
                switch (scene) {
                    case ColdStart:
                        source = SyncSource.ColdStart.INSTANCE;
                        break;
                    case Push:
                        source = SyncSource.Push.INSTANCE;
                        break;
                    case Heartbeat:
                        source = SyncSource.Heartbeat.INSTANCE;
                        break;
                    case TcpAuth:
                    case UserLogin:
                        source = SyncSource.Login.INSTANCE;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Only the synced messages (the pool's keys) are used; their LocalChange values
                // are ignored here.
                Set<EMessage> keys = event.pool.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "event.pool.keys");
                List<EMessage> messages = CollectionsKt.toList(keys);
                // Groups the messages by chat id, keeping first-seen chat order and each chat's
                // message order. Example: messages a (chat 5), b (chat 7), c (chat 5) give {5: [a,
                // c], 7: [b]}.
                LinkedHashMap<Long, List<EMessage>> messagesByChat = new LinkedHashMap<>();
                for (EMessage message : messages) {
                    Long chatId = message.chatId;
                    List<EMessage> chatMessages = messagesByChat.get(chatId);
                    if (chatMessages == null) {
                        chatMessages = new ArrayList<>();
                        messagesByChat.put(chatId, chatMessages);
                    }
                    chatMessages.add(message);
                }
                for (Map.Entry<Long, List<EMessage>> entry : messagesByChat.entrySet()) {
                    long chatId = entry.getKey();
                    // Launches one ChatSyncJob per chat. With the example above, two jobs start:
                    // chat 5 with [a, c], then chat 7 with [b].
                    repository.launchSync(new ChatSyncJob(chatId, null, repository, source, entry.getValue()));
                }
            }
        }
    }

    /**
     * Dispatch the service ready event to every registered module.
     *
     * @see DataModule#onServiceReady
     */
    private final void onServiceReady(UserService userService, ChatService chatService,
                                      MessageService messageService) {
        // Modules are notified in registration order while the set's lock is held, so
        // registerModule calls from other threads wait until every module has been notified.
        synchronized (this.modules) {
            for (app.chat.DataModule dataModule : modules) {
                if (DebugFlags.enabled) {
                    Log.v("OKIM/DL", "notify service ready event to " + dataModule.getClass().getSimpleName());
                }
                dataModule.onServiceReady(userService, chatService, messageService);
            }
        }
    }

    /**
     * Add a module to this data layer.
     *
     * @return whether the module was not registered before
     */
    public final boolean registerModule(DataModule dataModule) {
        Intrinsics.checkNotNullParameter(dataModule, "module");
        boolean result;
        synchronized (this.modules) {
            if (DebugFlags.enabled) {
                Log.v("OKIM/DL", "register data module " + dataModule.getClass().getSimpleName());
            }
            // add returns false for a module already in the set by equals, so attach runs at most
            // once per distinct module.
            result = modules.add(dataModule);
            if (result) {
                // attach runs while the lock is still held, before registerModule returns.
                dataModule.attach(this);
            }
        }
        return result;
    }
}
