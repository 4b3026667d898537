package app.db.coroutine;

import app.debug.DebugFlags;
import android.util.Log;

import b0.s.p;


import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps another p.a. When DebugEnabled, each of a, b and c logs first, then passes the same db on.
 * A null delegate is allowed and only logging happens.
 */
public final class DelegatingDbCallback extends p.a {
    public final p.a delegate;

    public DelegatingDbCallback(p.a delegate) {
        this.delegate = delegate;
    }

    @Override // b0.s.p.a
    public void a(b0.u.a.b db) {
        // A null db throws before logging or delegating.
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            Log.e("OKIM/WCDB", "on db create!", null);
        }
        p.a delegate = this.delegate;
        if (delegate != null) {
            delegate.a(db);
        }
    }

    @Override // b0.s.p.a
    public void b(b0.u.a.b db) {
        // Same pattern as a: null check, optional log, then delegate.
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            Log.e("OKIM/WCDB", "on db destructive migration!", null);
        }
        p.a delegate = this.delegate;
        if (delegate != null) {
            delegate.b(db);
        }
    }

    @Override // b0.s.p.a
    public void c(b0.u.a.b db) {
        Intrinsics.checkNotNullParameter(db, "db");
        if (DebugFlags.enabled) {
            Log.e("OKIM/WCDB", "on db open!", null);
        }
        p.a delegate = this.delegate;
        if (delegate != null) {
            delegate.c(db);
        }
    }
}
