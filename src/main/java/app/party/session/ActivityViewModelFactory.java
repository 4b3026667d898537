/*
 * A zero-argument function that returns the activity's default ViewModelProvider.Factory. It reads
 * the factory each time it is invoked, not once when built.
 */
package app.party.session;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ActivityViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
