/*
 * Holds one session's IM services, database and user for the app, and tears them down when the IM
 * connection closes. The service, database and callback fields are public and this class assigns
 * them only when clearing them in clearImService. Of the ConnectionCallback events, only onClosed
 * acts, by calling clearImService; the others just reject null arguments. getCurrentUser returns
 * the cached user or builds a fresh EUser from the bridge. The class extends RoomDatabase.Callback
 * but overrides none of its methods.
 */
package app.db.coroutine;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.im.client.ConnectionCallback;
import app.im.client.Channel;
import app.message.service.ChatService;
import app.message.service.ImDbService;
import app.message.service.MessageService;
import app.message.service.UserService;
import app.im.request.Response;
import app.chat.model.Gender;

import com.google.protobuf.MessageLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import pb.Default;

import pub.fury.im.db.IMDB;
import pub.fury.im.domain.entity.EUser;
import pub.fury.lib.meta.Failure;

public final class ImServiceManager extends RoomDatabase.Callback implements ConnectionCallback {
    public final Context context;
    public ChatService chatService;
    public EUser user;
    public IMDB database;
    public MessageService messageService;
    public Long uid;
    public Function0<Unit> onDestroyCallback;
    public Function3<? super UserService, ? super ChatService, ? super MessageService, Unit> onServiceReady;
    public UserService userService;

    public ImServiceManager(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.context = appContext;
    }

    /**
     * The EUser built here is returned but not stored in user, so each call made while user is
     * null builds a new one.
     */
    public final EUser getCurrentUser() {
        EUser user = this.user;
        if (user == null) {
            // A missing bridge makes throwUninitializedPropertyAccessException throw, so the throw
            // null after it is never reached; a bridge with no user id throws
            // IllegalStateException instead.
            AppBridge appBridge = BridgeHolder.bridge;
            if (appBridge != null) {
                Number userId = appBridge.getUserId();
                if (userId != null) {
                    long longValue = userId.longValue();
                    // Gender follows the first bridge flag that is true: isOnline gives FEMALE,
                    // else isLogin gives MALE, else UNKNOWN; for example, offline but logged in
                    // gives MALE.
                    user = new EUser(longValue, null, null, null, appBridge.isOnline() ? Gender.FEMALE : appBridge.isLogin() ? Gender.MALE : Gender.UNKNOWN, 0, null, appBridge.isVip(), false, false, false, false, false, false, false, 0, 0, 0L, 261998);
                } else {
                    throw new IllegalStateException("Required value was null.".toString());
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("provider");
                throw null;
            }
        }
        return user;
    }

    /**
     * Order: the services are destroyed and cleared, then onDestroyCallback runs while database is
     * still set, and the database's close() runs last. On a second call the services are skipped
     * because they are null, but onDestroyCallback runs again.
     */
    public final void clearImService() {
        ImDbService chatService = this.chatService;
        if (chatService != null) {
            chatService.onDestroy();
        }
        ImDbService messageService = this.messageService;
        if (messageService != null) {
            messageService.onDestroy();
        }
        UserService userService = this.userService;
        if (userService != null) {
            userService.onDestroy();
        }
        this.chatService = null;
        this.messageService = null;
        this.userService = null;
        // These messages depend on separate flags: the service message on verbose and the close
        // message on warn; "db closed." is logged even when database was already null.
        if (DebugFlags.verbose) {
            Log.d("OKIM/WCDB", "on service destroy".toString());
        }
        Function0<Unit> callback = this.onDestroyCallback;
        if (callback != null) {
            callback.invoke();
        }
        RoomDatabase db = this.database;
        if (db != null) {
            db.close();
        }
        if (DebugFlags.warn) {
            Log.w("OKIM/WCDB", "db closed.".toString());
        }
        // database is cleared only after close, so a repeated call finds null and does not close
        // it twice.
        this.database = null;
    }

    @Override // app.im.client.ConnectionCallback
    public void onClosed() {
        // Closing the connection triggers the full teardown, including closing the database.
        clearImService();
    }

    @Override // app.im.client.ConnectionCallback
    public void onFailure(Failure failure) {
        // Only rejects a null failure; nothing else is done with it.
        Intrinsics.checkNotNullParameter(failure, "failure");
        Intrinsics.checkNotNullParameter(failure, "failure");
    }

    @Override // app.im.client.ConnectionCallback
    public void onHeartBeat(Default.HeartBeatResponse heartBeatResponse) {
        // Only rejects a null heartbeat response; no state changes.
        Intrinsics.checkNotNullParameter(heartBeatResponse, "heartbeat");
        Intrinsics.checkNotNullParameter(heartBeatResponse, "heartbeat");
    }

    @Override // app.im.client.ConnectionCallback
    public void onMessage(Response<MessageLite> message) {
        // Only rejects a null message; the response is not read.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override // app.im.client.ConnectionCallback
    public void onPing(long latency) {
    }

    @Override // app.im.client.ConnectionCallback
    public void onStateChanged(Channel.ConnectionState state) {
        // Only rejects a null state; state changes are not tracked.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(state, "state");
    }
}
