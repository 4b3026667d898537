/*
 * Recomputes a MediatorLiveData value from two LiveData whenever it is notified. The argument is
 * ignored and both current values are read each time, so the result is the same whichever source
 * fired.
 */
package d.a.a.location;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

/**
 * Raw-typed twin of CombinedObserver. The argument is ignored, and combiner(source.getValue(), other.getValue())
 * is handed to mediator.setValue.
 */
public final class CombinedObserverRaw<T> implements Observer {
    public final Function2 combiner;
    public final MediatorLiveData mediator;
    public final LiveData other;
    public final LiveData source;

    public CombinedObserverRaw(LiveData source, MediatorLiveData mediator, Function2 combiner, LiveData other) {
        this.source = source;
        this.mediator = mediator;
        this.combiner = combiner;
        this.other = other;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        // setValue must run on the main thread, as LiveData requires. A null from either source
        // goes to combiner unchanged.
        this.mediator.setValue(this.combiner.invoke(this.source.getValue(), this.other.getValue()));
    }
}
