/*
 * Handles a tap on the modal's set-teenager-mode view. It can make the view unclickable for a
 * while. On the main dispatcher it puts a password-set popup at the front of the real-time popup
 * controller's queue, removing one earlier entry with the same key, and asks the controller to
 * show the next popup. It then closes the modal through the navigation host with a null result.
 * The queue step runs only when the controller's activity provider returns a MainActivity that is
 * in the foreground, and the modal is closed either way.
 */
package app.teenager;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.debug.DebugFlags;
import android.util.Log;
import android.view.View;

import com.garrerix.android.features.alert.helper.RealTimePopUpController;
import com.garrerix.android.features.home.MainActivity;

import app.alert.helper.PopUpBase;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class TeenagerSetModeListener implements View.OnClickListener {
    public final /* synthetic */ View clickView;
    /**
     * When true, the view is made unclickable at once and clickable again delayMillis later; the
     * modal passes true and 500.
     */
    public final /* synthetic */ boolean debounce;
    public final /* synthetic */ TeenagerInterceptModal dialog;
    public final /* synthetic */ long delayMillis;
    public final /* synthetic */ View targetView;

    public TeenagerSetModeListener(View clickView, boolean debounce, View targetView, long delayMillis, TeenagerInterceptModal dialog) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.debounce) {
            this.clickView.setClickable(false);
        }
        // Queues the teenager password dialog as the next popup, then closes the modal
        final class SetModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
            SetModeAction(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows a failed resume result, so neither the queue nor the modal is touched
                // in that case.
                ResultKt.throwOnFailure(result);
                // popUp.key, read below, is the value the queue scan compares against.
                PopUpBase popUp = new PopUpBase("teenager_pwd_set_dialog", "teenager_pwd_set_dialog",
                        "teenagerPwdSetDialog", null, null, 24);
                RealTimePopUpController controller = RealTimePopUpController.INSTANCE;
                Function0<MainActivity> activityProvider = RealTimePopUpController.activityProvider;
                // With no provider, a null activity or a background activity, nothing is queued
                // and the modal simply closes.
                if (activityProvider != null) {
                    MainActivity activity = activityProvider.invoke();
                    if (activity != null && activity.isForeground) {
                        // Drop any queued popup with the same key before putting this one first
                        String key = popUp.key;
                        Enumeration<PopUpBase> enumeration = RealTimePopUpController.popUpQueue.elements();
                        PopUpBase existing;
                        // Scans until an element with an equal key is found or the enumeration is
                        // used up, which leaves existing null. A NoSuchElementException is logged
                        // in debug builds and counted as a miss, so the scan continues with the
                        // next hasMoreElements check. Intrinsics.areEqual is null-safe, so a null
                        // element matches only a null key.
                        do {
                            if (!enumeration.hasMoreElements()) {
                                existing = null;
                                break;
                            }
                            try {
                                existing = enumeration.nextElement();
                            } catch (NoSuchElementException e) {
                                String tag = RealTimePopUpController.TAG;
                                if (DebugFlags.debug) {
                                    Log.d(tag, "next element is null");
                                }
                                existing = null;
                            }
                        } while (!Intrinsics.areEqual(existing != null ? existing.key : null, key));
                        // Only the first match is removed. For example, the queue [A, P, B], where
                        // P has the same key, becomes [A, B], and the add below turns it into
                        // [new, A, B].
                        if (existing != null) {
                            // A failed removal is logged in debug builds and swallowed, so the new
                            // popup is still inserted even if the old entry stays in the queue.
                            try {
                                RealTimePopUpController.popUpQueue.removeElement(existing);
                            } catch (Exception e) {
                                String tag = RealTimePopUpController.TAG;
                                if (DebugFlags.debug) {
                                    Log.d(tag, "removeElement catch e -> " + e);
                                }
                            }
                        }
                        RealTimePopUpController.popUpQueue.add(0, popUp);
                        // Called after the insert, so the new first entry is already in the queue
                        // when showNext runs.
                        controller.showNext();
                    }
                }
                // Reached whether or not the popup was queued, so the modal is closed with a null
                // result either way.
                TeenagerInterceptModal.getHostDelegate(TeenagerSetModeListener.this.dialog).attachFragment(TeenagerSetModeListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // Creates a new instance on completion and runs its body with Unit at once; value
                // is ignored.
                return new SetModeAction((Continuation) completion).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SetModeAction(completion);
            }
        }
        // Dispatched to the main thread, so the queue edit and close happen after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetModeAction(null));
        // Only when debounce disabled the view is its clickability restored.
        if (this.debounce) {
            this.clickView.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
