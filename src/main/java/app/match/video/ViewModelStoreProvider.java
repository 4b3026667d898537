package app.match.video;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provider of the {@link ViewModelStore} according to the {@link ViewModelStoreOwner}.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    private final Function0 ownerProducer;

    /**
     * Constructor
     *
     * @param ownerProducer a function that produces the view model store owner
     */
    public ViewModelStoreProvider(Function0 ownerProducer) {
        // Takes no arguments. The owner is produced on every call.
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        Object owner = ownerProducer.invoke();
        // The produced owner must be a ViewModelStoreOwner, otherwise this cast throws.
        return ((ViewModelStoreOwner) owner).getViewModelStore();
    }
}
