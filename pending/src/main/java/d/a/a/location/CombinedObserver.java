package d.a.a.location;

import androidx.lifecycle.LiveData;

import b0.p.w;
import b0.p.z;

import kotlin.jvm.functions.Function2;

/**
 * The value passed in is ignored. Each call gives the combiner the current d() of source and
 * other, and hands the result to mediator.j.
 */
public final class CombinedObserver<T> implements z<T> {
    public final Function2 combiner;
    public final w mediator;
    public final LiveData other;
    public final LiveData source;

    public CombinedObserver(LiveData source, w mediator, Function2 combiner, LiveData other) {
        this.source = source;
        this.mediator = mediator;
        this.combiner = combiner;
        this.other = other;
    }

    @Override // b0.p.z
    public final void a(T t) {
        this.mediator.j(this.combiner.invoke(this.source.d(), this.other.d()));
    }
}
