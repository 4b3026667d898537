/*
 * Zero-argument callback that starts a ServerFailureCoroutine in the activity's lifecycle scope
 * whenever it is invoked; launchWhenResumed keeps the route registration from running until the
 * activity is resumed.
 */
package app.match.bgmatch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garrerix.android.features.home.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerFailureLauncher extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(new ServerFailureCoroutine(this, (Continuation) null));
        return Unit.INSTANCE;
    }

    public ServerFailureLauncher(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }
}
