package app.profit.exchange;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the owner given by the producer.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * The provider is invoked on each call to invoke. Its result must be a ViewModelStoreOwner, or
     * the cast throws ClassCastException.
     */
    public final Function0 provider;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
