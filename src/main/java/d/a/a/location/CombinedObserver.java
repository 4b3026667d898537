package d.a.a.location;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

/**
 * The value passed in is ignored. Each call gives the combiner the current getValue() of source and
 * other, and hands the result to mediator.setValue.
 */
public final class CombinedObserver<T> implements Observer<T> {
    public final Function2 combiner;
    public final MediatorLiveData mediator;
    public final LiveData other;
    public final LiveData source;

    public CombinedObserver(LiveData source, MediatorLiveData mediator, Function2 combiner, LiveData other) {
        this.source = source;
        this.mediator = mediator;
        this.combiner = combiner;
        this.other = other;
    }

    @Override // Observer
    public final void onChanged(T t) {
        this.mediator.setValue(this.combiner.invoke(this.source.getValue(), this.other.getValue()));
    }
}
