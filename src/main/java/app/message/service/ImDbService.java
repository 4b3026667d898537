/*
 * Base class for database services that run coroutines on the shared database dispatcher. Each
 * instance builds its own scope in the constructor and exposes that scope's context, so coroutines
 * launched from the service run on Threads.dbDispatcher. onCreate receives the IMDB handle and
 * onDestroy ends the lifecycle. In this base class both only write a verbose log line naming the
 * concrete subclass, and only when DebugFlags.enabled is set.
 */
package app.message.service;

import app.debug.DebugFlags;
import android.util.Log;

import app.im.client.Threads;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import pub.fury.im.db.IMDB;

public abstract class ImDbService implements CoroutineScope {
    public final CoroutineScope scope;

    public ImDbService() {
        Threads threads = Threads.INSTANCE;
        this.scope = CoroutineScopeKt.CoroutineScope(Threads.dbDispatcher);
    }

    public void onCreate(IMDB imdb) {
        // imdb must not be null; a null throws before any logging.
        Intrinsics.checkNotNullParameter(imdb, "imdb");
        if (DebugFlags.enabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("im db service ");
            sb.append(getClass().getSimpleName());
            sb.append(" create");
            String obj = sb.toString();
            if (obj != null) {
                String str = obj.toString();
                // onDestroy uses the same tag, so a filter on it shows both the create and destroy
                // lines for every subclass.
                String tag = "OKIM/DBS";
                Log.v(tag, str);
            }
        }
    }

    public void onDestroy() {
        if (DebugFlags.enabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("im db service ");
            sb.append(getClass().getSimpleName());
            sb.append(" destroy");
            String obj = sb.toString();
            if (obj != null) {
                String str = obj.toString();
                String tag = "OKIM/DBS";
                Log.v(tag, str);
            }
        }
    }

    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
