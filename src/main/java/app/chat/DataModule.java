/*
 * Defines the lifecycle of a data module inside a DataLayer: attach on registration,
 * onServiceReady when services come up, and destroy when they go down. BaseDataModule keeps a
 * ready flag and a set of callbacks waiting for readiness. The ready event sets the flag and
 * drains the set, while destroy clears both.
 */
package app.chat;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.result.Result;
import app.message.service.ChatService;
import app.message.service.MessageService;
import app.message.service.UserService;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * spec the module attach to a DataLayer
 *
 * @see DataLayer#registerModule
 */
public interface DataModule {
    /**
     * Notify service ready event, currently from [ImServiceManager].
     */
    void onServiceReady(UserService userService, ChatService chatService,
                        MessageService messageService);

    /**
     * Called when attached to a {@link DataLayer}.
     */
    void attach(DataLayer dataLayer);

    void destroy();

    /**
     * Help class to manage the service state and handle onServiceReady event
     */
    public abstract static class BaseDataModule implements DataModule {
        /**
         * Built on first access through CallbackSetFactory. Insertion order is the run order, and
         * a callback added twice is kept once.
         */
        public final Lazy pendingCallbacks = LazyKt.lazy(CallbackSetFactory.INSTANCE);
        /**
         * True from a ready event until the next destroy; being atomic, the change is visible to
         * other threads.
         */
        public final AtomicBoolean ready = new AtomicBoolean(false);

        @Override
        public void attach(DataLayer dataLayer) {
            Intrinsics.checkNotNullParameter(dataLayer, "dataLayer");
        }

        @Override
        public void destroy() {
            ready.set(false);
            // Callbacks still waiting are dropped and never run unless they are added again.
            getPendingCallbacks().clear();
        }

        public final LinkedHashSet<Function0<Unit>> getPendingCallbacks() {
            return (LinkedHashSet) pendingCallbacks.getValue();
        }

        public final boolean isReady() {
            return this.ready.get();
        }

        /**
         * Returns value wrapped in Success only while the module is ready; otherwise it returns
         * the cancelled result and value is discarded.
         */
        public final <T> Result<T> wrap(T value) {
            if (isReady()) {
                return new Result.Success<>(value);
            } else {
                return ChatUtilsKt.cancelledResult();
            }
        }

        @Override
        public void onServiceReady(UserService userService, ChatService chatService, MessageService messageService) {
            Intrinsics.checkNotNullParameter(userService, "userService");
            Intrinsics.checkNotNullParameter(chatService, "chatService");
            Intrinsics.checkNotNullParameter(messageService, "messageService");
            // The flag is set before the callbacks run, so callbacks that call isReady or wrap see
            // the module as ready.
            ready.set(true);
            // Runs a snapshot of the callbacks. The live set is emptied first, so callbacks added
            // while these run land in the empty set and wait for the next ready event instead of
            // disturbing this iteration.
            Iterable iterable = new LinkedHashSet(getPendingCallbacks());
            getPendingCallbacks().clear();
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Function0 callback = (Function0) iterator.next();
                callback.invoke();
            }

        }

    }

}
