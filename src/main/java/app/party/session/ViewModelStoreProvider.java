/*
 * A zero-argument function that returns the activity's ViewModelStore each time it is invoked. It
 * supplies the store half that ViewModel lookup needs, as ActivityViewModelFactory supplies the
 * factory half.
 */
package app.party.session;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // A null store throws here, so callers always receive a non-null ViewModelStore.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
