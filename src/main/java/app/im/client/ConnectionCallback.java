/*
 * Defines the events a connection reports (messages, failures, state changes, heartbeats, pings
 * and close) and a process-wide dispatcher that fans each event out to registered listeners.
 * register and unregister act on that dispatcher, which keeps its listeners in a static set
 * guarded by locking the set itself. Each dispatcher event method wraps the matching call in a
 * function and hands it to dispatch, which runs it on a snapshot of the set outside the lock.
 */
package app.im.client;

import app.im.request.Response;
import com.google.protobuf.MessageLite;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pb.Default;
import pub.fury.lib.meta.Failure;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public interface ConnectionCallback {
    /**
     * Same object as CallbackDispatcher.INSTANCE, so passing DEFAULT wherever a ConnectionCallback
     * is expected forwards every event to all listeners.
     */
    CallbackDispatcher DEFAULT = CallbackDispatcher.INSTANCE;

    /** Adds a listener to the shared dispatcher (the call service). */
    static boolean register(ConnectionCallback callback) {
        // Returns false when the same listener is already registered, because the set ignores
        // duplicates.
        return DEFAULT.addListener(callback);
    }

    static boolean unregister(ConnectionCallback callback) {
        // Returns false if the listener was not registered.
        return DEFAULT.removeListener(callback);
    }

    void onClosed();

    void onFailure(Failure error);

    void onHeartBeat(Default.HeartBeatResponse hb);

    void onMessage(Response<MessageLite> message);

    void onPing(long timestamp);

    void onStateChanged(Channel.ConnectionState state);

    /** Forwards every callback to all registered listeners. */
    final class CallbackDispatcher implements ConnectionCallback {
        public static final CallbackDispatcher INSTANCE = new CallbackDispatcher();
        /**
         * Static and shared by every dispatcher instance. Every access in this class locks on the
         * set, which is needed because LinkedHashSet is not thread-safe.
         */
        public static final Set<ConnectionCallback> listeners = new LinkedHashSet<>();

        public final boolean addListener(ConnectionCallback callback) {
            boolean added;
            synchronized (listeners) {
                added = listeners.add(callback);
            }
            return added;
        }

        public final void dispatch(Function1<? super ConnectionCallback, Unit> action) {
            // Work on a snapshot so listeners may (un)register while being notified.
            Set<ConnectionCallback> work;
            synchronized (listeners) {
                // The copy is a HashSet, so listeners are called in hash order rather than
                // registration order. A listener added during dispatch misses this event, and one
                // removed during dispatch still receives it.
                work = new HashSet<>(listeners);
            }
            // Runs outside the lock, so a slow listener does not block register or unregister. If
            // a listener throws, the exception leaves dispatch and the remaining listeners are
            // skipped for that event.
            for (ConnectionCallback callback : work) {
                action.invoke(callback);
            }
        }

        public final boolean removeListener(ConnectionCallback callback) {
            boolean removed;
            synchronized (listeners) {
                removed = listeners.remove(callback);
            }
            return removed;
        }

        @Override
        public void onMessage(final Response<MessageLite> message) {
            // Every event method follows this pattern: the argument is captured by the function
            // and delivered unchanged to each listener.
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onMessage(message);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onFailure(final Failure failure) {
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onFailure(failure);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onStateChanged(final Channel.ConnectionState state) {
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onStateChanged(state);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onHeartBeat(final Default.HeartBeatResponse heartbeat) {
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onHeartBeat(heartbeat);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onPing(final long timestamp) {
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onPing(timestamp);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onClosed() {
            dispatch(new Function1<ConnectionCallback, Unit>() {
                @Override
                public Unit invoke(ConnectionCallback receiver) {
                    receiver.onClosed();
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
