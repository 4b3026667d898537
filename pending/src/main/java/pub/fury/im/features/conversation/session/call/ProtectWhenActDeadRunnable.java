/*
 * Once run, watches a lifecycle so that when it reaches destroy, the call service bound through
 * CallManager2 is unbound from the given activity. run only registers an observer; all the work
 * happens later in its onDestroy. That callback first detaches the observer. Then, only while
 * CallManager2.isServiceBound is set, it unbinds CallManager2.serviceConnection and logs any
 * exception. The bound flag is shared with CallManager2 and is cleared whether or not the unbind
 * succeeds.
 */
package pub.fury.im.features.conversation.session.call;

import app.debug.DebugFlags;
import app.navigation.base.AppContext;
import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;


public final class ProtectWhenActDeadRunnable implements Runnable {

    public final Lifecycle lifecycle;
    public final AppContext activity;

    public ProtectWhenActDeadRunnable(Lifecycle lifecycle, AppContext activity) {
        this.lifecycle = lifecycle;
        this.activity = activity;
    }

    @Override
    public final void run() {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            // Removes itself, then unbinds the call service once the activity is destroyed
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // The lifecycle passed in must really be a LifecycleRegistry, or this cast throws
                // ClassCastException; detaching here keeps the observer from lingering on a
                // destroyed lifecycle.
                LifecycleRegistry registry = (LifecycleRegistry) ProtectWhenActDeadRunnable.this.lifecycle;
                registry.removeObserver(this);
                // The flag guards the unbind, because Android's unbindService throws
                // IllegalArgumentException for a connection that is not registered.
                if (CallManager2.isServiceBound.get()) {
                    if (DebugFlags.verbose) {
                        Log.v("OKIM/CALL", "activity destroy and unbind this service");
                    }
                    try {
                        Activity boundActivity = ProtectWhenActDeadRunnable.this.activity;
                        boundActivity.unbindService(CallManager2.serviceConnection);
                    } catch (Exception e) {
                        if (DebugFlags.error) {
                            // Prefers the localized message and falls back to getMessage;
                            // String.valueOf turns a null from both into the text "null".
                            String localizedMessage = e.getLocalizedMessage();
                            Log.e("OKIM/CALL",
                                    String.valueOf(localizedMessage == null ? e.getMessage()
                                    : localizedMessage), e);
                        }
                    } finally {
                        // Cleared in finally, so a failed unbind still marks the service unbound
                        // and a later destroy will not try again.
                        CallManager2.isServiceBound.set(false);
                    }
                }
            }

            // This override and the ones after it only call the interface's empty defaults;
            // onDestroy is the only callback that acts.
            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }

}
