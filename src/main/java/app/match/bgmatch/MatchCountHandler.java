/*
 * Reacts to an integer count by launching a BindServerStopCallback coroutine in the activity's
 * lifecycle scope, handing it this handler, the activity's navigation host and the count.
 */
package app.match.bgmatch;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garrerix.android.features.home.MainActivity;

import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MatchCountHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        NavigationHost navigator = this.activity.getNavigationHost();
        BindServerStopCallback bindServerStopCallback = new BindServerStopCallback(this, navigator, intValue, (Continuation) null);
        // launchWhenResumed holds the coroutine back while the activity is below the resumed
        // state, so its work only runs while the activity is resumed.
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(bindServerStopCallback);
        return Unit.INSTANCE;
    }

    public MatchCountHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }
}
