/*
 * Adds debug logging ahead of an optional wrapped Room callback for the create,
 * destructive-migration and open events. Each override checks its argument, logs only while
 * DebugFlags.enabled is set, and then forwards to the delegate.
 */
package app.db.coroutine;

import app.debug.DebugFlags;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;


import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another RoomDatabase.Callback. When DebugEnabled, each of onCreate, onDestructiveMigration and
 * onOpen logs first, then passes the same db on.
 * A null delegate is allowed and only logging happens.
 */
public final class DelegatingDbCallback extends RoomDatabase.Callback {
    /**
     * Set once at construction; null is accepted and then only the logging step runs.
     */
    public final RoomDatabase.Callback delegate;

    public DelegatingDbCallback(RoomDatabase.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // A null db throws here, before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            // Logged at error level with a null throwable, so only the message is written and no
            // stack trace.
            Log.e("OKIM/WCDB", "on db create!", null);
        }
        RoomDatabase.Callback delegate = this.delegate;
        // Logging comes first, so the message appears even when the delegate then throws.
        if (delegate != null) {
            delegate.onCreate(db);
        }
    }

    @Override
    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            Log.e("OKIM/WCDB", "on db destructive migration!", null);
        }
        RoomDatabase.Callback delegate = this.delegate;
        if (delegate != null) {
            delegate.onDestructiveMigration(db);
        }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            Log.e("OKIM/WCDB", "on db open!", null);
        }
        RoomDatabase.Callback delegate = this.delegate;
        if (delegate != null) {
            delegate.onOpen(db);
        }
    }
}
