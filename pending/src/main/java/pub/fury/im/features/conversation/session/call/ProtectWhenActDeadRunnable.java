package pub.fury.im.features.conversation.session.call;

import app.debug.DebugFlags;
import app.navigation.base.AppContext;
import android.app.Activity;
import android.util.Log;

import b0.p.e_2;
import b0.p.k;
import b0.p.q;
import b0.p.s;


public final class ProtectWhenActDeadRunnable implements Runnable {

    public final k lifecycle;
    public final AppContext activity;

    public ProtectWhenActDeadRunnable(k lifecycle, AppContext activity) {
        this.lifecycle = lifecycle;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The observer is passed once per run(); it takes itself off again on its first f
        // callback.
        lifecycle.a(new e_2() {
            // Removes itself, then unbinds the call service once the activity is destroyed
            @Override
            public void f(q owner) {
                // This cast requires lifecycle to be an s; any other k fails here with
                // ClassCastException.
                s registry = (s) ProtectWhenActDeadRunnable.this.lifecycle;
                registry.d("removeObserver");
                registry.b_3.k(this);
                // Unbinding only while the flag is set avoids releasing a connection that is not
                // bound.
                if (CallManager2.isServiceBound.get()) {
                    if (DebugFlags.verbose) {
                        Log.v("OKIM/CALL", "activity destroy and unbind this service");
                    }
                    // unbindService throws IllegalArgumentException for an unregistered
                    // connection; such errors are only logged.
                    try {
                        Activity boundActivity = ProtectWhenActDeadRunnable.this.activity;
                        boundActivity.unbindService(CallManager2.serviceConnection);
                    } catch (Exception e) {
                        if (DebugFlags.error) {
                            String localizedMessage = e.getLocalizedMessage();
                            Log.e("OKIM/CALL",
                                    String.valueOf(localizedMessage == null ? e.getMessage()
                                    : localizedMessage), e);
                        }
                    } finally {
                        // In finally, so even a failed unbind leaves the service marked as not
                        // bound.
                        CallManager2.isServiceBound.set(false);
                    }
                }
            }

            // The remaining callbacks only forward to b0.p.d_2 and never unbind.
            @Override
            public void a(q owner) {
                b0.p.d_2.d(this, owner);
            }

            @Override
            public void b(q owner) {
                b0.p.d_2.a(this, owner);
            }

            @Override
            public void d(q owner) {
                b0.p.d_2.c(this, owner);
            }

            @Override
            public void e(q owner) {
                b0.p.d_2.f(this, owner);
            }

            @Override
            public void g(q owner) {
                b0.p.d_2.e(this, owner);
            }
        });
    }

}
