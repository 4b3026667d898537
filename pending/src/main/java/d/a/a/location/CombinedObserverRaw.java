package d.a.a.location;

import androidx.lifecycle.LiveData;

import b0.p.w;
import b0.p.z;

import kotlin.jvm.functions.Function2;

/**
 * Raw-typed twin of CombinedObserver. The argument is ignored, and combiner(source.d(), other.d())
 * is handed to mediator.j.
 */
public final class CombinedObserverRaw<T> implements z {
    public final Function2 combiner;
    public final w mediator;
    public final LiveData other;
    public final LiveData source;

    public CombinedObserverRaw(LiveData source, w mediator, Function2 combiner, LiveData other) {
        this.source = source;
        this.mediator = mediator;
        this.combiner = combiner;
        this.other = other;
    }

    @Override // b0.p.z
    public final void a(Object obj) {
        this.mediator.j(this.combiner.invoke(this.source.d(), this.other.d()));
    }
}
